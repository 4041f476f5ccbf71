/*
 * Binds the EULA fragment's WebView to its webView field, and nulls that field again on unbind.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class AboutUsEulaFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.AboutUsEulaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_Eula, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview_Eula, "field 'webView'");
  }

  /**
   * Drops the WebView reference so the fragment does not keep the destroyed view.
   */
  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
