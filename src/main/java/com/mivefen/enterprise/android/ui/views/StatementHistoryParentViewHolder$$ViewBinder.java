/*
 * Looks up the three views of a statement-history parent row inside the source and stores them in
 * the holder's fields, then clears those fields again on unbind. findRequiredView fails with the
 * quoted description when an id is absent, so the row layout must contain all three ids.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class StatementHistoryParentViewHolder$$ViewBinder<T extends StatementHistoryParentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.orderHistoryParentViewContainer, "field 'orderHistoryParentViewContainer'");
        target.orderHistoryParentViewContainer = finder.castView(view, R.id.orderHistoryParentViewContainer, "field 'orderHistoryParentViewContainer'");
        view = finder.findRequiredView(source, R.id.orderHistoryHeaderTV, "field 'orderHistoryHeaderTV'");
        target.orderHistoryHeaderTV = finder.castView(view, R.id.orderHistoryHeaderTV, "field 'orderHistoryHeaderTV'");
        // The arrow image is found by the id orderHistoryHeaderIB but stored in the field
        // orderHistoryHeaderIV.
        view = finder.findRequiredView(source, R.id.orderHistoryHeaderIB, "field 'orderHistoryHeaderIV'");
        target.orderHistoryHeaderIV = finder.castView(view, R.id.orderHistoryHeaderIB, "field 'orderHistoryHeaderIV'");
    }

    @Override
    public void unbind(T target) {
        target.orderHistoryParentViewContainer = null;
        target.orderHistoryHeaderTV = null;
        target.orderHistoryHeaderIV = null;
    }
}
