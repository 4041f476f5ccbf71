/*
 * Binds the EULA layout's web view and two labels to an EulaFragment's fields and sends taps on
 * the sign-up label to its EulaAgree method; unbind clears the same three fields.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class EulaFragment$$ViewBinder<T extends EulaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id, so
    // every bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.webview_Eula, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview_Eula, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_agreementLabel, "field 'tv_agreementLabel'");
    target.tv_agreementLabel = finder.castView(view, R.id.tv_agreementLabel, "field 'tv_agreementLabel'");
    view = finder.findRequiredView(source, R.id.tv_signupEula, "field 'tv_signupEula' and method 'EulaAgree'");
    target.tv_signupEula = finder.castView(view, R.id.tv_signupEula, "field 'tv_signupEula'");
    // The listener goes on the same view found for tv_signupEula, before the local variable is
    // reused.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.EulaAgree();
      }
    });
  }

  /**
   * Clears only the fields; the click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.tv_agreementLabel = null;
    target.tv_signupEula = null;
  }
}
