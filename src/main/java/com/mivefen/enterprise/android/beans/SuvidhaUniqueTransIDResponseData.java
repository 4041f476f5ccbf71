/*
 * Response holder extending JBLResponseData with a numeric status, a message, a unique reference
 * code, a transaction id and a success message. There are only getters, so nothing in this class
 * assigns the fields.
 */
package com.mivefen.enterprise.android.beans;

import com.mivefen.enterprise.android.webservice.response.JBLResponseData;

public class SuvidhaUniqueTransIDResponseData extends JBLResponseData {


    int status;
    String message;
    String unique_reference_code;
    String mpos_trans_id;
    String transaction_success_message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUnique_reference_code() {
        return unique_reference_code;
    }

    public String getMpos_trans_id() {
        return mpos_trans_id;
    }

    public String getTransaction_success_message() {
        return transaction_success_message;
    }
}
