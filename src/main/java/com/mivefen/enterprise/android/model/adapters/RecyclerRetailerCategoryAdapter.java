/*
 * Shows retailer types as a single-choice list of radio buttons. A tap on a row stores its adapter
 * position in selectedPosition and rebinds every row, and each bind checks only the row whose
 * position matches. The first row starts selected.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.webservice.response.AllMasterResponseData;

import timber.log.Timber;

/**
 * RecyclerRetailerCategoryAdapter class used to show RetailerCategoryType List
 *
 */
public class RecyclerRetailerCategoryAdapter extends RecyclerView.Adapter<RecyclerRetailerCategoryAdapter.ViewHolder> {
    AllMasterResponseData.RetailerType[] retailerTypes;
    /**
     * Public so callers can read the chosen index. getAdapterPosition returns -1 (NO_POSITION) if
     * the row is tapped while the list is changing, and then no row shows as checked.
     */
    public int selectedPosition = 0;
    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.Radiobutton)
        RadioButton radiobutton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public RecyclerRetailerCategoryAdapter(AllMasterResponseData.RetailerType[] retailerTypes) {
        this.retailerTypes = retailerTypes;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fragment, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Set once per holder. The position is read when the tap happens, so a recycled holder
        // reports its current row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.v("Clicked %s, position:%d", v, viewHolder.getAdapterPosition());
                selectedPosition = viewHolder.getAdapterPosition();
                // A full refresh is what unchecks the row that was selected before.
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.radiobutton.setText(retailerTypes[position].getRetailerTypeName());
        holder.radiobutton.setTypeface(App.appData().getTypeface300());
        // Both branches set the state, so a recycled holder never keeps a check from its previous
        // row.
        if (selectedPosition == position) {
            holder.radiobutton.setChecked(true);
        } else {
            holder.radiobutton.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return retailerTypes.length;
    }
}
