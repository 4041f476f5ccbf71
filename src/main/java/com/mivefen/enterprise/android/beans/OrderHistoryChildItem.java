/*
 * Read-only holder for one order-history entry: its id, number, total, date as a long, product
 * count and invoices. Nothing in this class assigns the fields, so each one keeps its Java default
 * unless it is set from elsewhere.
 */
package com.mivefen.enterprise.android.beans;

import com.mivefen.enterprise.android.webservice.response.Invoice;

public class OrderHistoryChildItem {

    String Order_id;
    String Order_no;
    double total_amt;
    long OrderDate;
    int No_Product;

    Invoice[] invoices;

    public String getOrder_id() {
        return Order_id;
    }

    public String getOrder_no() {
        return Order_no;
    }

    public double getTotal_amt() {
        return total_amt;
    }

    public long getOrderDate() {
        return OrderDate;
    }

    public int getNo_Product() {
        return No_Product;
    }

    public Invoice[] getInvoices() {
        return invoices;
    }
}
