/*
 * Binds MainActivity's views by resource id and wires its click handlers through ButterKnife. bind
 * looks up each view in source and casts it into the matching field of target. For clickable ids
 * it also installs a DebouncingOnClickListener that forwards to a target method, and unbind sets
 * the same fields back to null. findRequiredView fails when an id is absent, so every id listed
 * here must exist in the bound layout.
 */
package com.mivefen.enterprise.android.ui.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.utils.VerticalMarqueeTextView;
import com.readystatesoftware.viewbadger.BadgeView;

import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * T is MainActivity or a subclass, and this class reaches its fields and methods directly, so they
 * must not be private.
 */
public class MainActivity$$ViewBinder<T extends com.mivefen.enterprise.android.ui.activities.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up in source. The quoted descriptions only appear in error
   * messages when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_drawer_layout, "field 'drawerLayoutNavigation'");
    target.drawerLayoutNavigation = finder.castView(view, R.id.navigation_drawer_layout, "field 'drawerLayoutNavigation'");
    view = finder.findRequiredView(source, R.id.sidemenu_recyclerview, "field 'recyclerViewSideMenu'");
    target.recyclerViewSideMenu = finder.castView(view, R.id.sidemenu_recyclerview, "field 'recyclerViewSideMenu'");
    view = finder.findRequiredView(source, R.id.rellayout_navbar, "field 'rellayoutNavBar'");
    target.rellayoutNavBar = finder.castView(view, R.id.rellayout_navbar, "field 'rellayoutNavBar'");
    // This view both fills a field and gets a listener. iv_logo further down calls the same
    // menuButtonClicked.
    view = finder.findRequiredView(source, R.id.iv_menu_button, "field 'imageViewMenuButton' and method 'menuButtonClicked'");
    target.imageViewMenuButton = finder.castView(view, R.id.iv_menu_button, "field 'imageViewMenuButton'");
    // Debouncing drops a click that arrives right after another debounced click, so rapid taps run
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.religare_logo_animation, "field 'gifReligareLogoAnimation'");
    target.gifReligareLogoAnimation = finder.castView(view, R.id.religare_logo_animation, "field 'gifReligareLogoAnimation'");
    view = finder.findRequiredView(source, R.id.actionBarOfferPanel, "field 'marqueeTextView'");
    target.marqueeTextView = finder.castView(view, R.id.actionBarOfferPanel, "field 'marqueeTextView'");
    // Same pattern as the menu button: the field is assigned first, then the click is forwarded to
    // searchViewClicked.
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'searchViewClicked'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_search_suggestions, "field 'recyclerViewSearchSuggestions'");
    target.recyclerViewSearchSuggestions = finder.castView(view, R.id.recyclerview_search_suggestions, "field 'recyclerViewSearchSuggestions'");
    view = finder.findRequiredView(source, R.id.rellayout_ticker_panel, "field 'tickerPanel'");
    target.tickerPanel = finder.castView(view, R.id.rellayout_ticker_panel, "field 'tickerPanel'");
    view = finder.findRequiredView(source, R.id.linear_layout_religare, "field 'cartBar'");
    target.cartBar = finder.castView(view, R.id.linear_layout_religare, "field 'cartBar'");
    view = finder.findRequiredView(source, R.id.tv_CartCount, "field 'tv_CartCount'");
    target.tv_CartCount = finder.castView(view, R.id.tv_CartCount, "field 'tv_CartCount'");
    view = finder.findRequiredView(source, R.id.tv_live_total, "field 'tv_live_total'");
    target.tv_live_total = finder.castView(view, R.id.tv_live_total, "field 'tv_live_total'");
    view = finder.findRequiredView(source, R.id.tv_religare_amount, "field 'tv_religare_amount'");
    target.tv_religare_amount = finder.castView(view, R.id.tv_religare_amount, "field 'tv_religare_amount'");
    view = finder.findRequiredView(source, R.id.notificationBadger, "field 'notificationBadger'");
    target.notificationBadger = finder.castView(view, R.id.notificationBadger, "field 'notificationBadger'");
    view = finder.findRequiredView(source, R.id.rellayout_search, "field 'relativeLayoutSearch'");
    target.relativeLayoutSearch = finder.castView(view, R.id.rellayout_search, "field 'relativeLayoutSearch'");
    // Listener only: no field keeps a reference to rl_cartbutton, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_cartbutton, "method 'cartOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cartOpen();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_religare, "method 'religarepageOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.religarepageOpen();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_button, "method 'searchButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchButtonClicked();
      }
    });
    // A second entry point to menuButtonClicked, so the logo and the menu icon behave the same.
    view = finder.findRequiredView(source, R.id.iv_logo, "method 'menuButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home_icon, "method 'homeButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.homeButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_callbutton, "method 'callbuttonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callbuttonClick();
      }
    });
    // Last binding. Every handler wired above takes no arguments, so the clicked view p0 is never
    // passed on.
    view = finder.findRequiredView(source, R.id.iv_notification, "method 'notificationButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.notificationButtonClicked();
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.drawerLayoutNavigation = null;
    target.recyclerViewSideMenu = null;
    target.rellayoutNavBar = null;
    target.imageViewMenuButton = null;
    target.gifReligareLogoAnimation = null;
    target.marqueeTextView = null;
    target.searchView = null;
    target.recyclerViewSearchSuggestions = null;
    target.tickerPanel = null;
    target.cartBar = null;
    target.tv_CartCount = null;
    target.tv_live_total = null;
    target.tv_religare_amount = null;
    target.notificationBadger = null;
    target.relativeLayoutSearch = null;
  }
}
