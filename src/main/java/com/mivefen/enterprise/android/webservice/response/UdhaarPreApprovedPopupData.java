/*
 * Holds a pre-approved amount as a double and its display text. The amount is read-only and is 0.0
 * when absent, while the text can be replaced by its setter.
 */
package com.mivefen.enterprise.android.webservice.response;

public class UdhaarPreApprovedPopupData extends JBLResponseData {

    private double pre_approved_amount;

    private String pre_approved_text;

    public double getPre_approved_amount() {
        return pre_approved_amount;
    }

    public String getPre_approved_text() {
        return pre_approved_text;
    }

    public void setPre_approved_text(String pre_approved_text) {
        this.pre_approved_text = pre_approved_text;
    }
}
