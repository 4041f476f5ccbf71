/*
 * Drives the header row of an expandable order history list. bind shows the month name, and the
 * expand state sets the arrow's angle and swaps colours: orange text on white when expanded, white
 * text on orange when collapsed. setExpanded applies the state at once, while onExpansionToggled
 * animates the arrow. The constructor binds the views, which every other method needs.
 */
package com.mivefen.enterprise.android.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.OrderHistoryParentItem;

public class OrderHistoryParentViewHolder extends ParentViewHolder {

    /**
     * Arrow angles in degrees: 0 when collapsed, 180 (a half turn) when expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;
    @Bind(R.id.orderHistoryHeaderTV)
    TextView orderHistoryHeaderTV;
    @Bind(R.id.orderHistoryHeaderIB)
    ImageView orderHistoryHeaderIV;
    @Bind(R.id.orderHistoryParentViewContainer)
    RelativeLayout orderHistoryParentViewContainer;

    /**
     * Used to look up the colour resources for the theme changes.
     */
    Context context;


    public OrderHistoryParentViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Binding must happen here, because bind and the theme and rotation methods all use the
        // bound fields.
        ButterKnife.bind(this, itemView);
    }

    public void bind(OrderHistoryParentItem orderHistoryParentItem) {
        orderHistoryHeaderTV.setText(orderHistoryParentItem.getMonthName());
    }

    public void changeThemeToExpanded() {
        orderHistoryParentViewContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
        orderHistoryHeaderTV.setTextColor(context.getResources().getColor(R.color.orange));
        orderHistoryHeaderIV.setImageResource(R.drawable.down_arrow_orange);
    }

    public void changeThemeToCollapsed() {
        orderHistoryParentViewContainer.setBackgroundColor(context.getResources().getColor(R.color.orange));
        orderHistoryHeaderTV.setTextColor(context.getResources().getColor(R.color.white));
        orderHistoryHeaderIV.setImageResource(R.drawable.drop_down_white_arrow);
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // setRotation exists only from API 11 on; below that, neither the arrow nor the colours
        // follow the state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (expanded) {
                orderHistoryHeaderIV.setRotation(ROTATED_POSITION);
                changeThemeToExpanded();

            } else {
                orderHistoryHeaderIV.setRotation(INITIAL_POSITION);
                changeThemeToCollapsed();
            }
        }
    }


    /**
     * Animates the arrow over 200 ms around its centre, with the pivot at 0.5 of its own width and
     * height. Both directions end at 0, so with fill-after the animation adds no turn and the
     * arrow rests at the angle setRotation last set.
     */
    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RotateAnimation rotateAnimation;
            if (expanded) { // rotate counterclockwise
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else { // rotate clockwise
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }

            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            orderHistoryHeaderIV.startAnimation(rotateAnimation);
        }
    }
}
