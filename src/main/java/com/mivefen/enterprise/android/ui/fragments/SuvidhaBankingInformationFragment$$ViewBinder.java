/*
 * Connects the fragment's sixteen view fields to the views of an inflated layout and later lets go
 * of them. bind looks up each id in source through the Finder as a required view, casts it to the
 * field's declared type and assigns it on target. unbind sets the same sixteen fields back to
 * null. The string passed with each id names the field, so a failed lookup or cast can report
 * which field it was for.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

/**
 * Generic over T, so subclasses of the fragment can be bound with the same lookups and casts.
 */
public class SuvidhaBankingInformationFragment$$ViewBinder<T extends SuvidhaBankingInformationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object handed to ButterKnife.bind, here the inflated layout view. The single
   * view local is reused for every lookup, so each findRequiredView must be followed by its own
   * castView before the next lookup overwrites it. A required lookup fails instead of leaving a
   * field null, so every one of these ids has to exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_beneficiary_name, "field 'll_beneficiary_name'");
    target.ll_beneficiary_name = finder.castView(view, R.id.ll_beneficiary_name, "field 'll_beneficiary_name'");
    view = finder.findRequiredView(source, R.id.et_beneficiary_name, "field 'et_beneficiary_name'");
    target.et_beneficiary_name = finder.castView(view, R.id.et_beneficiary_name, "field 'et_beneficiary_name'");
    view = finder.findRequiredView(source, R.id.beneficiaryNameError, "field 'beneficiaryNameError'");
    target.beneficiaryNameError = finder.castView(view, R.id.beneficiaryNameError, "field 'beneficiaryNameError'");
    view = finder.findRequiredView(source, R.id.ll_account_number, "field 'll_account_number'");
    target.ll_account_number = finder.castView(view, R.id.ll_account_number, "field 'll_account_number'");
    view = finder.findRequiredView(source, R.id.et_account_number, "field 'et_account_number'");
    target.et_account_number = finder.castView(view, R.id.et_account_number, "field 'et_account_number'");
    view = finder.findRequiredView(source, R.id.accountNumberError, "field 'accountNumberError'");
    target.accountNumberError = finder.castView(view, R.id.accountNumberError, "field 'accountNumberError'");
    view = finder.findRequiredView(source, R.id.ll_bank_name, "field 'll_bank_name'");
    target.ll_bank_name = finder.castView(view, R.id.ll_bank_name, "field 'll_bank_name'");
    view = finder.findRequiredView(source, R.id.et_bankname, "field 'et_bankname'");
    target.et_bankname = finder.castView(view, R.id.et_bankname, "field 'et_bankname'");
    view = finder.findRequiredView(source, R.id.bankNameError, "field 'bankNameError'");
    target.bankNameError = finder.castView(view, R.id.bankNameError, "field 'bankNameError'");
    view = finder.findRequiredView(source, R.id.ll_ifsc_code, "field 'll_ifsc_code'");
    target.ll_ifsc_code = finder.castView(view, R.id.ll_ifsc_code, "field 'll_ifsc_code'");
    view = finder.findRequiredView(source, R.id.et_ifsc_code, "field 'et_ifsc_code'");
    target.et_ifsc_code = finder.castView(view, R.id.et_ifsc_code, "field 'et_ifsc_code'");
    view = finder.findRequiredView(source, R.id.ifscCodeError, "field 'ifscCodeError'");
    target.ifscCodeError = finder.castView(view, R.id.ifscCodeError, "field 'ifscCodeError'");
    view = finder.findRequiredView(source, R.id.hint_bankname, "field 'hintBankname'");
    target.hintBankname = finder.castView(view, R.id.hint_bankname, "field 'hintBankname'");
    view = finder.findRequiredView(source, R.id.hint_accountnumber, "field 'hintAccountnumber'");
    target.hintAccountnumber = finder.castView(view, R.id.hint_accountnumber, "field 'hintAccountnumber'");
    // The beneficiary-name hint layout is stored in the field named hintBranchname, and the
    // description string uses that field name.
    view = finder.findRequiredView(source, R.id.hint_beneficiary_name, "field 'hintBranchname'");
    target.hintBranchname = finder.castView(view, R.id.hint_beneficiary_name, "field 'hintBranchname'");
    view = finder.findRequiredView(source, R.id.hint_ifsccode, "field 'hintIfsccode'");
    target.hintIfsccode = finder.castView(view, R.id.hint_ifsccode, "field 'hintIfsccode'");
  }

  /**
   * Clears every field that bind set, so the fragment stops holding views once its layout is torn
   * down. Any later use of these fields will hit null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ll_beneficiary_name = null;
    target.et_beneficiary_name = null;
    target.beneficiaryNameError = null;
    target.ll_account_number = null;
    target.et_account_number = null;
    target.accountNumberError = null;
    target.ll_bank_name = null;
    target.et_bankname = null;
    target.bankNameError = null;
    target.ll_ifsc_code = null;
    target.et_ifsc_code = null;
    target.ifscCodeError = null;
    target.hintBankname = null;
    target.hintAccountnumber = null;
    target.hintBranchname = null;
    target.hintIfsccode = null;
  }
}
