/*
 * Fills an OrderHistoryParentViewHolder's three view fields from source by id; each view is
 * required and is cast to its field's type. unbind sets all three back to null. The image field
 * comes from the view with id orderHistoryHeaderIB.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class OrderHistoryParentViewHolder$$ViewBinder<T extends OrderHistoryParentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderHistoryParentViewContainer, "field 'orderHistoryParentViewContainer'");
    target.orderHistoryParentViewContainer = finder.castView(view, R.id.orderHistoryParentViewContainer, "field 'orderHistoryParentViewContainer'");
    view = finder.findRequiredView(source, R.id.orderHistoryHeaderTV, "field 'orderHistoryHeaderTV'");
    target.orderHistoryHeaderTV = finder.castView(view, R.id.orderHistoryHeaderTV, "field 'orderHistoryHeaderTV'");
    view = finder.findRequiredView(source, R.id.orderHistoryHeaderIB, "field 'orderHistoryHeaderIV'");
    target.orderHistoryHeaderIV = finder.castView(view, R.id.orderHistoryHeaderIB, "field 'orderHistoryHeaderIV'");
  }

  /**
   * Only the references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.orderHistoryParentViewContainer = null;
    target.orderHistoryHeaderTV = null;
    target.orderHistoryHeaderIV = null;
  }
}
