/*
 * Generic status and message pair that, unlike the typed replies, does not extend JBLResponseData.
 */
package com.mivefen.enterprise.android.webservice.response;

public class CommonResponseData {
    int status;
    String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }


}
