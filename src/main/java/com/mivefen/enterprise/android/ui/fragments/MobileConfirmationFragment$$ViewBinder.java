/*
 * Connects the mobile confirmation screen's views to a MobileConfirmationFragment and sends taps
 * on tv_ok, through a debouncing click listener, to its OtpOK method. unbind sets the three fields
 * back to null.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class MobileConfirmationFragment$$ViewBinder<T extends MobileConfirmationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field tv_mobile_no is bound to the view with id et_otpNumber. The names differ, but they
    // refer to the same view.
    view = finder.findRequiredView(source, R.id.et_otpNumber, "field 'tv_mobile_no'");
    target.tv_mobile_no = finder.castView(view, R.id.et_otpNumber, "field 'tv_mobile_no'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'OtpOK'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OtpOK();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_jbl_dicount, "field 'txt_jbl_dicount'");
    target.txt_jbl_dicount = finder.castView(view, R.id.txt_jbl_dicount, "field 'txt_jbl_dicount'");
  }

  @Override public void unbind(T target) {
    target.tv_mobile_no = null;
    target.tv_ok = null;
    target.txt_jbl_dicount = null;
  }
}
