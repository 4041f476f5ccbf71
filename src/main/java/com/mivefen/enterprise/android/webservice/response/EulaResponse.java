/*
 * Holds a status, a message and an end-user licence URL string from the reply, each exposed by a
 * read-only getter.
 */
package com.mivefen.enterprise.android.webservice.response;

public class EulaResponse extends JBLResponseData{
    private int status;
    private String message;
    private String Enduserlicense_url;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getEnduserlicense_url() {
        return Enduserlicense_url;
    }
}
