/*
 * Wires the eight view fields of an order-history child row holder to the views in its layout, and
 * later releases them. bind looks up each view by resource id in the source and casts it into the
 * matching field on the target. unbind clears the same fields. The holder's constructor calls
 * ButterKnife.bind, which reaches this binder, so the fields are filled before the holder uses
 * them.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

// Generated code from Butter Knife. Do not modify!
public class OrderHistoryExpandableAdapter$OrderHistoryChildViewHolder$$ViewBinder<T extends OrderHistoryExpandableAdapter.OrderHistoryChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: Butter Knife's findRequiredView fails with the quoted field
   * description if the id is missing from the row layout. Each id here must therefore exist in
   * that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderHistoryItemContainer, "field 'orderHistoryItemContainer'");
    target.orderHistoryItemContainer = finder.castView(view, R.id.orderHistoryItemContainer, "field 'orderHistoryItemContainer'");
    view = finder.findRequiredView(source, R.id.tvOrderId, "field 'tv_orderid'");
    target.tv_orderid = finder.castView(view, R.id.tvOrderId, "field 'tv_orderid'");
    view = finder.findRequiredView(source, R.id.tvOrderDate, "field 'tv_orderdate'");
    target.tv_orderdate = finder.castView(view, R.id.tvOrderDate, "field 'tv_orderdate'");
    view = finder.findRequiredView(source, R.id.tvTotalAmount, "field 'tv_totalAmount'");
    target.tv_totalAmount = finder.castView(view, R.id.tvTotalAmount, "field 'tv_totalAmount'");
    view = finder.findRequiredView(source, R.id.tv_orderidLabel, "field 'tv_orderidLabel'");
    target.tv_orderidLabel = finder.castView(view, R.id.tv_orderidLabel, "field 'tv_orderidLabel'");
    view = finder.findRequiredView(source, R.id.tv_orderDateLabel, "field 'tv_orderDateLabel'");
    target.tv_orderDateLabel = finder.castView(view, R.id.tv_orderDateLabel, "field 'tv_orderDateLabel'");
    view = finder.findRequiredView(source, R.id.tv_totalAmtLabel, "field 'tv_totalAmtLabel'");
    target.tv_totalAmtLabel = finder.castView(view, R.id.tv_totalAmtLabel, "field 'tv_totalAmtLabel'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
  }

  /**
   * Nulls exactly the fields that bind set, which drops the holder's references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.orderHistoryItemContainer = null;
    target.tv_orderid = null;
    target.tv_orderdate = null;
    target.tv_totalAmount = null;
    target.tv_orderidLabel = null;
    target.tv_orderDateLabel = null;
    target.tv_totalAmtLabel = null;
    target.tv_detail = null;
  }
}
