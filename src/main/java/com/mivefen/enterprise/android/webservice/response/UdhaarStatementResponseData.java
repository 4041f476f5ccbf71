/*
 * Holds a statement response parsed from JSON: a due amount, an account balance, two order
 * messages and an array of monthly UdhaarStatementTupple entries, each of which holds days of
 * orders. It has only getters, and all amounts stay as strings with no parsing.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class UdhaarStatementResponseData extends JBLResponseData{

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("udhaar_due_amount")
    private String UdhaarDueAmount;

    /**
     * Filled from the udhaar_due_message key, so getUdhaarDueDate returns whatever text the server
     * sends under that key.
     */
    @SerializedName("udhaar_due_message")
    private String udhaarDueDate;

    @SerializedName("udhaar_account_balance")
    private String udhaarAccountBalance;

    @SerializedName("order_processed_message")
    private String orderProcessedMessage;

    @SerializedName("order_placed_message")
    private String orderPlacedMessage;

    /**
     * Read from udhaar_statement_reverse and kept in the order the server sends. It stays null if
     * the key is absent.
     */
    @SerializedName("udhaar_statement_reverse")
    private UdhaarStatementTupple[] udhaarStatementTupples;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UdhaarStatementTupple[] getUdhaarStatementTupples() {
        return udhaarStatementTupples;
    }

    public String getUdhaarDueAmount() {
        return UdhaarDueAmount;
    }

    public String getUdhaarDueDate() {
        return udhaarDueDate;
    }

    public String getUdhaarAccountBalance() {
        return udhaarAccountBalance;
    }

    public String getOrderProcessedMessage() {
        return orderProcessedMessage;
    }

    public String getOrderPlacedMessage() {
        return orderPlacedMessage;
    }
}
