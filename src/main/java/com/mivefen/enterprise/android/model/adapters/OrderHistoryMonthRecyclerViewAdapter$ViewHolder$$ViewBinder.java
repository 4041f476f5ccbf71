/*
 * Fills the month row holder's label and its selection indicator from the inflated layout, and
 * nulls both in unbind; the indicator field is a plain View, so it is stored without a cast.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class OrderHistoryMonthRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends OrderHistoryMonthRecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOrderHistoryMonth, "field 'tvMonthName'");
    target.tvMonthName = finder.castView(view, R.id.tvOrderHistoryMonth, "field 'tvMonthName'");
    view = finder.findRequiredView(source, R.id.viewSelectedMonth, "field 'monthSelector'");
    target.monthSelector = view;
  }

  @Override public void unbind(T target) {
    target.tvMonthName = null;
    target.monthSelector = null;
  }
}
