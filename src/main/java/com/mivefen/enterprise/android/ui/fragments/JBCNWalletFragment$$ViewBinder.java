/*
 * Binds ten TextView fields of a JBCNWalletFragment to the views with matching resource ids in the
 * given source, and sets them back to null on unbind. For each field, findRequiredView looks the
 * view up and castView converts it to the field's type. The quoted description names the field in
 * ButterKnife's error message when a view is missing or has the wrong type. The fragment must run
 * bind before writing any balance text.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class JBCNWalletFragment$$ViewBinder<T extends JBCNWalletFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup, and every field is set right after its own
   * lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jbcnwallet_Header, "field 'jbcnwallet_Header'");
    target.jbcnwallet_Header = finder.castView(view, R.id.jbcnwallet_Header, "field 'jbcnwallet_Header'");
    view = finder.findRequiredView(source, R.id.tv_jbcnBalanceAmountLabel, "field 'jbcnBalanceAmountLabel'");
    target.jbcnBalanceAmountLabel = finder.castView(view, R.id.tv_jbcnBalanceAmountLabel, "field 'jbcnBalanceAmountLabel'");
    view = finder.findRequiredView(source, R.id.tv_jbcnBalanceAmount, "field 'jbcnBalanceAmount'");
    target.jbcnBalanceAmount = finder.castView(view, R.id.tv_jbcnBalanceAmount, "field 'jbcnBalanceAmount'");
    view = finder.findRequiredView(source, R.id.tv_udhaarBalanceAmountLabel, "field 'udhaarBalanceAmountLabel'");
    target.udhaarBalanceAmountLabel = finder.castView(view, R.id.tv_udhaarBalanceAmountLabel, "field 'udhaarBalanceAmountLabel'");
    view = finder.findRequiredView(source, R.id.tv_udhaarBalanceAmount, "field 'udhaarBalanceAmount'");
    target.udhaarBalanceAmount = finder.castView(view, R.id.tv_udhaarBalanceAmount, "field 'udhaarBalanceAmount'");
    // The two decimal-value views pair with the amount views bound above; the fragment writes the
    // whole part of an amount to one and the decimal part to the other.
    view = finder.findRequiredView(source, R.id.tv_JBCNDecimalValue, "field 'jbcnDecimalValue'");
    target.jbcnDecimalValue = finder.castView(view, R.id.tv_JBCNDecimalValue, "field 'jbcnDecimalValue'");
    view = finder.findRequiredView(source, R.id.tv_UdhaarDecimalValue, "field 'udhaarDecimalValue'");
    target.udhaarDecimalValue = finder.castView(view, R.id.tv_UdhaarDecimalValue, "field 'udhaarDecimalValue'");
    // Binds the three overdue-payment views in the same way. After binding, every one of the ten
    // fields is non-null.
    view = finder.findRequiredView(source, R.id.tv_balance_overdue_payment, "field 'tv_balance_overdue_payment'");
    target.tv_balance_overdue_payment = finder.castView(view, R.id.tv_balance_overdue_payment, "field 'tv_balance_overdue_payment'");
    view = finder.findRequiredView(source, R.id.tv_payment_decimalvalue, "field 'tv_payment_decimalvalue'");
    target.tv_payment_decimalvalue = finder.castView(view, R.id.tv_payment_decimalvalue, "field 'tv_payment_decimalvalue'");
    view = finder.findRequiredView(source, R.id.tv_payment_overdue, "field 'tv_payment_overdue'");
    target.tv_payment_overdue = finder.castView(view, R.id.tv_payment_overdue, "field 'tv_payment_overdue'");
  }

  /**
   * Sets all ten fields back to null, so code touching them after unbind sees null rather than a
   * destroyed view.
   */
  @Override public void unbind(T target) {
    target.jbcnwallet_Header = null;
    target.jbcnBalanceAmountLabel = null;
    target.jbcnBalanceAmount = null;
    target.udhaarBalanceAmountLabel = null;
    target.udhaarBalanceAmount = null;
    target.jbcnDecimalValue = null;
    target.udhaarDecimalValue = null;
    target.tv_balance_overdue_payment = null;
    target.tv_payment_decimalvalue = null;
    target.tv_payment_overdue = null;
  }
}
