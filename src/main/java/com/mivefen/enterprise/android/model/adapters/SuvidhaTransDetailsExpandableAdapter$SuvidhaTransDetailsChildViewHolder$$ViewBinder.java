/*
 * Wires the child view holder of the expandable transaction-details adapter to its row layout.
 * bind looks up each view id in the inflated row and stores the result in the matching
 * package-visible field of the holder, and unbind clears those same fields. The holder's
 * constructor calls ButterKnife.bind, which reaches this binder, so every field is set before the
 * holder's setFont or bind methods touch it. The ids here must match the @Bind annotations in the
 * holder, because a field with no lookup here stays null.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

/**
 * Generic over the holder type, so one binder serves the holder class and any subclass of it.
 * ButterKnife finds this class by name, which is the holder's class name plus $$ViewBinder, so
 * renaming either class breaks the lookup.
 */
public class SuvidhaTransDetailsExpandableAdapter$SuvidhaTransDetailsChildViewHolder$$ViewBinder<T extends SuvidhaTransDetailsExpandableAdapter.SuvidhaTransDetailsChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs twenty-one lookup-and-cast pairs, one for each bound field. source is the row view passed
   * to ButterKnife.bind, and finder resolves the ids against it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as scratch for every lookup, so it holds only the most recent view found.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // row. A layout missing any of these ids therefore fails when the holder is created, not later
    // in bind.
    view = finder.findRequiredView(source, R.id.suvidhaItemGrossHeader, "field 'suvidhaItemGrossHeader'");
    // castView converts the found View to the field's declared type, LinearLayout or TextView. If
    // the layout uses an incompatible widget for this id, the cast fails and the quoted field name
    // appears in the error.
    target.suvidhaItemGrossHeader = finder.castView(view, R.id.suvidhaItemGrossHeader, "field 'suvidhaItemGrossHeader'");
    view = finder.findRequiredView(source, R.id.tv_gross_swiped_amount, "field 'tv_gross_swiped_amount'");
    target.tv_gross_swiped_amount = finder.castView(view, R.id.tv_gross_swiped_amount, "field 'tv_gross_swiped_amount'");
    view = finder.findRequiredView(source, R.id.tv_gross_Recieveable_amount, "field 'tv_gross_Recieveable_amount'");
    target.tv_gross_Recieveable_amount = finder.castView(view, R.id.tv_gross_Recieveable_amount, "field 'tv_gross_Recieveable_amount'");
    view = finder.findRequiredView(source, R.id.suvidhaItemCreditTypeHeader, "field 'suvidhaItemCreditTypeHeader'");
    target.suvidhaItemCreditTypeHeader = finder.castView(view, R.id.suvidhaItemCreditTypeHeader, "field 'suvidhaItemCreditTypeHeader'");
    view = finder.findRequiredView(source, R.id.suvidhaItemDebitTypeHeader, "field 'suvidhaItemDebitTypeHeader'");
    target.suvidhaItemDebitTypeHeader = finder.castView(view, R.id.suvidhaItemDebitTypeHeader, "field 'suvidhaItemDebitTypeHeader'");
    view = finder.findRequiredView(source, R.id.suvidhaItemTransDetailHeader, "field 'suvidhaItemTransDetailHeader'");
    target.suvidhaItemTransDetailHeader = finder.castView(view, R.id.suvidhaItemTransDetailHeader, "field 'suvidhaItemTransDetailHeader'");
    view = finder.findRequiredView(source, R.id.ll_lastItemSeparator, "field 'll_lastItemSeparator'");
    target.ll_lastItemSeparator = finder.castView(view, R.id.ll_lastItemSeparator, "field 'll_lastItemSeparator'");
    view = finder.findRequiredView(source, R.id.tv_grossLabel1, "field 'tv_grossLabel1'");
    target.tv_grossLabel1 = finder.castView(view, R.id.tv_grossLabel1, "field 'tv_grossLabel1'");
    view = finder.findRequiredView(source, R.id.tv_grossLabel2, "field 'tv_grossLabel2'");
    target.tv_grossLabel2 = finder.castView(view, R.id.tv_grossLabel2, "field 'tv_grossLabel2'");
    view = finder.findRequiredView(source, R.id.tv_creditTypeLabel, "field 'tv_creditTypeLabel'");
    target.tv_creditTypeLabel = finder.castView(view, R.id.tv_creditTypeLabel, "field 'tv_creditTypeLabel'");
    view = finder.findRequiredView(source, R.id.tv_debitTypeLabel, "field 'tv_debitTypeLabel'");
    target.tv_debitTypeLabel = finder.castView(view, R.id.tv_debitTypeLabel, "field 'tv_debitTypeLabel'");
    view = finder.findRequiredView(source, R.id.tv_timeHeader, "field 'tv_timeHeader'");
    target.tv_timeHeader = finder.castView(view, R.id.tv_timeHeader, "field 'tv_timeHeader'");
    view = finder.findRequiredView(source, R.id.tv_swipeAmountHeader, "field 'tv_swipeAmountHeader'");
    target.tv_swipeAmountHeader = finder.castView(view, R.id.tv_swipeAmountHeader, "field 'tv_swipeAmountHeader'");
    view = finder.findRequiredView(source, R.id.tv_cardTypeHeader, "field 'tv_cardTypeHeader'");
    target.tv_cardTypeHeader = finder.castView(view, R.id.tv_cardTypeHeader, "field 'tv_cardTypeHeader'");
    view = finder.findRequiredView(source, R.id.tv_receivableAmountHeader, "field 'tv_receivableAmountHeader'");
    target.tv_receivableAmountHeader = finder.castView(view, R.id.tv_receivableAmountHeader, "field 'tv_receivableAmountHeader'");
    view = finder.findRequiredView(source, R.id.tv_percentChargedHeader, "field 'tv_percentChargedHeader'");
    target.tv_percentChargedHeader = finder.castView(view, R.id.tv_percentChargedHeader, "field 'tv_percentChargedHeader'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_swipeAmount, "field 'tv_swipeAmount'");
    target.tv_swipeAmount = finder.castView(view, R.id.tv_swipeAmount, "field 'tv_swipeAmount'");
    view = finder.findRequiredView(source, R.id.tv_cardType, "field 'tv_cardType'");
    target.tv_cardType = finder.castView(view, R.id.tv_cardType, "field 'tv_cardType'");
    view = finder.findRequiredView(source, R.id.tv_receivableAmount, "field 'tv_receivableAmount'");
    target.tv_receivableAmount = finder.castView(view, R.id.tv_receivableAmount, "field 'tv_receivableAmount'");
    view = finder.findRequiredView(source, R.id.tv_percentCharged, "field 'tv_percentCharged'");
    target.tv_percentCharged = finder.castView(view, R.id.tv_percentCharged, "field 'tv_percentCharged'");
  }

  /**
   * Sets the same twenty-one fields back to null, so the holder no longer keeps the row's views
   * reachable through them. After this, the holder's setFont or bind would hit null fields.
   */
  @Override
  public void unbind(T target) {
    target.suvidhaItemGrossHeader = null;
    target.tv_gross_swiped_amount = null;
    target.tv_gross_Recieveable_amount = null;
    target.suvidhaItemCreditTypeHeader = null;
    target.suvidhaItemDebitTypeHeader = null;
    target.suvidhaItemTransDetailHeader = null;
    target.ll_lastItemSeparator = null;
    target.tv_grossLabel1 = null;
    target.tv_grossLabel2 = null;
    target.tv_creditTypeLabel = null;
    target.tv_debitTypeLabel = null;
    target.tv_timeHeader = null;
    target.tv_swipeAmountHeader = null;
    target.tv_cardTypeHeader = null;
    target.tv_receivableAmountHeader = null;
    target.tv_percentChargedHeader = null;
    target.tv_time = null;
    target.tv_swipeAmount = null;
    target.tv_cardType = null;
    target.tv_receivableAmount = null;
    target.tv_percentCharged = null;
  }
}
