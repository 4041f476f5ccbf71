/*
 * Connects the row layout's views to the fields of a CartCheckoutItemViewHolder and later clears
 * them. bind walks a fixed list of view ids: for each one it looks the view up in source, casts it
 * to the field's declared type and stores it on target. unbind sets the same seventeen fields back
 * to null. Both lists have to match the holder's @Bind fields, because a field left out of bind
 * stays null and a field left out of unbind keeps its view reference.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class CartCheckoutItemViewHolder$$ViewBinder<T extends CartCheckoutItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object passed to ButterKnife.bind; the holder's constructor passes its itemView,
   * so every id here must exist inside that row layout. findRequiredView throws when an id is
   * absent, and castView throws when the found view is not of the field's type; the quoted field
   * text only appears in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed by the cast on the next
    // line before it is replaced.
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_packof, "field 'tv_packof'");
    target.tv_packof = (TextView) finder.castView(view, R.id.tv_packof, "field 'tv_packof'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'");
    target.tv_product_price = (TextView) finder.castView(view, R.id.tv_product_price, "field 'tv_product_price'");
    view = finder.findRequiredView(source, R.id.tv_product_quantity, "field 'tv_product_quantity'");
    target.tv_product_quantity = (TextView) finder.castView(view, R.id.tv_product_quantity, "field 'tv_product_quantity'");
    view = finder.findRequiredView(source, R.id.tv_total_product_price, "field 'tv_total_product_price'");
    target.tv_total_product_price = (TextView) finder.castView(view, R.id.tv_total_product_price, "field 'tv_total_product_price'");
    view = finder.findRequiredView(source, R.id.tv_totallabel, "field 'tv_totallabel'");
    target.tv_totallabel = (TextView) finder.castView(view, R.id.tv_totallabel, "field 'tv_totallabel'");
    // Here the field name differs from the id: the view with id tv_estimatedate is stored in the
    // field estimated, matching the @Bind on that field.
    view = finder.findRequiredView(source, R.id.tv_estimatedate, "field 'estimated'");
    target.estimated = (TextView) finder.castView(view, R.id.tv_estimatedate, "field 'estimated'");
    view = finder.findRequiredView(source, R.id.tv_into, "field 'tv_into'");
    target.tv_into = (TextView) finder.castView(view, R.id.tv_into, "field 'tv_into'");
    view = finder.findRequiredView(source, R.id.tvunits, "field 'tvunits'");
    target.tvunits = (TextView) finder.castView(view, R.id.tvunits, "field 'tvunits'");
    view = finder.findRequiredView(source, R.id.tvunit, "field 'tvunit'");
    target.tvunit = (TextView) finder.castView(view, R.id.tvunit, "field 'tvunit'");
    view = finder.findRequiredView(source, R.id.tvTUpackof, "field 'tvTUpackof'");
    target.tvTUpackof = (TextView) finder.castView(view, R.id.tvTUpackof, "field 'tvTUpackof'");
    view = finder.findRequiredView(source, R.id.tvTVquantity, "field 'tvTVquantity'");
    target.tvTVquantity = (TextView) finder.castView(view, R.id.tvTVquantity, "field 'tvTVquantity'");
    view = finder.findRequiredView(source, R.id.tv_totalunits, "field 'tv_totalunits'");
    target.tv_totalunits = (TextView) finder.castView(view, R.id.tv_totalunits, "field 'tv_totalunits'");
    view = finder.findRequiredView(source, R.id.ll_estimatedate, "field 'll_estimatedate'");
    // The two containers are cast to LinearLayout and RelativeLayout rather than TextView, so a
    // layout that declares these ids with another view class fails at castView.
    target.ll_estimatedate = (LinearLayout) finder.castView(view, R.id.ll_estimatedate, "field 'll_estimatedate'");
    view = finder.findRequiredView(source, R.id.rl_toplayout, "field 'rl_toplayout'");
    target.rl_toplayout = (RelativeLayout) finder.castView(view, R.id.rl_toplayout, "field 'rl_toplayout'");
    view = finder.findRequiredView(source, R.id.tv_deliverytext, "field 'tv_deliverytext'");
    target.tv_deliverytext = (TextView) finder.castView(view, R.id.tv_deliverytext, "field 'tv_deliverytext'");
    view = finder.findRequiredView(source, R.id.tv_no_of_product, "field 'tv_no_of_product'");
    target.tv_no_of_product = (TextView) finder.castView(view, R.id.tv_no_of_product, "field 'tv_no_of_product'");
  }

  /**
   * Drops every view reference taken in bind so the holder no longer points into the row's view
   * tree. After this call all of these fields are null, and the holder's update code must not run
   * again.
   */
  @Override public void unbind(T target) {
    target.tv_product_name = null;
    target.tv_packof = null;
    target.tv_product_price = null;
    target.tv_product_quantity = null;
    target.tv_total_product_price = null;
    target.tv_totallabel = null;
    target.estimated = null;
    target.tv_into = null;
    target.tvunits = null;
    target.tvunit = null;
    target.tvTUpackof = null;
    target.tvTVquantity = null;
    target.tv_totalunits = null;
    target.ll_estimatedate = null;
    target.rl_toplayout = null;
    target.tv_deliverytext = null;
    target.tv_no_of_product = null;
  }
}
