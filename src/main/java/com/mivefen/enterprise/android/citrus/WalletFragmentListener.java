/*
 * Callback contract for wallet screens: one overload of onPaymentTypeSelected reports a
 * PaymentType with its amount, the other a DPRequestType with user amount, email and
 * dynamic-pricing amount, while separate methods report a cashout choice and a finished
 * transaction.
 */
package com.mivefen.enterprise.android.citrus;

import com.citrus.sdk.TransactionResponse;
import com.citrus.sdk.classes.Amount;
import com.citrus.sdk.classes.CashoutInfo;

public interface WalletFragmentListener {

    public void onPaymentTypeSelected(Utils.PaymentType paymentType, Amount amount);

    public void onCashoutSelected(CashoutInfo cashoutInfo);

    public void onPaymentTypeSelected(Utils.DPRequestType requestType, Amount userAmount, String email, Amount dpAmount);

    public void onPaymentComplete(TransactionResponse transactionResponse);
}
