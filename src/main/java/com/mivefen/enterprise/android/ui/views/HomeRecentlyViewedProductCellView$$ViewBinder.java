/*
 * Binds and releases the thumbnail of a HomeRecentlyViewedProductCellView. The view with id
 * imageview_product_thumbnail goes into the field imageView; bind throws if it is absent or not an
 * ImageView, and unbind sets the field to null.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class HomeRecentlyViewedProductCellView$$ViewBinder<T extends HomeRecentlyViewedProductCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_product_thumbnail, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.imageview_product_thumbnail, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
