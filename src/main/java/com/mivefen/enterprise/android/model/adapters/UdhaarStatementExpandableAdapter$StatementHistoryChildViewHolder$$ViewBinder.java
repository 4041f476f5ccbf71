/*
 * Looks up the six views of a statement history child row by id, casts each to its field type, and
 * stores it on StatementHistoryChildViewHolder; unbind clears them again. The holder's constructor
 * reaches this through ButterKnife.bind, so the fields are set before the holder's bind method
 * runs.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class UdhaarStatementExpandableAdapter$StatementHistoryChildViewHolder$$ViewBinder<T extends UdhaarStatementExpandableAdapter.StatementHistoryChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so a missing view fails with the quoted field name. castView also fails
   * if the view's class does not match the field; for example, ll_statementTupple must be a
   * LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_statementTupple, "field 'll_statementTupple'");
    target.ll_statementTupple = finder.castView(view, R.id.ll_statementTupple, "field 'll_statementTupple'");
    view = finder.findRequiredView(source, R.id.tv_orderIdLabel, "field 'tv_orderIdLabel'");
    target.tv_orderIdLabel = finder.castView(view, R.id.tv_orderIdLabel, "field 'tv_orderIdLabel'");
    view = finder.findRequiredView(source, R.id.tv_orderIdValue, "field 'tv_orderIdValue'");
    target.tv_orderIdValue = finder.castView(view, R.id.tv_orderIdValue, "field 'tv_orderIdValue'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tv_orderStatus'");
    target.tv_orderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'tv_orderStatus'");
    view = finder.findRequiredView(source, R.id.tv_udhaarAmount, "field 'tv_udhaarAmount'");
    target.tv_udhaarAmount = finder.castView(view, R.id.tv_udhaarAmount, "field 'tv_udhaarAmount'");
    view = finder.findRequiredView(source, R.id.tv_viewDetails, "field 'tv_viewDetails'");
    target.tv_viewDetails = finder.castView(view, R.id.tv_viewDetails, "field 'tv_viewDetails'");
  }

  /**
   * Nulls every field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.ll_statementTupple = null;
    target.tv_orderIdLabel = null;
    target.tv_orderIdValue = null;
    target.tv_orderStatus = null;
    target.tv_udhaarAmount = null;
    target.tv_viewDetails = null;
  }
}
