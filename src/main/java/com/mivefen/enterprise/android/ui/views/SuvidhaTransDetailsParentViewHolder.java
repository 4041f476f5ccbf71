/*
 * Parent row of an expandable recycler list that shows a month header for Suvidha transactions.
 * The constructor binds the views and sets the header font; bind fills in the month name.
 * setExpanded sets the lasting look (arrow angle and colour theme) for a given state, and
 * onExpansionToggled adds a short spin animation when the user toggles. All of the visual changes
 * only happen on API level 11 and above.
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
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.SuvidhaDetailsParentItem;

public class SuvidhaTransDetailsParentViewHolder extends ParentViewHolder {

    @Bind(R.id.orderHistoryParentViewContainer)
    RelativeLayout orderHistoryParentViewContainer;

    @Bind(R.id.orderHistoryHeaderTV)
    TextView orderHistoryHeaderTV;

    @Bind(R.id.orderHistoryHeaderIB)
    ImageView orderHistoryHeaderIV;

    @Bind(R.id.gapGeneratorView)
    View gapGeneratorView;

    /**
     * Arrow angles in degrees: 0 is the collapsed position and 180 is the expanded position.
     */
    private static final float INITIAL_POSITION = 0.0f;

    private static final float ROTATED_POSITION = 180f;

    /**
     * Used to resolve colour resources when the theme changes.
     */
    Context context;

    /**
     * ButterKnife.bind must come before the typeface call, because the header text field is null
     * until binding fills it.
     */
    public SuvidhaTransDetailsParentViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        orderHistoryHeaderTV.setTypeface(App.appData().getTypeface500());

    }

    public void bind(SuvidhaDetailsParentItem suvidhaDetailsParentItem) {
        orderHistoryHeaderTV.setText(suvidhaDetailsParentItem.getMonthName());
    }

    /**
     * White background, orange text and orange down arrow, with the gap view shown;
     * changeThemeToCollapsed is its exact inverse.
     */
    public void changeThemeToExpanded() {
        orderHistoryParentViewContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
        orderHistoryHeaderTV.setTextColor(context.getResources().getColor(R.color.orange));
        orderHistoryHeaderIV.setImageResource(R.drawable.down_arrow_orange);
        gapGeneratorView.setVisibility(View.VISIBLE);

    }

    /**
     * Orange background, white text and white arrow, with the gap view removed from the layout.
     */
    public void changeThemeToCollapsed() {
        orderHistoryParentViewContainer.setBackgroundColor(context.getResources().getColor(R.color.orange));
        orderHistoryHeaderTV.setTextColor(context.getResources().getColor(R.color.white));
        orderHistoryHeaderIV.setImageResource(R.drawable.drop_down_white_arrow);
        gapGeneratorView.setVisibility(View.GONE);

    }

    /**
     * Calls the library's setExpanded first, then sets the arrow angle and theme with no
     * animation. For example, expanded true gives a rotation of 180 and the white theme. Below API
     * 11 the theme does not change at all.
     */
    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        if (Build.VERSION.SDK_INT >= 11) {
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
     * The animation always ends at a 0 offset and is applied on top of the rotation that
     * setExpanded set, so the arrow comes to rest at that angle. For example, true spins from 180
     * to 0 and false spins from -180 to 0, so the two directions turn opposite ways.
     */
    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        if (Build.VERSION.SDK_INT >= 11) {
            RotateAnimation rotateAnimation;
            if (expanded) {
                // The pivot is at 0.5 of the image's own width and height, so the arrow spins
                // about its centre.
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }
            // The spin lasts 200 ms, and fill-after keeps the last frame in place once it ends.
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);

            orderHistoryHeaderIV.startAnimation(rotateAnimation);
        }
    }
}
