/*
 * Builds and posts a system notification from a payload Bundle while holding a wake lock. Payload
 * fields are copied into Intent extras for MainActivity and wrapped in a PendingIntent. The method
 * then sets icons and sound, and chooses a big-picture style when type is "image" and a big-text
 * style otherwise. notificationId and pendingIntent are instance fields overwritten on every call.
 * The wake lock is released in finally even if building or posting throws.
 */
package com.mivefen.enterprise.android.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

import timber.log.Timber;

public class TestUtils {


    /**
     * Taken from the last five digits of the current time, so it ranges from 0 to 99999 and calls
     * made 100000 ms apart get the same id.
     */
    int notificationId;
    PendingIntent pendingIntent;

    public void showCustomNotification(Context context, String from, Bundle data) {


        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The partial lock keeps the CPU running, ACQUIRE_CAUSES_WAKEUP turns the screen on when
        // the lock is acquired, and ON_AFTER_RELEASE keeps the screen lit briefly after release.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
        wakeLock.acquire();
        try {


        Timber.v("NOTIFICATION from:%s, Bundle:%s", from, data);
        Intent intent = new Intent(context, MainActivity.class);

        // data must be non-null, because getString is called on it directly; any missing key
        // yields null.
        String title = data.getString("title");
        String message = data.getString("message");

        String type = data.getString("type");
        // A type that fails isValidString falls back to "text", which also keeps the
        // equalsIgnoreCase call below from running on null.
        if (!JBLUtils.isValidString(type)) {
            type = "text";
        }

        String image_url = data.getString("image_url");
        String brand_id = data.getString("brand_id");
        String category_id = data.getString("category_id");
        String product_id = data.getString("product_id");
        String destination_type = data.getString("destination_type");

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
            // The ids are stored under the short keys bi, ci, pi and dt, so the receiving activity
            // must read those names rather than the payload names.
            intent.putExtra("bi", brand_id);
        }
        if (JBLUtils.isValidString(category_id)) {
            intent.putExtra("ci", category_id);
        }
        if (JBLUtils.isValidString(product_id)) {
            intent.putExtra("pi", product_id);
        }
        if (JBLUtils.isValidString(destination_type)) {
            intent.putExtra("dt", destination_type);
        }

//        bi, ci, pi, dt
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A request code taken from the current time gives each notification its own
        // PendingIntent, so a new notification does not overwrite the extras of an older one.
        pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        long timeStamp = new Date().getTime();
        String tmpStr = String.valueOf(timeStamp);
        // Example: a timestamp of 1700000012345 keeps "12345", giving id 12345, while a suffix of
        // "00042" gives 42.
        String lastFiveDigits = tmpStr.substring(tmpStr.length() - 5);
        notificationId = Integer.valueOf(lastFiveDigits);
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        Bitmap largeIconBitmap = BitmapFactory.decodeResource(
                context.getResources(), R.mipmap.app_icon);

        builder.setLargeIcon(largeIconBitmap)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setTicker(title)
                .setSmallIcon(R.mipmap.app_white_icon)
                .setContentIntent(pendingIntent);

        try {
            // If building the custom tone URI throws, the catch falls back to the default
            // notification sound.
            Uri selectedSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_tone_2);
            builder.setSound(selectedSoundUri);
        } catch (Exception e) {
            e.printStackTrace();
            builder.setSound(defaultSoundUri);
        }


        Bitmap bitmap;
        if (type.equalsIgnoreCase("image")) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // loadImageSync blocks the calling thread until the image has loaded, so this method
            // should not run on the main thread when type is "image".
            bitmap = imageLoader.loadImageSync(image_url);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigLargeIcon(largeIconBitmap);
            bigPictureStyle.bigPicture(bitmap);
            bigPictureStyle.setBigContentTitle(title);
            builder.setStyle(bigPictureStyle);
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            builder.setStyle(bigTextStyle);
        }

        // Posting under an id that an existing notification already uses replaces that
        // notification.
        mNotifyMgr.notify(notificationId, builder.build());
        } finally {
            wakeLock.release();
        }

    }
}
