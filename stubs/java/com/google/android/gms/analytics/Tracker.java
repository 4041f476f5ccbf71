// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics; the served 8.4.0 needs play-services-basement 8.4.0, which clashes with the location services used here): a tracker that collects and sends nothing.
package com.google.android.gms.analytics;

public class Tracker {

    public void enableAdvertisingIdCollection(boolean enabled) {
    }
}
