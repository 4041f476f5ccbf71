/*
 * Binds the row holder's month TextView from the inflated row when the holder is bound, and clears
 * that reference on unbind.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class UdhaarStatementMonthListAdapter$ViewHolder$$ViewBinder<T extends UdhaarStatementMonthListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_monthName, "field 'tv_monthName'");
    target.tv_monthName = finder.castView(view, R.id.tv_monthName, "field 'tv_monthName'");
  }

  @Override public void unbind(T target) {
    // Nulling the field drops the holder's reference to the view after unbinding.
    target.tv_monthName = null;
  }
}
