/*
 * Holds one invoice entry's order text, file name, invoice text and date, each bound by a Gson
 * key. Unlike most replies here, it extends nothing.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class CommonInvoice  {
    @SerializedName("orderText")
    String orderText;
    @SerializedName("fileName")
    String fileName;
    @SerializedName("invoiceText")
    String invoiceText;
    /**
     * The JSON key invoiceDate fills the field date, which is read through getDate.
     */
    @SerializedName("invoiceDate")
    String date;

    public String getOrderText() {
        return orderText;
    }

    public String getFileName() {
        return fileName;
    }

    public String getInvoiceText() {
        return invoiceText;
    }

    public String getDate() {
        return date;
    }
}
