/*
 * Connects a BannerPagerFragment's imageViewBanner field to the layout view with id
 * imageview_banner, and clears that field again on unbind.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class BannerPagerFragment$$ViewBinder<T extends BannerPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView rejects a missing view and names the field in its message, so binding fails
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.imageview_banner, "field 'imageViewBanner'");
    target.imageViewBanner = finder.castView(view, R.id.imageview_banner, "field 'imageViewBanner'");
  }

  @Override
  public void unbind(T target) {

    target.imageViewBanner = null;

  }
}
