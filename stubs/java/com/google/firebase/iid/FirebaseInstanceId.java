// Stand-in for Firebase Instance ID (com.google.firebase.iid; only AndroidX-era versions are served, which clash with the support library, and it needs a Firebase project): answers this install's token, made once and kept in the app's preferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /**
     * Never throws, unlike the library when no default FirebaseApp was initialized.
     */
    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Null while no application is running, as the service answers null until it has registered.
     */
    public synchronized String getToken() {
        Context application = currentApplication();
        if (application == null) {
            return null;
        }
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            // Made locally and never refreshed; the library's token comes from Firebase servers.
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    // The service finds the application through a provider it adds to the app's manifest; this
    // asks the framework for the running one instead.
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
