/*
 * Binds a payment row's holder by finding each of its seven views in the source view by resource
 * id, casting each to the type of the matching holder field, and storing it there. unbind clears
 * the same seven fields to null. ButterKnife's findRequiredView raises an error naming the quoted
 * field if an id is missing from the row layout.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class RecyclerPaymentListAdapter$ViewHolder$$ViewBinder<T extends RecyclerPaymentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tv_paymentmode field is filled from the view with id tv_header, so the field name and
    // the id differ; the quoted text only labels the field in error messages.
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tv_paymentmode'");
    target.tv_paymentmode = finder.castView(view, R.id.tv_header, "field 'tv_paymentmode'");
    view = finder.findRequiredView(source, R.id.tv_rupees, "field 'tv_rupees'");
    target.tv_rupees = finder.castView(view, R.id.tv_rupees, "field 'tv_rupees'");
    // The amount box paymentvalue comes from id et_row, again under a different name from its
    // field.
    view = finder.findRequiredView(source, R.id.et_row, "field 'paymentvalue'");
    target.paymentvalue = finder.castView(view, R.id.et_row, "field 'paymentvalue'");
    view = finder.findRequiredView(source, R.id.religareimage, "field 'religareimage'");
    target.religareimage = finder.castView(view, R.id.religareimage, "field 'religareimage'");
    view = finder.findRequiredView(source, R.id.tv_blurView, "field 'tv_blurView'");
    target.tv_blurView = finder.castView(view, R.id.tv_blurView, "field 'tv_blurView'");
    view = finder.findRequiredView(source, R.id.tv_paymentError, "field 'tv_paymentError'");
    target.tv_paymentError = finder.castView(view, R.id.tv_paymentError, "field 'tv_paymentError'");
    view = finder.findRequiredView(source, R.id.tvMaxLimitText, "field 'tvMaxLimitText'");
    target.tvMaxLimitText = finder.castView(view, R.id.tvMaxLimitText, "field 'tvMaxLimitText'");
  }

  /**
   * Dropping each reference lets the holder stop pointing at views it no longer shows; the fields
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tv_paymentmode = null;
    target.tv_rupees = null;
    target.paymentvalue = null;
    target.religareimage = null;
    target.tv_blurView = null;
    target.tv_paymentError = null;
    target.tvMaxLimitText = null;
  }
}
