/*
 * Holds the location found for a pincode: its id plus the state, city and country ids and names,
 * next to the reply status and message. The fields are public and also have getters, so callers
 * can read them either way. Each field is bound by an explicit Gson key.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public  class CheckPincodeResonseData extends JBLResponseData {

    @SerializedName("status")
    public
    int status;
    @SerializedName("message")
    public String message;
    /**
     * The id fields are ints, so a missing key leaves 0 rather than null.
     */
    @SerializedName("pincode_id")
    public int pincode_id;
    @SerializedName("state_name")
    public String state_name;
    @SerializedName("state_id")
    public int state_id;
    @SerializedName("city_id")
    public int city_id;
    @SerializedName("city_name")
    public String city_name;
    @SerializedName("country_id")
    public int country_id;
    @SerializedName("country_name")
    public String country_name;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getPincode_id() {
        return pincode_id;
    }

    public String getState_name() {
        return state_name;
    }

    public int getState_id() {
        return state_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getCountry_id() {
        return country_id;
    }

    public String getCountry_name() {
        return country_name;
    }
}
