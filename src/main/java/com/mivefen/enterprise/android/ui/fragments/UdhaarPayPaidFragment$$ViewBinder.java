/*
 * Connects the views of the fragment's inflated layout to its fields and click handlers, then
 * clears those fields again. bind looks up each view by resource id, casts it to the field's type
 * and stores it on the target. For five of the views it also attaches a click listener that calls
 * a method on the target. unbind nulls the same fourteen fields. bind needs the inflated layout to
 * exist, and unbind is run from the fragment's onDestroyView.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class UdhaarPayPaidFragment$$ViewBinder<T extends UdhaarPayPaidFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root searched for each id. findRequiredView fails with the description text,
   * which names the field and method, if an id is missing from the layout. castView fails the same
   * way if the view is not of the field's type. The single view variable is reused, so each
   * listener must be attached right after its lookup and before the next lookup overwrites view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_udhaarPlus, "field 'ivUdhaarPlus'");
    target.ivUdhaarPlus = finder.castView(view, R.id.iv_udhaarPlus, "field 'ivUdhaarPlus'");
    view = finder.findRequiredView(source, R.id.udhaarPlusContainer, "field 'udhaarPlusContainer' and method 'udhaarPlusClicked'");
    target.udhaarPlusContainer = finder.castView(view, R.id.udhaarPlusContainer, "field 'udhaarPlusContainer'");
    // The debouncing listener ignores a tap that arrives while an earlier debounced tap is still
    // being handled, so a quick double tap runs udhaarPlusClicked once rather than starting two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.udhaarPlusClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_noTransactionFound, "field 'tvNoTransactionFound'");
    target.tvNoTransactionFound = finder.castView(view, R.id.tv_noTransactionFound, "field 'tvNoTransactionFound'");
    view = finder.findRequiredView(source, R.id.tv_keepShopping, "field 'tvKeepShopping' and method 'keepShoppingClicked'");
    target.tvKeepShopping = finder.castView(view, R.id.tv_keepShopping, "field 'tvKeepShopping'");
    // tvKeepShopping gets its listener here even though the fragment hides or shows it later;
    // visibility does not remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.keepShoppingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.sv_noTransactionFound, "field 'svNoTransactionFound'");
    target.svNoTransactionFound = finder.castView(view, R.id.sv_noTransactionFound, "field 'svNoTransactionFound'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.btn_rtgs, "field 'btnRtgs' and method 'rtgsneft'");
    target.btnRtgs = finder.castView(view, R.id.btn_rtgs, "field 'btnRtgs'");
    // btnRtgs and BRequestcheque both get listeners. The fragment may later call
    // setClickable(false) on BRequestcheque after binding, which overrides the clickable state
    // that setting a listener turns on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rtgsneft();
      }
    });
    view = finder.findRequiredView(source, R.id.B_requestcheque, "field 'BRequestcheque' and method 'chequerequest'");
    target.BRequestcheque = finder.castView(view, R.id.B_requestcheque, "field 'BRequestcheque'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chequerequest();
      }
    });
    view = finder.findRequiredView(source, R.id.religareButtonPanel, "field 'religareButtonPanel'");
    target.religareButtonPanel = finder.castView(view, R.id.religareButtonPanel, "field 'religareButtonPanel'");
    view = finder.findRequiredView(source, R.id.tv_udhaarPlusText, "field 'tvUdhaarPlusText'");
    target.tvUdhaarPlusText = finder.castView(view, R.id.tv_udhaarPlusText, "field 'tvUdhaarPlusText'");
    view = finder.findRequiredView(source, R.id.tv_udhaarViewDetails, "field 'tvUdhaarViewDetails'");
    target.tvUdhaarViewDetails = finder.castView(view, R.id.tv_udhaarViewDetails, "field 'tvUdhaarViewDetails'");
    // The compact banner calls the same enhancement request as udhaarPlusContainer, through the
    // target's snallUdhaarPlusClicked.
    view = finder.findRequiredView(source, R.id.rl_smallUdhaarPlus, "field 'rlSmallUdhaarPlus' and method 'snallUdhaarPlusClicked'");
    target.rlSmallUdhaarPlus = finder.castView(view, R.id.rl_smallUdhaarPlus, "field 'rlSmallUdhaarPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.snallUdhaarPlusClicked();
      }
    });
  }

  /**
   * Only the field references are nulled. After this, any fragment code that reads these fields,
   * such as a late network callback, sees null, which is why the fragment's callbacks check
   * getView() first.
   */
  @Override public void unbind(T target) {
    target.ivUdhaarPlus = null;
    target.udhaarPlusContainer = null;
    target.recyclerView = null;
    target.tvNoTransactionFound = null;
    target.tvKeepShopping = null;
    target.svNoTransactionFound = null;
    target.tvNote = null;
    target.tvText = null;
    target.btnRtgs = null;
    target.BRequestcheque = null;
    target.religareButtonPanel = null;
    target.tvUdhaarPlusText = null;
    target.tvUdhaarViewDetails = null;
    target.rlSmallUdhaarPlus = null;
  }
}
