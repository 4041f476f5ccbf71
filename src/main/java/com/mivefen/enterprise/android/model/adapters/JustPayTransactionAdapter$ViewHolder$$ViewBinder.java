/*
 * Copies the eighteen views of one transaction row into the matching fields of a
 * JustPayTransactionAdapter.ViewHolder, and later clears them. The ViewHolder constructor calls
 * ButterKnife.bind(this, itemView), which reaches bind here with the row view as source. Each
 * field takes two steps. First, findRequiredView looks the id up under source and fails, naming
 * the field from its description string, if the id is absent. Then castView converts the view to
 * the field's declared type. unbind nulls exactly the fields that bind set.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.customviews.JBLTextView;

/**
 * Writes the holder's fields directly, so they must stay non-private and in this package; T lets
 * the binder accept ViewHolder or any subclass of it.
 */
public class JustPayTransactionAdapter$ViewHolder$$ViewBinder<T extends JustPayTransactionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * No lookup depends on another, but a required id missing from the row layout stops binding at
   * that field. Adding a field to the holder therefore needs a matching id in the layout and a
   * lookup-and-cast pair here.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_grossLabel1, "field 'tvGrossLabel1'");
    target.tvGrossLabel1 = (JBLTextView) finder.castView(view, R.id.tv_grossLabel1, "field 'tvGrossLabel1'");
    view = (View) finder.findRequiredView(source, R.id.tv_gross_swiped_amount, "field 'tvGrossSwipedAmount'");
    target.tvGrossSwipedAmount = (JBLTextView) finder.castView(view, R.id.tv_gross_swiped_amount, "field 'tvGrossSwipedAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_grossLabel2, "field 'tvGrossLabel2'");
    target.tvGrossLabel2 = (JBLTextView) finder.castView(view, R.id.tv_grossLabel2, "field 'tvGrossLabel2'");
    // The id and field keep the Recieveable spelling; renaming either side means changing the
    // layout id, the ViewHolder field and both references on these lines together.
    view = (View) finder.findRequiredView(source, R.id.tv_gross_Recieveable_amount, "field 'tvGrossRecieveableAmount'");
    target.tvGrossRecieveableAmount = (JBLTextView) finder.castView(view, R.id.tv_gross_Recieveable_amount, "field 'tvGrossRecieveableAmount'");
    view = (View) finder.findRequiredView(source, R.id.suvidhaGrossDetailsContainer, "field 'suvidhaGrossDetailsContainer'");
    target.suvidhaGrossDetailsContainer = (LinearLayout) finder.castView(view, R.id.suvidhaGrossDetailsContainer, "field 'suvidhaGrossDetailsContainer'");
    // viewGrossSeparator is declared as a plain View, so the found view is stored without a
    // castView step; viewHeaderSeparator below is handled the same way.
    view = (View) finder.findRequiredView(source, R.id.view_grossSeparator, "field 'viewGrossSeparator'");
    target.viewGrossSeparator = view;
    view = (View) finder.findRequiredView(source, R.id.tv_cardTypeHeader, "field 'tvCardTypeHeader'");
    target.tvCardTypeHeader = (JBLTextView) finder.castView(view, R.id.tv_cardTypeHeader, "field 'tvCardTypeHeader'");
    view = (View) finder.findRequiredView(source, R.id.tv_swipeAmountHeader, "field 'tvSwipeAmountHeader'");
    target.tvSwipeAmountHeader = (JBLTextView) finder.castView(view, R.id.tv_swipeAmountHeader, "field 'tvSwipeAmountHeader'");
    view = (View) finder.findRequiredView(source, R.id.tv_receivableAmountHeader, "field 'tvReceivableAmountHeader'");
    target.tvReceivableAmountHeader = (JBLTextView) finder.castView(view, R.id.tv_receivableAmountHeader, "field 'tvReceivableAmountHeader'");
    view = (View) finder.findRequiredView(source, R.id.tv_percentChargedHeader, "field 'tvPercentChargedHeader'");
    target.tvPercentChargedHeader = (JBLTextView) finder.castView(view, R.id.tv_percentChargedHeader, "field 'tvPercentChargedHeader'");
    view = (View) finder.findRequiredView(source, R.id.suvidhaItemTransDetailHeader, "field 'suvidhaItemTransDetailHeader'");
    target.suvidhaItemTransDetailHeader = (LinearLayout) finder.castView(view, R.id.suvidhaItemTransDetailHeader, "field 'suvidhaItemTransDetailHeader'");
    view = (View) finder.findRequiredView(source, R.id.view_headerSeparator, "field 'viewHeaderSeparator'");
    target.viewHeaderSeparator = view;
    view = (View) finder.findRequiredView(source, R.id.tv_cardType, "field 'tvCardType'");
    target.tvCardType = (JBLTextView) finder.castView(view, R.id.tv_cardType, "field 'tvCardType'");
    view = (View) finder.findRequiredView(source, R.id.tv_swipeAmount, "field 'tvSwipeAmount'");
    target.tvSwipeAmount = (JBLTextView) finder.castView(view, R.id.tv_swipeAmount, "field 'tvSwipeAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_receivableAmount, "field 'tvReceivableAmount'");
    target.tvReceivableAmount = (JBLTextView) finder.castView(view, R.id.tv_receivableAmount, "field 'tvReceivableAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_percentCharged, "field 'tvPercentCharged'");
    target.tvPercentCharged = (JBLTextView) finder.castView(view, R.id.tv_percentCharged, "field 'tvPercentCharged'");
    view = (View) finder.findRequiredView(source, R.id.tv_cardTransType, "field 'tvCardTransType'");
    target.tvCardTransType = (JBLTextView) finder.castView(view, R.id.tv_cardTransType, "field 'tvCardTransType'");
    view = (View) finder.findRequiredView(source, R.id.suvidhaItemDetailsContainer, "field 'suvidhaItemDetailsContainer'");
    target.suvidhaItemDetailsContainer = (LinearLayout) finder.castView(view, R.id.suvidhaItemDetailsContainer, "field 'suvidhaItemDetailsContainer'");
  }

  /**
   * Drops every reference taken in bind so the holder no longer keeps the row's views; updateUI
   * dereferences these fields, so it must not run on an unbound holder.
   */
  @Override public void unbind(T target) {
    target.tvGrossLabel1 = null;
    target.tvGrossSwipedAmount = null;
    target.tvGrossLabel2 = null;
    target.tvGrossRecieveableAmount = null;
    target.suvidhaGrossDetailsContainer = null;
    target.viewGrossSeparator = null;
    target.tvCardTypeHeader = null;
    target.tvSwipeAmountHeader = null;
    target.tvReceivableAmountHeader = null;
    target.tvPercentChargedHeader = null;
    target.suvidhaItemTransDetailHeader = null;
    target.viewHeaderSeparator = null;
    target.tvCardType = null;
    target.tvSwipeAmount = null;
    target.tvReceivableAmount = null;
    target.tvPercentCharged = null;
    target.tvCardTransType = null;
    target.suvidhaItemDetailsContainer = null;
  }
}
