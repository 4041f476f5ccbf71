// Stand-in for Google Analytics (com.google.android.gms.analytics; the served 8.4.0 needs play-services-basement 8.4.0, which clashes with the location services used here): hands out trackers that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    /**
     * The context goes unused here; the library binds its instance to it.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The configuration resource (tracking id and options) is not read: nothing is sent.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
