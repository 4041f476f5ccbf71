/*
 * Collects device and app details once and caches them in static fields for the getters. The first
 * getInstance call builds the singleton. Its constructor runs initDeviceDetails, which takes the
 * identifier from App.appData().IMEI() and falls back to the Secure ANDROID_ID when that is null
 * or empty. It then reads the manufacturer, density bucket, SDK level and app version name. Later
 * getInstance calls ignore their Context and return the same object.
 */
package com.mivefen.enterprise.android.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.mivefen.enterprise.android.App;

import timber.log.Timber;

/**
 * Reads basic device and app information from various places.
 */
public class Device implements IDevice {

    /**
     * All state is static, so it is shared process-wide and written only by the constructor and
     * its init helpers.
     */
    private static IDevice mInstance = null;
    private static Context mContext = null;
    private static String mDeviceId = null;
    private static String mDeviceManufacturer = null;
    private static String mDeviceResolution = null;
    private static String mDeviceVersion = null;
    private static String mAppVersionName = null;

    private Device(Context context) {
        mContext = context;
        mDeviceId = new String();
        mDeviceManufacturer = new String();
        mDeviceResolution = new String();
        mDeviceVersion = new String();
        initDeviceDetails();
    }

    /**
     * Synchronized so concurrent first calls create one Device; the first caller's Context is the
     * one kept and used for every later read.
     */
    public static synchronized IDevice getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Device(context);
        }
        return mInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public String getAppVersion() {
        return mAppVersionName;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceManufacturer() {
        return mDeviceManufacturer;
    }

    public String getDevicePlatform() {
        return "Android";
    }

    public String getDeviceVersion() {
        return mDeviceVersion;
    }

    public String getDeviceResolution() {
        return mDeviceResolution;
    }

    @Override
    public String getAppVersionCode() {
        // Returns a fixed number as text instead of reading the version code from PackageInfo.
        return String.valueOf(1091680);
    }

    private void initAppVersion() {
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            mAppVersionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to an empty string when the package lookup fails.
            mAppVersionName = new String();
        }
    }

    private void initDeviceDetails() {

        mDeviceId = App.appData().IMEI();
        mDeviceManufacturer = Build.MANUFACTURER;
        mDeviceResolution = initDeviceResolution();
        // SDK_INT as text, for example 28.
        mDeviceVersion = String.valueOf(Build.VERSION.SDK_INT);


        // Covers both null and empty identifiers; the fallback relies on mContext being set in the
        // constructor before this method runs.
        if ((mDeviceId == null) || (mDeviceId.length() <= 0)) {
            mDeviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        initAppVersion();
        Timber.d("DeviceDetails-AppVersion: " + mAppVersionName + ", DeviceId: " + mDeviceId + ", Manufacturer: " + mDeviceManufacturer + ", Resolution: " + mDeviceResolution);
    }

    private String initDeviceResolution() {
        String densityType = "Unknown";
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

        // Only exact density constants match, so a densityDpi with no case here, such as 420,
        // keeps Unknown.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                densityType = "LDPI";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                densityType = "MDPI";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                densityType = "HDPI";
                break;
            case DisplayMetrics.DENSITY_TV:
                densityType = "TV";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                densityType = "XHDPI";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                densityType = "XXHDPI";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                densityType = "XXXHDPI";
                break;
        }

        return densityType;
    }

}
