/*
 * Shows a product's offers as a list inside an offer dialog. Each row gets an alternating
 * background, the offer description, and an activate link that is shown for volume-based offers.
 * Tapping the link posts a RequestAvailOffer user action on the default EventBus, carrying the row
 * position and the justBuy flag. It then dismisses the dialog passed in at construction.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.webservice.response.Offers;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class OfferRecyclerViewAdapter extends RecyclerView.Adapter<OfferRecyclerViewAdapter.ViewHolder>
{
    /**
     * Offers read from the product details at construction. Its length is the row count, and row i
     * reads element i.
     */
    Offers[] array;
    Context context;
    ProductDetails productDetails;
    boolean justBuy;
    Dialog offerDialog;

    public OfferRecyclerViewAdapter(Context mcontext, ProductDetails productDetails, boolean justBuy, Dialog offerDialog)
    {
        this.context = mcontext;
        this.array = productDetails.getOffers();
        this.productDetails = productDetails;
        this.justBuy = justBuy;
        this.offerDialog = offerDialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.new_offer_popup, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i)
    {
        // Odd positions are white and even ones light grey, so rows 0, 2 and 4 are grey and rows 1
        // and 3 are white.
        if(i % 2 == 1) {
            viewHolder.offerRow.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        else {
            viewHolder.offerRow.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        }
        viewHolder.lblSubItem.setText(array[i].getOfferDescription());
        // Offer type is compared ignoring case. Any type other than these two leaves the link's
        // visibility as the recycled row last had it.
        if(array[i].getOfferType().equalsIgnoreCase("Volume Based")){
            viewHolder.tvActivateOffers.setVisibility(View.VISIBLE);
        } else if (array[i].getOfferType().equalsIgnoreCase("Value Based")){
            viewHolder.tvActivateOffers.setVisibility(View.GONE);
        }

        // Each bind installs a new listener over the old one, so the captured position i is the
        // one from the latest bind of this row.
        viewHolder.tvActivateOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.v("");
                Bundle extras = new Bundle();
                // The receiver gets an index into the offers array rather than an offer object,
                // and justBuy is passed through unchanged.
                extras.putInt("offerPosition", i);
                extras.putBoolean("justBuy", justBuy);
                EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestAvailOffer, extras));
                // The dialog is dismissed only after the event has been handed to the bus.
                offerDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return array.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tvActivateOffers)
        TextView tvActivateOffers;

        @Bind(R.id.lblSubItem)
        TextView lblSubItem;

        @Bind(R.id.offerRow)
        LinearLayout offerRow;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
