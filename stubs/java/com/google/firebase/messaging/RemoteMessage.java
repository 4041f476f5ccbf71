// Stand-in for Firebase Messaging's RemoteMessage (com.google.firebase.messaging; only AndroidX-era versions are served, which clash with the support library, and it needs a Firebase project): a push as delivered in the extras of the messaging intent: the sender, the data map and the notification title/body.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The extras hold the sender under "from", the notification under "gcm.notification.title" and
 * "gcm.notification.body", and the data payload under its own keys.
 */
public class RemoteMessage {

    private final Bundle bundle;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")
                    && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        if (bundle.containsKey("gcm.notification.title") || bundle.containsKey("gcm.notification.body")) {
            notification = new Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body"));
        } else {
            notification = null;
        }
    }

    /**
     * Message id, sent time and TTL, which the library also gives, are absent here.
     */
    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Null for a data-only push.
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * Only title and body, where the library's Notification also carries icon, sound, tag, colour
     * and click action.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
