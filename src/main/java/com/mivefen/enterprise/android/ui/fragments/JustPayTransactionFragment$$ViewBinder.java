/*
 * Connects the four views of JustPayTransactionFragment to its fields for ButterKnife. bind finds
 * each required view by id in source and casts it into the matching field of target, including the
 * no-transactions panel that holds the failure text. unbind nulls all four fields after the view
 * is destroyed.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class JustPayTransactionFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.JustPayTransactionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing or mistyped view fails binding. The quoted field name
   * only labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_justPayTransMonthList, "field 'rvJustPayTransMonthList'");
    target.rvJustPayTransMonthList = finder.castView(view, R.id.rv_justPayTransMonthList, "field 'rvJustPayTransMonthList'");
    view = finder.findRequiredView(source, R.id.ll_monthTransContainer, "field 'llMonthTransContainer'");
    target.llMonthTransContainer = finder.castView(view, R.id.ll_monthTransContainer, "field 'llMonthTransContainer'");
    view = finder.findRequiredView(source, R.id.tv_failedtext, "field 'tv_failedtext'");
    target.tv_failedtext = finder.castView(view, R.id.tv_failedtext, "field 'tv_failedtext'");
    view = finder.findRequiredView(source, R.id.ll_NoTransFound, "field 'll_NoTransFound'");
    target.ll_NoTransFound = finder.castView(view, R.id.ll_NoTransFound, "field 'll_NoTransFound'");
  }

  /**
   * Clears exactly the four fields that bind set, so later code must check for null or check
   * getView().
   */
  @Override public void unbind(T target) {
    target.rvJustPayTransMonthList = null;
    target.llMonthTransContainer = null;
    target.tv_failedtext = null;
    target.ll_NoTransFound = null;
  }
}
