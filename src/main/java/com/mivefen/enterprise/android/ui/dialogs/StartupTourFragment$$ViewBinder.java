/*
 * Binds the startup tour's pager and demo button into the fragment's fields and fails if either
 * view is missing. It sets a debouncing listener on the button that calls onDemoButtonClicked, and
 * unbind clears both fields once the view is torn down.
 */
package com.mivefen.enterprise.android.ui.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class StartupTourFragment$$ViewBinder<T extends StartupTourFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_startup_tour, "field 'pagerStartup'");
    target.pagerStartup = finder.castView(view, R.id.viewpager_startup_tour, "field 'pagerStartup'");
    view = finder.findRequiredView(source, R.id.demo_button, "field 'demoButton' and method 'onDemoButtonClicked'");
    target.demoButton = finder.castView(view, R.id.demo_button, "field 'demoButton'");
    // Rapid repeat taps are dropped, so the seen flag and the dismiss post run once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDemoButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pagerStartup = null;
    target.demoButton = null;
  }
}
