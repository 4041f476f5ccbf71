/*
 * Finds the forgot-password layout's views and casts them into a ForgotPasswordFragment's fields.
 * It also wires two inputs: taps on the reset-password row call ResetPasswordClicked, and editor
 * actions on the mobile field go to onMobileNumberActionDone. unbind clears all seven fields that
 * bind set.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class ForgotPasswordFragment$$ViewBinder<T extends ForgotPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearMobile, "field 'linearMobile'");
    target.linearMobile = finder.castView(view, R.id.linearMobile, "field 'linearMobile'");
    view = finder.findRequiredView(source, R.id.relativeResetPassword, "field 'relativeResetPassword' and method 'ResetPasswordClicked'");
    target.relativeResetPassword = finder.castView(view, R.id.relativeResetPassword, "field 'relativeResetPassword'");
    // Attached to the reset-password row found just above, before view is reassigned to the mobile
    // field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ResetPasswordClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile' and method 'onMobileNumberActionDone'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(
            TextView p0, int p1, KeyEvent p2
        ) {
          // Only the action id is passed on. The returned boolean tells the text view whether the
          // action was consumed, and onMobileNumberActionDone returns false, so the keyboard's
          // default handling still runs.
          return target.onMobileNumberActionDone(
            p1
          );
        }
      });
    view = finder.findRequiredView(source, R.id.forgotLabel, "field 'forgotLabel'");
    target.forgotLabel = finder.castView(view, R.id.forgotLabel, "field 'forgotLabel'");
    // The id tv_mobile_error is bound to a field named mobileError.
    view = finder.findRequiredView(source, R.id.tv_mobile_error, "field 'mobileError'");
    target.mobileError = finder.castView(view, R.id.tv_mobile_error, "field 'mobileError'");
    view = finder.findRequiredView(source, R.id.tvResetPassword, "field 'tvResetPassword'");
    target.tvResetPassword = finder.castView(view, R.id.tvResetPassword, "field 'tvResetPassword'");
    // shopname_Hint is cast to a TextInputLayout, the hint wrapper whose typeface the fragment
    // sets.
    view = finder.findRequiredView(source, R.id.shopname_Hint, "field 'shopname_Hint'");
    target.shopname_Hint = finder.castView(view, R.id.shopname_Hint, "field 'shopname_Hint'");
  }

  @Override public void unbind(T target) {
    target.linearMobile = null;
    target.relativeResetPassword = null;
    target.etMobile = null;
    target.forgotLabel = null;
    target.mobileError = null;
    target.tvResetPassword = null;
    target.shopname_Hint = null;
  }
}
