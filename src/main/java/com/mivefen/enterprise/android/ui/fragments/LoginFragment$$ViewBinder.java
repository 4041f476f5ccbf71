/*
 * Connects the login screen's views to a LoginFragment. bind looks up each required view in
 * source, stores it in the matching target field, and adds listeners that pass focus,
 * editor-action and click events to the fragment's handler methods. The listeners capture target,
 * so they keep calling into that same fragment while the views exist. unbind only nulls the fields
 * and leaves the listeners on the views. bind needs the layout already inflated, because every
 * lookup is required.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in source, and the quoted description names the
    // field and methods in that failure. The same view object is then reused to attach the
    // listeners.
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobileno' and method 'onMobileFocusChange'");
    target.et_mobileno = finder.castView(view, R.id.et_mobile, "field 'et_mobileno'");
    ((View) view).setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          // Only the new focus state goes to the fragment; the view argument is dropped.
          target.onMobileFocusChange(p1);
        }
      });
    // et_password gets two listeners, so it is cast to TextView for the editor-action listener and
    // used as a plain View for the focus listener.
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password', method 'onPasswordActionDone', and method 'onPasswordFocusChange'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // The handler's boolean becomes the listener's result, which tells the editor whether
          // the action was consumed. The KeyEvent is not passed on.
          return target.onPasswordActionDone(p1);
        }
      });
    ((View) view).setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onPasswordFocusChange(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_mobile, "field 'linear_mobile'");
    target.linear_mobile = finder.castView(view, R.id.linear_mobile, "field 'linear_mobile'");
    view = finder.findRequiredView(source, R.id.linear_password, "field 'linear_password'");
    target.linear_password = finder.castView(view, R.id.linear_password, "field 'linear_password'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'loginPressed'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // dispatched, so a fast double tap calls loginPressed once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "field 'tv_forgot_password' and method 'forgotPasswordPressed'");
    target.tv_forgot_password = finder.castView(view, R.id.tv_forgot_password, "field 'tv_forgot_password'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.forgotPasswordPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_business_signup, "field 'tv_business_signup' and method 'signupPressed'");
    target.tv_business_signup = finder.castView(view, R.id.tv_business_signup, "field 'tv_business_signup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.signupPressed();
        }
      });
    // The error labels, hint layouts and row layouts are bound as fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.tv_mobile_error, "field 'mobileError'");
    target.mobileError = finder.castView(view, R.id.tv_mobile_error, "field 'mobileError'");
    view = finder.findRequiredView(source, R.id.tv_password_error, "field 'passwordError'");
    target.passwordError = finder.castView(view, R.id.tv_password_error, "field 'passwordError'");
    view = finder.findRequiredView(source, R.id.mobileno_Hint, "field 'mobileno_Hint'");
    target.mobileno_Hint = finder.castView(view, R.id.mobileno_Hint, "field 'mobileno_Hint'");
    view = finder.findRequiredView(source, R.id.password_Hint, "field 'password_Hint'");
    target.password_Hint = finder.castView(view, R.id.password_Hint, "field 'password_Hint'");
  }

  /**
   * Clears every field that bind set, so the fragment stops holding the views. The listeners added
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_mobileno = null;
    target.et_password = null;
    target.linear_mobile = null;
    target.linear_password = null;
    target.tv_login = null;
    target.tv_forgot_password = null;
    target.tv_business_signup = null;
    target.mobileError = null;
    target.passwordError = null;
    target.mobileno_Hint = null;
    target.password_Hint = null;
  }
}
