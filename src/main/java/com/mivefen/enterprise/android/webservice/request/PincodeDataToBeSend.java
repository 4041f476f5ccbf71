/*
 * Request body carrying one pincode, which the caller sets before sending; any other fields it
 * sends come from JBLRequestData.
 */
package com.mivefen.enterprise.android.webservice.request;

public class PincodeDataToBeSend extends JBLRequestData {

    private String pincode;

    public PincodeDataToBeSend(){
        super();
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
