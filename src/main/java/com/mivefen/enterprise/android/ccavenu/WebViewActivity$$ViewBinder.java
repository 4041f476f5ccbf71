/*
 * ButterKnife's binder for WebViewActivity: bind sets the activity's webView and progressBar
 * fields from their layout ids, and unbind clears them again.
 */
package com.mivefen.enterprise.android.ccavenu;

import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

/**
 * Looks up the gateway WebView and its progress bar in activity_web_view; findRequiredView fails
 * if either id is missing.
 */
public class WebViewActivity$$ViewBinder<T extends com.mivefen.enterprise.android.ccavenu.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_paymentGateway, "field 'webView'");
    // castView casts the found view to the field's type; the description string names the field in
    // any error.
    target.webView = finder.castView(view, R.id.wv_paymentGateway, "field 'webView'");
    view = finder.findRequiredView(source, R.id.pb_paymentGateway, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_paymentGateway, "field 'progressBar'");
  }

  /**
   * After unbind both fields are null; the page callbacks check progressBar for null before using
   * it.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
  }
}
