/*
 * Holds a single payment_text string that can be read or replaced through its getter and setter.
 */
package com.mivefen.enterprise.android.webservice.response;

public class UdhaarDuesPopupData extends JBLResponseData {

    private String payment_text;

    public String getPayment_text() {
        return payment_text;
    }

    public void setPayment_text(String payment_text) {
        this.payment_text = payment_text;
    }
}
