/*
 * Binds the views of a cart cell. Each child view is looked up by resource id, cast to the type of
 * its matching field and stored on the target. The quantity field, the delete button and the
 * product image also get listeners that forward to the cell's handler methods. bind must run
 * before the cell reads any of these fields, and unbind later clears the same fields. ButterKnife
 * finds this class by the target's class name plus the $$ViewBinder suffix.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * The type bound lets one binder serve MyCartCellView and any subclass of it, since only fields
 * declared in MyCartCellView are assigned.
 */
public class MyCartCellView$$ViewBinder<T extends MyCartCellView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that finder searches. Each lookup throws with the quoted description if the
   * id is missing or the view has the wrong type, so a layout lacking any of these views fails at
   * bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup and holds the uncast view, so listeners can be set on it
    // after the field is assigned.
    View view;
    view = finder.findRequiredView(source, R.id.textView11, "field 'svgTextView11'");
    target.svgTextView11 = finder.castView(view, R.id.textView11, "field 'svgTextView11'");
    view = finder.findRequiredView(source, R.id.tv_modelnumber, "field 'tv_modelnumber'");
    target.tv_modelnumber = finder.castView(view, R.id.tv_modelnumber, "field 'tv_modelnumber'");
    view = finder.findRequiredView(source, R.id.tv_packof, "field 'tv_packof'");
    target.tv_packof = finder.castView(view, R.id.tv_packof, "field 'tv_packof'");
    view = finder.findRequiredView(source, R.id.tv_modelname, "field 'tv_modelname'");
    target.tv_modelname = finder.castView(view, R.id.tv_modelname, "field 'tv_modelname'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_estimatedate, "field 'tv_estimatedate'");
    target.tv_estimatedate = finder.castView(view, R.id.tv_estimatedate, "field 'tv_estimatedate'");
    view = finder.findRequiredView(source, R.id.tv_product_cost, "field 'tv_product_cost'");
    target.tv_product_cost = finder.castView(view, R.id.tv_product_cost, "field 'tv_product_cost'");
    view = finder.findRequiredView(source, R.id.tv_availMessage, "field 'tv_availMessage'");
    target.tv_availMessage = finder.castView(view, R.id.tv_availMessage, "field 'tv_availMessage'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tv_delivery'");
    target.tv_delivery = finder.castView(view, R.id.tv_delivery, "field 'tv_delivery'");
    // This description names both the field and the handler, because the same view also gets the
    // touch listener below.
    view = finder.findRequiredView(source, R.id.et_productQuantity, "field 'et_productQuantity' and method 'productQuantityTouched'");
    target.et_productQuantity = finder.castView(view, R.id.et_productQuantity, "field 'et_productQuantity'");
    // The listener returns the handler's value, so when productQuantityTouched returns true the
    // touch is consumed and the field's own touch handling does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        return target.productQuantityTouched(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been reset,
    // so rapid repeated taps on delete do not each call onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The product image gets the same debounced forwarding, which leads to the product-detail
    // request in productImageClicked.
    view = finder.findRequiredView(source, R.id.product_image, "field 'product_image' and method 'productImageClicked'");
    target.product_image = finder.castView(view, R.id.product_image, "field 'product_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.productImageClicked(p0);
      }
    });
    // The remaining views are bound without listeners; overlay_btn_delete in particular gets no
    // click handler here.
    view = finder.findRequiredView(source, R.id.overlayLayout, "field 'overlayLayout'");
    target.overlayLayout = finder.castView(view, R.id.overlayLayout, "field 'overlayLayout'");
    view = finder.findRequiredView(source, R.id.overlay_btn_delete, "field 'overlay_btn_delete'");
    target.overlay_btn_delete = finder.castView(view, R.id.overlay_btn_delete, "field 'overlay_btn_delete'");
    view = finder.findRequiredView(source, R.id.outOfStockContainer, "field 'outOfStockContainer'");
    target.outOfStockContainer = finder.castView(view, R.id.outOfStockContainer, "field 'outOfStockContainer'");
    view = finder.findRequiredView(source, R.id.rl_toplayout, "field 'rl_toplayout'");
    target.rl_toplayout = finder.castView(view, R.id.rl_toplayout, "field 'rl_toplayout'");
    view = finder.findRequiredView(source, R.id.tv_deliverytext, "field 'tv_deliverytext'");
    target.tv_deliverytext = finder.castView(view, R.id.tv_deliverytext, "field 'tv_deliverytext'");
    view = finder.findRequiredView(source, R.id.tv_no_of_product, "field 'tv_no_of_product'");
    target.tv_no_of_product = finder.castView(view, R.id.tv_no_of_product, "field 'tv_no_of_product'");
    view = finder.findRequiredView(source, R.id.tv_totalamount_label, "field 'tv_totalamount_label'");
    target.tv_totalamount_label = finder.castView(view, R.id.tv_totalamount_label, "field 'tv_totalamount_label'");
    view = finder.findRequiredView(source, R.id.tv_totalamount, "field 'tv_totalamount'");
    target.tv_totalamount = finder.castView(view, R.id.tv_totalamount, "field 'tv_totalamount'");
    view = finder.findRequiredView(source, R.id.tv_totalunit, "field 'tv_totalunit'");
    target.tv_totalunit = finder.castView(view, R.id.tv_totalunit, "field 'tv_totalunit'");
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay on the views and still
   * capture the target.
   */
  @Override public void unbind(T target) {
    target.svgTextView11 = null;
    target.tv_modelnumber = null;
    target.tv_packof = null;
    target.tv_modelname = null;
    target.tv_price = null;
    target.tv_estimatedate = null;
    target.tv_product_cost = null;
    target.tv_availMessage = null;
    target.tv_delivery = null;
    target.et_productQuantity = null;
    target.btn_delete = null;
    target.product_image = null;
    target.overlayLayout = null;
    target.overlay_btn_delete = null;
    target.outOfStockContainer = null;
    target.rl_toplayout = null;
    target.tv_deliverytext = null;
    target.tv_no_of_product = null;
    target.tv_totalamount_label = null;
    target.tv_totalamount = null;
    target.tv_totalunit = null;
  }
}
