/*
 * A plain status and message holder for the final payment reply; it does not extend
 * JBLResponseData.
 */
package com.mivefen.enterprise.android.webservice.response;

public class FinalPaymentDataResponse {
    int status;
    String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
