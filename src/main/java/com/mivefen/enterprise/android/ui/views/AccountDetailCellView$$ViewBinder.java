/*
 * Connects AccountDetailCellView's ten TextView fields to views in a layout, and later releases
 * them. bind looks up each id in source through the Finder, casts the result to TextView and
 * stores it on the target. unbind sets the same ten fields back to null. bind has to run before
 * the cell's updateDisplayViews, which uses these fields without null checks.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class AccountDetailCellView$$ViewBinder<T extends AccountDetailCellView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls is a lookup, then a cast. findRequiredView fails when the id is absent from
   * source, and castView fails when the view is not a TextView; both name the quoted field in the
   * error. The exception stops binding at that pair, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_total_quantitys, "field 'tv_total_quantitys'");
    target.tv_total_quantitys = (TextView) finder.castView(view, R.id.tv_total_quantitys, "field 'tv_total_quantitys'");
    // The id here is tv_live_totales, while the field and the message text use tv_live_total.
    // Renaming either the id or the field means changing both this pair and the @Bind annotation
    // in AccountDetailCellView.
    view = (View) finder.findRequiredView(source, R.id.tv_live_totales, "field 'tv_live_total'");
    target.tv_live_total = (TextView) finder.castView(view, R.id.tv_live_totales, "field 'tv_live_total'");
    view = (View) finder.findRequiredView(source, R.id.tv_amt_payable, "field 'tv_amt_payable'");
    target.tv_amt_payable = (TextView) finder.castView(view, R.id.tv_amt_payable, "field 'tv_amt_payable'");
    view = (View) finder.findRequiredView(source, R.id.tv_amt_discount, "field 'tv_amt_discount'");
    target.tv_amt_discount = (TextView) finder.castView(view, R.id.tv_amt_discount, "field 'tv_amt_discount'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_quantity_lable, "field 'tv_total_quantity_lable'");
    target.tv_total_quantity_lable = (TextView) finder.castView(view, R.id.tv_total_quantity_lable, "field 'tv_total_quantity_lable'");
    view = (View) finder.findRequiredView(source, R.id.tv_delivery_charges_info_lable, "field 'tv_delivery_charges_info_lable'");
    target.tv_delivery_charges_info_lable = (TextView) finder.castView(view, R.id.tv_delivery_charges_info_lable, "field 'tv_delivery_charges_info_lable'");
    view = (View) finder.findRequiredView(source, R.id.tv_live_total_lable, "field 'tv_live_total_lable'");
    target.tv_live_total_lable = (TextView) finder.castView(view, R.id.tv_live_total_lable, "field 'tv_live_total_lable'");
    view = (View) finder.findRequiredView(source, R.id.tv_discount_info_lable, "field 'tv_discount_info_lable'");
    target.tv_discount_info_lable = (TextView) finder.castView(view, R.id.tv_discount_info_lable, "field 'tv_discount_info_lable'");
    view = (View) finder.findRequiredView(source, R.id.tv_amt_payable_info_lable, "field 'tv_amt_payable_info_lable'");
    target.tv_amt_payable_info_lable = (TextView) finder.castView(view, R.id.tv_amt_payable_info_lable, "field 'tv_amt_payable_info_lable'");
    view = (View) finder.findRequiredView(source, R.id.tv_delivery_charges, "field 'tv_delivery_charges'");
    target.tv_delivery_charges = (TextView) finder.castView(view, R.id.tv_delivery_charges, "field 'tv_delivery_charges'");
  }

  /**
   * After this runs, the target holds no view references, so an updateDisplayViews call made
   * before the next bind would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tv_total_quantitys = null;
    target.tv_live_total = null;
    target.tv_amt_payable = null;
    target.tv_amt_discount = null;
    target.tv_total_quantity_lable = null;
    target.tv_delivery_charges_info_lable = null;
    target.tv_live_total_lable = null;
    target.tv_discount_info_lable = null;
    target.tv_amt_payable_info_lable = null;
    target.tv_delivery_charges = null;
  }
}
