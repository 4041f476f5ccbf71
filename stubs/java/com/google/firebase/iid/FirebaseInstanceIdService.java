// Stand-in for Firebase Instance ID's FirebaseInstanceIdService (com.google.firebase.iid; only AndroidX-era versions are served, which clash with the support library, and it needs a Firebase project): a Service whose onTokenRefresh is called by whoever drives it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
