/*
 * Fills the order detail product row holder with its nine views: six text views, two linear
 * layouts and the product image. bind finds each required view by id in the source and casts it to
 * the field's declared type. A missing id therefore raises an error naming the field. unbind nulls
 * all nine fields.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class OrderDetailListRecyclerViewAdapter$ProductItem$$ViewBinder<T extends OrderDetailListRecyclerViewAdapter.ProductItem> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups follows the holder's field declarations. Each pair finds the view first
   * and then casts it, so the cast always works on the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tvPackOf, "field 'tvPackOf'");
    target.tvPackOf = finder.castView(view, R.id.tvPackOf, "field 'tvPackOf'");
    view = finder.findRequiredView(source, R.id.tvTotalUnits, "field 'tvTotalUnits'");
    target.tvTotalUnits = finder.castView(view, R.id.tvTotalUnits, "field 'tvTotalUnits'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvReconciledText, "field 'tvReconciledText'");
    target.tvReconciledText = finder.castView(view, R.id.tvReconciledText, "field 'tvReconciledText'");
    view = finder.findRequiredView(source, R.id.tvCorrectedPrice, "field 'tvCorrectedPrice'");
    target.tvCorrectedPrice = finder.castView(view, R.id.tvCorrectedPrice, "field 'tvCorrectedPrice'");
    // The adapter sets visibility and a click listener on llTrackOrder, and visibility on
    // llReconciledParent, for every row. Both must therefore exist in the product layout.
    view = finder.findRequiredView(source, R.id.llTrackOrder, "field 'llTrackOrder'");
    target.llTrackOrder = finder.castView(view, R.id.llTrackOrder, "field 'llTrackOrder'");
    view = finder.findRequiredView(source, R.id.llReconciledParent, "field 'llReconciledParent'");
    target.llReconciledParent = finder.castView(view, R.id.llReconciledParent, "field 'llReconciledParent'");
    view = finder.findRequiredView(source, R.id.ivProductIcon, "field 'ivProductIcon'");
    target.ivProductIcon = finder.castView(view, R.id.ivProductIcon, "field 'ivProductIcon'");
  }

  /**
   * Every field set in bind is cleared here in the same order, so the holder keeps no view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvProductName = null;
    target.tvPackOf = null;
    target.tvTotalUnits = null;
    target.tvTotalPrice = null;
    target.tvReconciledText = null;
    target.tvCorrectedPrice = null;
    target.llTrackOrder = null;
    target.llReconciledParent = null;
    target.ivProductIcon = null;
  }
}
