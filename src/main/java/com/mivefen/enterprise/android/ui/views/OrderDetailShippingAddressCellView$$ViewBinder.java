/*
 * Connects the shipping-address and payment-summary cell view to its layout through ButterKnife.
 * bind looks up each required child view by id in source and casts it into the matching
 * package-visible field of target. unbind sets the same fields back to null so the cell no longer
 * holds the views. Any new @Bind field in the cell view needs a matching pair of lines here and a
 * matching null assignment in unbind.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

/**
 * T is limited to the cell view type so that bind and unbind can reach its package-visible fields
 * directly.
 */
public class OrderDetailShippingAddressCellView$$ViewBinder<T extends com.mivefen.enterprise.android.ui.views.OrderDetailShippingAddressCellView> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout missing any of these ids fails during bind rather than
   * leaving a null field that later fails in updateDisplayViews or setFont. The quoted description
   * names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found first and then cast into the field's declared type, so an id that points
    // at a widget of another type fails here too.
    view = finder.findRequiredView(source, R.id.tv_shipingaddresstext, "field 'tv_shipingaddresstext'");
    target.tv_shipingaddresstext = finder.castView(view, R.id.tv_shipingaddresstext, "field 'tv_shipingaddresstext'");
    view = finder.findRequiredView(source, R.id.tv_paySummary, "field 'tv_paySummary'");
    target.tv_paySummary = finder.castView(view, R.id.tv_paySummary, "field 'tv_paySummary'");
    view = finder.findRequiredView(source, R.id.tv_cardLabel, "field 'tv_cardLabel'");
    target.tv_cardLabel = finder.castView(view, R.id.tv_cardLabel, "field 'tv_cardLabel'");
    view = finder.findRequiredView(source, R.id.tv_codLabel, "field 'tv_codLabel'");
    target.tv_codLabel = finder.castView(view, R.id.tv_codLabel, "field 'tv_codLabel'");
    view = finder.findRequiredView(source, R.id.tv_religareamountLabel, "field 'tv_religareamountLabel'");
    target.tv_religareamountLabel = finder.castView(view, R.id.tv_religareamountLabel, "field 'tv_religareamountLabel'");
    view = finder.findRequiredView(source, R.id.tv_credit_Label, "field 'tv_credit_Label'");
    target.tv_credit_Label = finder.castView(view, R.id.tv_credit_Label, "field 'tv_credit_Label'");
    view = finder.findRequiredView(source, R.id.amountlLabel, "field 'amountlLabel'");
    target.amountlLabel = finder.castView(view, R.id.amountlLabel, "field 'amountlLabel'");
    view = finder.findRequiredView(source, R.id.tv_shipChargeLabel, "field 'tv_shipChargeLabel'");
    target.tv_shipChargeLabel = finder.castView(view, R.id.tv_shipChargeLabel, "field 'tv_shipChargeLabel'");
    // The field name differs from its id here: the view with id tv_ContactUsLabel goes into
    // tvContactUs, and the message names the field.
    view = finder.findRequiredView(source, R.id.tv_ContactUsLabel, "field 'tvContactUs'");
    target.tvContactUs = finder.castView(view, R.id.tv_ContactUsLabel, "field 'tvContactUs'");
    view = finder.findRequiredView(source, R.id.contactus, "field 'contactus'");
    target.contactus = finder.castView(view, R.id.contactus, "field 'contactus'");
    view = finder.findRequiredView(source, R.id.tv_shipingaddress, "field 'tv_shipingaddress'");
    target.tv_shipingaddress = finder.castView(view, R.id.tv_shipingaddress, "field 'tv_shipingaddress'");
    view = finder.findRequiredView(source, R.id.tv_netbanking, "field 'tv_netbanking'");
    target.tv_netbanking = finder.castView(view, R.id.tv_netbanking, "field 'tv_netbanking'");
    view = finder.findRequiredView(source, R.id.tv_cod, "field 'tv_cod'");
    target.tv_cod = finder.castView(view, R.id.tv_cod, "field 'tv_cod'");
    view = finder.findRequiredView(source, R.id.tv_jbcnamount, "field 'tv_jbcnamount'");
    target.tv_jbcnamount = finder.castView(view, R.id.tv_jbcnamount, "field 'tv_jbcnamount'");
    view = finder.findRequiredView(source, R.id.tv_religareamount, "field 'tv_religareamount'");
    target.tv_religareamount = finder.castView(view, R.id.tv_religareamount, "field 'tv_religareamount'");
    view = finder.findRequiredView(source, R.id.tv_shippingcharges, "field 'tv_shippingcharges'");
    target.tv_shippingcharges = finder.castView(view, R.id.tv_shippingcharges, "field 'tv_shippingcharges'");
    view = finder.findRequiredView(source, R.id.tv_paidamount, "field 'tv_paidamount'");
    target.tv_paidamount = finder.castView(view, R.id.tv_paidamount, "field 'tv_paidamount'");
  }

  /**
   * Nulls the same seventeen fields that bind set, so after this any call that touches them, such
   * as setFont, would hit a null view.
   */
  @Override public void unbind(T target) {
    target.tv_shipingaddresstext = null;
    target.tv_paySummary = null;
    target.tv_cardLabel = null;
    target.tv_codLabel = null;
    target.tv_religareamountLabel = null;
    target.tv_credit_Label = null;
    target.amountlLabel = null;
    target.tv_shipChargeLabel = null;
    target.tvContactUs = null;
    target.contactus = null;
    target.tv_shipingaddress = null;
    target.tv_netbanking = null;
    target.tv_cod = null;
    target.tv_jbcnamount = null;
    target.tv_religareamount = null;
    target.tv_shippingcharges = null;
    target.tv_paidamount = null;
  }
}
