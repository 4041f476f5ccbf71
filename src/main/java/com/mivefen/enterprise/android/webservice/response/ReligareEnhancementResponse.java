/*
 * Holds the status code and message of an enhancement reply, with getters only.
 */
package com.mivefen.enterprise.android.webservice.response;

public class ReligareEnhancementResponse {

    int status;

    String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
