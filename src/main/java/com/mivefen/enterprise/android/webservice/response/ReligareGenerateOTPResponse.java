/*
 * Holds the status code and message of a Religare OTP reply, readable only through getters.
 */
package com.mivefen.enterprise.android.webservice.response;

public class ReligareGenerateOTPResponse extends JBLResponseData {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
