/*
 * Fills SuvidhaRetailerHomeFragment's logo field and four label fields from the inflated layout,
 * and routes taps on four row containers to the single ClickSource handler. bind looks up every
 * view with findRequiredView, so a layout missing any of these ids fails at bind time. unbind
 * nulls only the five fields, because the row containers are never stored on the fragment.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class SuvidhaRetailerHomeFragment$$ViewBinder<T extends SuvidhaRetailerHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_suvidha_logo, "field 'ivSuvidhaLogo'");
    target.ivSuvidhaLogo = finder.<ImageView>castView(view, R.id.iv_suvidha_logo, "field 'ivSuvidhaLogo'");
    view = finder.findRequiredView(source, R.id.tv_transaction_details, "field 'tvTransactionDetails'");
    target.tvTransactionDetails = finder.<TextView>castView(view, R.id.tv_transaction_details, "field 'tvTransactionDetails'");
    view = finder.findRequiredView(source, R.id.tv_todayswipedetail, "field 'tvTodayswipedetail'");
    target.tvTodayswipedetail = finder.<TextView>castView(view, R.id.tv_todayswipedetail, "field 'tvTodayswipedetail'");
    view = finder.findRequiredView(source, R.id.tv_bankDetails, "field 'tvBankDetails'");
    target.tvBankDetails = finder.<TextView>castView(view, R.id.tv_bankDetails, "field 'tvBankDetails'");
    view = finder.findRequiredView(source, R.id.tv_transaction, "field 'tvTransaction'");
    target.tvTransaction = finder.<TextView>castView(view, R.id.tv_transaction, "field 'tvTransaction'");
    // Each of the four rows gets its own debounced listener that passes the tapped view to
    // ClickSource, which tells the rows apart by getId(). For example, a tap on rl_todayswipe
    // arrives with that id and selects the today's-swipe branch.
    view = finder.findRequiredView(source, R.id.rl_transact, "method 'ClickSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickSource(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_todayswipe, "method 'ClickSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickSource(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_transaction_detail, "method 'ClickSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickSource(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_go_to_transactions_details, "method 'ClickSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickSource(p0);
      }
    });
  }

  /**
   * Once this runs, the five fields are null until bind runs again, so any code that touches them
   * must run between the two calls.
   */
  @Override public void unbind(T target) {
    target.ivSuvidhaLogo = null;
    target.tvTransactionDetails = null;
    target.tvTodayswipedetail = null;
    target.tvBankDetails = null;
    target.tvTransaction = null;
  }
}
