/*
 * Reply to adding an address: a status, a message and the numeric address_id. All three are
 * read-only and filled only from the parsed reply.
 */
package com.mivefen.enterprise.android.webservice.response;

public class Add_New_Address_ResponseData extends JBLResponseData {

    private int status;
    private String message;
    private int address_id;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getAddress_id() {
        return address_id;
    }
}
