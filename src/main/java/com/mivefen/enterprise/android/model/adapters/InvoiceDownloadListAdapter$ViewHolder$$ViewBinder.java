/*
 * Connects the six view fields of InvoiceDownloadListAdapter.ViewHolder to views in an invoice
 * row. For each field, bind looks up the id in the source, requires it to be present, casts the
 * view to the field's type and assigns it. unbind sets the same six fields to null, so the holder
 * no longer references the row's views.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.customviews.JBLTextView;

public class InvoiceDownloadListAdapter$ViewHolder$$ViewBinder<T extends InvoiceDownloadListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so every row must contain all
    // six ids.
    view = finder.findRequiredView(source, R.id.rlInvoiceListItemContainer, "field 'rlInvoiceListItemContainer'");
    // castView converts the found view to the field's declared type, here RelativeLayout; a view
    // of another class fails here instead of later.
    target.rlInvoiceListItemContainer = finder.castView(view, R.id.rlInvoiceListItemContainer, "field 'rlInvoiceListItemContainer'");
    view = finder.findRequiredView(source, R.id.ivInvoiceIcon, "field 'ivInvoiceIcon'");
    target.ivInvoiceIcon = finder.castView(view, R.id.ivInvoiceIcon, "field 'ivInvoiceIcon'");
    view = finder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tvOrderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tvInvoiceNumber, "field 'tvInvoiceNumber'");
    target.tvInvoiceNumber = finder.castView(view, R.id.tvInvoiceNumber, "field 'tvInvoiceNumber'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvButton, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tvButton, "field 'tvButton'");
  }

  @Override
  public void unbind(T target) {
    // Clears fields in the same order they were bound.
    target.rlInvoiceListItemContainer = null;
    target.ivInvoiceIcon = null;
    target.tvOrderId = null;
    target.tvInvoiceNumber = null;
    target.tvDate = null;
    target.tvButton = null;
  }
}
