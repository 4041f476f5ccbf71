/*
 * Behaves exactly like CartCheckoutFpoAdapter but over a separate list. Each cart item gets a
 * summary_addr_list_iem row, and CartCheckoutItemViewHolder.updateDisplayViews fills it from the
 * stored context and the item at that position. The list is the caller's own object, so later
 * changes to it appear only after the adapter is notified.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ui.views.CartCheckoutItemViewHolder;
import com.mivefen.enterprise.android.webservice.response.CartResponse;

import java.util.ArrayList;

public class CartCheckoutJitAdapter extends RecyclerView.Adapter<CartCheckoutItemViewHolder>  {

    Context context;
    /**
     * Must be non-null. It is indexed by the bound position, and its size is the item count.
     */
    ArrayList<CartResponse.CartItems> jitItemList;

    public CartCheckoutJitAdapter(Context context, ArrayList<CartResponse.CartItems> jitItemList) {
        this.context = context;
        this.jitItemList = jitItemList;
    }
    @Override
    public CartCheckoutItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here (false), because RecyclerView adds it to the parent itself.
        View v = LayoutInflater.from (parent.getContext ()).inflate (R.layout.summary_addr_list_iem, parent, false);
        CartCheckoutItemViewHolder vh = new CartCheckoutItemViewHolder(v);

        return vh;
    }


    @Override
    public void onBindViewHolder(CartCheckoutItemViewHolder holder, int position) {

        holder.updateDisplayViews(context, jitItemList.get(position));
    }


    @Override
    public int getItemCount() {
        // Returns the current size, so every list change has to be followed by a notify call.
        return jitItemList.size();

    }
}
