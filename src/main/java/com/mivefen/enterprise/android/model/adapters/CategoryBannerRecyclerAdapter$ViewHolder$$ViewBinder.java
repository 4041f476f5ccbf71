/*
 * Connects and releases CategoryBannerRecyclerAdapter.ViewHolder.iv_catBanner. bind finds the view
 * with id iv_catBanner in the source, failing if it is absent, and casts it into the field. unbind
 * sets the field back to null.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class CategoryBannerRecyclerAdapter$ViewHolder$$ViewBinder<T extends CategoryBannerRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message string names the field, so a missing id reports which binding failed.
    view = finder.findRequiredView(source, R.id.iv_catBanner, "field 'iv_catBanner'");
    target.iv_catBanner = finder.castView(view, R.id.iv_catBanner, "field 'iv_catBanner'");
  }

  @Override
  public void unbind(T target) {
    target.iv_catBanner = null;
  }
}
