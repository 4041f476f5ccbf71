/*
 * Lists ShippedFleetItemBeans in a RecyclerView, one row per bean showing its product name and
 * pack-of text. Each holder gets its two TextViews bound once in its constructor through
 * ButterKnife. onBindViewHolder only reads the bean at the given position and sets both texts, so
 * all per-item state lives in the list.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.ShippedFleetItemBeans;

import java.util.ArrayList;

public class ShippedFleetItemAdapter extends RecyclerView.Adapter<ShippedFleetItemAdapter.ItemViewHolder> {

    Context context;
    ArrayList<ShippedFleetItemBeans> shippedFleetItemBeansArrayList;

    public ShippedFleetItemAdapter(Context context, ArrayList<ShippedFleetItemBeans> shippedFleetItemBeansArrayList) {
        this.context = context;
        this.shippedFleetItemBeansArrayList = shippedFleetItemBeansArrayList;
    }

    @Override
    public ShippedFleetItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row takes the parent's
        // layout params while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shipped_fleet_row_item, parent, false);
        ShippedFleetItemAdapter.ItemViewHolder itemViewHolder = new ShippedFleetItemAdapter.ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ShippedFleetItemAdapter.ItemViewHolder holder, int position) {
        holder.tv_productName.setText(shippedFleetItemBeansArrayList.get(position).getProductName());
        holder.tv_packOf.setText(shippedFleetItemBeansArrayList.get(position).getPackOf());
    }

    @Override
    public int getItemCount() {
        // Count follows the list passed in, which is held directly, so later changes to it need a
        // notify call to show.
        return shippedFleetItemBeansArrayList.size();
    }

    /**
     * Both fields are filled by the ItemViewHolder ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_productName)
        TextView tv_productName;
        @Bind(R.id.tv_packOf)
        TextView tv_packOf;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
