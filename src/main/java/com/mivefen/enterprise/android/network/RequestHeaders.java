/*
 * Adds device, OS, app-version and Accept headers to an OkHttp request builder. The header values
 * are built fresh from the supplied IDevice on every call.
 */
package com.mivefen.enterprise.android.network;

import com.mivefen.enterprise.android.device.IDevice;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import timber.log.Timber;

public class RequestHeaders {

    private final IDevice mDevice;
    private final String KEY_DEVICE_ID = "X-JBL-Device-Id";
    private final String KEY_DEVICE_MAN = "X-HBL-Device-Manufacturer";
    private final String KEY_DEVICE_RESOLUTION = "X-JBL-Device-Resolution";
    private final String KEY_OS_VERSION = "X-JBL-OS-Version";
    private final String KEY_OS_TYPE = "X-JBL-OS-Type";
    private final String KEY_APP_VER_NO= "X-JBL-App-Version";
    private final String KEY_APP_VER_CODE= "X-JBL-App-Version-Code";
    private final String KEY_PRAGMA_HEADER = "Pragma";
    private final String VALUE_PRAGMA_HEADER = "akamai-x-cache-on, akamai-x-cache-remote-on,"
            + " akamai-x-get-cache-key, akamai-x-get-true-cache-key";
    private final String KEY_ACCEPT_HEADER = "Accept";
    private final String VALUE_ACCEPT_HEADER = "application/json";

    public RequestHeaders(IDevice device){
        mDevice = device;
    }

    /**
     * Request.Builder.header replaces any earlier value with the same name, so calling this twice
     * does not duplicate headers. Each header is logged, and the same builder is returned so calls
     * can be chained.
     */
    public Request.Builder buildRequestHeaders(Request.Builder requestBuilder){

        for (Map.Entry<String, String> entry : getApplicationHeaders().entrySet()) {
            requestBuilder.header(entry.getKey(),entry.getValue());
            Timber.d("RequestHeader-Key:"+entry.getKey()+", Value: "+entry.getValue());
        }

        return requestBuilder;
    }

    /**
     * A new HashMap is built on each call, so the values reflect the device state at the time of
     * the call. The iteration order, and therefore the order headers are added, is not fixed.
     */
    private Map<String,String> getApplicationHeaders(){
        final Map<String,String> appHeaders = new HashMap<>();
        appHeaders.put(KEY_DEVICE_ID,mDevice.getDeviceId());
        appHeaders.put(KEY_DEVICE_RESOLUTION,mDevice.getDeviceResolution());
        appHeaders.put(KEY_DEVICE_MAN,mDevice.getDeviceManufacturer());
        appHeaders.put(KEY_OS_VERSION,mDevice.getDeviceVersion());
        appHeaders.put(KEY_OS_TYPE,mDevice.getDevicePlatform());
        appHeaders.put(KEY_APP_VER_NO,mDevice.getAppVersion());
        appHeaders.put(KEY_APP_VER_CODE,mDevice.getAppVersionCode());
        // The Accept header asks the server for JSON responses.
        appHeaders.put(KEY_ACCEPT_HEADER,VALUE_ACCEPT_HEADER);
        return appHeaders;
    }
}
