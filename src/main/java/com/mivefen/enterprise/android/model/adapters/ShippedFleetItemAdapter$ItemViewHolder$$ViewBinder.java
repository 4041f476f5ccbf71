/*
 * Looks up the tv_productName and tv_packOf views in a shipped fleet row, casts each to TextView
 * and stores it on a ShippedFleetItemAdapter.ItemViewHolder, and unbind nulls both again. Both ids
 * are required, so binding fails if the row layout lacks either.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class ShippedFleetItemAdapter$ItemViewHolder$$ViewBinder<T extends ShippedFleetItemAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'tv_productName'");
    target.tv_productName = finder.castView(view, R.id.tv_productName, "field 'tv_productName'");
    view = finder.findRequiredView(source, R.id.tv_packOf, "field 'tv_packOf'");
    target.tv_packOf = finder.castView(view, R.id.tv_packOf, "field 'tv_packOf'");
  }

  @Override public void unbind(T target) {
    target.tv_productName = null;
    target.tv_packOf = null;
  }
}
