/*
 * Connects SuvidhaKnowMoreFragment's three view fields to views found by id in the inflated
 * layout, and sends taps on the OK text to okClicked. bind finds each required view, casts it to
 * the field's type and assigns it. unbind clears the same three fields, so the fragment stops
 * holding references to those views.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class SuvidhaKnowMoreFragment$$ViewBinder<T extends SuvidhaKnowMoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_suvidha_popup_logo, "field 'iv_suvidha_popup_logo'");
    target.iv_suvidha_popup_logo = finder.<ImageView>castView(view, R.id.iv_suvidha_popup_logo, "field 'iv_suvidha_popup_logo'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'okClicked'");
    target.tv_ok = finder.<TextView>castView(view, R.id.tv_ok, "field 'tv_ok'");
    // The debouncing listener lets one tap through and ignores further taps that arrive in quick
    // succession before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.okClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.wv_messageToShow, "field 'wv_messageToShow'");
    target.wv_messageToShow = finder.<WebView>castView(view, R.id.wv_messageToShow, "field 'wv_messageToShow'");
  }

  /**
   * After this runs, all three fields are null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.iv_suvidha_popup_logo = null;
    target.tv_ok = null;
    target.wv_messageToShow = null;
  }
}
