/*
 * Reply carrying the agreement in enduserlicense, plus status and message; the text is handed over
 * exactly as the server sent it.
 */
package com.mivefen.enterprise.android.webservice.response;

public class SuvidhaAgreementDataResponse extends JBLResponseData {

    private int status;
    private String message;
    /**
     * The agreement as HTML.
     */
    private String enduserlicense;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getEnduserlicense() {
        return enduserlicense;
    }
}
