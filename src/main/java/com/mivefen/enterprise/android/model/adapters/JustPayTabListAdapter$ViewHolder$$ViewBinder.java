/*
 * Binds the tv_monthName TextView and the viewSelectionHighlighter view into a
 * JustPayTabListAdapter.ViewHolder. Both are required, so bind fails if the row layout lacks
 * either id; unbind nulls both fields so the holder keeps no views.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class JustPayTabListAdapter$ViewHolder$$ViewBinder<T extends JustPayTabListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_monthName, "field 'tv_monthName'");
    target.tv_monthName = finder.castView(view, R.id.tv_monthName, "field 'tv_monthName'");
    view = finder.findRequiredView(source, R.id.viewSelectionHighlighter, "field 'viewSelectionHighlighter'");
    target.viewSelectionHighlighter = view;
  }

  @Override
  public void unbind(T target) {
    target.tv_monthName = null;
    target.viewSelectionHighlighter = null;
  }
}
