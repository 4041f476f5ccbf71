/*
 * Lists tab labels with one highlighted as selected, shown through text colour and through the
 * height and colour of a highlighter strip for each label. Unlike the day and month lists, a tap
 * does not move the selection itself: it only posts a RequestJustPayTabClicked event with the
 * tapped position. The highlight changes once a caller invokes changeSelectedPosition. updateData
 * replaces the labels and keeps the selection index.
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

public class JustPayTabListAdapter extends RecyclerView.Adapter<JustPayTabListAdapter.ViewHolder> {

    Context context;
    String[] tabList;
    /**
     * Position drawn as selected; only the constructor and changeSelectedPosition set it.
     */
    int clickedPosition = 0;


    public JustPayTabListAdapter(Context context, String[] tabList,int clickedPosition) {
        this.context = context;
        this.tabList = tabList;
        this.clickedPosition=clickedPosition;
    }

    @Override
    public JustPayTabListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.just_pay_tab_list_row_item, parent, false);
        JustPayTabListAdapter.ViewHolder itemViewHolder = new JustPayTabListAdapter.ViewHolder(itemLayoutView);
        return itemViewHolder;
    }


    @Override
    public void onBindViewHolder(final JustPayTabListAdapter.ViewHolder holder, final int position) {

        if(clickedPosition==position){
            holder.updateUI(true, tabList[position]);
        }else{
            holder.updateUI(false, tabList[position]);
        }

        // The listener is rebound on each bind so recycled rows post their current position;
        // tapping the selected row posts nothing.
        holder.tv_monthName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickedPosition is left untouched here, so repeated taps on the same unselected
                // row each post the event until the selection is changed.
                if(clickedPosition!=position){
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestJustPayTabClicked, bundle));
                }
            }
        });


    }

    /**
     * Sets the selected index and redraws all rows; without a call to this, the tapped tab never
     * highlights.
     */
    public void changeSelectedPosition(int position) {
        clickedPosition = position;
        notifyDataSetChanged();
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

        @Bind(R.id.viewSelectionHighlighter)
        View viewSelectionHighlighter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateUI(boolean clicked, String monthName) {

            tv_monthName.setText(monthName);

            if (clicked) {
                // Selected: orange text and strip, strip three_dp tall, no bottom margin on the
                // label.
                tv_monthName.setTextColor(context.getResources().getColor(R.color.orange));
                viewSelectionHighlighter.setBackgroundColor(context.getResources().getColor(R.color.orange));
                ((LinearLayout.LayoutParams) viewSelectionHighlighter.getLayoutParams()).height = (int) context.getResources().getDimension(R.dimen.three_dp);
                ((LinearLayout.LayoutParams) tv_monthName.getLayoutParams()).setMargins(0, 0, 0, 0);
            } else {
                // Unselected: light_black text, udhaar_header_text_color strip one_dp tall, label
                // bottom margin two_dp; both casts need LinearLayout parents.
                tv_monthName.setTextColor(context.getResources().getColor(R.color.light_black));
                viewSelectionHighlighter.setBackgroundColor(context.getResources().getColor(R.color.udhaar_header_text_color));
                ((LinearLayout.LayoutParams) viewSelectionHighlighter.getLayoutParams()).height = (int) context.getResources().getDimension(R.dimen.one_dp);
                ((LinearLayout.LayoutParams) tv_monthName.getLayoutParams()).setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen.two_dp));
            }
        }
    }
}
