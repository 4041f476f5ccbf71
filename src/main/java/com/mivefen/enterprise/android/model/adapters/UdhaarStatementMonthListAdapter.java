/*
 * Shows a list of month names in which one row is highlighted as selected. The constructor or
 * updateData supplies the statement array and the selected index, and onBindViewHolder styles each
 * row through ViewHolder.updateUI. Tapping a month stores its position, posts a UserActionEvent
 * carrying that position on the default EventBus, and then rebinds every row so only the new
 * selection stays highlighted.
 */
package com.mivefen.enterprise.android.model.adapters;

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
import com.mivefen.enterprise.android.webservice.response.UdhaarStatementTupple;

import org.greenrobot.eventbus.EventBus;

public class UdhaarStatementMonthListAdapter extends RecyclerView.Adapter<UdhaarStatementMonthListAdapter.ViewHolder>{

    /**
     * Must be non-null, because getItemCount reads its length directly.
     */
    UdhaarStatementTupple[] udhaarStatementTupples;
    Context context;
    /**
     * Index of the highlighted row. Every bind compares its own position against this value, so
     * only one row looks selected at a time.
     */
    int clickedPosition = 0;

    public UdhaarStatementMonthListAdapter(Context ctx,UdhaarStatementTupple[] tempData, int currentSelectedPosition){
        context = ctx;
        udhaarStatementTupples = tempData;
        clickedPosition = currentSelectedPosition;

    }

    @Override
    public UdhaarStatementMonthListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.udhaar_statement_month_list_row_item, parent, false);
        ViewHolder itemViewHolder = new ViewHolder(view);


        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(UdhaarStatementMonthListAdapter.ViewHolder holder, final int position) {

        // Rows are recycled, so both branches must set the text, colour and margin. Otherwise a
        // reused holder would keep the styling of the row it showed before.
        if (clickedPosition == position) {

            holder.updateUI(true, udhaarStatementTupples[position].getMonth());

        } else {
            holder.updateUI(false, udhaarStatementTupples[position].getMonth());
        }
        holder.tv_monthName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener captures the position the row had when it was bound. Because
                // notifyDataSetChanged below rebinds every row, each listener is refreshed with
                // the current position.
                clickedPosition = position;
                Bundle eventData = new Bundle();
                eventData.putInt("position", clickedPosition);
                EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestStatementMonthClicked, eventData));
                // A full refresh is needed so the previously selected row is rebound and loses its
                // orange styling.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return udhaarStatementTupples.length;
    }

    /**
     * Declared as a non-static inner class so updateUI can reach the adapter's context for colours
     * and dimensions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_monthName)
        TextView tv_monthName;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Selected rows get orange text and a bottom margin of two_dp; other rows get light_black
         * text and no margin. The layout-params cast requires tv_monthName to sit inside a
         * LinearLayout.
         */
        public void updateUI(boolean selected, String month) {
            tv_monthName.setText(month);

            if (selected) {
                int checked = context.getResources().getColor(R.color.orange);
                tv_monthName.setTextColor(checked);
                ((LinearLayout.LayoutParams) tv_monthName.getLayoutParams()).setMargins(0,0,0,(int) context.getResources()
                        .getDimension(R.dimen.two_dp));

            } else {

                ((LinearLayout.LayoutParams) tv_monthName.getLayoutParams()).setMargins(0,0,0,0);
                int unchecked = context.getResources().getColor(R.color.light_black);
                tv_monthName.setTextColor(unchecked);
            }


        }
    }

    /**
     * Replaces both the data and the selection, then redraws every row. This allows the selection
     * to move without creating a new adapter.
     */
    public void updateData(UdhaarStatementTupple[] tempData, int currentSelectedPosition){
        clickedPosition = currentSelectedPosition;
        udhaarStatementTupples = tempData;
        notifyDataSetChanged();
    }
}
