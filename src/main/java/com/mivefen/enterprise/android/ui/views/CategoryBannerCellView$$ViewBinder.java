/*
 * Binds and releases the single banner ImageView of a CategoryBannerCellView. bind looks up
 * iv_catBanner in source and casts it, throwing if the view is absent or not an ImageView, and
 * unbind nulls the field.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class CategoryBannerCellView$$ViewBinder<T extends CategoryBannerCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_catBanner, "field 'iv_catBanner'");
    target.iv_catBanner = (ImageView) finder.castView(view, R.id.iv_catBanner, "field 'iv_catBanner'");
  }

  @Override public void unbind(T target) {
    target.iv_catBanner = null;
  }
}
