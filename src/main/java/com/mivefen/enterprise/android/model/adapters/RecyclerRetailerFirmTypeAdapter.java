/*
 * Shows firm types as a single-choice radio list. A tap on a row records its adapter position in
 * selectedPosition and rebinds every row, and each bind checks only the matching row. The first
 * row starts selected.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.webservice.response.AllMasterResponseData;

import timber.log.Timber;

/**
 * RecyclerRetailerFirmTypeAdapter class used to show Retailer Firm Type List
 *
 */
public class RecyclerRetailerFirmTypeAdapter extends RecyclerView.Adapter<RecyclerRetailerFirmTypeAdapter.ViewHolder> {
    AllMasterResponseData.FirmType[] firmTypes;
    /**
     * Public for callers to read the choice. It starts at 0 and becomes -1 (NO_POSITION) if a tap
     * lands while the list is changing, leaving no row checked.
     */
    public int selectedPosition = 0;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.Radiobutton)
        RadioButton radiobutton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public RecyclerRetailerFirmTypeAdapter(AllMasterResponseData.FirmType[] firmTypes) {
        this.firmTypes = firmTypes;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fragment, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The click handler is set once per holder and reads the position when the tap happens, so
        // recycled holders report their current row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.v("Clicked %s, position:%d", v, viewHolder.getAdapterPosition());
                selectedPosition = viewHolder.getAdapterPosition();
                // Rebinding every row clears the check from the row selected before.
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.radiobutton.setText(firmTypes[position].getFirmName());
        holder.radiobutton.setTypeface(App.appData().getTypeface300());
        // Setting both states keeps a recycled holder from keeping its old check.
        if (selectedPosition == position) {
            holder.radiobutton.setChecked(true);
        } else {
            holder.radiobutton.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return firmTypes.length;
    }
}
