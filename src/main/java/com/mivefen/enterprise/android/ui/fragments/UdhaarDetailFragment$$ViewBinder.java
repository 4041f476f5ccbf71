/*
 * Connects the detail fragment to its layout for ButterKnife. `bind` looks up each view by id
 * under `source`, casts it to the field's declared type and stores it on `target`. It also
 * attaches debounced click listeners to the three tab layouts, which call the fragment's pay, paid
 * and statement tab methods. `unbind` nulls the same eighteen fields so the fragment keeps no view
 * references once its view is gone. `bind` must run after the layout is inflated, because every
 * lookup is required.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * ButterKnife picks this binder for the fragment's class, and the bound type T lets it serve
 * subclasses of the fragment as well.
 */
public class UdhaarDetailFragment$$ViewBinder<T extends UdhaarDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the inflated root view and `finder` performs the lookups within it. Each lookup is
   * `findRequiredView`, so an id absent from the layout throws and binding stops partway, leaving
   * the earlier fields already assigned. The quoted description only labels the field in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_religareApplicationLabel, "field 'tvReligareApplicationLabel'");
    target.tvReligareApplicationLabel = finder.castView(view, R.id.tv_religareApplicationLabel, "field 'tvReligareApplicationLabel'");
    view = finder.findRequiredView(source, R.id.tv_religareApplicationId, "field 'tvReligareApplicationId'");
    target.tvReligareApplicationId = finder.castView(view, R.id.tv_religareApplicationId, "field 'tvReligareApplicationId'");
    view = finder.findRequiredView(source, R.id.loanAccountNumerLabel, "field 'loanAccountNumerLabel'");
    target.loanAccountNumerLabel = finder.castView(view, R.id.loanAccountNumerLabel, "field 'loanAccountNumerLabel'");
    view = finder.findRequiredView(source, R.id.tv_sanctionLabel, "field 'tvSanctionLabel'");
    target.tvSanctionLabel = finder.castView(view, R.id.tv_sanctionLabel, "field 'tvSanctionLabel'");
    view = finder.findRequiredView(source, R.id.religareSanctionAmount, "field 'religareSanctionAmount'");
    target.religareSanctionAmount = finder.castView(view, R.id.religareSanctionAmount, "field 'religareSanctionAmount'");
    view = finder.findRequiredView(source, R.id.ll_sanctionedLimit, "field 'llSanctionedLimit'");
    target.llSanctionedLimit = finder.castView(view, R.id.ll_sanctionedLimit, "field 'llSanctionedLimit'");
    view = finder.findRequiredView(source, R.id.relative_layouts, "field 'relativeLayouts'");
    target.relativeLayouts = finder.castView(view, R.id.relative_layouts, "field 'relativeLayouts'");
    view = finder.findRequiredView(source, R.id.tv_paytext, "field 'tvPaytext'");
    target.tvPaytext = finder.castView(view, R.id.tv_paytext, "field 'tvPaytext'");
    view = finder.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    // The field is declared as a plain `View`, so the found view is stored without a cast.
    target.viewPay = view;
    // The description names both the field and the handler because this one view is bound to both.
    view = finder.findRequiredView(source, R.id.ll_paylayout, "field 'llPaylayout' and method 'payTabClicked'");
    target.llPaylayout = finder.castView(view, R.id.ll_paylayout, "field 'llPaylayout'");
    // The anonymous listener captures the final `target`. `DebouncingOnClickListener` ignores
    // clicks that arrive before it re-enables itself, so a quick double tap reaches
    // `payTabClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payTabClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paidtext, "field 'tvPaidtext'");
    target.tvPaidtext = finder.castView(view, R.id.tv_paidtext, "field 'tvPaidtext'");
    view = finder.findRequiredView(source, R.id.view_paid, "field 'viewPaid'");
    target.viewPaid = view;
    view = finder.findRequiredView(source, R.id.ll_paidlayout, "field 'llPaidlayout' and method 'paidTabClicked'");
    target.llPaidlayout = finder.castView(view, R.id.ll_paidlayout, "field 'llPaidlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paidTabClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_statementText, "field 'tvStatementText'");
    target.tvStatementText = finder.castView(view, R.id.tv_statementText, "field 'tvStatementText'");
    view = finder.findRequiredView(source, R.id.view_statement, "field 'viewStatement'");
    target.viewStatement = view;
    view = finder.findRequiredView(source, R.id.ll_statementLayout, "field 'llStatementLayout' and method 'statementTabClicked'");
    target.llStatementLayout = finder.castView(view, R.id.ll_statementLayout, "field 'llStatementLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statementTabClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.fl_tabContainer, "field 'flTabContainer'");
    target.flTabContainer = finder.castView(view, R.id.fl_tabContainer, "field 'flTabContainer'");
  }

  /**
   * Clears exactly the fields `bind` assigned. The click listeners stay on the views, which are
   * discarded with the fragment's view anyway.
   */
  @Override public void unbind(T target) {
    target.tvReligareApplicationLabel = null;
    target.tvReligareApplicationId = null;
    target.loanAccountNumerLabel = null;
    target.tvSanctionLabel = null;
    target.religareSanctionAmount = null;
    target.llSanctionedLimit = null;
    target.relativeLayouts = null;
    target.tvPaytext = null;
    target.viewPay = null;
    target.llPaylayout = null;
    target.tvPaidtext = null;
    target.viewPaid = null;
    target.llPaidlayout = null;
    target.tvStatementText = null;
    target.viewStatement = null;
    target.llStatementLayout = null;
    target.rlHeader = null;
    target.flTabContainer = null;
  }
}
