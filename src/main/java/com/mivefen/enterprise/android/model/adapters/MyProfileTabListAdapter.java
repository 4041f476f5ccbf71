/*
 * Shows tab labels from a String array and highlights the one at clickedPosition. Tapping a label
 * other than the selected one posts a UserActionEvent of type RequestMyProfileTabClicked on the
 * default EventBus, with the index under "position". The tap does not move the highlight itself.
 * The highlight moves only when changeSelectedPosition stores a new index and rebinds every row.
 * updateData swaps the labels with the same full rebind.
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

public class MyProfileTabListAdapter extends RecyclerView.Adapter<MyProfileTabListAdapter.ViewHolder> {

    String[] tabList;
    Context context;
    /**
     * Index of the highlighted tab; no range check is made, so a value outside the array
     * highlights no row.
     */
    int clickedPosition = 0;

    public MyProfileTabListAdapter(Context context, String[] tabList, int clickedPosition) {
        this.context = context;
        this.tabList = tabList;
        this.clickedPosition = clickedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.just_pay_tab_list_row_item, parent, false);
        ViewHolder itemViewHolder = new ViewHolder(v);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With clickedPosition 2, row 2 is bound with press true and every other row with false.
        if (clickedPosition == position) {
            holder.updateUI(true, tabList[position]);
        } else {
            holder.updateUI(false, tabList[position]);
        }

        // A new listener replaces the old one on every bind. The captured position comes from this
        // bind, and the full rebinds from changeSelectedPosition and updateData refresh it.
        holder.tv_monthName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickedPosition is read when the tap happens, so tapping the tab that is already
                // highlighted posts nothing.
                if(clickedPosition != position){
                    Bundle params = new Bundle();
                    params.putInt("position", position);
                    EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestMyProfileTabClicked, params));
                }

            }
        });
    }

    public void changeSelectedPosition(int selectedPosition){
        this.clickedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tabList.length;
    }

    /**
     * clickedPosition is left unchanged, so the same index stays highlighted in the new array.
     */
    public void updateData(String[] tabList){
        this.tabList = tabList;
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

        /**
         * Both branches set the text color, highlighter color, highlighter height and the label's
         * bottom margin, so a recycled row keeps nothing from its last bind. Selected is orange
         * with a three_dp bar and no margin; unselected is light_black text with a one_dp bar and
         * a two_dp bottom margin. The casts need both views to sit in a LinearLayout, and the
         * colors come from the adapter's context.
         */
        public void updateUI(boolean press, String tabName) {
            tv_monthName.setText(tabName);
            if (press) {
                tv_monthName.setTextColor(context.getResources().getColor(R.color.orange));
                viewSelectionHighlighter.setBackgroundColor(context.getResources().getColor(R.color.orange));
                ((LinearLayout.LayoutParams) viewSelectionHighlighter.getLayoutParams()).height = (int) context.getResources().getDimension(R.dimen.three_dp);
                ((LinearLayout.LayoutParams) tv_monthName.getLayoutParams()).setMargins(0,0,0,0);
            } else {
                tv_monthName.setTextColor(context.getResources().getColor(R.color.light_black));
                viewSelectionHighlighter.setBackgroundColor(context.getResources().getColor(R.color.udhaar_header_text_color));
                ((LinearLayout.LayoutParams) viewSelectionHighlighter.getLayoutParams()).height = (int) context.getResources().getDimension(R.dimen.one_dp);
                ((LinearLayout.LayoutParams) tv_monthName.getLayoutParams()).setMargins(0,0,0, (int)context.getResources().getDimension(R.dimen.two_dp));
            }
        }
    }

}
