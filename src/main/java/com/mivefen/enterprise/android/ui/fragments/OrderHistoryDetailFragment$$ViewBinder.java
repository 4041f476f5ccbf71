/*
 * Connects the order detail fragment to its layout: bind looks up each view by resource id through
 * the given Finder, stores it in the fragment's matching field, and routes clicks on the five
 * status tab labels to the fragment's onClick. unbind clears the same fields, so bind must run
 * before the fragment touches any of these views, and the fields are unusable after unbind. The
 * Finder and the source object come from ButterKnife.bind(this, rootView) in the fragment, so
 * lookups search the inflated fragment_order_detail layout.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * The bound on T lets bind write straight into the fragment's package-visible fields and call its
 * onClick without reflection.
 */
public class OrderHistoryDetailFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.OrderHistoryDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Steps run in field order; each lookup reuses the local view variable, so every listener must
   * be attached before view is reassigned by the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used to name the field in the error ButterKnife raises when
    // the id is missing from the layout, so a layout without this id fails here rather than later
    // with a null field.
    view = finder.findRequiredView(source, R.id.tvOrderDateValue, "field 'tvOrderDateValue'");
    target.tvOrderDateValue = finder.castView(view, R.id.tvOrderDateValue, "field 'tvOrderDateValue'");
    view = finder.findRequiredView(source, R.id.tvOrderIdValue, "field 'tvOrderIdValue'");
    target.tvOrderIdValue = finder.castView(view, R.id.tvOrderIdValue, "field 'tvOrderIdValue'");
    view = finder.findRequiredView(source, R.id.llAllProductsTab, "field 'llAllProductsTab'");
    target.llAllProductsTab = finder.castView(view, R.id.llAllProductsTab, "field 'llAllProductsTab'");
    view = finder.findRequiredView(source, R.id.llAllShippedTab, "field 'llAllShippedTab'");
    target.llAllShippedTab = finder.castView(view, R.id.llAllShippedTab, "field 'llAllShippedTab'");
    view = finder.findRequiredView(source, R.id.llDeliveredTab, "field 'llDeliveredTab'");
    target.llDeliveredTab = finder.castView(view, R.id.llDeliveredTab, "field 'llDeliveredTab'");
    view = finder.findRequiredView(source, R.id.llCancelledTab, "field 'llCancelledTab'");
    target.llCancelledTab = finder.castView(view, R.id.llCancelledTab, "field 'llCancelledTab'");
    view = finder.findRequiredView(source, R.id.llReturnedTab, "field 'llReturnedTab'");
    target.llReturnedTab = finder.castView(view, R.id.llReturnedTab, "field 'llReturnedTab'");
    // The description names both the field and the method because this one view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.tvAllProducts, "field 'tvAllProducts' and method 'onClick'");
    target.tvAllProducts = finder.castView(view, R.id.tvAllProducts, "field 'tvAllProducts'");
    // The listener captures the final target, and the debouncing base class drops rapid repeat
    // taps so one tap triggers a single tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShipped, "field 'tvShipped' and method 'onClick'");
    target.tvShipped = finder.castView(view, R.id.tvShipped, "field 'tvShipped'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDelivered, "field 'tvDelivered' and method 'onClick'");
    target.tvDelivered = finder.castView(view, R.id.tvDelivered, "field 'tvDelivered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancelled, "field 'tvCancelled' and method 'onClick'");
    target.tvCancelled = finder.castView(view, R.id.tvCancelled, "field 'tvCancelled'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReturned, "field 'tvReturned' and method 'onClick'");
    target.tvReturned = finder.castView(view, R.id.tvReturned, "field 'tvReturned'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvProductList, "field 'rvProductList'");
    target.rvProductList = finder.castView(view, R.id.rvProductList, "field 'rvProductList'");
    view = finder.findRequiredView(source, R.id.rlNoInvoiceLayout, "field 'rlNoInvoiceLayout'");
    target.rlNoInvoiceLayout = finder.castView(view, R.id.rlNoInvoiceLayout, "field 'rlNoInvoiceLayout'");
    // The highlighter fields are declared as plain View, so the found view is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.viewHighlighter1, "field 'viewHighlighter1'");
    target.viewHighlighter1 = view;
    view = finder.findRequiredView(source, R.id.viewHighlighter2, "field 'viewHighlighter2'");
    target.viewHighlighter2 = view;
    view = finder.findRequiredView(source, R.id.viewHighlighter3, "field 'viewHighlighter3'");
    target.viewHighlighter3 = view;
    view = finder.findRequiredView(source, R.id.viewHighlighter4, "field 'viewHighlighter4'");
    target.viewHighlighter4 = view;
    view = finder.findRequiredView(source, R.id.viewHighlighter5, "field 'viewHighlighter5'");
    target.viewHighlighter5 = view;
  }

  /**
   * Sets each field that bind filled back to null, so the fragment keeps no reference to a
   * destroyed view hierarchy; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvOrderDateValue = null;
    target.tvOrderIdValue = null;
    target.llAllProductsTab = null;
    target.llAllShippedTab = null;
    target.llDeliveredTab = null;
    target.llCancelledTab = null;
    target.llReturnedTab = null;
    target.tvAllProducts = null;
    target.tvShipped = null;
    target.tvDelivered = null;
    target.tvCancelled = null;
    target.tvReturned = null;
    target.rvProductList = null;
    target.rlNoInvoiceLayout = null;
    target.viewHighlighter1 = null;
    target.viewHighlighter2 = null;
    target.viewHighlighter3 = null;
    target.viewHighlighter4 = null;
    target.viewHighlighter5 = null;
  }
}
