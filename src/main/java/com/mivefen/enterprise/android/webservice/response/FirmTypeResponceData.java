/*
 * Reply carrying the firm type list as AllMasterResponseData.FirmType items under firm_type, with
 * the usual status and message.
 */
package com.mivefen.enterprise.android.webservice.response;

public class FirmTypeResponceData extends JBLResponseData {

    private int status;
    private String message;
    private AllMasterResponseData.FirmType[] firm_type;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AllMasterResponseData.FirmType[] getFirm_type() {
        return firm_type;
    }
}
