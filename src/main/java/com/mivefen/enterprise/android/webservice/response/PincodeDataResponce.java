/*
 * Holds the location lookup for a postal code: the city and state, each as a name and an int id,
 * plus status and message. The capitalized field names are the keys matched by name.
 */
package com.mivefen.enterprise.android.webservice.response;

public class PincodeDataResponce extends JBLResponseData {
    private int status;
    private String message;
    /**
     * If the key is absent the name is null and the id is 0, so test the id and the name
     * separately.
     */
    private String CityName;
    private int CityId;
    private String StateName;
    private int StateId;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCityName() {
        return CityName;
    }

    public int getCityId() {
        return CityId;
    }

    public String getStateName() {
        return StateName;
    }

    public int getStateId() {
        return StateId;
    }
}
