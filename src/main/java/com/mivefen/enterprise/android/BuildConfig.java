package com.mivefen.enterprise.android;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.mivefen.enterprise.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "LIVE";
    public static final int VERSION_CODE = 1091680;
    public static final String VERSION_NAME = "1.9.4.8";
    public static final String APIScheme = "https";
    public static final String APIHostName = "api.shopapp.example";
    public static final String APIURLPathPrefix = "index.php";
    public static final String APICurrentVersion = "1.9.3.16";
    public static final String forAPIAppVersionCode = "1090348";
    public static final boolean isLive = true;
}
