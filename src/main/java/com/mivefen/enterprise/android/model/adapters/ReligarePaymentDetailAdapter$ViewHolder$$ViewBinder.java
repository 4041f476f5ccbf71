/*
 * Wires the nine views of a payment row into a ReligarePaymentDetailAdapter.ViewHolder and clears
 * them again. bind looks up each id in source through the Finder, casts it to the field's declared
 * type and stores it on the target, while unbind sets the same nine fields back to null. The
 * quoted label passed with each call names the target field and is what the Finder reports when
 * that lookup or cast fails, so it should stay in step with the ViewHolder field names.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class ReligarePaymentDetailAdapter$ViewHolder$$ViewBinder<T extends ReligarePaymentDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached from ButterKnife.bind in the ViewHolder constructor, once per holder; every id here is
   * required, so a row layout lacking any of them makes binding fail instead of leaving that field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_duedatelabel, "field 'tvDuedatelabel'");
    target.tvDuedatelabel = finder.castView(view, R.id.tv_duedatelabel, "field 'tvDuedatelabel'");
    view = finder.findRequiredView(source, R.id.tv_duedate, "field 'tvDuedate'");
    target.tvDuedate = finder.castView(view, R.id.tv_duedate, "field 'tvDuedate'");
    view = finder.findRequiredView(source, R.id.tv_viewdetails, "field 'tvViewdetails'");
    target.tvViewdetails = finder.castView(view, R.id.tv_viewdetails, "field 'tvViewdetails'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.ll_orderdetail, "field 'll_orderdetail'");
    target.ll_orderdetail = finder.castView(view, R.id.ll_orderdetail, "field 'll_orderdetail'");
    view = finder.findRequiredView(source, R.id.ll_viewdetail, "field 'll_viewdetail'");
    target.ll_viewdetail = finder.castView(view, R.id.ll_viewdetail, "field 'll_viewdetail'");
    view = finder.findRequiredView(source, R.id.ll_buttonlayout, "field 'll_buttonlayout'");
    target.ll_buttonlayout = finder.castView(view, R.id.ll_buttonlayout, "field 'll_buttonlayout'");
    view = finder.findRequiredView(source, R.id.tv_overdueText, "field 'tv_overdueText'");
    target.tv_overdueText = finder.castView(view, R.id.tv_overdueText, "field 'tv_overdueText'");
    view = finder.findRequiredView(source, R.id.tv_overdueAmount, "field 'tv_overdueAmount'");
    target.tv_overdueAmount = finder.castView(view, R.id.tv_overdueAmount, "field 'tv_overdueAmount'");
  }

  /**
   * Clears exactly the fields bind assigned, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvDuedatelabel = null;
    target.tvDuedate = null;
    target.tvViewdetails = null;
    target.tvPay = null;
    target.ll_orderdetail = null;
    target.ll_viewdetail = null;
    target.ll_buttonlayout = null;
    target.tv_overdueText = null;
    target.tv_overdueAmount = null;
  }
}
