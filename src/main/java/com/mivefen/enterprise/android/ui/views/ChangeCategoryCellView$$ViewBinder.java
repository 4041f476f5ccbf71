/*
 * Binds and releases the category RadioButton of a ChangeCategoryCellView. bind throws if
 * category_rb is missing from source or is not a RadioButton, and unbind sets the field to null.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class ChangeCategoryCellView$$ViewBinder<T extends ChangeCategoryCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_rb, "field 'category_rb'");
    target.category_rb = (RadioButton) finder.castView(view, R.id.category_rb, "field 'category_rb'");
  }

  @Override public void unbind(T target) {
    target.category_rb = null;
  }
}
