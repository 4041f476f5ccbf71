/*
 * Binds the payment tour's views into its fragment and wires the demo button. bind looks up each
 * required view by id, casts it into the matching field and gives the button a listener that calls
 * onDemoButtonClicked. unbind clears those fields, so the fragment holds no views after teardown.
 */
package com.mivefen.enterprise.android.ui.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class PaymentTourFragment$$ViewBinder<T extends PaymentTourFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_startup_tour, "field 'pagerStartup'");
    target.pagerStartup = finder.castView(view, R.id.viewpager_startup_tour, "field 'pagerStartup'");
    view = finder.findRequiredView(source, R.id.demo_button, "field 'demoButton' and method 'onDemoButtonClicked'");
    target.demoButton = finder.castView(view, R.id.demo_button, "field 'demoButton'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap posts one
    // dismiss event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDemoButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.doNotShowRadioButton, "field 'radioButtonDoNotShow'");
    target.radioButtonDoNotShow = finder.castView(view, R.id.doNotShowRadioButton, "field 'radioButtonDoNotShow'");
  }

  @Override public void unbind(T target) {
    target.pagerStartup = null;
    target.demoButton = null;
    target.radioButtonDoNotShow = null;
  }
}
