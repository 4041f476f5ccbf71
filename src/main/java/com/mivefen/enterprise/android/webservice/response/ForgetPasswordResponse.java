/*
 * Holds a forgot-password reply's status, message and a mobile number.
 */
package com.mivefen.enterprise.android.webservice.response;

public class ForgetPasswordResponse extends JBLResponseData{

    private int status;
    private String message;
    /**
     * Stored as a long, so a number beyond int range fits, but any leading zero is lost.
     */
    private long mobileno;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public long getMobileno() {
        return mobileno;
    }
}
