/*
 * Carries only the status code and message of a change-retailer reply, exposed through read-only
 * getters.
 */
package com.mivefen.enterprise.android.webservice.response;

public class ChangeRetailerDataResponse extends JBLResponseData {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
