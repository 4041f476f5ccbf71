/*
 * Attaches the CartCheckoutFragment's view fields and click handlers to a layout: bind looks up
 * each view by ID, stores it in the matching field of the target and, for the four clickable
 * views, installs a DebouncingOnClickListener that calls the target's handler method. unbind must
 * follow bind, and it nulls the same eight fields so the fragment no longer references the old
 * views.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class CartCheckoutFragment$$ViewBinder<T extends CartCheckoutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each click listener is attached to whatever view it
    // holds at that moment, so a lookup must directly precede its own setOnClickListener.
    View view;
    // findRequiredView fails with an error quoting this description when the ID is absent from the
    // inflated layout, so every listed ID must exist in fragment_cart_checkout.
    view = finder.findRequiredView(source, R.id.ivBackFromFragment, "field 'ivBackFromFragment' and method 'backButtonClicked'");
    target.ivBackFromFragment = finder.castView(view, R.id.ivBackFromFragment, "field 'ivBackFromFragment'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back does not pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_headerContainer, "field 'fl_headerContainer'");
    target.fl_headerContainer = finder.castView(view, R.id.fl_headerContainer, "field 'fl_headerContainer'");
    view = finder.findRequiredView(source, R.id.recycler_view_fpo, "field 'recycler_view_fpo'");
    target.recycler_view_fpo = finder.castView(view, R.id.recycler_view_fpo, "field 'recycler_view_fpo'");
    view = finder.findRequiredView(source, R.id.tv_moreLessFpo, "field 'tv_moreLessFpo' and method 'moreLessFpoButtonClicked'");
    target.tv_moreLessFpo = finder.castView(view, R.id.tv_moreLessFpo, "field 'tv_moreLessFpo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreLessFpoButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view_jit, "field 'recycler_view_jit'");
    target.recycler_view_jit = finder.castView(view, R.id.recycler_view_jit, "field 'recycler_view_jit'");
    view = finder.findRequiredView(source, R.id.tv_moreLessJit, "field 'tv_moreLessJit' and method 'moreLessJitButtonClicked'");
    target.tv_moreLessJit = finder.castView(view, R.id.tv_moreLessJit, "field 'tv_moreLessJit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreLessJitButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_footerContainer, "field 'fl_footerContainer'");
    target.fl_footerContainer = finder.castView(view, R.id.fl_footerContainer, "field 'fl_footerContainer'");
    view = finder.findRequiredView(source, R.id.tv_proceed_pay, "field 'tv_proceed_pay' and method 'tv_proceed_pay'");
    target.tv_proceed_pay = finder.castView(view, R.id.tv_proceed_pay, "field 'tv_proceed_pay'");
    // Routes the pay button to the fragment's tv_proceed_pay() method, which shares its name with
    // the field bound just above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_proceed_pay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; a field added to bind must also be nulled here.
    target.ivBackFromFragment = null;
    target.fl_headerContainer = null;
    target.recycler_view_fpo = null;
    target.tv_moreLessFpo = null;
    target.recycler_view_jit = null;
    target.tv_moreLessJit = null;
    target.fl_footerContainer = null;
    target.tv_proceed_pay = null;
  }
}
