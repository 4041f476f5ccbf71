/*
 * Connects the views of a product list cell to the fields of ProductListCellView and wires three
 * click handlers, using ButterKnife's Finder to look each id up in the source view. bind finds
 * each id, casts it to the type of its field and stores it. For tv_login, rl_add_to_cart and
 * rl_just_buy_now it also sets a DebouncingOnClickListener that calls goLivePressed,
 * addToCartPressed or justBuyPressed on the target. unbind sets every field that bind filled back
 * to null, so the fields can be read only between the two calls.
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
 * The generic bound lets this binder fill the same fields on ProductListCellView or any subclass
 * of it.
 */
public class ProductListCellView$$ViewBinder<T extends ProductListCellView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the field when the layout lacks the id,
        // so every id looked up this way must be in the cell's layout. The text argument is used
        // only in that error message.
        view = finder.findRequiredView(source, R.id.product_thumb_image_view, "field 'product_thumb_image_view'");
        // castView casts the found view to the declared type of the field, ImageView here, so a
        // layout widget of another type fails at bind time rather than later.
        target.product_thumb_image_view = finder.castView(view, R.id.product_thumb_image_view, "field 'product_thumb_image_view'");
        view = finder.findRequiredView(source, R.id.offerTag, "field 'offerTag'");
        target.offerTag = finder.castView(view, R.id.offerTag, "field 'offerTag'");
        view = finder.findRequiredView(source, R.id.without_login_layout, "field 'without_login_layout'");
        // Fields declared as plain View need no cast and take the found view as it is.
        target.without_login_layout = view;
        view = finder.findRequiredView(source, R.id.rl_withlogin, "field 'rl_withlogin'");
        target.rl_withlogin = view;
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
        target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
        // A single lookup serves both the field and the click handler, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'goLivePressed'");
        target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
        // The listener is set on the same view object just stored in tv_login. The debouncing base
        // class drops rapid repeated taps, so one press posts one go-live request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLivePressed();
            }
        });
        view = finder.findRequiredView(source, R.id.packOfLabel, "field 'packOfLabel'");
        target.packOfLabel = finder.castView(view, R.id.packOfLabel, "field 'packOfLabel'");
        view = finder.findRequiredView(source, R.id.packOfQuantity, "field 'packOfQuantity'");
        target.packOfQuantity = finder.castView(view, R.id.packOfQuantity, "field 'packOfQuantity'");
        view = finder.findRequiredView(source, R.id.tv_mrp, "field 'tv_mrp'");
        target.tv_mrp = finder.castView(view, R.id.tv_mrp, "field 'tv_mrp'");
        view = finder.findRequiredView(source, R.id.tv_margin, "field 'tv_margin'");
        target.tv_margin = finder.castView(view, R.id.tv_margin, "field 'tv_margin'");
        view = finder.findRequiredView(source, R.id.tv_margin_decimal, "field 'tv_margin_decimal'");
        target.tv_margin_decimal = finder.castView(view, R.id.tv_margin_decimal, "field 'tv_margin_decimal'");
        view = finder.findRequiredView(source, R.id.tv_margin_percentSym, "field 'tv_margin_percentSym'");
        target.tv_margin_percentSym = finder.castView(view, R.id.tv_margin_percentSym, "field 'tv_margin_percentSym'");
        view = finder.findRequiredView(source, R.id.tv_deap, "field 'tv_deap'");
        target.tv_deap = finder.castView(view, R.id.tv_deap, "field 'tv_deap'");
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tv_original_price'");
        target.tv_original_price = finder.castView(view, R.id.tv_original_price, "field 'tv_original_price'");
        view = finder.findRequiredView(source, R.id.tv_margin_value, "field 'tv_margin_value'");
        target.tv_margin_value = finder.castView(view, R.id.tv_margin_value, "field 'tv_margin_value'");
        view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tv_discount_price'");
        target.tv_discount_price = finder.castView(view, R.id.tv_discount_price, "field 'tv_discount_price'");
        // The add-to-cart and buy-now targets are stored as plain View because only their
        // visibility and clicks are used.
        view = finder.findRequiredView(source, R.id.rl_add_to_cart, "field 'rl_add_to_cart' and method 'addToCartPressed'");
        target.rl_add_to_cart = view;
        // A tap on the add-to-cart area calls addToCartPressed, which posts the cell's position on
        // the event bus.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addToCartPressed();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_just_buy_now, "field 'rl_just_buy_now' and method 'justBuyPressed'");
        target.rl_just_buy_now = view;
        // A tap on the buy-now area calls justBuyPressed, the same pattern as add-to-cart with a
        // different event type.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.justBuyPressed();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_product_jblive, "field 'iv_product_jblive'");
        target.iv_product_jblive = finder.castView(view, R.id.iv_product_jblive, "field 'iv_product_jblive'");
        view = finder.findRequiredView(source, R.id.tv_estimatedate, "field 'estimatedDate'");
        target.estimatedDate = finder.castView(view, R.id.tv_estimatedate, "field 'estimatedDate'");
        view = finder.findRequiredView(source, R.id.buttonPanel, "field 'buttonpanel'");
        target.buttonpanel = finder.castView(view, R.id.buttonPanel, "field 'buttonpanel'");
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
        target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
        view = finder.findRequiredView(source, R.id.tv_AddtoCart, "field 'tv_AddtoCart'");
        target.tv_AddtoCart = finder.castView(view, R.id.tv_AddtoCart, "field 'tv_AddtoCart'");
        view = finder.findRequiredView(source, R.id.mrpDecimalValue, "field 'mrpDecimalValue'");
        target.mrpDecimalValue = finder.castView(view, R.id.mrpDecimalValue, "field 'mrpDecimalValue'");
        view = finder.findRequiredView(source, R.id.dpDecimalValue, "field 'dpDecimalValue'");
        target.dpDecimalValue = finder.castView(view, R.id.dpDecimalValue, "field 'dpDecimalValue'");
        // findOptionalView returns null when the layout has no such id, and castView passes that
        // null through. tv_product_desc is therefore null in layouts without it, and
        // updateDisplayViews checks for that to choose which image URL to load.
        view = finder.findOptionalView(source, R.id.tv_product_desc, null);
        target.tv_product_desc = finder.castView(view, R.id.tv_product_desc, "field 'tv_product_desc'");
        // lastSeparator is optional in the same way, so it can be null after bind.
        view = finder.findOptionalView(source, R.id.lastSeparator, null);
        target.lastSeparator = view;
    }

    @Override
    public void unbind(T target) {
        target.product_thumb_image_view = null;
        target.offerTag = null;
        target.without_login_layout = null;
        target.rl_withlogin = null;
        target.tv_product_name = null;
        target.tv_login = null;
        target.packOfLabel = null;
        target.packOfQuantity = null;
        target.tv_mrp = null;
        target.tv_margin = null;
        target.tv_margin_decimal = null;
        target.tv_margin_percentSym = null;
        target.tv_deap = null;
        target.tv_original_price = null;
        target.tv_margin_value = null;
        target.tv_discount_price = null;
        target.rl_add_to_cart = null;
        target.rl_just_buy_now = null;
        target.iv_product_jblive = null;
        target.estimatedDate = null;
        target.buttonpanel = null;
        target.tv_buy = null;
        target.tv_AddtoCart = null;
        target.mrpDecimalValue = null;
        target.dpDecimalValue = null;
        target.tv_product_desc = null;
        target.lastSeparator = null;
    }
}
