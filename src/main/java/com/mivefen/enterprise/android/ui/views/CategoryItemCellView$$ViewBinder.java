/*
 * Wires a CategoryItemCellView to its layout. bind finds the brand image, the offer image and the
 * grid button container in source, casting the first two to ImageView and the last to FrameLayout.
 * It throws if any id is missing or has another type. unbind sets all three fields back to null so
 * the cell stops holding the views.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class CategoryItemCellView$$ViewBinder<T extends CategoryItemCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'iv_brand'");
    target.iv_brand = (ImageView) finder.castView(view, R.id.iv_brand, "field 'iv_brand'");
    view = finder.findRequiredView(source, R.id.iv_offer, "field 'iv_offer'");
    target.iv_offer = (ImageView) finder.castView(view, R.id.iv_offer, "field 'iv_offer'");
    view = finder.findRequiredView(source, R.id.gridButtonContainer, "field 'gridButtonContainer'");
    target.gridButtonContainer = (FrameLayout) finder.castView(view, R.id.gridButtonContainer, "field 'gridButtonContainer'");
  }

  @Override public void unbind(T target) {
    target.iv_brand = null;
    target.iv_offer = null;
    target.gridButtonContainer = null;
  }
}
