/*
 * Shows order history items as rows with date, time, id, amount and a delivery icon, and turns
 * taps into fragment changes. The constructor resolves two colours and two drawables once, and
 * onBindViewHolder shares those instances across every row. A tap on a row posts a
 * MainFragmentReplaceEvent carrying an OrderHistoryDetailFragment on the default EventBus; a tap
 * on the invoice area posts one carrying an InvoiceDownloadFragment, but only for items whose
 * invoice is available. updateMonthCode changes the month code that later invoice taps pass on.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.ui.fragments.InvoiceDownloadFragment;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryDetailFragment;
import com.mivefen.enterprise.android.webservice.response.OrderHistoryItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderHistoryListRecyclerViewAdapter extends RecyclerView.Adapter<OrderHistoryListRecyclerViewAdapter.ViewHolder> {

    /**
     * Stored as passed in; onBindViewHolder reads it by position and getItemCount by size.
     */
    List<OrderHistoryItem> orderHistoryItemList;

    /**
     * Read when an invoice tap happens, not when the row is bound, so a value set by
     * updateMonthCode also reaches rows already on screen.
     */
    String activeMonthCode;
    int invoiceType;
    private Context context;
    private int orangeColor, grayColor;
    private Drawable orderDelivered, orderNotDelivered;

    public OrderHistoryListRecyclerViewAdapter(Context context, List<OrderHistoryItem> orderHistoryItemList, int invoiceType, String activeMonthCode) {
        this.context = context;
        this.orderHistoryItemList = orderHistoryItemList;
        this.invoiceType = invoiceType;
        this.activeMonthCode = activeMonthCode;

        Resources resources = context.getResources();
        orangeColor = resources.getColor(R.color.orange);
        grayColor = resources.getColor(R.color.gray_50);

        orderDelivered = resources.getDrawable(R.drawable.order_delivered);
        orderNotDelivered = resources.getDrawable(R.drawable.order_not_delivered);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_history_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderHistoryItem orderHistoryItem = orderHistoryItemList.get(position);
        holder.tvOrderDate.setText(orderHistoryItem.getOrderDay());
        holder.tvOrderTime.setText(orderHistoryItem.getOrderTime());
        holder.tvOrderId.setText(orderHistoryItem.getOrderId());
        holder.tvOrderAmount.setText(orderHistoryItem.getTotalAmount());
        if (orderHistoryItem.isInvoiceAvailable()) {
            holder.tvOrderStatusText.setTextColor(orangeColor);
            holder.ivOrderDelivery.setImageDrawable(orderDelivered);
            holder.llDownloadInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // invoiceType and activeMonthCode are read from the adapter at tap time, while
                    // the order id comes from the item captured when this row was bound.
                    InvoiceDownloadFragment downloadInvoiceFragment = InvoiceDownloadFragment.newInstance(invoiceType, orderHistoryItem.getOrderId(), activeMonthCode);
                    EventBus.getDefault().post(new MainFragmentReplaceEvent(downloadInvoiceFragment));
                }
            });
        } else {
            // Items without an invoice get gray status text and the not-delivered icon.
            holder.tvOrderStatusText.setTextColor(grayColor);
            holder.ivOrderDelivery.setImageDrawable(orderNotDelivered);
            // This empty listener replaces any download listener left on a recycled holder by an
            // earlier item that had an invoice; without it, tapping here could open another
            // order's invoice.
            holder.llDownloadInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // Set on every bind so a recycled holder opens the detail of the item it shows now, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderHistoryDetailFragment orderDetailFragment = OrderHistoryDetailFragment.newInstance(orderHistoryItem.getOrderId());
                EventBus.getDefault().post(new MainFragmentReplaceEvent(orderDetailFragment));
            }
        });
    }

    /**
     * No rebind is needed, since only the invoice tap reads this field.
     */
    public void updateMonthCode(String monthCode) {
        activeMonthCode = monthCode;
    }

    @Override
    public int getItemCount() {
        return orderHistoryItemList.size();
    }

    /**
     * The fields stay non-private because the binder in this package assigns them directly by
     * name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvOrderDate)
        TextView tvOrderDate;
        @Bind(R.id.tvOrderTime)
        TextView tvOrderTime;
        @Bind(R.id.tvOrderIdText)
        TextView tvOrderId;
        @Bind(R.id.tvOrderAmountText)
        TextView tvOrderAmount;
        @Bind(R.id.tvOrderStatusText)
        TextView tvOrderStatusText;
        @Bind(R.id.ivOrderDelivery)
        ImageView ivOrderDelivery;
        @Bind(R.id.llDownloadInvoice)
        LinearLayout llDownloadInvoice;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
