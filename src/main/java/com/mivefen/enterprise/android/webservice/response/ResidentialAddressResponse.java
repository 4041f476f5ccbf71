/*
 * Carries only a status code and message, both set by parsing and read through getters.
 */
package com.mivefen.enterprise.android.webservice.response;

public class ResidentialAddressResponse extends JBLResponseData {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
