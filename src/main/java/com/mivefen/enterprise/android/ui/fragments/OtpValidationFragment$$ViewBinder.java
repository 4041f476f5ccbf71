/*
 * Binds the OTP screen's views and wires its two buttons. bind looks up each id in the source,
 * stores the cast view on the target, and gives the next and resend views click listeners that
 * call the fragment's tv_next and tv_resend. unbind sets all seven fields back to null.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class OtpValidationFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.OtpValidationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_otp_no, "field 'et_otp_no'");
    target.et_otp_no = finder.castView(view, R.id.et_otp_no, "field 'et_otp_no'");
    view = finder.findRequiredView(source, R.id.linear_mobile, "field 'linear_mobile'");
    target.linear_mobile = finder.castView(view, R.id.linear_mobile, "field 'linear_mobile'");
    view = finder.findRequiredView(source, R.id.tv_otpno_error, "field 'tvOtpnoError'");
    target.tvOtpnoError = finder.castView(view, R.id.tv_otpno_error, "field 'tvOtpnoError'");
    view = finder.findRequiredView(source, R.id.tv_OTPLabel, "field 'tv_OTPLabel'");
    target.tv_OTPLabel = finder.castView(view, R.id.tv_OTPLabel, "field 'tv_OTPLabel'");
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'tv_next'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    // ButterKnife's debouncing listener ignores clicks until it re-enables itself after the
    // current one, so a quick double tap calls tv_next only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_next();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'tv_resend'");
    target.tv_resend = finder.castView(view, R.id.tv_resend, "field 'tv_resend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_resend();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_jbl_dicount, "field 'txt_jbl_dicount'");
    target.txt_jbl_dicount = finder.castView(view, R.id.txt_jbl_dicount, "field 'txt_jbl_dicount'");
  }

  /**
   * The click listeners set in bind stay on the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.et_otp_no = null;
    target.linear_mobile = null;
    target.tvOtpnoError = null;
    target.tv_OTPLabel = null;
    target.tv_next = null;
    target.tv_resend = null;
    target.txt_jbl_dicount = null;
  }
}
