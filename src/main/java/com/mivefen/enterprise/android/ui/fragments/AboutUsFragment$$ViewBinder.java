/*
 * Binds the views of an AboutUsFragment layout to the fragment's fields and wires its two link
 * views to click handlers. bind looks up each required view by id in source through the Finder,
 * casts it to the field's type and stores it on target. For tvEula and tvPolicy it also attaches a
 * debouncing click listener that calls target.Eula() or target.Policy(). unbind clears the same
 * twelve fields, so bind must run before the fields are read and unbind after the views are gone.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class AboutUsFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.AboutUsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error quoting its description string when the id is not in
   * source, so a layout without any one of these ids stops binding there instead of leaving a null
   * field.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each view is attached to its field before the next
    // lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.tvContactDetails, "field 'tvContactDetails'");
    target.tvContactDetails = finder.castView(view, R.id.tvContactDetails, "field 'tvContactDetails'");
    view = finder.findRequiredView(source, R.id.tvAppVersion, "field 'tvAppVersion'");
    target.tvAppVersion = finder.castView(view, R.id.tvAppVersion, "field 'tvAppVersion'");
    view = finder.findRequiredView(source, R.id.tv_udhaarEmail, "field 'tv_udhaarEmail'");
    target.tv_udhaarEmail = finder.castView(view, R.id.tv_udhaarEmail, "field 'tv_udhaarEmail'");
    // phoneno and Phoneno differ only in case: this one is the row container (LlPhoneno), the next
    // is the text view holding the number (tv_phoneno).
    view = finder.findRequiredView(source, R.id.LlPhoneno, "field 'phoneno'");
    target.phoneno = finder.castView(view, R.id.LlPhoneno, "field 'phoneno'");
    view = finder.findRequiredView(source, R.id.tv_phoneno, "field 'Phoneno'");
    target.Phoneno = finder.castView(view, R.id.tv_phoneno, "field 'Phoneno'");
    view = finder.findRequiredView(source, R.id.tv_contactLabel, "field 'tv_contactLabel'");
    target.tv_contactLabel = finder.castView(view, R.id.tv_contactLabel, "field 'tv_contactLabel'");
    view = finder.findRequiredView(source, R.id.tv_enquiryLabel, "field 'tv_enquiryLabel'");
    target.tv_enquiryLabel = finder.castView(view, R.id.tv_enquiryLabel, "field 'tv_enquiryLabel'");
    view = finder.findRequiredView(source, R.id.tv_regardingLabel, "field 'tv_regardingLabel'");
    target.tv_regardingLabel = finder.castView(view, R.id.tv_regardingLabel, "field 'tv_regardingLabel'");
    view = finder.findRequiredView(source, R.id.tvContactUsLabel, "field 'tvContactUsLabel'");
    target.tvContactUsLabel = finder.castView(view, R.id.tvContactUsLabel, "field 'tvContactUsLabel'");
    view = finder.findRequiredView(source, R.id.tvPhoneno1, "field 'tvPhoneno1'");
    target.tvPhoneno1 = finder.castView(view, R.id.tvPhoneno1, "field 'tvPhoneno1'");
    // The description names both the field and the method because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.tvEula, "field 'tvEula' and method 'Eula'");
    target.tvEula = finder.castView(view, R.id.tvEula, "field 'tvEula'");
    // DebouncingOnClickListener drops a second click arriving in the same frame, so a double tap
    // posts only one fragment replacement.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Eula();
        }
      });
    view = finder.findRequiredView(source, R.id.tvPolicy, "field 'tvPolicy' and method 'Policy'");
    target.tvPolicy = finder.castView(view, R.id.tvPolicy, "field 'tvPolicy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Policy();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views, which the fragment no
   * longer references.
   */
  @Override public void unbind(T target) {
    target.tvContactDetails = null;
    target.tvAppVersion = null;
    target.tv_udhaarEmail = null;
    target.phoneno = null;
    target.Phoneno = null;
    target.tv_contactLabel = null;
    target.tv_enquiryLabel = null;
    target.tv_regardingLabel = null;
    target.tvContactUsLabel = null;
    target.tvPhoneno1 = null;
    target.tvEula = null;
    target.tvPolicy = null;
  }
}
