/*
 * Connects SuvidhaAgreementFragment to its inflated layout. bind looks up the web view, the terms
 * check box, the accept text and the label by id, and stores each one in the matching fragment
 * field. It also sends check changes to onChecked and accept taps to Agreement. unbind clears the
 * same four fields, so the fragment keeps no views once its layout is gone.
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

public class SuvidhaAgreementFragment$$ViewBinder<T extends SuvidhaAgreementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ag_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.ag_webview, "field 'webView'");
    // One view serves as both the checkbox field and the listener source, and the new checked
    // state is passed straight to onChecked.
    view = finder.findRequiredView(source, R.id.TC_checkBox, "field 'checkbox' and method 'onChecked'");
    target.checkbox = finder.castView(view, R.id.TC_checkBox, "field 'checkbox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onChecked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_accept_agreement, "field 'tv_accept_agreement' and method 'Agreement'");
    target.tv_accept_agreement = finder.castView(view, R.id.tv_accept_agreement, "field 'tv_accept_agreement'");
    // The debouncing listener makes a quick double tap on accept run Agreement once rather than
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.Agreement();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_agreementLabel, "field 'tv_agreementLabel'");
    target.tv_agreementLabel = finder.castView(view, R.id.tv_agreementLabel, "field 'tv_agreementLabel'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.checkbox = null;
    target.tv_accept_agreement = null;
    target.tv_agreementLabel = null;
  }
}
