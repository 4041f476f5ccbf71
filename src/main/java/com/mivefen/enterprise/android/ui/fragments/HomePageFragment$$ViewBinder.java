/*
 * Binds seven view fields of a HomePageFragment to the views with matching resource ids in the
 * given source, and sets them back to null on unbind. For each field, findRequiredView looks the
 * view up and castView converts it to the field's declared type. The quoted field description goes
 * into ButterKnife's error message when a view is missing or has the wrong type. bind must run
 * before the fragment reads these fields.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ui.views.BannerSliderView;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each lookup is followed at once by its cast
   * into the matching target field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_slider, "field 'bannerSliderView'");
    target.bannerSliderView = finder.castView(view, R.id.banner_slider, "field 'bannerSliderView'");
    view = finder.findRequiredView(source, R.id.home_recently_viewed_recyclerview, "field 'recyclerViewRecentProducts'");
    target.recyclerViewRecentProducts = finder.castView(view, R.id.home_recently_viewed_recyclerview, "field 'recyclerViewRecentProducts'");
    view = finder.findRequiredView(source, R.id.linear_layout_recently_viewed_products, "field 'linearLayoutRecentProducts'");
    target.linearLayoutRecentProducts = finder.castView(view, R.id.linear_layout_recently_viewed_products, "field 'linearLayoutRecentProducts'");
    view = finder.findRequiredView(source, R.id.home_scroll_view, "field 'homeScrollView'");
    target.homeScrollView = finder.castView(view, R.id.home_scroll_view, "field 'homeScrollView'");
    view = finder.findRequiredView(source, R.id.ReligareDisableBottomTextView, "field 'religareDisableButtonTextView'");
    target.religareDisableButtonTextView = finder.castView(view, R.id.ReligareDisableBottomTextView, "field 'religareDisableButtonTextView'");
    view = finder.findRequiredView(source, R.id.tv_model_no, "field 'tv_model_no'");
    target.tv_model_no = finder.castView(view, R.id.tv_model_no, "field 'tv_model_no'");
    // The id tile_gridview is bound to a RecyclerView field, so castView fails unless the layout
    // declares a RecyclerView under that id.
    view = finder.findRequiredView(source, R.id.tile_gridview, "field 'tilesRecyclerView'");
    target.tilesRecyclerView = finder.castView(view, R.id.tile_gridview, "field 'tilesRecyclerView'");
  }

  /**
   * After this runs, every bound field is null, which is why the fragment's scrollToTop and
   * onPause check their views for null before using them.
   */
  @Override public void unbind(T target) {
    target.bannerSliderView = null;
    target.recyclerViewRecentProducts = null;
    target.linearLayoutRecentProducts = null;
    target.homeScrollView = null;
    target.religareDisableButtonTextView = null;
    target.tv_model_no = null;
    target.tilesRecyclerView = null;
  }
}
