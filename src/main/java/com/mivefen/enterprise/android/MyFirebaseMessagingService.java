/*
 * Turns each incoming Firebase message into a system notification that opens MainActivity. Fields
 * are read from the data payload, with title and message falling back to the notification payload,
 * and each one that passes JBLUtils.isValidString is copied into the launch intent's extras. A
 * wake lock is held while the notification is built and posted, then released in the finally
 * block. After that, AppData's cartAndReligareAmountResponse is called if its setup is complete.
 * Exceptions are caught and printed rather than propagated.
 */
package com.mivefen.enterprise.android;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.Map;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            Timber.d("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$ From: " + remoteMessage.getFrom());

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Timber.d("$$$$$$$$$$$$$$$$ Message data payload: " + remoteMessage.getData());
            }

            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                Timber.d("$$$$$$$$$$$$$$$$ Message Notification Body: " + remoteMessage.getNotification().getBody());
            }

            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            final PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
            // acquire() is called without a timeout, so only the release in the finally block
            // below ends the lock, even when building the notification throws.
            wl.acquire();
            try {
            Timber.v("NOTIFICATION from:%s, Bundle:%s", remoteMessage.getFrom(), remoteMessage.getData());
            
            Intent intent = new Intent(getBaseContext(), MainActivity.class);

            Map<String, String> keyMap = remoteMessage.getData();
            //Read or grab different fields here..
            String title = keyMap.get("title");
            String message = keyMap.get("message");
            // fall back to the notification payload when the data payload lacks them
            if (remoteMessage.getNotification() != null) {
                if (!JBLUtils.isValidString(title)) {
                    title = remoteMessage.getNotification().getTitle();
                }
                if (!JBLUtils.isValidString(message)) {
                    message = remoteMessage.getNotification().getBody();
                }
            }
            // type falls back to "text" when the data value fails the validity check, so the
            // equalsIgnoreCase call below never runs on null; only "image", in any case, selects
            // the picture style.
            final String type = JBLUtils.isValidString(keyMap.get("type")) ? keyMap.get("type") : "text";
            final String image_url = keyMap.get("image_url");
            final String brand_id = keyMap.get("brand_id");
            final String category_id = keyMap.get("category_id");
            final String product_id = keyMap.get("product_id");
            final String destination_type = keyMap.get("destination_type");
            final String destination_type_url = keyMap.get("destination_type_url");

            // Fields that fail JBLUtils.isValidString are left out entirely, so MainActivity finds
            // no key at all rather than a null or empty value.
            if (JBLUtils.isValidString(title)) {
                intent.putExtra("title", title);
            }

            if (JBLUtils.isValidString(message)) {
                intent.putExtra("message", message);
            }
            if (JBLUtils.isValidString(type)) {
                intent.putExtra("type", type);
            }
            if (JBLUtils.isValidString(image_url)) {
                intent.putExtra("image_url", image_url);
            }
            if (JBLUtils.isValidString(brand_id)) {
                intent.putExtra("brand_id", brand_id);
            }
            if (JBLUtils.isValidString(category_id)) {
                intent.putExtra("category_id", category_id);
            }
            if (JBLUtils.isValidString(product_id)) {
                intent.putExtra("product_id", product_id);
            }
            if (JBLUtils.isValidString(destination_type)) {
                intent.putExtra("destination_type", destination_type);
            }
            if (JBLUtils.isValidString(destination_type_url)) {
                intent.putExtra("destination_type_url", destination_type_url);
            }

            // If MainActivity is already in the task, the activities above it are cleared when the
            // notification is tapped.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A request code taken from the current time gives each notification its own
            // PendingIntent, so a new notification does not overwrite the extras of an older one.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String tmpStr = String.valueOf(new Date().getTime());
            // The id is the last five digits of the current time in milliseconds, parsed as an
            // int: a time string ending in "04021" gives 4021. Ids therefore lie between 0 and
            // 99999 and repeat every 100000 ms. A message posted in the same millisecond, or an
            // exact multiple of 100 seconds later, reuses the id and replaces the earlier
            // notification if it is still shown.
            int notificationId = Integer.valueOf(tmpStr.substring(tmpStr.length() - 5));
            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            //use app icon as large icon
            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
            builder.setLargeIcon(largeIcon).setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setTicker(title)
                    .setSmallIcon(R.mipmap.app_white_icon)// white icon: should be pure #FFFFFF with transparency
                    .setContentIntent(pendingIntent);

            // The bundled raw sound is preferred; the default notification sound is used only if
            // building the resource URI throws.
            try {
                builder.setSound(Uri.parse("android.resource://" + getPackageName() + "/"
                        + R.raw.qwikcilver));
            } catch (Exception e) {
                e.printStackTrace();
                builder.setSound(defaultSoundUri);
            }

            //set background image only if its image msg
            if (type.equalsIgnoreCase("image")) {
                // The image is loaded synchronously on this thread while the wake lock is held. If
                // the load returns null, the notification is still posted in picture style, with
                // the large icon and title but no big picture.
                Bitmap bitmap = ImageLoader.getInstance().loadImageSync(image_url);
                NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
                s.bigLargeIcon(largeIcon);
                if (bitmap != null)
                    s.bigPicture(bitmap);
                s.setBigContentTitle(title);
                builder.setStyle(s);
            } else {
                NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
                bigStyle.bigText(message);
                builder.setStyle(bigStyle);
            }
            notificationManager.notify(notificationId, builder.build());
            } finally {
                wl.release();
            }

            // Runs after the wake lock has been released and outside the inner try, so an
            // exception here is caught only by the outer handler.
            if (App.appData().isSetupHasCompleted()) {
                App.appData().cartAndReligareAmountResponse();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
