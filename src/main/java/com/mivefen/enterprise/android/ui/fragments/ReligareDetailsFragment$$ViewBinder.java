/*
 * Connects a ReligareDetailsFragment to its inflated layout. bind looks up each required view by
 * resource id in source through the given Finder, casts it to the field's type and stores it on
 * target. For six of the views it also installs a click listener that calls a method on the
 * fragment. unbind sets every field that bind filled back to null, so the fragment keeps no view
 * references, but it leaves the listeners on the views. bind must run before the fragment touches
 * any of these fields.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * T is bounded by the fragment type, so the field writes and handler calls below compile against
 * its members, and the same binder also serves subclasses of the fragment.
 */
public class ReligareDetailsFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.ReligareDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find call overwrites it before the view is cast
    // or given a listener.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field (and its handler, where there is one) in that error. castView reports a type
    // mismatch the same way, using the field's description.
    view = finder.findRequiredView(source, R.id.tv_paytext, "field 'tvPaytext'");
    target.tvPaytext = finder.castView(view, R.id.tv_paytext, "field 'tvPaytext'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // view1 and view2 are declared as plain View, so they are stored without a cast.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.tv_paidtext, "field 'tvPaidtext'");
    target.tvPaidtext = finder.castView(view, R.id.tv_paidtext, "field 'tvPaidtext'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.tv_religareLabel, "field 'tv_religareLabel'");
    target.tv_religareLabel = finder.castView(view, R.id.tv_religareLabel, "field 'tv_religareLabel'");
    view = finder.findRequiredView(source, R.id.religare_application_id, "field 'religareApplicationId'");
    target.religareApplicationId = finder.castView(view, R.id.religare_application_id, "field 'religareApplicationId'");
    view = finder.findRequiredView(source, R.id.tv_sanctionLabel, "field 'tv_sanctionLabel'");
    target.tv_sanctionLabel = finder.castView(view, R.id.tv_sanctionLabel, "field 'tv_sanctionLabel'");
    view = finder.findRequiredView(source, R.id.religareSanctionAmount, "field 'religareSanctionAmount'");
    target.religareSanctionAmount = finder.castView(view, R.id.religareSanctionAmount, "field 'religareSanctionAmount'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = finder.castView(view, R.id.tv_note, "field 'tv_note'");
    // This id backs both a field and a handler, so the description used for the lookup names both.
    view = finder.findRequiredView(source, R.id.btn_rtgs, "field 'btn_rtgs' and method 'rtgsneft'");
    target.btn_rtgs = finder.castView(view, R.id.btn_rtgs, "field 'btn_rtgs'");
    // DebouncingOnClickListener ignores further clicks until a re-enable runnable it posts to the
    // view has run, so a quick double tap calls rtgsneft only once. target is final so that the
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtgsneft();
      }
    });
    view = finder.findRequiredView(source, R.id.B_requestcheque, "field 'requestcheque' and method 'chequerequest'");
    target.requestcheque = finder.castView(view, R.id.B_requestcheque, "field 'requestcheque'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chequerequest();
      }
    });
    view = finder.findRequiredView(source, R.id.udhaarPlusContainer, "field 'udhaarPlusContainer' and method 'udhaarPlusClicked'");
    target.udhaarPlusContainer = finder.castView(view, R.id.udhaarPlusContainer, "field 'udhaarPlusContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.udhaarPlusClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_udhaarPlus, "field 'iv_udhaarPlus'");
    target.iv_udhaarPlus = finder.castView(view, R.id.iv_udhaarPlus, "field 'iv_udhaarPlus'");
    view = finder.findRequiredView(source, R.id.religareDetailsStatusLabel, "field 'religareDetailsStatusLabel'");
    target.religareDetailsStatusLabel = finder.castView(view, R.id.religareDetailsStatusLabel, "field 'religareDetailsStatusLabel'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.sv_noTransactionFound, "field 'sv_noTransactionFound'");
    target.sv_noTransactionFound = finder.castView(view, R.id.sv_noTransactionFound, "field 'sv_noTransactionFound'");
    view = finder.findRequiredView(source, R.id.tv_noTransactionFound, "field 'tv_noTransactionFound'");
    target.tv_noTransactionFound = finder.castView(view, R.id.tv_noTransactionFound, "field 'tv_noTransactionFound'");
    view = finder.findRequiredView(source, R.id.tv_keepShopping, "field 'tv_keepShopping' and method 'keepShoppingClicked'");
    target.tv_keepShopping = finder.castView(view, R.id.tv_keepShopping, "field 'tv_keepShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keepShoppingClicked();
      }
    });
    // The two tab layouts get their listeners here. The fragment's onCreateView selects a tab with
    // performClick, which only reaches paidlayoutClick or paylayoutClick after this bind has run.
    view = finder.findRequiredView(source, R.id.ll_paidlayout, "field 'll_paidlayout' and method 'paidlayoutClick'");
    target.ll_paidlayout = finder.castView(view, R.id.ll_paidlayout, "field 'll_paidlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paidlayoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_paylayout, "field 'll_paylayout' and method 'paylayoutClick'");
    target.ll_paylayout = finder.castView(view, R.id.ll_paylayout, "field 'll_paylayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paylayoutClick();
      }
    });
  }

  /**
   * Clears only the fields; the listeners set in bind stay attached to their views and still hold
   * target.
   */
  @Override
  public void unbind(T target) {
    target.tvPaytext = null;
    target.view1 = null;
    target.tvPaidtext = null;
    target.view2 = null;
    target.tv_religareLabel = null;
    target.religareApplicationId = null;
    target.tv_sanctionLabel = null;
    target.religareSanctionAmount = null;
    target.tv_note = null;
    target.btn_rtgs = null;
    target.requestcheque = null;
    target.udhaarPlusContainer = null;
    target.iv_udhaarPlus = null;
    target.religareDetailsStatusLabel = null;
    target.recyclerView = null;
    target.sv_noTransactionFound = null;
    target.tv_noTransactionFound = null;
    target.tv_keepShopping = null;
    target.ll_paidlayout = null;
    target.ll_paylayout = null;
  }
}
