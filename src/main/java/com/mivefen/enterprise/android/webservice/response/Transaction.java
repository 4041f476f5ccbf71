/*
 * Models one credit transaction and is the element type of ReligareAccountDetails.transactions in
 * ReligareDataResponse. It keeps dates as Strings, money amounts as doubles, overdue indicators as
 * ints, loan identifiers as Strings, and an array of Order_details. Each Order_details entry gives
 * one order's outstanding amount and its open and close times. Gson binds each field through
 * @SerializedName. Setters exist only for the dates, order id, overdue fields, debit and total
 * amounts, so those can be adjusted after parsing while the rest stay as parsed.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class Transaction extends JBLResponseData {
    /**
     * Dates are kept as raw Strings; this class does no parsing or format check on them.
     */
    @SerializedName("transaction_date")
    private String transactionDate;

    @SerializedName("order_date")
    private String orderDate;

    @SerializedName("order_id")
    private String orderId;

    /**
     * debit_amount is read from a key of the same name, but totalAmount is read from total_amt.
     */
    @SerializedName("debit_amount")
    private double debit_amount;

    @SerializedName("total_amt")
    private double totalAmount;

    @SerializedName("overdue_text")
    private String overdue_text;

    @SerializedName("repayment_date")
    private String repayment_date;

    /**
     * is_overdue is an int flag, not a boolean; it and no_of_overdue_day both stay 0 when the
     * reply omits them.
     */
    @SerializedName("is_overdue")
    private int is_overdue;

    @SerializedName("no_of_overdue_day")
    private int no_of_overdue_day;

    @SerializedName("loan_status")
    private String loan_status;

    @SerializedName("loan_account_number")
    private String loan_account_number;

    @SerializedName("outstanding_amount")
    private double outstanding_amount;

    @SerializedName("overdue_charges")
    private double overdue_charges;

    @SerializedName("rto_amount")
    private double rto_amount;

    /**
     * The brackets after the name declare the same array type as Order_details[] order_details;
     * the field is null when absent.
     */
    @SerializedName("order_details")
    private Order_details order_details[];

    @SerializedName("amount_replenished")
    private double amount_replenished;

    /**
     * amount_replenished, rto_amount, overdue_charges and outstanding_amount have getters only, so
     * they change only through parsing.
     */
    public double getAmount_replenished() {
        return amount_replenished;
    }

    public double getRto_amount() {
        return rto_amount;
    }
    public Order_details[] getOrder_details() {
        return order_details;
    }

    public double getOverdue_charges() {
        return overdue_charges;
    }

    public double getOutstanding_amount() {
        return outstanding_amount;
    }

    public String getLoan_status() {
        return loan_status;
    }

    public String getLoan_account_number() {
        return loan_account_number;
    }


    public int getIs_overdue() {
        return is_overdue;
    }

    public void setIs_overdue(int is_overdue) {
        this.is_overdue = is_overdue;
    }

    public String getOverdue_text() {
        return overdue_text;
    }

    public void setOverdue_text(String overdue_text) {
        this.overdue_text = overdue_text;
    }

    public String getRepayment_date() {
        return repayment_date;
    }

    public void setRepayment_date(String repayment_date) {
        this.repayment_date = repayment_date;
    }


    public int getNo_of_overdue_day() {
        return no_of_overdue_day;
    }

    public void setNo_of_overdue_day(int no_of_overdue_day) {
        this.no_of_overdue_day = no_of_overdue_day;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public double getDebit_amount() {
        return debit_amount;
    }

    public void setDebit_amount(double debit_amount) {
        this.debit_amount = debit_amount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One order's id, its outstanding amount as a double, and its open and close times as Strings.
     */
    public class Order_details
    {
        @SerializedName("order_id")
        private String order_id;

        @SerializedName("outstanding_amount")
        private double outstanding_amount;

        @SerializedName("order_time")
        private String order_time;

        public String getOrder_id() {
            return order_id;
        }

        public double getOutstanding_amount() {
            return outstanding_amount;
        }

        public String getOrder_time() {
            return order_time;
        }

        /**
         * The getter comes before its field's declaration, which Java allows; Gson still binds
         * order_close_time to its key.
         */
        public String getOrder_close_time() {
            return order_close_time;
        }

        @SerializedName("order_close_time")
        private String order_close_time;
    }
}
