/*
 * Carries just the status code and message returned for a document and cheque collection request.
 */
package com.mivefen.enterprise.android.webservice.response;

public class DocumentAndChequeCollectionResponse extends JBLResponseData {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
