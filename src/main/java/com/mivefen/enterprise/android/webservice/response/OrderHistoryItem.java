/*
 * Holds one order-history row as strings plus an invoice flag. Its fields are private and it has
 * only getters, so only reflection-based binding such as Gson's can fill them. totalAmount is text
 * and must be parsed before any arithmetic.
 */
package com.mivefen.enterprise.android.webservice.response;

public class OrderHistoryItem {
    private String orderId;
    private String totalAmount;
    private String orderDay;
    private String orderTime;
    private boolean invoiceAvailable;

    public String getOrderId() {
        return orderId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getOrderDay() {
        return orderDay;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public boolean isInvoiceAvailable() {
        return invoiceAvailable;
    }
}
