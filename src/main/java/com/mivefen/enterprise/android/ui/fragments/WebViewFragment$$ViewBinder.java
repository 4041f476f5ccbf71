/*
 * Binds the payment fragment's web view and four text views by id, and each lookup is required, so
 * a missing id fails during bind. unbind nulls all five fields so the fragment drops its
 * references to a destroyed view. No click listeners are attached. castView checks each view
 * against its field's declared type, so an id that points to the wrong widget type also fails
 * during bind.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class WebViewFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = (View) finder.findRequiredView(source, R.id.loan_account_number, "field 'loan_account_number'");
    target.loan_account_number = finder.castView(view, R.id.loan_account_number, "field 'loan_account_number'");
    view = (View) finder.findRequiredView(source, R.id.tv_applicationLabel, "field 'tv_applicationLabel'");
    target.tv_applicationLabel = finder.castView(view, R.id.tv_applicationLabel, "field 'tv_applicationLabel'");
    view = (View) finder.findRequiredView(source, R.id.tv_loanLabel, "field 'tv_loanLabel'");
    target.tv_loanLabel = finder.castView(view, R.id.tv_loanLabel, "field 'tv_loanLabel'");
    view = (View) finder.findRequiredView(source, R.id.loan_amount, "field 'loan_amount'");
    target.loan_amount = finder.castView(view, R.id.loan_amount, "field 'loan_amount'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.loan_account_number = null;
    target.tv_applicationLabel = null;
    target.tv_loanLabel = null;
    target.loan_amount = null;
  }
}
