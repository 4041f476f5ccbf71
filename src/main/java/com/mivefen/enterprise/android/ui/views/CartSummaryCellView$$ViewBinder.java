/*
 * Connects CartSummaryCellView's thirteen TextView fields and one LinearLayout to views found in a
 * layout, and later clears them. bind pairs a required lookup by id with a cast to the field's
 * type, and unbind sets all fourteen fields to null. bind must come before the cell's
 * updateDisplayViews, which uses every one of these fields.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class CartSummaryCellView$$ViewBinder<T extends CartSummaryCellView> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and a view of the wrong class makes castView fail;
   * each error names the quoted field. So the layout must contain all fourteen ids, each with a
   * matching view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_packof, "field 'tv_packof'");
    target.tv_packof = (TextView) finder.castView(view, R.id.tv_packof, "field 'tv_packof'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'");
    target.tv_product_price = (TextView) finder.castView(view, R.id.tv_product_price, "field 'tv_product_price'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_quantity, "field 'tv_product_quantity'");
    target.tv_product_quantity = (TextView) finder.castView(view, R.id.tv_product_quantity, "field 'tv_product_quantity'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_product_price, "field 'tv_total_product_price'");
    target.tv_total_product_price = (TextView) finder.castView(view, R.id.tv_total_product_price, "field 'tv_total_product_price'");
    view = (View) finder.findRequiredView(source, R.id.tv_totallabel, "field 'tv_totallabel'");
    target.tv_totallabel = (TextView) finder.castView(view, R.id.tv_totallabel, "field 'tv_totallabel'");
    // The id tv_estimatedate feeds the field named estimated. The message text uses the field
    // name, so a binding error points at the Java field rather than the layout id.
    view = (View) finder.findRequiredView(source, R.id.tv_estimatedate, "field 'estimated'");
    target.estimated = (TextView) finder.castView(view, R.id.tv_estimatedate, "field 'estimated'");
    view = (View) finder.findRequiredView(source, R.id.tv_into, "field 'tv_into'");
    target.tv_into = (TextView) finder.castView(view, R.id.tv_into, "field 'tv_into'");
    view = (View) finder.findRequiredView(source, R.id.tvunits, "field 'tvunits'");
    target.tvunits = (TextView) finder.castView(view, R.id.tvunits, "field 'tvunits'");
    view = (View) finder.findRequiredView(source, R.id.tvunit, "field 'tvunit'");
    target.tvunit = (TextView) finder.castView(view, R.id.tvunit, "field 'tvunit'");
    view = (View) finder.findRequiredView(source, R.id.tvTUpackof, "field 'tvTUpackof'");
    target.tvTUpackof = (TextView) finder.castView(view, R.id.tvTUpackof, "field 'tvTUpackof'");
    view = (View) finder.findRequiredView(source, R.id.tvTVquantity, "field 'tvTVquantity'");
    target.tvTVquantity = (TextView) finder.castView(view, R.id.tvTVquantity, "field 'tvTVquantity'");
    view = (View) finder.findRequiredView(source, R.id.tv_totalunits, "field 'tv_totalunits'");
    target.tv_totalunits = (TextView) finder.castView(view, R.id.tv_totalunits, "field 'tv_totalunits'");
    // This is the only binding that is not a TextView. ll_estimatedate is the row container whose
    // visibility the cell toggles, so its layout element must be a LinearLayout or a subclass of
    // it.
    view = (View) finder.findRequiredView(source, R.id.ll_estimatedate, "field 'll_estimatedate'");
    target.ll_estimatedate = (LinearLayout) finder.castView(view, R.id.ll_estimatedate, "field 'll_estimatedate'");
  }

  /**
   * Clears every reference set in bind. Running the cell's display code after this and before the
   * next bind would dereference null.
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
  }
}
