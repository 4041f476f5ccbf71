/*
 * Holds one customer's contact and address details plus a status and message, all filled by Gson
 * through explicit key names. Ids and the pincode are numeric, and a missing key reads as 0.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class AddressResponse extends JBLResponseData {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    /**
     * A long fits a ten-digit mobile number, which can exceed the int range.
     */
    @SerializedName("mobileno")
    private long mobileNumber;

    @SerializedName("address")
    private String address;

    /**
     * A missing country_id reads as 0, so 0 cannot be told apart from an absent value.
     */
    @SerializedName("country_id")
    private int countryId;

    @SerializedName("state")
    private String state;

    @SerializedName("state_id")
    private int stateId;

    @SerializedName("city_id")
    private int cityId;

    @SerializedName("city")
    private String city;

    /**
     * Parsed as an int, so Gson fails on a non-numeric pincode in the JSON.
     */
    @SerializedName("pincode")
    private int pinCode;

    @SerializedName("pincode_id")
    private int pincodeId;

    @SerializedName("country_name")
    private String countryName;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public long getMobileNumber() {
        return mobileNumber;
    }

    public String getAddress() {
        return address;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getState() {
        return state;
    }

    public int getStateId() {
        return stateId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

    public int getPinCode() {
        return pinCode;
    }

    public int getPincodeId() {
        return pincodeId;
    }

    public String getCountryName() {
        return countryName;
    }
}
