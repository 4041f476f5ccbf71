/*
 * Carries the status code and message returned for a password change, read through two getters.
 */
package com.mivefen.enterprise.android.webservice.response;

public class ChangePasswordDataResponse extends JBLResponseData{
    private  int status;
    private  String message;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
