/*
 * Connects a JustPayChargesFragment to its inflated layout. bind looks up the OK text view and the
 * web view by id, stores them in the target's fields and routes OK clicks to okClicked. unbind
 * clears both fields. Both lookups are required, so a layout that lacks either id fails at bind
 * time.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class JustPayChargesFragment$$ViewBinder<T extends JustPayChargesFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'okClicked'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    // The debouncing listener passes only one tap from a rapid burst, so okClicked does not run
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.okClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.wv_messageToShow, "field 'wv_messageToShow'");
    target.wv_messageToShow = finder.castView(view, R.id.wv_messageToShow, "field 'wv_messageToShow'");
  }

  @Override public void unbind(T target) {
    target.tv_ok = null;
    target.wv_messageToShow = null;
  }
}
