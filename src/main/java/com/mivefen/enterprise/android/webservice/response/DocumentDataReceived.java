/*
 * Holds a reply with a status and message plus a token name, an rtaStatus string and a warehouse
 * availability flag, each read through its own getter.
 */
package com.mivefen.enterprise.android.webservice.response;

public class DocumentDataReceived extends JBLResponseData {

    private int status;
    private String message;
    private String token_name;
    private String rtaStatus;
    private boolean warehouse_available;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This getter keeps the field's lowercase, underscored spelling.
     */
    public String gettoken_name() {
        return token_name;
    }

    public String getRtaStatus() {
        return rtaStatus;
    }

    public boolean isWarehouse_available() {
        return warehouse_available;
    }
}
