/*
 * Connects ProductListFragment's layout to its fields and click handlers. bind looks up each of
 * the seven required views by id and casts it into the matching field. The four button views also
 * get a debouncing click listener that calls the fragment's handler. Three of those handlers
 * receive the clicked view and the keep-shopping handler receives nothing. unbind nulls all seven
 * fields so the fragment stops referring to the old views.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class ProductListFragment$$ViewBinder<T extends ProductListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_list_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.product_list_recyclerview, "field 'recyclerView'");
    // The description string names both the field and the method, so the error for a missing view
    // says which binding needed it.
    view = finder.findRequiredView(source, R.id.productListViewButton, "field 'productListViewButton' and method 'listViewButtonClicked'");
    target.productListViewButton = finder.castView(view, R.id.productListViewButton, "field 'productListViewButton'");
    // The listener goes on the same view object that was just stored in the field. A debouncing
    // listener stops a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.listViewButtonClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.productLargeViewButton, "field 'productLargeViewButton' and method 'largeViewButtonClicked'");
    target.productLargeViewButton = finder.castView(view, R.id.productLargeViewButton, "field 'productLargeViewButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.largeViewButtonClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sort_image, "field 'sort_image' and method 'sortImageButtonClicked'");
    target.sort_image = finder.castView(view, R.id.sort_image, "field 'sort_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sortImageButtonClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emtySearch_rl, "field 'emtySearch_rl'");
    target.emtySearch_rl = finder.castView(view, R.id.emtySearch_rl, "field 'emtySearch_rl'");
    view = finder.findRequiredView(source, R.id.product_list_header, "field 'product_list_header'");
    target.product_list_header = finder.castView(view, R.id.product_list_header, "field 'product_list_header'");
    view = finder.findRequiredView(source, R.id.btn_Keep_shoping, "field 'btn_Keep_shoping' and method 'keepshoopingButtonClick'");
    target.btn_Keep_shoping = finder.castView(view, R.id.btn_Keep_shoping, "field 'btn_Keep_shoping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // keepshoopingButtonClick takes no arguments, so the clicked view is not passed on.
        target.keepshoopingButtonClick();
      }
    });
  }

  /**
   * Only the seven field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.productListViewButton = null;
    target.productLargeViewButton = null;
    target.sort_image = null;
    target.emtySearch_rl = null;
    target.product_list_header = null;
    target.btn_Keep_shoping = null;
  }
}
