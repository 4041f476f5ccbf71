/*
 * Generated view binder for the order-item cell. bind looks up each view id in the source view
 * through the finder, casts it to the field's declared type and stores it on the target cell. The
 * product-row layout also gets a click listener that forwards to the cell's onClick. unbind clears
 * every field reference again, so the cell's fields are only usable between a bind and the
 * matching unbind.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * The type parameter lets the same binder fill any subclass of OrderDetailtemCellView, since the
 * target fields are reached through T.
 */
public class OrderDetailtemCellView$$ViewBinder<T extends OrderDetailtemCellView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the id is absent from the source view;
   * castView throws if the view is not of the field's type. The quoted description string goes
   * into those error messages, so a mismatch between layout and fields shows up at bind time
   * rather than as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.tv_expectedDate, "field 'tv_expectedDate'");
    target.tv_expectedDate = finder.castView(view, R.id.tv_expectedDate, "field 'tv_expectedDate'");
    view = finder.findRequiredView(source, R.id.packOfQuantity, "field 'packOfQuantity'");
    target.packOfQuantity = finder.castView(view, R.id.packOfQuantity, "field 'packOfQuantity'");
    view = finder.findRequiredView(source, R.id.tvTUpackof, "field 'tvTUpackof'");
    target.tvTUpackof = finder.castView(view, R.id.tvTUpackof, "field 'tvTUpackof'");
    view = finder.findRequiredView(source, R.id.image_delivery, "field 'image_delivery'");
    target.image_delivery = finder.castView(view, R.id.image_delivery, "field 'image_delivery'");
    view = finder.findRequiredView(source, R.id.tv_processing, "field 'tv_processing'");
    target.tv_processing = finder.castView(view, R.id.tv_processing, "field 'tv_processing'");
    view = finder.findRequiredView(source, R.id.tv_shipping, "field 'tv_shipping'");
    target.tv_shipping = finder.castView(view, R.id.tv_shipping, "field 'tv_shipping'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tv_delivery'");
    target.tv_delivery = finder.castView(view, R.id.tv_delivery, "field 'tv_delivery'");
    view = finder.findRequiredView(source, R.id.ll_totalcalulation, "field 'll_totalcalulation'");
    target.ll_totalcalulation = finder.castView(view, R.id.ll_totalcalulation, "field 'll_totalcalulation'");
    view = finder.findRequiredView(source, R.id.tv_taptext, "field 'tv_taptext'");
    target.tv_taptext = finder.castView(view, R.id.tv_taptext, "field 'tv_taptext'");
    view = finder.findRequiredView(source, R.id.tv_quantitycross, "field 'tv_quantitycross'");
    target.tv_quantitycross = finder.castView(view, R.id.tv_quantitycross, "field 'tv_quantitycross'");
    view = finder.findRequiredView(source, R.id.tv_totalcross, "field 'tv_totalcross'");
    target.tv_totalcross = finder.castView(view, R.id.tv_totalcross, "field 'tv_totalcross'");
    view = finder.findRequiredView(source, R.id.tv_dealercross, "field 'tv_dealercross'");
    target.tv_dealercross = finder.castView(view, R.id.tv_dealercross, "field 'tv_dealercross'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tv_quantity'");
    target.tv_quantity = finder.castView(view, R.id.tv_quantity, "field 'tv_quantity'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    // The description names both the field and the method because this one view supplies the
    // ll_productView field and also carries the click handler.
    view = finder.findRequiredView(source, R.id.ll_productView, "field 'll_productView' and method 'onClick'");
    target.ll_productView = finder.castView(view, R.id.ll_productView, "field 'll_productView'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled. This keeps a double tap from calling onClick, and so opening the popup,
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is captured as a final parameter, so the listener keeps calling the cell it was
        // bound to for as long as the view holds the listener.
        target.onClick();
      }
    });
    // The remaining lookups follow the same find-then-cast pattern; their order does not matter
    // because each one writes a distinct field.
    view = finder.findRequiredView(source, R.id.tv_total_quantity, "field 'tv_total_quantity'");
    target.tv_total_quantity = finder.castView(view, R.id.tv_total_quantity, "field 'tv_total_quantity'");
    view = finder.findRequiredView(source, R.id.tv_totalunits, "field 'tv_totalunits'");
    target.tv_totalunits = finder.castView(view, R.id.tv_totalunits, "field 'tv_totalunits'");
    view = finder.findRequiredView(source, R.id.tvunits, "field 'tvunits'");
    target.tvunits = finder.castView(view, R.id.tvunits, "field 'tvunits'");
    view = finder.findRequiredView(source, R.id.tvunit, "field 'tvunit'");
    target.tvunit = finder.castView(view, R.id.tvunit, "field 'tvunit'");
    view = finder.findRequiredView(source, R.id.packOfLabel, "field 'packOfLabel'");
    target.packOfLabel = finder.castView(view, R.id.packOfLabel, "field 'packOfLabel'");
  }

  /**
   * Only the field references are set to null here; the click listener attached in bind is not
   * touched. Any method that reads these fields after unbind will meet null views.
   */
  @Override public void unbind(T target) {
    target.tv_product_name = null;
    target.imageView1 = null;
    target.tv_expectedDate = null;
    target.packOfQuantity = null;
    target.tvTUpackof = null;
    target.image_delivery = null;
    target.tv_processing = null;
    target.tv_shipping = null;
    target.tv_delivery = null;
    target.ll_totalcalulation = null;
    target.tv_taptext = null;
    target.tv_quantitycross = null;
    target.tv_totalcross = null;
    target.tv_dealercross = null;
    target.tv_price = null;
    target.tv_quantity = null;
    target.tv_total = null;
    target.ll_productView = null;
    target.tv_total_quantity = null;
    target.tv_totalunits = null;
    target.tvunits = null;
    target.tvunit = null;
    target.packOfLabel = null;
  }
}
