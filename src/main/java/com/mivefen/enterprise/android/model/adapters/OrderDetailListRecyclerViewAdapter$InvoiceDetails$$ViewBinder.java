/*
 * Fills the order detail invoice section holder with its six text views. bind finds each required
 * view by id in the source and casts it onto the holder field, raising an error that names the
 * field if a view is missing. unbind sets all six fields back to null.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class OrderDetailListRecyclerViewAdapter$InvoiceDetails$$ViewBinder<T extends OrderDetailListRecyclerViewAdapter.InvoiceDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvShippingDetails, "field 'tvShippingDetails'");
    target.tvShippingDetails = finder.castView(view, R.id.tvShippingDetails, "field 'tvShippingDetails'");
    view = finder.findRequiredView(source, R.id.tvPaymentSummaryKeys, "field 'tvPaymentSummaryKeys'");
    target.tvPaymentSummaryKeys = finder.castView(view, R.id.tvPaymentSummaryKeys, "field 'tvPaymentSummaryKeys'");
    view = finder.findRequiredView(source, R.id.tvPaymentSummaryValues, "field 'tvPaymentSummaryValues'");
    target.tvPaymentSummaryValues = finder.castView(view, R.id.tvPaymentSummaryValues, "field 'tvPaymentSummaryValues'");
    view = finder.findRequiredView(source, R.id.tvTotalAndShippingTextKeys, "field 'tvTotalAndShippingTextKeys'");
    target.tvTotalAndShippingTextKeys = finder.castView(view, R.id.tvTotalAndShippingTextKeys, "field 'tvTotalAndShippingTextKeys'");
    view = finder.findRequiredView(source, R.id.tvTotalAndShippingTextValues, "field 'tvTotalAndShippingTextValues'");
    target.tvTotalAndShippingTextValues = finder.castView(view, R.id.tvTotalAndShippingTextValues, "field 'tvTotalAndShippingTextValues'");
    // The view with id tvContactUsEmail goes into the field tvContactUsText, matching the @Bind on
    // that field in the holder. The message text names the field, not the id.
    view = finder.findRequiredView(source, R.id.tvContactUsEmail, "field 'tvContactUsText'");
    target.tvContactUsText = finder.castView(view, R.id.tvContactUsEmail, "field 'tvContactUsText'");
  }

  /**
   * Every field assigned in bind is cleared here, so the holder keeps no view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvShippingDetails = null;
    target.tvPaymentSummaryKeys = null;
    target.tvPaymentSummaryValues = null;
    target.tvTotalAndShippingTextKeys = null;
    target.tvTotalAndShippingTextValues = null;
    target.tvContactUsText = null;
  }
}
