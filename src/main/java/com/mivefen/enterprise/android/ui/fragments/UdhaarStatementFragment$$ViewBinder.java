/*
 * Binds the Udhaar statement fragment's layout views into its package-private fields, hooks the
 * keep-shopping view to its click method, and clears the fields again on unbind. ButterKnife calls
 * bind with a Finder that searches the source, here the inflated root the fragment passes in. It
 * calls unbind from ButterKnife.unbind in onDestroyView. Every lookup is required, so a layout
 * without any of these ids fails during bind, and the quoted description names the missing field
 * in the error. castView checks each found view against the declared type of its field.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class UdhaarStatementFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.UdhaarStatementFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines finds a view and then casts and
    // stores it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_monthList, "field 'rvMonthList'");
    target.rvMonthList = finder.castView(view, R.id.rv_monthList, "field 'rvMonthList'");
    view = (View) finder.findRequiredView(source, R.id.fl_udhaarStatementsContainer, "field 'flUdhaarStatementsContainer'");
    target.flUdhaarStatementsContainer = finder.castView(view, R.id.fl_udhaarStatementsContainer, "field 'flUdhaarStatementsContainer'");
    view = (View) finder.findRequiredView(source, R.id.tv_availableBalanceLable, "field 'tvAvailableBalanceLable'");
    target.tvAvailableBalanceLable = finder.castView(view, R.id.tv_availableBalanceLable, "field 'tvAvailableBalanceLable'");
    view = (View) finder.findRequiredView(source, R.id.tv_availableBalanceValue, "field 'tvAvailableBalanceValue'");
    target.tvAvailableBalanceValue = finder.castView(view, R.id.tv_availableBalanceValue, "field 'tvAvailableBalanceValue'");
    view = (View) finder.findRequiredView(source, R.id.tv_paymentDueLable, "field 'tvPaymentDueLable'");
    target.tvPaymentDueLable = finder.castView(view, R.id.tv_paymentDueLable, "field 'tvPaymentDueLable'");
    view = (View) finder.findRequiredView(source, R.id.tv_paymentDueValue, "field 'tvPaymentDueValue'");
    target.tvPaymentDueValue = finder.castView(view, R.id.tv_paymentDueValue, "field 'tvPaymentDueValue'");
    view = (View) finder.findRequiredView(source, R.id.tv_noTransactionFound, "field 'tvNoTransactionFound'");
    target.tvNoTransactionFound = finder.castView(view, R.id.tv_noTransactionFound, "field 'tvNoTransactionFound'");
    // The description names both the field and the method because this view also gets the click
    // listener, and the same text shows up in the error if the id is missing.
    view = (View) finder.findRequiredView(source, R.id.tv_keepShopping, "field 'tvKeepShopping' and method 'keepShoppingClicked'");
    target.tvKeepShopping = finder.castView(view, R.id.tv_keepShopping, "field 'tvKeepShopping'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap calls keepShoppingClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The listener holds the final target. unbind clears only the fields, so the listener
          // stays on the view.
          target.keepShoppingClicked();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_noTransactionFound, "field 'llNoTransactionFound'");
    target.llNoTransactionFound = finder.castView(view, R.id.ll_noTransactionFound, "field 'llNoTransactionFound'");
    view = (View) finder.findRequiredView(source, R.id.sv_noTransactionFound, "field 'svNoTransactionFound'");
    target.svNoTransactionFound = finder.castView(view, R.id.sv_noTransactionFound, "field 'svNoTransactionFound'");
    view = (View) finder.findRequiredView(source, R.id.ll_availableBalanceContainer, "field 'll_availableBalanceContainer'");
    target.ll_availableBalanceContainer = finder.castView(view, R.id.ll_availableBalanceContainer, "field 'll_availableBalanceContainer'");
    view = (View) finder.findRequiredView(source, R.id.view_containerSeparator, "field 'view_containerSeparator'");
    // The separator field is a plain View, so no cast is needed.
    target.view_containerSeparator = view;
    view = (View) finder.findRequiredView(source, R.id.nsv_scrollView, "field 'nsv_scrollView'");
    target.nsv_scrollView = finder.castView(view, R.id.nsv_scrollView, "field 'nsv_scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Each of the thirteen fields set in bind is nulled here, so the fragment keeps no references
    // into the destroyed view hierarchy.
    target.rvMonthList = null;
    target.flUdhaarStatementsContainer = null;
    target.tvAvailableBalanceLable = null;
    target.tvAvailableBalanceValue = null;
    target.tvPaymentDueLable = null;
    target.tvPaymentDueValue = null;
    target.tvNoTransactionFound = null;
    target.tvKeepShopping = null;
    target.llNoTransactionFound = null;
    target.svNoTransactionFound = null;
    target.ll_availableBalanceContainer = null;
    target.view_containerSeparator = null;
    target.nsv_scrollView = null;
  }
}
