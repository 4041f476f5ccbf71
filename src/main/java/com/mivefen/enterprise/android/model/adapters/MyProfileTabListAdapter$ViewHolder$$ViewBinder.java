/*
 * Fills tv_monthName and viewSelectionHighlighter of a MyProfileTabListAdapter.ViewHolder from the
 * row view by id, casting the first to TextView and keeping the second as a plain View; unbind
 * sets both back to null.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class MyProfileTabListAdapter$ViewHolder$$ViewBinder<T extends MyProfileTabListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_monthName, "field 'tv_monthName'");
    target.tv_monthName = (TextView) finder.castView(view, R.id.tv_monthName, "field 'tv_monthName'");
    view = (View) finder.findRequiredView(source, R.id.viewSelectionHighlighter, "field 'viewSelectionHighlighter'");
    target.viewSelectionHighlighter = view;
  }

  @Override public void unbind(T target) {
    target.tv_monthName = null;
    target.viewSelectionHighlighter = null;
  }
}
