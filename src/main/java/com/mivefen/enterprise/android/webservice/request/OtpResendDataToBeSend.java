/*
 * Extends JBLRequestData with one mobileno field, which is set through its setter and not read
 * back here.
 */
package com.mivefen.enterprise.android.webservice.request;

public class OtpResendDataToBeSend extends JBLRequestData {

    private String mobileno;

    public OtpResendDataToBeSend(){
        super();
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
}
