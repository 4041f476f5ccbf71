/*
 * Connects ProductDetailFragment to its inflated layout. bind looks up each view by resource id in
 * the source, casts it to the type of the matching field and stores it on the target. It then
 * attaches click and page-change listeners that forward to the fragment's handler methods. Every
 * lookup is required, so a layout missing any listed id stops binding with an error that quotes
 * the description string. unbind clears the same 26 view fields so the fragment no longer holds
 * the views; the listeners stay on the views themselves.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * T is bounded by ProductDetailFragment, so any subclass instance can be passed in; only members
 * declared on that class are touched.
 */
public class ProductDetailFragment$$ViewBinder<T extends ProductDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for each id; binding stops at the first missing id, and
   * fields assigned before that point stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The looked-up view is reused by the castView call on the next line. findRequiredView has
    // already rejected a missing id, so castView only checks the type, for example that
    // footer_login really is a LinearLayout.
    view = finder.findRequiredView(source, R.id.footer_login, "field 'linearLayoutLogin'");
    target.linearLayoutLogin = finder.castView(view, R.id.footer_login, "field 'linearLayoutLogin'");
    view = finder.findRequiredView(source, R.id.viewsPrices, "field 'linearLayoutViewPrices'");
    target.linearLayoutViewPrices = finder.castView(view, R.id.viewsPrices, "field 'linearLayoutViewPrices'");
    view = finder.findRequiredView(source, R.id.linearlayout_per_unitPrices, "field 'linearLayoutPerUnitPrices'");
    target.linearLayoutPerUnitPrices = finder.castView(view, R.id.linearlayout_per_unitPrices, "field 'linearLayoutPerUnitPrices'");
    view = finder.findRequiredView(source, R.id.footer, "field 'linearLayoutfooter'");
    target.linearLayoutfooter = finder.castView(view, R.id.footer, "field 'linearLayoutfooter'");
    view = finder.findRequiredView(source, R.id.tv_estimatedate, "field 'tv_estimatedate'");
    target.tv_estimatedate = finder.castView(view, R.id.tv_estimatedate, "field 'tv_estimatedate'");
    view = finder.findRequiredView(source, R.id.iv_product_jblive, "field 'iv_product_jblive'");
    target.iv_product_jblive = finder.castView(view, R.id.iv_product_jblive, "field 'iv_product_jblive'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'mprice'");
    target.mprice = finder.castView(view, R.id.tv_original_price, "field 'mprice'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'dprice'");
    target.dprice = finder.castView(view, R.id.tv_discount_price, "field 'dprice'");
    view = finder.findRequiredView(source, R.id.tv_margin_value, "field 'tv_margin_value'");
    target.tv_margin_value = finder.castView(view, R.id.tv_margin_value, "field 'tv_margin_value'");
    view = finder.findRequiredView(source, R.id.tv_margin_decimal, "field 'tv_margin_decimal'");
    target.tv_margin_decimal = finder.castView(view, R.id.tv_margin_decimal, "field 'tv_margin_decimal'");
    view = finder.findRequiredView(source, R.id.tv_margin_percentSym, "field 'tv_margin_percentSym'");
    target.tv_margin_percentSym = finder.castView(view, R.id.tv_margin_percentSym, "field 'tv_margin_percentSym'");
    // btn_login both fills a field and gets a click handler, so the description names both; the
    // field is stored before the listener is attached.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'goLivePressed'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap does
    // not post goLivePressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goLivePressed();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Higlits, "field 'tv_Higlits'");
    target.tv_Higlits = finder.castView(view, R.id.tv_Higlits, "field 'tv_Higlits'");
    view = finder.findRequiredView(source, R.id.wv_highlights_name, "field 'wv_highlights_name'");
    target.wv_highlights_name = finder.castView(view, R.id.wv_highlights_name, "field 'wv_highlights_name'");
    view = finder.findRequiredView(source, R.id.tv_model_name, "field 'tv_model_name'");
    target.tv_model_name = finder.castView(view, R.id.tv_model_name, "field 'tv_model_name'");
    view = finder.findRequiredView(source, R.id.tv_deap, "field 'tv_deap'");
    target.tv_deap = finder.castView(view, R.id.tv_deap, "field 'tv_deap'");
    view = finder.findRequiredView(source, R.id.tv_margin, "field 'tv_margin'");
    target.tv_margin = finder.castView(view, R.id.tv_margin, "field 'tv_margin'");
    view = finder.findRequiredView(source, R.id.tv_mrp, "field 'tv_mrp'");
    target.tv_mrp = finder.castView(view, R.id.tv_mrp, "field 'tv_mrp'");
    view = finder.findRequiredView(source, R.id.packOfLabel, "field 'packOfLabel'");
    target.packOfLabel = finder.castView(view, R.id.packOfLabel, "field 'packOfLabel'");
    view = finder.findRequiredView(source, R.id.packOfQuantity, "field 'packOfQuantity'");
    target.packOfQuantity = finder.castView(view, R.id.packOfQuantity, "field 'packOfQuantity'");
    // The image pager takes three bindings: the field, a click that opens the full-screen popup,
    // and a page-change hook that moves the dot indicator.
    view = finder.findRequiredView(source, R.id.productImages_ViewPager, "field 'productImages_ViewPager', method 'productImageViewPagerClicked', and method 'productImageViewPagerPageChanged'");
    target.productImages_ViewPager = finder.castView(view, R.id.productImages_ViewPager, "field 'productImages_ViewPager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.productImageViewPagerClicked(p0);
      }
    });
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Scroll-state and scroll-offset callbacks are left empty; only a settled page selection is
      // forwarded.
      @Override public void onPageScrollStateChanged(int p0) {
      }

      @Override public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override public void onPageSelected(int p0) {
        // Forwards the newly selected page index, which the fragment records as the popup's
        // starting page.
        target.productImageViewPagerPageChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewsMultipleImage, "field 'viewsMultipleImage'");
    target.viewsMultipleImage = finder.castView(view, R.id.viewsMultipleImage, "field 'viewsMultipleImage'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view = finder.findRequiredView(source, R.id.tv_AddToCart, "field 'tv_AddToCart'");
    target.tv_AddToCart = finder.castView(view, R.id.tv_AddToCart, "field 'tv_AddToCart'");
    view = finder.findRequiredView(source, R.id.mrpDecimalValue, "field 'mrpDecimalValue'");
    target.mrpDecimalValue = finder.castView(view, R.id.mrpDecimalValue, "field 'mrpDecimalValue'");
    view = finder.findRequiredView(source, R.id.dpDecimalValue, "field 'dpDecimalValue'");
    target.dpDecimalValue = finder.castView(view, R.id.dpDecimalValue, "field 'dpDecimalValue'");
    // The just-buy and add-to-cart containers have no fields on the fragment. They are found only
    // to attach click handlers, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_justbuy, "method 'justBuyPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.justBuyPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_toCart, "method 'addToCartPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addToCartPressed();
      }
    });
  }

  /**
   * Clears only fields. The click and page listeners set in bind still reference target until the
   * views themselves are released.
   */
  @Override public void unbind(T target) {
    target.linearLayoutLogin = null;
    target.linearLayoutViewPrices = null;
    target.linearLayoutPerUnitPrices = null;
    target.linearLayoutfooter = null;
    target.tv_estimatedate = null;
    target.iv_product_jblive = null;
    target.mprice = null;
    target.dprice = null;
    target.tv_margin_value = null;
    target.tv_margin_decimal = null;
    target.tv_margin_percentSym = null;
    target.btn_login = null;
    target.tv_Higlits = null;
    target.wv_highlights_name = null;
    target.tv_model_name = null;
    target.tv_deap = null;
    target.tv_margin = null;
    target.tv_mrp = null;
    target.packOfLabel = null;
    target.packOfQuantity = null;
    target.productImages_ViewPager = null;
    target.viewsMultipleImage = null;
    target.tv_buy = null;
    target.tv_AddToCart = null;
    target.mrpDecimalValue = null;
    target.dpDecimalValue = null;
  }
}
