/*
 * An immutable result of one HTTP call, set once in the constructor and read through two getters.
 */
package com.mivefen.enterprise.android.network;

/**
 * Status code and body text of one HTTP reply; code 0 means no reply was read.
 */
public class CustomHttpResponse {
    /**
     * Any non-zero value is the server's status, such as 200 or 404.
     */
    private int responseCode;
    private String responseBody;

    public CustomHttpResponse(int responseCode, String responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
