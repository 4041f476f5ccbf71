/*
 * Holds the status, message and privacy-policy URL string. The capitalized field name is the key
 * matched by name.
 */
package com.mivefen.enterprise.android.webservice.response;

public class PrivacyPolicyResponse extends JBLResponseData {
    private int status;
    private String message;
    private String Privacypolicy_url;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPrivacypolicy_url() {
        return Privacypolicy_url;
    }
}
