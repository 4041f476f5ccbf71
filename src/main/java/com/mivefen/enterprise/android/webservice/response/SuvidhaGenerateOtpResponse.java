/*
 * Holds the status code and message of a Suvidha OTP reply, exposed only through getters.
 */
package com.mivefen.enterprise.android.webservice.response;

public class SuvidhaGenerateOtpResponse extends JBLResponseData {

    private int status;

    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
