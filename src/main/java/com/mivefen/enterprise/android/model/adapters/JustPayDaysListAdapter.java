/*
 * Lists day labels, each followed by currentMonth unless it reads "today", and highlights one row
 * as selected. Binding compares each position to clickedPosition to style the row. Tapping another
 * row moves clickedPosition, posts a RequestJustPayDayClicked event on the default EventBus
 * carrying that position, and rebinds every row so the old and new selections both redraw.
 * updateData swaps the labels but keeps clickedPosition.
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

import org.greenrobot.eventbus.EventBus;

public class JustPayDaysListAdapter extends RecyclerView.Adapter<JustPayDaysListAdapter.ViewHolder> {

    Context context;
    String[] tabList;
    /**
     * Index of the selected row; it is not checked against tabList, so a value past the end simply
     * leaves no row highlighted.
     */
    int clickedPosition=0;
    String currentMonth="";

    public JustPayDaysListAdapter(Context context, String[] tabList,int clickedPosition,String currentMonth) {
        this.context = context;
        this.tabList = tabList;
        this.clickedPosition = clickedPosition;
        this.currentMonth=currentMonth;
    }

    @Override
    public JustPayDaysListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.just_pay_days_list_row_item, parent, false);
        JustPayDaysListAdapter.ViewHolder itemViewHolder = new JustPayDaysListAdapter.ViewHolder(itemLayoutView);
        return itemViewHolder;
    }


    @Override
    public void onBindViewHolder(final JustPayDaysListAdapter.ViewHolder holder, final int position) {

        if (clickedPosition == position) {
            holder.updateUI(true, tabList[position], currentMonth);
        } else {
            holder.updateUI(false, tabList[position], currentMonth);
        }

        // The listener is set on every bind so a recycled row reports the position it now shows;
        // tapping the selected row does nothing.
        holder.tv_monthName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickedPosition != position) {
                    clickedPosition = position;

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", clickedPosition);
                    EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestJustPayDayClicked, bundle));

                    // All rows are refreshed, not just two, because the previous selection's index
                    // is not kept.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return tabList.length;
    }

    public void updateData(String[] tempData) {
        this.tabList = tempData;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_monthName)
        TextView tv_monthName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateUI(boolean clicked, String dayNumber,String monthShortName) {

            String headerName ="";
            // Example: "Today" is shown as is, while "5" with currentMonth "X" becomes "5 X".
            if(dayNumber.equalsIgnoreCase("today")){
                headerName=dayNumber;
            }else{
                headerName=dayNumber+" "+monthShortName;
            }

            tv_monthName.setText(headerName);

            if (clicked) {
                // Layout params are cast to LinearLayout's, so the label's parent in the row
                // layout must be a LinearLayout; the selected row gets a bottom margin of two_dp.
                tv_monthName.setTextColor(context.getResources().getColor(R.color.orange));
                ((LinearLayout.LayoutParams) tv_monthName.getLayoutParams()).setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen.two_dp));
            } else {
                tv_monthName.setTextColor(context.getResources().getColor(R.color.light_black));
                ((LinearLayout.LayoutParams) tv_monthName.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        }
    }
}
