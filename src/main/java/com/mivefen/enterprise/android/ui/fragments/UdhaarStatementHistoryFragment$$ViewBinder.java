/*
 * Fills UdhaarStatementHistoryFragment's one RecyclerView field from its layout on bind, and sets
 * it back to null on unbind, which the fragment triggers from onDestroyView.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

/**
 * Looks up the statement list in fragment_udhaar_statement_history; findRequiredView fails if it
 * is missing.
 */
public class UdhaarStatementHistoryFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.UdhaarStatementHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_statementHistoryList, "field 'rvStatementHistoryList'");
    // castView requires the view to be a RecyclerView, the field's type.
    target.rvStatementHistoryList = finder.castView(view, R.id.rv_statementHistoryList, "field 'rvStatementHistoryList'");
  }

  @Override public void unbind(T target) {
    target.rvStatementHistoryList = null;
  }
}
