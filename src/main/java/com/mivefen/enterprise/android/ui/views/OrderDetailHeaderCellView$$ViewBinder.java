/*
 * Binds OrderDetailHeaderCellView's two TextView fields by id, mapping the layout id tvOrderDate
 * to the field tv_orderdate, and nulls both on unbind. Either id missing from the layout makes
 * binding fail.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class OrderDetailHeaderCellView$$ViewBinder<T extends OrderDetailHeaderCellView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_ordernumber, "field 'tv_ordernumber'");
    target.tv_ordernumber = (TextView) finder.castView(view, R.id.tv_ordernumber, "field 'tv_ordernumber'");
    view = (View) finder.findRequiredView(source, R.id.tvOrderDate, "field 'tv_orderdate'");
    target.tv_orderdate = (TextView) finder.castView(view, R.id.tvOrderDate, "field 'tv_orderdate'");
  }

  @Override public void unbind(T target) {
    target.tv_ordernumber = null;
    target.tv_orderdate = null;
  }
}
