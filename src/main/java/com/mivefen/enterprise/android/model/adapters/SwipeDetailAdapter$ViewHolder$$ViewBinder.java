/*
 * Looks up the four views of a swipe-detail row by resource id and stores them on the row holder's
 * fields, then clears those fields again on unbind. SwipeDetailAdapter.ViewHolder reaches this
 * through ButterKnife.bind in its constructor.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class SwipeDetailAdapter$ViewHolder$$ViewBinder<T extends SwipeDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if its id is missing from
   * the inflated rowitem_swipedetail view, so every id here must exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_swipeamount, "field 'tvSwipeamount'");
    target.tvSwipeamount = finder.castView(view, R.id.tv_swipeamount, "field 'tvSwipeamount'");
    view = finder.findRequiredView(source, R.id.tv_cardtype, "field 'tvCardtype'");
    target.tvCardtype = finder.castView(view, R.id.tv_cardtype, "field 'tvCardtype'");
    view = finder.findRequiredView(source, R.id.tv_mobilenumber, "field 'tvMobilenumber'");
    target.tvMobilenumber = finder.castView(view, R.id.tv_mobilenumber, "field 'tvMobilenumber'");
    view = finder.findRequiredView(source, R.id.tv_dovoid, "field 'tv_dovoid'");
    target.tv_dovoid = finder.castView(view, R.id.tv_dovoid, "field 'tv_dovoid'");
  }

  /**
   * Nulls every field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvSwipeamount = null;
    target.tvCardtype = null;
    target.tvMobilenumber = null;
    target.tv_dovoid = null;
  }
}
