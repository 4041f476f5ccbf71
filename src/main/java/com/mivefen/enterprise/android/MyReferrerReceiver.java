/*
 * Handles the Play Store INSTALL_REFERRER broadcast. The referrer extra is URL-decoded as UTF-8,
 * then reported at once through AnalyticsFeature when App.allPermissionGranted is true, or else
 * saved in AppData for later; broadcasts with any other action, or with no referrer extra, are
 * ignored.
 */
package com.mivefen.enterprise.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivefen.enterprise.android.feature.AnalyticsFeature;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

public class MyReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("======================> Broadcast receiver working");
        if (intent != null) {
            try {
                if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
                    String referrer = intent.getStringExtra("referrer");
                    Timber.d("Data in referrer" + referrer);
                    if (referrer != null) {
                        // Percent escapes become characters and '+' becomes a space, so
                        // "utm_source%3Dx+y" decodes to "utm_source=x y". UTF-8 is always
                        // supported, so the catch below is not expected to run.
                        String referral = URLDecoder.decode(referrer, "UTF-8");

                        if (App.allPermissionGranted) {
                            AnalyticsFeature.getInstance(context).installEvent(referral);
                        } else {
                            App.appData().saveInstallReferralEvent(referral);
                        }
                    }

                }
            } catch (UnsupportedEncodingException e) {
                Timber.e(e.getMessage(), "Exception Caught");
            }
        }
    }
}
