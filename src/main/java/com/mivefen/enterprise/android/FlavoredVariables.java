package com.mivefen.enterprise.android;

// Class for variables that are loaded via productFlavor
public class FlavoredVariables {
    public static final String APIBaseURL() {
        return BuildConfig.APIScheme + "://" + BuildConfig.APIHostName + "/" + BuildConfig.APICurrentVersion + "/" + BuildConfig.APIURLPathPrefix + "/";
    }
}
