/*
 * Connects a JustPayDayTransactionFragment to its layout. bind finds the transaction list and the
 * failure text by id, both required, and stores them in the target's fields. unbind sets them back
 * to null, which is why the fragment checks for null in callbacks that can arrive after
 * onDestroyView.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class JustPayDayTransactionFragment$$ViewBinder<T extends JustPayDayTransactionFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_justPayTransList, "field 'rvJustPayTransList'");
    target.rvJustPayTransList = finder.castView(view, R.id.rv_justPayTransList, "field 'rvJustPayTransList'");
    view = finder.findRequiredView(source, R.id.tv_failedtext, "field 'tv_failedtext'");
    target.tv_failedtext = finder.castView(view, R.id.tv_failedtext, "field 'tv_failedtext'");
  }

  @Override public void unbind(T target) {
    target.rvJustPayTransList = null;
    target.tv_failedtext = null;
  }
}
