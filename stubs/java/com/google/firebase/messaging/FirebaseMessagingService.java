// Stand-in for Firebase Messaging's FirebaseMessagingService (com.google.firebase.messaging; only AndroidX-era versions are served, which clash with the support library, and it needs a Firebase project): a Service whose onMessageReceived is called with each push by whoever drives it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
