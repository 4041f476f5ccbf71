/*
 * Binds the address-selection fragment's layout views to its fields and hooks up its click
 * handlers. ButterKnife's Finder looks up each required view by id in the source and casts it to
 * the field's type. bind fills the fields and installs debounced click listeners that call methods
 * on the target. unbind nulls those fields again so the target stops holding views. bind must run
 * before the fields are read, and unbind pairs with it once the view is torn down.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class SelectDeliveryAddressFragment$$ViewBinder<T extends SelectDeliveryAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call carries a description naming the field or method, so a lookup
    // failure can say which binding needed the view.
    view = finder.findRequiredView(source, R.id.topFragmentNavigation, "field 'topFragmentNavigation'");
    target.topFragmentNavigation = finder.castView(view, R.id.topFragmentNavigation, "field 'topFragmentNavigation'");
    view = finder.findRequiredView(source, R.id.headerSeparator, "field 'headerSeparator'");
    target.headerSeparator = view;
    view = finder.findRequiredView(source, R.id.pageHeader, "field 'pageHeader'");
    target.pageHeader = finder.castView(view, R.id.pageHeader, "field 'pageHeader'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_addnewaddress, "field 'tvAddnewaddress'");
    target.tvAddnewaddress = finder.castView(view, R.id.tv_addnewaddress, "field 'tvAddnewaddress'");
    // One lookup serves both the rl_addnewaddress field and the addnewAddress click handler, so
    // both use the same view instance.
    view = finder.findRequiredView(source, R.id.rl_addnewaddress, "field 'rl_addnewaddress' and method 'addnewAddress'");
    target.rl_addnewaddress = finder.castView(view, R.id.rl_addnewaddress, "field 'rl_addnewaddress'");
    // The DebouncingOnClickListener filters rapid repeated taps before forwarding to
    // target.addnewAddress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.addnewAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.separator1, "field 'separator1'");
    target.separator1 = view;
    view = finder.findRequiredView(source, R.id.tvProceedButton, "field 'tvProceedButton' and method 'proceedButtonClicked'");
    target.tvProceedButton = finder.castView(view, R.id.tvProceedButton, "field 'tvProceedButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.proceedButtonClicked();
      }
    });
    // The back arrow is looked up only to attach its listener; no field stores it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ivBackFromFragment, "method 'backButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.backButtonClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.topFragmentNavigation = null;
    target.headerSeparator = null;
    target.pageHeader = null;
    target.recyclerView = null;
    target.tvAddnewaddress = null;
    target.rl_addnewaddress = null;
    target.separator1 = null;
    target.tvProceedButton = null;
  }
}
