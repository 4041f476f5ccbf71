/*
 * Connects SwipeDetailFragment's view fields and click handlers to the views of an inflated
 * layout. bind runs once per created view. For each id it finds the view in source, casts it to
 * the field's declared type and stores it on the target. For the proceed, forgot-PIN and set-PIN
 * views it also installs a click listener that calls back into the fragment. unbind clears the
 * same fields, so the fragment holds no view references once its view is gone.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * The type bound T lets one binder serve SwipeDetailFragment and any subclass, since it only
 * touches fields and methods those classes inherit.
 */
public class SwipeDetailFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.SwipeDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how a view is looked up inside source. The string argument is only the
   * description used in the error raised when an id is absent, so every id listed here must exist
   * in the layout passed as source or binding fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_userid, "field 'etUserid'");
    target.etUserid = finder.castView(view, R.id.et_userid, "field 'etUserid'");
    view = finder.findRequiredView(source, R.id.useridError, "field 'useridError'");
    target.useridError = finder.castView(view, R.id.useridError, "field 'useridError'");
    view = finder.findRequiredView(source, R.id.et_pin, "field 'etPin'");
    target.etPin = finder.castView(view, R.id.et_pin, "field 'etPin'");
    view = finder.findRequiredView(source, R.id.pinError, "field 'pinError'");
    target.pinError = finder.castView(view, R.id.pinError, "field 'pinError'");
    view = finder.findRequiredView(source, R.id.tv_note_text, "field 'tvNoteText'");
    target.tvNoteText = finder.castView(view, R.id.tv_note_text, "field 'tvNoteText'");
    view = finder.findRequiredView(source, R.id.et_mobilenumber, "field 'etMobilenumber'");
    target.etMobilenumber = finder.castView(view, R.id.et_mobilenumber, "field 'etMobilenumber'");
    view = finder.findRequiredView(source, R.id.mobileError, "field 'mobileError'");
    target.mobileError = finder.castView(view, R.id.mobileError, "field 'mobileError'");
    view = finder.findRequiredView(source, R.id.amountError, "field 'amountError'");
    target.amountError = finder.castView(view, R.id.amountError, "field 'amountError'");
    // This view is both a field and a click source, so its description names both, and the
    // listener below is attached to the same view object.
    view = finder.findRequiredView(source, R.id.tv_proceed, "field 'tvProceed' and method 'onClick'");
    target.tvProceed = finder.castView(view, R.id.tv_proceed, "field 'tvProceed'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has
    // finished posting, so a quick double tap on Proceed runs onClick once rather than sending two
    // payment requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tv_forgot_pin, "field 'tv_forgot_pin' and method 'forgotPinClicked'");
    target.tv_forgot_pin = finder.castView(view, R.id.tv_forgot_pin, "field 'tv_forgot_pin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.forgotPinClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.frameContainer, "field 'frameContainer'");
    target.frameContainer = finder.castView(view, R.id.frameContainer, "field 'frameContainer'");
    view = finder.findRequiredView(source, R.id.hintuserid, "field 'hintuserid'");
    target.hintuserid = finder.castView(view, R.id.hintuserid, "field 'hintuserid'");
    view = finder.findRequiredView(source, R.id.hintpin, "field 'hintpin'");
    target.hintpin = finder.castView(view, R.id.hintpin, "field 'hintpin'");
    view = finder.findRequiredView(source, R.id.hintmobilenumber, "field 'hintmobilenumber'");
    target.hintmobilenumber = finder.castView(view, R.id.hintmobilenumber, "field 'hintmobilenumber'");
    view = finder.findRequiredView(source, R.id.hintamount, "field 'hintamount'");
    target.hintamount = finder.castView(view, R.id.hintamount, "field 'hintamount'");
    view = finder.findRequiredView(source, R.id.tv_bottomNote, "field 'tv_bottomNote'");
    target.tv_bottomNote = finder.castView(view, R.id.tv_bottomNote, "field 'tv_bottomNote'");
    view = finder.findRequiredView(source, R.id.ll_pinBox, "field 'llPinBox'");
    target.llPinBox = finder.castView(view, R.id.ll_pinBox, "field 'llPinBox'");
    view = finder.findRequiredView(source, R.id.tv_setYourPin, "field 'tvSetYourPin' and method 'setYourPin'");
    target.tvSetYourPin = finder.castView(view, R.id.tv_setYourPin, "field 'tvSetYourPin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setYourPin();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_setYourPin, "field 'llSetYourPin'");
    target.llSetYourPin = finder.castView(view, R.id.ll_setYourPin, "field 'llSetYourPin'");
  }

  /**
   * Nulls exactly the fields that bind set; the click listeners are left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.etUserid = null;
    target.useridError = null;
    target.etPin = null;
    target.pinError = null;
    target.tvNoteText = null;
    target.etMobilenumber = null;
    target.mobileError = null;
    target.amountError = null;
    target.tvProceed = null;
    target.etAmount = null;
    target.tv_forgot_pin = null;
    target.frameContainer = null;
    target.hintuserid = null;
    target.hintpin = null;
    target.hintmobilenumber = null;
    target.hintamount = null;
    target.tv_bottomNote = null;
    target.llPinBox = null;
    target.tvSetYourPin = null;
    target.llSetYourPin = null;
  }
}
