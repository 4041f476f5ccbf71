/*
 * Holds status, message and prefill_flag; prefill_flag is an int that reads 0 when the reply omits
 * it.
 */
package com.mivefen.enterprise.android.webservice.response;

public class SuvidhaAcceptAgreementResponseData {

    int status;
    String message;
    int prefill_flag;

    public int getPrefill_flag() {
        return prefill_flag;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
