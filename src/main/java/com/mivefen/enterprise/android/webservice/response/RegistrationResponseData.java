/*
 * Holds a registration result: status, message, member id, a first_step int and an API key string.
 * All are read through getters only.
 */
package com.mivefen.enterprise.android.webservice.response;

public class RegistrationResponseData extends JBLResponseData {
    private int status;
    private String message;
    /**
     * MemberId and ApiKey are capitalized, and name-based binding matches keys with those exact
     * spellings.
     */
    private int MemberId;
    private int first_step;
    private String ApiKey;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getMemberId() {
        return MemberId;
    }

    public int getFirst_step() {
        return first_step;
    }


    public String getApiKey() {
        return ApiKey;
    }
}
