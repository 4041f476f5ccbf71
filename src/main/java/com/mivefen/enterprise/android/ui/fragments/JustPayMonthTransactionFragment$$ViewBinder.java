/*
 * Connects the three views of JustPayMonthTransactionFragment to its fields for ButterKnife. bind
 * looks up each required view by id inside source and casts it into the matching field of target,
 * and unbind sets the same fields back to null once the view is gone.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class JustPayMonthTransactionFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.JustPayMonthTransactionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so ButterKnife fails here instead of leaving a field null. The quoted
   * field name is used only in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_justPayTransDayList, "field 'rvJustPayTransDayList'");
    target.rvJustPayTransDayList = finder.castView(view, R.id.rv_justPayTransDayList, "field 'rvJustPayTransDayList'");
    view = finder.findRequiredView(source, R.id.ll_justPayDayTransContainer, "field 'llJustPayDayTransContainer'");
    target.llJustPayDayTransContainer = finder.castView(view, R.id.ll_justPayDayTransContainer, "field 'llJustPayDayTransContainer'");
    view = finder.findRequiredView(source, R.id.tv_failedtext, "field 'tv_failedtext'");
    target.tv_failedtext = finder.castView(view, R.id.tv_failedtext, "field 'tv_failedtext'");
  }

  /**
   * Clears exactly the three fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.rvJustPayTransDayList = null;
    target.llJustPayDayTransContainer = null;
    target.tv_failedtext = null;
  }
}
