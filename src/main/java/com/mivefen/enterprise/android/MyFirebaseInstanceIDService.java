/*
 * Forwards Firebase token refreshes to App.refreshInstanceIDToken, which stores any non-null
 * token.
 */
package com.mivefen.enterprise.android;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        App.refreshInstanceIDToken();
    }
}
