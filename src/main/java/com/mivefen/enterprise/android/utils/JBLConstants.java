/*
 * Shared compile-time constants: list size limits, preference key strings, a device token value,
 * and integer codes for permission and settings requests.
 */
package com.mivefen.enterprise.android.utils;

public class JBLConstants {
    /**
     * Recent searches are capped at 30 entries, while filtered search results use the smaller
     * limit of 5.
     */
    public static final int recentSearchListLimit = 30;
    public static final String UNAVAILABLE = "NA";
    public static final int filteredSearchListLimit = 5;
    public static final String deviceTokenValue = "android";
    /**
     * These two strings are keys, not values, so they must match wherever the same entries are
     * read and written.
     */
    public static final String paymentTourCount = "payment_tour_count";
    public static final String viewedDemo = "viewed_demo";
    /**
     * The 1000, 1001, 2000 and 2001 codes are all distinct, so a single result callback can tell
     * them apart by value.
     */
    public static final int CASE_SETTINGS_APP_DETAIL_PAGE = 2000;
    public static final int CASE_RECALL_PERMISSION_DIALOG = 2001;
    public static final int REQUEST_PERMISSION_SETTING = 1001;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1000;
    public static final int numberOfStartupTourImages = 9;

}
