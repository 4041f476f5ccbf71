/*
 * Lists month labels, each followed by the part of its matching key before the first hyphen, and
 * highlights one selected row. Binding styles each row by comparing its position to
 * clickedPosition. Tapping a different row updates clickedPosition, posts a
 * RequestJustPayMonthClicked event on the default EventBus with that position, then rebinds all
 * rows. updateData replaces only tabList, so keyList must stay aligned with the new labels.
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

public class JustPayMonthListAdapter extends RecyclerView.Adapter<JustPayMonthListAdapter.ViewHolder> {

    Context context;
    String[] tabList;
    /**
     * Runs parallel to tabList: entry i supplies the suffix for label i, so it needs at least as
     * many entries as tabList or binding throws.
     */
    String[] keyList;
    int clickedPosition = 0;

    public JustPayMonthListAdapter(Context context, String[] tabList, int clickedPosition, String[] keyList) {
        this.context = context;
        this.tabList = tabList;
        this.clickedPosition = clickedPosition;
        this.keyList = keyList;
    }

    @Override
    public JustPayMonthListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.just_pay_month_list_row_item, parent, false);
        JustPayMonthListAdapter.ViewHolder itemViewHolder = new JustPayMonthListAdapter.ViewHolder(itemLayoutView);
        return itemViewHolder;
    }


    @Override
    public void onBindViewHolder(final JustPayMonthListAdapter.ViewHolder holder, final int position) {

        if (clickedPosition == position) {
            holder.updateUI(true, tabList[position],keyList[position]);
        } else {
            holder.updateUI(false, tabList[position],keyList[position]);
        }

        // The listener is reattached on each bind so recycled rows carry their current position; a
        // tap on the already selected row is ignored.
        holder.tv_monthName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickedPosition != position) {
                    clickedPosition = position;

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", clickedPosition);
                    EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestJustPayMonthClicked, bundle));

                    // A full refresh lets the previously selected row lose its highlight.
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

        public void updateUI(boolean clicked, String monthName,String groupName) {

            // split puts everything before the first hyphen in arr[0]; key "K1-K2" with label "M"
            // gives "M K1", and a key with no hyphen is used whole.
            String []arr=groupName.split("-");
            String tempHeader=monthName+" "+arr[0];

            tv_monthName.setText(tempHeader);

            if (clicked) {
                // Selected rows get orange text and a two_dp bottom margin, others light_black
                // text and no margin; the cast needs a LinearLayout parent.
                tv_monthName.setTextColor(context.getResources().getColor(R.color.orange));
                ((LinearLayout.LayoutParams) tv_monthName.getLayoutParams()).setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen.two_dp));
            } else {
                tv_monthName.setTextColor(context.getResources().getColor(R.color.light_black));
                ((LinearLayout.LayoutParams) tv_monthName.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        }
    }
}
