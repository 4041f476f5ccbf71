/*
 * Forms the base payload of the request classes here. Its constructor stamps the app version,
 * build, device type, member id, IMEI, push token, a millisecond timestamp and device details.
 * When a member is logged in, it also adds retailer profile fields and a digest string. Subclasses
 * add their own fields and call super(), so all of this is captured when the object is built, not
 * when it is sent.
 */
package com.mivefen.enterprise.android.webservice.request;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.Date;

public class JBLRequestData {

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("device_type")
    private String deviceType;  // android

    /**
     * buildNumber and timeStamp are numeric, so they serialize as JSON numbers, while every other
     * field here is a string.
     */
    @SerializedName("build")
    private int buildNumber;

    @SerializedName("retailer_id")
    private String retailerId;

    @SerializedName("imei_no")
    private String imei;    // device IMEI

    @SerializedName("device_token")
    private String GCMToken;

    @SerializedName("timestamp")
    private long timeStamp;

    @SerializedName("deviceinfo_model")
    private String deviceinfo_model;

    @SerializedName("deviceinfo_sdk")
    private String deviceinfo_sdk;

    @SerializedName("deviceinfo_product")
    private String deviceinfo_product;

    @SerializedName("deviceinfo_ipaddress")
    private String deviceinfo_ipaddress;

    @SerializedName("deviceinfo_macaddress")
    private String deviceinfo_macaddress;

    @SerializedName("deviceinfo_apilevel")
    private String deviceinfo_apilevel;

    @SerializedName("deviceinfo_manufacturer")
    private String deviceinfo_manufacturer;

    @SerializedName("deviceinfo_latitude")
    private String deviceinfo_latitude;

    @SerializedName("deviceinfo_longitude")
    private String deviceinfo_longitude;

    /**
     * The jbl_* profile fields are assigned only for a logged-in member. Otherwise they stay null,
     * and default Gson leaves them out of the JSON.
     */
    @SerializedName("jbl_retailer_type")
    private String jbl_retailer_type;

    @SerializedName("jbl_retailer_type_id")
    private String jbl_retailer_type_id;

    @SerializedName("jbl_rta_status")
    private String jbl_rta_status;

    @SerializedName("jbl_mobile_number")
    private String jbl_mobile_number;

    @SerializedName("jbl_pincode")
    private String jbl_pincode;

    @SerializedName("jbl_user_type")
    private String jbl_user_type;

    @SerializedName("jbl_firm_type")
    private String jbl_firm_type;

    @SerializedName("jbl_state_id")
    private String jbl_state_id;

    @SerializedName("jbl_state_name")
    private String jbl_state_name;

    @SerializedName("jbl_city_id")
    private String jbl_city_id;

    @SerializedName("jbl_city_name")
    private String jbl_city_name;

    @SerializedName("digest_string")
    private String digestString;

    public JBLRequestData() {
        // App.appData() must already be available whenever a request object is created, because
        // the member, token, location and profile values are read from it.
        AppData coreData = App.appData();
        appVersion = "1090348";
        deviceType = "android";
        buildNumber = 1091680;
        retailerId = coreData.MemberId();
        imei = coreData.IMEI();
        GCMToken = coreData.getGCMRegistrationToken();


        Date date = new Date();
        // Date.getTime() gives milliseconds since the epoch. The same Date is later passed to
        // requestDigestString, so the timestamp and the digest describe one instant.
        timeStamp = date.getTime();                        //milliseconds -- digest related

        deviceinfo_model = JBLUtils.getmodelName();
        deviceinfo_sdk = JBLUtils.getSdk();
        deviceinfo_product=JBLUtils.getProduct();
        // The IP and MAC lookups need the application Context, which comes from
        // App.getAppContext().
        deviceinfo_ipaddress = JBLUtils.getIpAddress(App.getAppContext());
        deviceinfo_macaddress = JBLUtils.getMacAddress(App.getAppContext());
        // JBLUtils.getAndroidVersion turns the raw Build.VERSION.SDK_INT into the stored string.
        deviceinfo_apilevel = JBLUtils.getAndroidVersion(Build.VERSION.SDK_INT);
        deviceinfo_manufacturer = JBLUtils.getManufacturer();
        deviceinfo_latitude = coreData.getLatitude();
        deviceinfo_longitude = coreData.getLongitude();

        if (coreData.isLoggedIn()) {
            jbl_retailer_type = coreData.getRetailerType();
            jbl_retailer_type_id = coreData.getRetailerTypeId();
            jbl_rta_status = coreData.getRatStatus();
            jbl_mobile_number = coreData.getMemberMobile();
            jbl_pincode = coreData.getRetailerPincode();
            jbl_user_type = coreData.getUserType();
            jbl_firm_type = coreData.getRetailerFirmType();
            jbl_state_id = coreData.getStateId();
            jbl_state_name = coreData.getRetailerStatename();
            jbl_city_id = coreData.getCityId();
            jbl_city_name = coreData.getRetailerCityname();
            // The digest is built from the same date as the timestamp. It is kept only when
            // JBLUtils.isValidString accepts it, so otherwise digestString stays null and is not
            // sent.
            String digest_string = RestClient.requestDigestString(date);
            if (JBLUtils.isValidString(digest_string)) {
                digestString = digest_string;
            }
        }
    }
}
