/*
 * Holds the result of a payment or order placement: amounts split by payment method, order id and
 * number, mobile number, status, message and order date, all read through getters only. It does
 * not extend JBLResponseData, unlike most response classes here.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class PaymentDataResponse {

    private double cod_amount;
    private double pod_amount;
    private double total_amount;
    private double prepaid_amt;
    private int order_id;
    /**
     * Stored as a long, so a leading zero in the number cannot be kept, and the value has to be
     * turned back into digits for display.
     */
    private long mobileno;
    private String order_number;
    private double religare_amount;
    private int status;
    /**
     * The Java name is message, but the JSON key is tran_message, so getMessage() returns that
     * key's text.
     */
    @SerializedName("tran_message")
    private String message;
    /**
     * A String here, while OrderHistoryDetailResponse stores order_date as a long.
     */
    private String order_date;

    public int getStatus() {
        return status;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getOrder_id() {
        return order_id;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public double getPrepaid_amt() {
        return prepaid_amt;
    }

    public double getPod_amount() {
        return pod_amount;
    }

    public long getMobileno() {
        return mobileno;
    }

    public double getReligare_amount() {
        return religare_amount;
    }

    public double getCod_amount() {
        return cod_amount;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_date() {
        return order_date;
    }


}
