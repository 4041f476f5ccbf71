/*
 * Holds a parsed credit reply: a numeric status, a message and a nested Transactions object with
 * two amounts, each field bound to its JSON key by the Gson @SerializedName annotation.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class ReligareCreditResponse extends JBLResponseData {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("transactions")
    private Transactions transactions;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Transactions getTransactions() {
        return transactions;
    }



    /**
     * If the reply has no "transactions" object, getTransactions returns null, so callers check it
     * before reading either amount.
     */
    public class Transactions{

        @SerializedName("jbcn_amount")
        private double jbcn_amount;

        @SerializedName("udhaar_amount")
        private double udhaar_amount;

        public double getJbcn_amount() {
            return jbcn_amount;
        }

        public double getUdhaar_amount() {
            return udhaar_amount;
        }
    }

}
