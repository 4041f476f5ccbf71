/*
 * Carries only the status code and message of an activity-tracking reply, with no other content.
 */
package com.mivefen.enterprise.android.webservice.response;

public class DynamicActivityTrackResponse extends JBLResponseData{
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
