/*
 * Connects fourteen views of the cart checkout footer layout to the matching fields of a
 * CartCheckoutFooterView and wires one click handler. bind looks up each id in the source, casts
 * it to the field's declared type and stores it, then attaches a listener on the overdue layout
 * that calls showPopup. unbind later drops every stored view reference. bind must run before any
 * code reads these fields, since they start out null.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

// Generated code from Butter Knife. Do not modify!
public class CartCheckoutFooterView$$ViewBinder<T extends CartCheckoutFooterView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws an exception carrying the quoted description if the id is
    // not in the source, so a layout missing any of these ids stops binding at that point and
    // leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.tv_total_quantitys, "field 'tv_total_quantitys'");
    target.tv_total_quantitys = finder.castView(view, R.id.tv_total_quantitys, "field 'tv_total_quantitys'");
    // The id is tv_live_totales while the field is tv_live_total; the quoted description names the
    // field, so an error for this lookup shows the field name rather than the id spelling.
    view = finder.findRequiredView(source, R.id.tv_live_totales, "field 'tv_live_total'");
    target.tv_live_total = finder.castView(view, R.id.tv_live_totales, "field 'tv_live_total'");
    view = finder.findRequiredView(source, R.id.tv_amt_payable, "field 'tv_amt_payable'");
    target.tv_amt_payable = finder.castView(view, R.id.tv_amt_payable, "field 'tv_amt_payable'");
    view = finder.findRequiredView(source, R.id.tv_amt_discount, "field 'tv_amt_discount'");
    target.tv_amt_discount = finder.castView(view, R.id.tv_amt_discount, "field 'tv_amt_discount'");
    view = finder.findRequiredView(source, R.id.tv_total_quantity_lable, "field 'tv_total_quantity_lable'");
    target.tv_total_quantity_lable = finder.castView(view, R.id.tv_total_quantity_lable, "field 'tv_total_quantity_lable'");
    view = finder.findRequiredView(source, R.id.tv_delivery_charges_info_lable, "field 'tv_delivery_charges_info_lable'");
    target.tv_delivery_charges_info_lable = finder.castView(view, R.id.tv_delivery_charges_info_lable, "field 'tv_delivery_charges_info_lable'");
    view = finder.findRequiredView(source, R.id.tv_live_total_lable, "field 'tv_live_total_lable'");
    target.tv_live_total_lable = finder.castView(view, R.id.tv_live_total_lable, "field 'tv_live_total_lable'");
    view = finder.findRequiredView(source, R.id.tv_discount_info_lable, "field 'tv_discount_info_lable'");
    target.tv_discount_info_lable = finder.castView(view, R.id.tv_discount_info_lable, "field 'tv_discount_info_lable'");
    view = finder.findRequiredView(source, R.id.tv_amt_payable_info_lable, "field 'tv_amt_payable_info_lable'");
    target.tv_amt_payable_info_lable = finder.castView(view, R.id.tv_amt_payable_info_lable, "field 'tv_amt_payable_info_lable'");
    view = finder.findRequiredView(source, R.id.tv_delivery_charges, "field 'tv_delivery_charges'");
    target.tv_delivery_charges = finder.castView(view, R.id.tv_delivery_charges, "field 'tv_delivery_charges'");
    view = finder.findRequiredView(source, R.id.tv_overdue, "field 'tv_overdue'");
    target.tv_overdue = finder.castView(view, R.id.tv_overdue, "field 'tv_overdue'");
    view = finder.findRequiredView(source, R.id.tv_viewdetail_overdue, "field 'tv_viewdetail_overdue'");
    target.tv_viewdetail_overdue = finder.castView(view, R.id.tv_viewdetail_overdue, "field 'tv_viewdetail_overdue'");
    view = finder.findRequiredView(source, R.id.tv_overdueamount, "field 'tv_overdueamount'");
    target.tv_overdueamount = finder.castView(view, R.id.tv_overdueamount, "field 'tv_overdueamount'");
    // This one view is both a stored field and a click source, which is why its description names
    // both the field and the showPopup method.
    view = finder.findRequiredView(source, R.id.ll_overduepop, "field 'll_overduepop' and method 'showPopup'");
    target.ll_overduepop = finder.castView(view, R.id.ll_overduepop, "field 'll_overduepop'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after
    // the first, so a burst of rapid taps on the overdue row produces one showPopup call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPopup();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the overdue view, so a tap
   * after unbind still reaches target.showPopup.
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
    target.tv_overdue = null;
    target.tv_viewdetail_overdue = null;
    target.tv_overdueamount = null;
    target.ll_overduepop = null;
  }
}
