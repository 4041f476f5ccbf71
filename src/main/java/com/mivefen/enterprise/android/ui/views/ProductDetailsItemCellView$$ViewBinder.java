/*
 * Binds the product-details image cell's single required ImageView (id iv_product_details) into
 * mImageView in bind, and clears it in unbind.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class ProductDetailsItemCellView$$ViewBinder<T extends com.mivefen.enterprise.android.ui.views.ProductDetailsItemCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails here if the layout lacks this id or if the view is not an ImageView.
    view = finder.findRequiredView(source, R.id.iv_product_details, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_product_details, "field 'mImageView'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
  }
}
