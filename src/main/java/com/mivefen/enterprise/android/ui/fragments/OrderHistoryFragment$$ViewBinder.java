/*
 * Binds the four views that the order-history screen needs. bind finds each view by id in the
 * source, casts it to the field's type and stores it on the target, and unbind sets the same
 * fields back to null. findRequiredView raises an error naming the described field if the layout
 * lacks that id, so a renamed id shows up when the screen is bound.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class OrderHistoryFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.OrderHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMyOrders, "field 'tvMyOrders'");
    target.tvMyOrders = finder.castView(view, R.id.tvMyOrders, "field 'tvMyOrders'");
    view = finder.findRequiredView(source, R.id.rvOrderHistoryList, "field 'rvOrderHistoryList'");
    target.rvOrderHistoryList = finder.castView(view, R.id.rvOrderHistoryList, "field 'rvOrderHistoryList'");
    view = finder.findRequiredView(source, R.id.rvOrderHistoryMonthList, "field 'rvOrderHistoryMonthList'");
    target.rvOrderHistoryMonthList = finder.castView(view, R.id.rvOrderHistoryMonthList, "field 'rvOrderHistoryMonthList'");
    view = finder.findRequiredView(source, R.id.rlNoOrderLayout, "field 'rlNoOrderLayout'");
    target.rlNoOrderLayout = finder.castView(view, R.id.rlNoOrderLayout, "field 'rlNoOrderLayout'");
  }

  /**
   * Only the field references are cleared; the views and the adapters already attached to them are
   * left as they were.
   */
  @Override public void unbind(T target) {
    target.tvMyOrders = null;
    target.rvOrderHistoryList = null;
    target.rvOrderHistoryMonthList = null;
    target.rlNoOrderLayout = null;
  }
}
