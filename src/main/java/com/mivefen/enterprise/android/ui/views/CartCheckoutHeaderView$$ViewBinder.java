/*
 * Connects the three text views of the checkout header to a CartCheckoutHeaderView and routes
 * clicks on the change address control to its changeAddressClicked method; unbind clears the
 * stored view references.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

// Generated code from Butter Knife. Do not modify!
public class CartCheckoutHeaderView$$ViewBinder<T extends CartCheckoutHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addressTextView, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.addressTextView, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobileEmail, "field 'tv_mobileEmail'");
    target.tv_mobileEmail = finder.castView(view, R.id.tv_mobileEmail, "field 'tv_mobileEmail'");
    // tvChangeAddress is looked up only to attach the listener and is never stored, so unbind has
    // no field to clear for it.
    view = finder.findRequiredView(source, R.id.tvChangeAddress, "method 'changeAddressClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeAddressClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.addressTextView = null;
    target.tvName = null;
    target.tv_mobileEmail = null;
  }
}
