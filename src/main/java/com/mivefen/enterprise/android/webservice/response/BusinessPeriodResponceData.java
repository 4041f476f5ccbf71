/*
 * Reply listing business age choices as AllMasterResponseData.BusinessAge items, next to status
 * and message; the capitalised field name means the array is read from a BusinessAge key.
 */
package com.mivefen.enterprise.android.webservice.response;

public class BusinessPeriodResponceData extends JBLResponseData {

    private int status;
    private String message;
    private AllMasterResponseData.BusinessAge[] BusinessAge;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AllMasterResponseData.BusinessAge[] getBusinessAge() {
        return BusinessAge;
    }
}
