/*
 * Binds the zoomable image view from the asset photo layout into the fragment's field; unbind
 * clears it.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mivefen.enterprise.android.R;

public class AssetPhotoFragment$$ViewBinder<T extends AssetPhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ssiv_asset_photo, "field 'ssivPhoto'");
    // A missing id fails the bind, and the cast matches the field's declared view type.
    target.ssivPhoto = finder.castView(view, R.id.ssiv_asset_photo, "field 'ssivPhoto'");
  }

  @Override public void unbind(T target) {
    target.ssivPhoto = null;
  }
}
