/*
 * Connects MyCartFragment to its inflated layout. bind looks up each required view by resource id,
 * casts it into the matching field of the target, and attaches click listeners that call the
 * target's handler methods. unbind sets the same fields back to null. bind must run before any of
 * the fields are read, and unbind once the views are gone. The description strings name the field
 * and method involved, so a failed lookup reports which one it was.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class MyCartFragment$$ViewBinder<T extends MyCartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call searches source for one id. If the view is missing, the lookup
   * fails and reports the given description, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_cart_recycler_view, "field 'myCartRecyclerView'");
    target.myCartRecyclerView = finder.castView(view, R.id.my_cart_recycler_view, "field 'myCartRecyclerView'");
    view = finder.findRequiredView(source, R.id.cartContainer, "field 'cartContainer'");
    target.cartContainer = finder.castView(view, R.id.cartContainer, "field 'cartContainer'");
    view = finder.findRequiredView(source, R.id.relative_layouts_empty, "field 'emptyCartContainer'");
    target.emptyCartContainer = finder.castView(view, R.id.relative_layouts_empty, "field 'emptyCartContainer'");
    view = finder.findRequiredView(source, R.id.btn_continue_shoping, "field 'btn_continue_shoping'");
    target.btn_continue_shoping = finder.castView(view, R.id.btn_continue_shoping, "field 'btn_continue_shoping'");
    // This view is both stored in a field and given a click handler, so the listener is attached
    // to the same object that castView assigned.
    view = finder.findRequiredView(source, R.id.txt_JBL_Buy, "field 'txt_JBL_Buy' and method 'justBuyPressed'");
    target.txt_JBL_Buy = finder.castView(view, R.id.txt_JBL_Buy, "field 'txt_JBL_Buy'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run justBuyPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.justBuyPressed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Cart, "field 'Cart'");
    target.Cart = finder.castView(view, R.id.Cart, "field 'Cart'");
    view = finder.findRequiredView(source, R.id.rl_overduelayout, "field 'rl_overduelayout'");
    target.rl_overduelayout = finder.castView(view, R.id.rl_overduelayout, "field 'rl_overduelayout'");
    view = finder.findRequiredView(source, R.id.tv_overduetext, "field 'tv_overduetext'");
    target.tv_overduetext = finder.castView(view, R.id.tv_overduetext, "field 'tv_overduetext'");
    view = finder.findRequiredView(source, R.id.tv_overdueamount, "field 'tv_overdueamount'");
    target.tv_overdueamount = finder.castView(view, R.id.tv_overdueamount, "field 'tv_overdueamount'");
    view = finder.findRequiredView(source, R.id.txt_Live_total, "field 'txt_Live_total'");
    target.txt_Live_total = finder.castView(view, R.id.txt_Live_total, "field 'txt_Live_total'");
    view = finder.findRequiredView(source, R.id.txt_summary_title, "field 'txt_summary_title'");
    target.txt_summary_title = finder.castView(view, R.id.txt_summary_title, "field 'txt_summary_title'");
    view = finder.findRequiredView(source, R.id.tv_overdue, "field 'tv_overdue'");
    target.tv_overdue = finder.castView(view, R.id.tv_overdue, "field 'tv_overdue'");
    view = finder.findRequiredView(source, R.id.tv_viewdetail_overdue, "field 'tv_viewdetail_overdue'");
    target.tv_viewdetail_overdue = finder.castView(view, R.id.tv_viewdetail_overdue, "field 'tv_viewdetail_overdue'");
    view = finder.findRequiredView(source, R.id.tv_empty_continue_shoping, "field 'tvEmptyContinueShoping'");
    target.tvEmptyContinueShoping = finder.castView(view, R.id.tv_empty_continue_shoping, "field 'tvEmptyContinueShoping'");
    view = finder.findRequiredView(source, R.id.rl_empty_continue_shopping, "field 'rlEmptyContinueShopping' and method 'continueShoppingPressed'");
    target.rlEmptyContinueShopping = finder.castView(view, R.id.rl_empty_continue_shopping, "field 'rlEmptyContinueShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueShoppingPressed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_emptyJBL_Buy, "field 'tvEmptyJBLBuy'");
    target.tvEmptyJBLBuy = finder.castView(view, R.id.tv_emptyJBL_Buy, "field 'tvEmptyJBLBuy'");
    // These last three ids are bound only to methods and not to fields, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btn_Keep_shoping, "method 'keepShoppingPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.keepShoppingPressed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_continue_shopping, "method 'continueShoppingPress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueShoppingPress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_overduepop, "method 'showPopup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // showPopup takes no arguments, so the clicked view p0 is not passed on here.
        target.showPopup();
      }
    });
  }

  /**
   * Clears the sixteen fields that bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.myCartRecyclerView = null;
    target.cartContainer = null;
    target.emptyCartContainer = null;
    target.btn_continue_shoping = null;
    target.txt_JBL_Buy = null;
    target.Cart = null;
    target.rl_overduelayout = null;
    target.tv_overduetext = null;
    target.tv_overdueamount = null;
    target.txt_Live_total = null;
    target.txt_summary_title = null;
    target.tv_overdue = null;
    target.tv_viewdetail_overdue = null;
    target.tvEmptyContinueShoping = null;
    target.rlEmptyContinueShopping = null;
    target.tvEmptyJBLBuy = null;
  }
}
