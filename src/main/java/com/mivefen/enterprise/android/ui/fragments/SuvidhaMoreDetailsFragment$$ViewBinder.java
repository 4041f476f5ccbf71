/*
 * Connects SuvidhaMoreDetailsFragment to its layout by finding the logo image and four text views
 * by id and casting each one into the fragment's field. unbind sets those same five fields to
 * null. No click handlers are attached here, because the fragment sets its own listeners in
 * onCreateView.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class SuvidhaMoreDetailsFragment$$ViewBinder<T extends SuvidhaMoreDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout that lacks any of these ids makes the binding fail.
    view = finder.findRequiredView(source, R.id.iv_suvidha_popup_logo, "field 'iv_suvidha_popup_logo'");
    target.iv_suvidha_popup_logo = finder.castView(view, R.id.iv_suvidha_popup_logo, "field 'iv_suvidha_popup_logo'");
    view = finder.findRequiredView(source, R.id.message_to_show, "field 'message_to_show'");
    target.message_to_show = finder.castView(view, R.id.message_to_show, "field 'message_to_show'");
    view = finder.findRequiredView(source, R.id.tv_suvidhaEmail, "field 'tv_suvidhaEmail'");
    target.tv_suvidhaEmail = finder.castView(view, R.id.tv_suvidhaEmail, "field 'tv_suvidhaEmail'");
    view = finder.findRequiredView(source, R.id.call_centre_text, "field 'call_centre_text'");
    target.call_centre_text = finder.castView(view, R.id.call_centre_text, "field 'call_centre_text'");
    view = finder.findRequiredView(source, R.id.tv_suvidhaCustomerCareNumber, "field 'tv_suvidhaCustomerCareNumber'");
    target.tv_suvidhaCustomerCareNumber = finder.castView(view, R.id.tv_suvidhaCustomerCareNumber, "field 'tv_suvidhaCustomerCareNumber'");
  }

  /**
   * Clears only the fields; any listeners the fragment set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.iv_suvidha_popup_logo = null;
    target.message_to_show = null;
    target.tv_suvidhaEmail = null;
    target.call_centre_text = null;
    target.tv_suvidhaCustomerCareNumber = null;
  }
}
