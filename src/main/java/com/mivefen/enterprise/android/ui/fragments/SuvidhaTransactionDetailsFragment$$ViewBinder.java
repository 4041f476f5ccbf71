/*
 * Fills SuvidhaTransactionDetailsFragment's tab strip, view pager, header text and empty-state
 * text from the inflated layout. Every lookup uses findRequiredView, so a missing id fails during
 * bind. No click handlers are attached, and unbind nulls all four fields again.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.mivefen.enterprise.android.R;

public class SuvidhaTransactionDetailsFragment$$ViewBinder<T extends SuvidhaTransactionDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.<PagerSlidingTabStrip>castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.<ViewPager>castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tv_suvidha_trans_header, "field 'tv_suvidha_trans_header'");
    target.tv_suvidha_trans_header = finder.<TextView>castView(view, R.id.tv_suvidha_trans_header, "field 'tv_suvidha_trans_header'");
    view = finder.findRequiredView(source, R.id.tv_no_trans_avail, "field 'tv_no_trans_avail'");
    target.tv_no_trans_avail = finder.<TextView>castView(view, R.id.tv_no_trans_avail, "field 'tv_no_trans_avail'");
  }

  /**
   * Clears the same four fields that bind sets, in the same order.
   */
  @Override public void unbind(T target) {
    target.tabs = null;
    target.pager = null;
    target.tv_suvidha_trans_header = null;
    target.tv_no_trans_avail = null;
  }
}
