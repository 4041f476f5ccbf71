/*
 * Creates and holds the app's single Retrofit API proxy and builds the common parameters that
 * requests carry. setupRestClient picks the base URL, either a system property or the flavour
 * default. It wraps OkHttp with an interceptor that adds RequestHeaders' headers to every call and
 * stores the proxy that get() returns; before that, get() yields null. defaultAPIArguments gathers
 * app, device and location values. For a logged-in user it also adds profile fields and a digest
 * that uses the same timestamp as the map.
 */
package com.mivefen.enterprise.android.webservice2;

import android.os.Build;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.BuildConfig;
import com.mivefen.enterprise.android.FlavoredVariables;
import com.mivefen.enterprise.android.device.Device;
import com.mivefen.enterprise.android.device.IDevice;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.network.RequestHeaders;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * Holds the one Retrofit client of {@link API}. setupRestClient must run (App.initializeApp) before
 * get() is used.
 */
public class RestClient {

    /**
     * When this system property is set, its value (e.g. "http://127.0.0.1:8080/") is used as the
     * base URL instead of FlavoredVariables.APIBaseURL().
     */
    public static final String BASE_URL_PROPERTY = "jbl.api.base.url";

    /**
     * Null until setupRestClient runs; each later run replaces it, and callers already holding the
     * old proxy keep using that one.
     */
    private static API REST_CLIENT;

    private RestClient() {
    }

    public static API get() {
        return REST_CLIENT;
    }

    /**
     * Builds the client. The OkHttp client adds the X-JBL-* device headers to every request, so
     * the device id must be known (AppData.initializeIMEI) before this runs.
     */
    public static void setupRestClient() {
        // ShopRun sets this property to its ShopStubServer's URL before launching the app, which
        // sends every call to that server. Retrofit requires a base URL ending in "/", or
        // baseUrl() throws.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (JBLUtils.isValidString(baseUrl) == false) {
            baseUrl = FlavoredVariables.APIBaseURL();
        }
        Timber.d("Setting up rest client for %s", baseUrl);

        // One RequestHeaders serves the life of this client: the interceptor below captures it, so
        // every request made through the proxy shares it.
        final RequestHeaders requestHeaders = new RequestHeaders(Device.getInstance(App.getAppContext()));

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // newBuilder copies the outgoing request, so its URL, method and body
                        // stay; the headers are added to the copy, which proceed() sends on.
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        requestHeaders.buildRequestHeaders(requestBuilder);
                        return chain.proceed(requestBuilder.build());
                    }
                })
                .build();

        // The Gson converter maps JSON replies onto response classes by field name, which is why
        // their fields must match the reply's keys exactly.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        REST_CLIENT = retrofit.create(API.class);
    }

    /**
     * The fields every form/query request carries. The keys are the ones JBLRequestData sends in
     * @Body requests, so the server sees the same keys both ways. Values that are not known are
     * left out (Retrofit rejects null map values). Callers add their own keys afterwards.
     */
    public static HashMap<String, String> defaultAPIArguments() {
        HashMap<String, String> arguments = new HashMap<>();
        AppData coreData = App.appData();

        // These three keys are always present; each putIfNotNull key below is present only when
        // its source returns a value.
        arguments.put("app_version", BuildConfig.forAPIAppVersionCode);
        arguments.put("device_type", "android");
        arguments.put("build", String.valueOf(BuildConfig.VERSION_CODE));
        putIfNotNull(arguments, "retailer_id", coreData.MemberId());
        putIfNotNull(arguments, "imei_no", coreData.IMEI());
        putIfNotNull(arguments, "device_token", coreData.getGCMRegistrationToken());

        // One Date feeds both the timestamp and the digest
        Date date = new Date();
        // Sent as milliseconds since the epoch. requestDigestString reads this same Date, so the
        // digest and this value always agree; a second new Date() could differ by a millisecond
        // and give a digest built from another time.
        arguments.put("timestamp", String.valueOf(date.getTime()));

        putIfNotNull(arguments, "deviceinfo_model", JBLUtils.getmodelName());
        putIfNotNull(arguments, "deviceinfo_sdk", JBLUtils.getSdk());
        putIfNotNull(arguments, "deviceinfo_product", JBLUtils.getProduct());
        putIfNotNull(arguments, "deviceinfo_ipaddress", JBLUtils.getIpAddress(App.getAppContext()));
        putIfNotNull(arguments, "deviceinfo_macaddress", JBLUtils.getMacAddress(App.getAppContext()));
        putIfNotNull(arguments, "deviceinfo_apilevel", JBLUtils.getAndroidVersion(Build.VERSION.SDK_INT));
        putIfNotNull(arguments, "deviceinfo_manufacturer", JBLUtils.getManufacturer());
        putIfNotNull(arguments, "deviceinfo_latitude", coreData.getLatitude());
        putIfNotNull(arguments, "deviceinfo_longitude", coreData.getLongitude());

        // Logged out: no jbl_ fields and no digest_string
        if (coreData.isLoggedIn()) {
            putIfNotNull(arguments, "jbl_retailer_type", coreData.getRetailerType());
            putIfNotNull(arguments, "jbl_retailer_type_id", coreData.getRetailerTypeId());
            putIfNotNull(arguments, "jbl_rta_status", coreData.getRatStatus());
            putIfNotNull(arguments, "jbl_mobile_number", coreData.getMemberMobile());
            putIfNotNull(arguments, "jbl_pincode", coreData.getRetailerPincode());
            putIfNotNull(arguments, "jbl_user_type", coreData.getUserType());
            putIfNotNull(arguments, "jbl_firm_type", coreData.getRetailerFirmType());
            putIfNotNull(arguments, "jbl_state_id", coreData.getStateId());
            putIfNotNull(arguments, "jbl_state_name", coreData.getRetailerStatename());
            putIfNotNull(arguments, "jbl_city_id", coreData.getCityId());
            putIfNotNull(arguments, "jbl_city_name", coreData.getRetailerCityname());
            // requestDigestString returns null when there is no API key, so a logged-in user with
            // no stored key sends the jbl_ fields but no digest_string.
            putIfNotNull(arguments, "digest_string", requestDigestString(date));
        }

        return arguments;
    }

    /**
     * MD5 (lower-case hex) of "<member id>|<API key>|<timestamp in ms>", where the timestamp is the
     * one sent beside it. The API key itself is never sent; the server, which issued it, can build
     * the same digest. Returns null when no API key is stored.
     */
    public static String requestDigestString(Date date) {
        AppData coreData = App.appData();
        String apiKey = coreData.getAPIKey();
        if (JBLUtils.isValidString(apiKey) == false) {
            Timber.w("No API key, no digest string");
            return null;
        }
        // Example: member id 42, key abc and time 1000 give the hashed text 42|abc|1000. A null
        // member id enters the text as the word null.
        return JBLUtils.getMd5Hash(coreData.MemberId() + "|" + apiKey + "|" + date.getTime());
    }

    private static void putIfNotNull(HashMap<String, String> arguments, String key, String value) {
        // Only null is filtered out: an empty string is still sent as an empty value.
        if (value != null) {
            arguments.put(key, value);
        }
    }
}
