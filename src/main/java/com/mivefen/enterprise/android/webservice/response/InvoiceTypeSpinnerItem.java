/*
 * Id and title pair that Gson reads from the "id" and "title" keys; unlike its siblings it does
 * not extend JBLResponseData.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class InvoiceTypeSpinnerItem{

    @SerializedName("id")
    int id;
    @SerializedName("title")
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
