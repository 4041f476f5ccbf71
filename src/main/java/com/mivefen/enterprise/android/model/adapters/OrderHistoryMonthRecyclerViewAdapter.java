/*
 * Shows a row of month labels for order history, marks one as selected, and tells the owning
 * OrderHistoryFragment when another month is picked. selectedMonthPosition is the only selection
 * state: onBindViewHolder reads it to colour each label and show or hide its indicator, and a row
 * tap writes it, rebinds every row and passes that month's code to updateSelectedMonthOrders.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryFragment;
import com.mivefen.enterprise.android.webservice.response.OrderHistoryResponse;

import java.util.List;

public class OrderHistoryMonthRecyclerViewAdapter extends RecyclerView.Adapter<OrderHistoryMonthRecyclerViewAdapter.ViewHolder> {

    private List<OrderHistoryResponse.MonthItem> monthList;
    private OrderHistoryFragment orderHistoryFragment;


    /**
     * Index into monthList, not a month code; a value outside 0 to size minus one leaves every row
     * unselected.
     */
    private int selectedMonthPosition;

    public OrderHistoryMonthRecyclerViewAdapter(OrderHistoryFragment orderHistoryFragment,List<OrderHistoryResponse.MonthItem> monthList,int selectedMonthPosition){
        this.monthList = monthList;
        this.orderHistoryFragment=orderHistoryFragment;
        this.selectedMonthPosition = selectedMonthPosition;
    }


    @Override
    public OrderHistoryMonthRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_history_month_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderHistoryMonthRecyclerViewAdapter.ViewHolder holder, final int position) {
        holder.tvMonthName.setText(monthList.get(position).getMonthText());
        // Both branches set the colour and the visibility, so a recycled holder never keeps the
        // look of the row it showed before.
        if(position==selectedMonthPosition){
            holder.tvMonthName.setTextColor(orderHistoryFragment.getResources().getColor(R.color.orange));
            holder.monthSelector.setVisibility(View.VISIBLE);
        }else{
            holder.tvMonthName.setTextColor(orderHistoryFragment.getResources().getColor(R.color.black));
            holder.monthSelector.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 2 selected, tapping row 0 sets this to 0; notifyDataSetChanged
                // rebinds all rows, so row 2 turns black and hides its indicator while row 0 turns
                // orange and shows it.
                selectedMonthPosition=position;
                notifyDataSetChanged();
                orderHistoryFragment.updateSelectedMonthOrders(monthList.get(selectedMonthPosition).getMonthCode());
            }
        });
    }


    @Override
    public int getItemCount() {
        return monthList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tvOrderHistoryMonth)
        TextView tvMonthName;
        @Bind(R.id.viewSelectedMonth)
        View monthSelector;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
