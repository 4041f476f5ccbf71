/*
 * Drives the app's Android entry points against ShopStubServer: a push message, a push token
 * refresh and an install referrer broadcast. Each test checks the outcome where a user or the
 * server would see it: the notifications, the screen a tap opens, and the token and referrer in
 * the server's state. Each test starts with ShopRun.server(), which resets the server and points
 * the app at it before launch.
 */
package com.mivefen.enterprise.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.ui.fragments.ProductDetailFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ShopStubServer;

/** Push messages, push token registration and the install referrer (the system's entry points). */
@RunWith(RobolectricTestRunner.class)
public class PushAndDeviceJobTest {

    @Test
    public void aPushBecomesANotificationWhoseTapOpensItsDestination() {
        ShopRun.server();
        ActivityController<MainActivity> app = ShopRun.launchPastTour();

        // The push data as a Bundle. RemoteMessage wraps it the way a delivered message arrives,
        // and onMessageReceived is called directly on a service built through Robolectric.
        Bundle push = new Bundle();
        push.putString("from", "1234567890");
        push.putString("title", "Back in stock");
        push.putString("message", "Novaphone N5 is back. Order now!");
        push.putString("destination_type", "6");
        push.putString("product_id", "5001");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        ShopRun.settle();
        // A later push for another product leaves the first notification's destination as it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bundle later = new Bundle(push);
        later.putString("title", "New arrival");
        later.putString("product_id", "5002");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(later));
        ShopRun.settle();

        NotificationManager manager = (NotificationManager) app.get().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Two notifications, so the second push did not replace the first.
        assertEquals(2, shown.size());
        // Picked by title rather than by position, so the order that getAllNotifications returns
        // does not matter.
        Notification first = shown.stream().filter(n -> "Back in stock".equals(shadowOf(n).getContentTitle())).findFirst().get();
        assertEquals("Novaphone N5 is back. Order now!", shadowOf(first).getContentText());
        // The Intent the tap would fire, read from the notification's PendingIntent.
        Intent tap = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Delivered to the running activity as a new intent, as when a notification is tapped
        // while the app is open.
        app.newIntent(tap);
        ShopRun.settle();
        assertTrue(ShopRun.topFragment(app.get()) instanceof ProductDetailFragment);
        // The name comes from the server's seed data for product 5001, so the screen shows the
        // first push's product and not 5002.
        assertTrue(ShopRun.visibleTexts(app.get()).contains("Novaphone N5 (4GB/64GB)"));
    }

    @Test
    public void theLoginAndARefreshedPushTokenGiveTheServerTheDevicesToken() {
        ShopStubServer server = ShopRun.server();
        ActivityController<MainActivity> app = ShopRun.launchPastTour();
        ShopRun.logIn(app.get(), "9812345670", "retail123");
        // Login must send the device's current Firebase token, which the server stores under the
        // mobile number.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.state().deviceToken("9812345670"));

        // Firebase hands this install a new token (the stand-in keeps it in its own preferences).
        app.get().getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE).edit().putString("token", "token-after-refresh").commit();
        // onTokenRefresh must read the new token and send it for the logged-in number, replacing
        // the one stored at login.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        ShopRun.settle();
        assertEquals("token-after-refresh", server.state().deviceToken("9812345670"));
    }

    @Test
    public void anInstallReferrerReachesTheServer() {
        ShopStubServer server = ShopRun.server();
        ActivityController<MainActivity> app = ShopRun.launchPastTour();

        // The referrer arrives URL-encoded; the value expected below is decoded, with %3D become
        // =.
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source%3Dshopfair");
        new MyReferrerReceiver().onReceive(app.get(), install);
        app.pause();
        assertEquals(List.of("utm_source=shopfair"), referrersOnceUploaded(server));
    }

    @Test
    public void aReferrerThatArrivesBeforeThePermissionsAreGrantedIsSentOnceTheAppIsSetUp() {
        ShopStubServer server = ShopRun.server();
        // Built without launchController, so MainActivity's permission request stays unanswered
        // while the referrer arrives.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source%3Dfriend");
        new MyReferrerReceiver().onReceive(app.get(), install);

        ShopRun.grantRequestedPermissions(app);
        ShopRun.settle();
        app.pause();
        // Exactly one entry: the referrer held back before setup is sent once, neither lost nor
        // repeated.
        assertEquals(List.of("utm_source=friend"), referrersOnceUploaded(server));
    }

    /** The analytics upload runs on the app's own scheduler thread, which settle() does not wait for. */
    private static List<String> referrersOnceUploaded(ShopStubServer server) {
        // Runs up to ten extra settle rounds and stops at the first recorded referrer; an empty
        // list comes back if none arrives.
        for (int round = 0; round < 10 && server.state().installReferrers().isEmpty(); round++) {
            ShopRun.settle();
        }
        return server.state().installReferrers();
    }
}
