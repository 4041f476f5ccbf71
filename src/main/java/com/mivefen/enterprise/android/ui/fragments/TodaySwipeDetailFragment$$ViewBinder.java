/*
 * Connects a TodaySwipeDetailFragment to its layout. bind looks up five required views by id
 * (three text views, the recycler view and the no-transactions container) and casts each into the
 * matching target field. unbind nulls those five fields. No click handlers are attached, so
 * binding only assigns references.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class TodaySwipeDetailFragment$$ViewBinder<T extends TodaySwipeDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in source: a missing one makes findRequiredView fail with the field
    // description, and castView fails if the view found is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_swipeamount, "field 'tvSwipeamount'");
    target.tvSwipeamount = finder.castView(view, R.id.tv_swipeamount, "field 'tvSwipeamount'");
    view = finder.findRequiredView(source, R.id.tv_cardtype, "field 'tvCardtype'");
    target.tvCardtype = finder.castView(view, R.id.tv_cardtype, "field 'tvCardtype'");
    view = finder.findRequiredView(source, R.id.tv_mobilenumber, "field 'tvMobilenumber'");
    target.tvMobilenumber = finder.castView(view, R.id.tv_mobilenumber, "field 'tvMobilenumber'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_NoTransFound, "field 'll_NoTransFound'");
    target.ll_NoTransFound = finder.castView(view, R.id.ll_NoTransFound, "field 'll_NoTransFound'");
  }

  @Override public void unbind(T target) {
    target.tvSwipeamount = null;
    target.tvCardtype = null;
    target.tvMobilenumber = null;
    target.recyclerView = null;
    target.ll_NoTransFound = null;
  }
}
