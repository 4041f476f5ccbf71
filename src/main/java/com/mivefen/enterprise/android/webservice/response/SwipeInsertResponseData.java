/*
 * Reply to a swipe insert call, holding only the returned status code and message.
 */
package com.mivefen.enterprise.android.webservice.response;

public class SwipeInsertResponseData extends JBLResponseData {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
