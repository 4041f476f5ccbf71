/*
 * Binds the tv_monthName TextView into a JustPayDaysListAdapter.ViewHolder and releases it again;
 * bind fails through findRequiredView if the row layout lacks that id, and unbind nulls the field
 * so the holder drops the view.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class JustPayDaysListAdapter$ViewHolder$$ViewBinder<T extends JustPayDaysListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_monthName, "field 'tv_monthName'");
    target.tv_monthName = finder.castView(view, R.id.tv_monthName, "field 'tv_monthName'");
  }

  @Override
  public void unbind(T target) {
    target.tv_monthName = null;
  }
}
