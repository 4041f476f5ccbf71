/*
 * Status and message plus otp_attempts, which is held as a String, so callers must parse it before
 * treating it as a number.
 */
package com.mivefen.enterprise.android.webservice.response;

public class JustPayMPinOtpResponseData extends JBLResponseData {
    int status;
    String message;
    String otp_attempts;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOtp_attempts() {
        return otp_attempts;
    }
}
