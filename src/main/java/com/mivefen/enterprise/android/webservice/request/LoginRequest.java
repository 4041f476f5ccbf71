/*
 * Login payload that adds a mobile number and password to the device fields stamped by the
 * JBLRequestData constructor.
 */
package com.mivefen.enterprise.android.webservice.request;

public class LoginRequest extends JBLRequestData {

    /**
     * These fields are unannotated, so Gson's default naming policy keys them mobileno and pwd.
     */
    private String mobileno;
    private String pwd;

    public LoginRequest(){
        super();
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
