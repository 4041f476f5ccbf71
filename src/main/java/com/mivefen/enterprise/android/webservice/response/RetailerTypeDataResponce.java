/*
 * Reply listing retailer types as AllMasterResponseData.RetailerType items under retailer_type,
 * alongside status and message; a missing list stays null.
 */
package com.mivefen.enterprise.android.webservice.response;

public class RetailerTypeDataResponce extends JBLResponseData {

    private int status;
    private String message;
    private AllMasterResponseData.RetailerType[] retailer_type;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AllMasterResponseData.RetailerType[] getRetailer_type() {
        return retailer_type;
    }
}
