/*
 * Wires four views of the agreement fragment's layout into its fields and hooks up two listeners.
 * Checkbox changes go to onChecked, and taps on the accept label go to Agreement. unbind only
 * clears the fields.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class AgreementFragment$$ViewBinder<T extends AgreementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source view, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.ag_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.ag_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.TC_checkBox, "field 'checkbox' and method 'onChecked'");
    target.checkbox = finder.castView(view, R.id.TC_checkBox, "field 'checkbox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // p1 is the checkbox's new checked state, passed straight through, so onChecked runs on
          // both check and uncheck.
          target.onChecked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_accept_agreement, "field 'tv_accept_agreement' and method 'Agreement'");
    target.tv_accept_agreement = finder.castView(view, R.id.tv_accept_agreement, "field 'tv_accept_agreement'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not start Agreement's
    // network calls and OTP dialog twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Agreement();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_agreementLabel, "field 'tv_agreementLabel'");
    target.tv_agreementLabel = finder.castView(view, R.id.tv_agreementLabel, "field 'tv_agreementLabel'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to the views.
    target.webView = null;
    target.checkbox = null;
    target.tv_accept_agreement = null;
    target.tv_agreementLabel = null;
  }
}
