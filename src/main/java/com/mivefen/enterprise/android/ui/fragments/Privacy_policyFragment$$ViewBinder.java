/*
 * Puts the web view with id webview_policy into the fragment's webView field when its views are
 * bound, and sets that field back to null on unbind.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class Privacy_policyFragment$$ViewBinder<T extends Privacy_policyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_policy, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview_policy, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
