/*
 * Binds the fragment's order-summary list and pay button to views found in the source and sends
 * taps on the button to the fragment's tv_proceed_pay method; unbind clears both references.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class CartSummaryFragment$$ViewBinder<T extends CartSummaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.oredr_summary_recyclerview, "field 'product_list'");
    target.product_list = finder.castView(view, R.id.oredr_summary_recyclerview, "field 'product_list'");
    view = finder.findRequiredView(source, R.id.tv_proceed_pay, "field 'tv_proceed_pay' and method 'tv_proceed_pay'");
    target.tv_proceed_pay = finder.castView(view, R.id.tv_proceed_pay, "field 'tv_proceed_pay'");
    // The debouncing listener ignores repeat clicks that arrive before the first is handled, so a
    // quick double tap starts one payment attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_proceed_pay();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.product_list = null;
    target.tv_proceed_pay = null;
  }
}
