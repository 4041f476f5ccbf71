/*
 * Holds status, message and rat_status, the last kept as a String unlike the int status.
 */
package com.mivefen.enterprise.android.webservice.response;

public class ShopImageUploadDataResponse extends JBLResponseData {

    String rat_status;
    int status;
    String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getRat_status() {
        return rat_status;
    }
}
