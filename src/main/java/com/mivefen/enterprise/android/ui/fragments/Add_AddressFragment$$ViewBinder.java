/*
 * Wires the address form's layout to its fragment. bind looks up each required view by id, casts
 * it into the matching field of the target, and adds debounced click handlers to the save and back
 * views that call the fragment's onClick and backButtonClicked. unbind clears the view fields so
 * the fragment no longer refers to a destroyed view, and it is meant to follow bind for the same
 * target.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class Add_AddressFragment$$ViewBinder<T extends Add_AddressFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is absent from source. Every
   * id listed here must therefore exist in the layout being bound, where source is the inflated
   * root view passed to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pageHeader, "field 'pageHeader'");
    target.pageHeader = finder.castView(view, R.id.pageHeader, "field 'pageHeader'");
    view = finder.findRequiredView(source, R.id.et_addressLine1, "field 'etAddressLine1'");
    target.etAddressLine1 = finder.castView(view, R.id.et_addressLine1, "field 'etAddressLine1'");
    view = finder.findRequiredView(source, R.id.et_addressLine2, "field 'etAddressLine2'");
    target.etAddressLine2 = finder.castView(view, R.id.et_addressLine2, "field 'etAddressLine2'");
    view = finder.findRequiredView(source, R.id.et_addressLine3, "field 'etAddressLine3'");
    target.etAddressLine3 = finder.castView(view, R.id.et_addressLine3, "field 'etAddressLine3'");
    view = finder.findRequiredView(source, R.id.et_pincode, "field 'etPincode'");
    target.etPincode = finder.castView(view, R.id.et_pincode, "field 'etPincode'");
    view = finder.findRequiredView(source, R.id.et_state, "field 'etState'");
    target.etState = finder.castView(view, R.id.et_state, "field 'etState'");
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.tv_addressline1_error, "field 'tvAddressline1Error'");
    target.tvAddressline1Error = finder.castView(view, R.id.tv_addressline1_error, "field 'tvAddressline1Error'");
    view = finder.findRequiredView(source, R.id.tv_addressline2_error, "field 'tvAddressline2Error'");
    target.tvAddressline2Error = finder.castView(view, R.id.tv_addressline2_error, "field 'tvAddressline2Error'");
    view = finder.findRequiredView(source, R.id.tv_addressline3_error, "field 'tvAddressline3Error'");
    target.tvAddressline3Error = finder.castView(view, R.id.tv_addressline3_error, "field 'tvAddressline3Error'");
    view = finder.findRequiredView(source, R.id.tv_pincode_error, "field 'tvPincodeError'");
    target.tvPincodeError = finder.castView(view, R.id.tv_pincode_error, "field 'tvPincodeError'");
    // The save view is stored in tv_save and also given a click handler, so one lookup serves both
    // uses, and the description names both for the error message.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not send the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The back view is needed only for its click handler, so no field receives it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ivBackFromFragment, "method 'backButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pageHeader = null;
    target.etAddressLine1 = null;
    target.etAddressLine2 = null;
    target.etAddressLine3 = null;
    target.etPincode = null;
    target.etState = null;
    target.etCity = null;
    target.tvAddressline1Error = null;
    target.tvAddressline2Error = null;
    target.tvAddressline3Error = null;
    target.tvPincodeError = null;
    target.tv_save = null;
  }
}
