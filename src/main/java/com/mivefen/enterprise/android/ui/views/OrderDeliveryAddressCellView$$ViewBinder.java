/*
 * Connects OrderDeliveryAddressCellView's six TextView fields to views in a layout by id, and
 * nulls them again on unbind. Each lookup is required and each result is cast to TextView. A
 * missing view, or one of the wrong type, fails binding with the quoted field named in the error.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class OrderDeliveryAddressCellView$$ViewBinder<T extends OrderDeliveryAddressCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.addressTextView, "field 'addressTextView'");
    target.addressTextView = (TextView) finder.castView(view, R.id.addressTextView, "field 'addressTextView'");
    view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_of_items, "field 'tv_no_of_items'");
    target.tv_no_of_items = (TextView) finder.castView(view, R.id.tv_no_of_items, "field 'tv_no_of_items'");
    view = (View) finder.findRequiredView(source, R.id.tv_model_no, "field 'tv_model_no'");
    target.tv_model_no = (TextView) finder.castView(view, R.id.tv_model_no, "field 'tv_model_no'");
    view = (View) finder.findRequiredView(source, R.id.tv_infotext, "field 'tv_infotext'");
    target.tv_infotext = (TextView) finder.castView(view, R.id.tv_infotext, "field 'tv_infotext'");
    view = (View) finder.findRequiredView(source, R.id.tv_mobileEmail, "field 'tv_mobileEmail'");
    target.tv_mobileEmail = (TextView) finder.castView(view, R.id.tv_mobileEmail, "field 'tv_mobileEmail'");
  }

  /**
   * After this, the cell's updateDisplayViews and setFont would dereference null fields until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.addressTextView = null;
    target.tvName = null;
    target.tv_no_of_items = null;
    target.tv_model_no = null;
    target.tv_infotext = null;
    target.tv_mobileEmail = null;
  }
}
