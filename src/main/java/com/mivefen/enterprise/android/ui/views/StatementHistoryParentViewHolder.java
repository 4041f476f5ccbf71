/*
 * Row holder for a date header in an expandable statement-history list. The constructor binds its
 * views through the generated binder, and bind writes the item's date into the header text. The
 * expansion callbacks restyle the row and turn its arrow: setExpanded fixes the arrow's resting
 * angle and background for a given state, while onExpansionToggled plays a short spin ending at
 * zero degrees. On API levels below 11 both do nothing beyond the superclass call.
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
import com.mivefen.enterprise.android.beans.StatementHistoryParentItem;

public class StatementHistoryParentViewHolder extends ParentViewHolder {


    @Bind(R.id.orderHistoryParentViewContainer)
    RelativeLayout orderHistoryParentViewContainer;

    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;
    /**
     * Used only to resolve color resources when the theme changes.
     */
    Context context;

    @Bind(R.id.orderHistoryHeaderTV)
    TextView orderHistoryHeaderTV;
    @Bind(R.id.orderHistoryHeaderIB)
    ImageView orderHistoryHeaderIV;

    public StatementHistoryParentViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Fills the three @Bind fields, which bind and the theme and expansion methods all
        // dereference.
        ButterKnife.bind(this, itemView);

    }

    public void bind(StatementHistoryParentItem statementHistoryParentItem) {
        orderHistoryHeaderTV.setText(statementHistoryParentItem.getDate());
    }

    public void changeThemeToExpanded() {
        orderHistoryParentViewContainer.setBackgroundColor(context.getResources().getColor(R.color.lightest_grey));
        orderHistoryHeaderIV.setImageResource(R.drawable.drop_down_white_arrow);
    }

    public void changeThemeToCollapsed() {
        orderHistoryParentViewContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
        orderHistoryHeaderIV.setImageResource(R.drawable.drop_down_white_arrow);
    }

    /**
     * Handle the state of the arrow image if the parent item is expanded.
     */
    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);

        // setRotation is an API 11 method, which is why this check and the NewApi suppression go
        // together; on older devices neither the angle nor the background changes.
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
     * Animate the view when the expansion is toggled.
     */
    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        RotateAnimation rotateAnimation;
        if (Build.VERSION.SDK_INT >= 11) {
            if (expanded) {
                // Expanded true spins from 180 to 0 degrees and false from -180 to 0, so the two
                // cases turn in opposite directions; both pivot on the view's centre (0.5 of its
                // own width and height), so the arrow turns in place.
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

            rotateAnimation.setDuration(200);
            // Keeps the end frame of the 200 ms spin applied after it finishes instead of snapping
            // back.
            rotateAnimation.setFillAfter(true);
            orderHistoryHeaderIV.startAnimation(rotateAnimation);
        }
    }
}
