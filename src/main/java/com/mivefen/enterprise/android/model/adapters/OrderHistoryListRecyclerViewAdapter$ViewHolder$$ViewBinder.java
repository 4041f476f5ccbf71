/*
 * Fills the seven view fields of an order-history row holder from its inflated row layout, and
 * clears them again in unbind. ButterKnife.bind in the holder's constructor reaches bind, which
 * looks up each id under source and casts the result to the field's type; unbind sets the same
 * seven fields back to null so the holder no longer refers to those views.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class OrderHistoryListRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends OrderHistoryListRecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted field text when the id is absent from the row
    // layout, so renaming an id in the layout needs the same change here and in the matching @Bind
    // annotation.
    view = finder.findRequiredView(source, R.id.tvOrderDate, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tvOrderDate, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.tvOrderTime, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tvOrderTime, "field 'tvOrderTime'");
    // The id tvOrderIdText is stored in the field tvOrderId; the quoted text names the field, not
    // the id, and the same holds for the amount row below.
    view = finder.findRequiredView(source, R.id.tvOrderIdText, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tvOrderIdText, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tvOrderAmountText, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tvOrderAmountText, "field 'tvOrderAmount'");
    view = finder.findRequiredView(source, R.id.tvOrderStatusText, "field 'tvOrderStatusText'");
    target.tvOrderStatusText = finder.castView(view, R.id.tvOrderStatusText, "field 'tvOrderStatusText'");
    view = finder.findRequiredView(source, R.id.ivOrderDelivery, "field 'ivOrderDelivery'");
    target.ivOrderDelivery = finder.castView(view, R.id.ivOrderDelivery, "field 'ivOrderDelivery'");
    view = finder.findRequiredView(source, R.id.llDownloadInvoice, "field 'llDownloadInvoice'");
    target.llDownloadInvoice = finder.castView(view, R.id.llDownloadInvoice, "field 'llDownloadInvoice'");
  }

  @Override public void unbind(T target) {
    target.tvOrderDate = null;
    target.tvOrderTime = null;
    target.tvOrderId = null;
    target.tvOrderAmount = null;
    target.tvOrderStatusText = null;
    target.ivOrderDelivery = null;
    target.llDownloadInvoice = null;
  }
}
