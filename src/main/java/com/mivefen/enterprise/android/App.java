/*
 * Sets up process-wide state when the application starts and exposes it through static accessors:
 * the AppData holder, the application context, a Google Analytics tracker and two image display
 * option sets. Every static field except the two flags is null until onCreate runs. An activity
 * lifecycle callback runs AppData's setup whenever an activity is created while setup is not yet
 * complete. initializeApp is a separate step that callers invoke later; it relies on the AppData
 * and context that onCreate stored.
 */
package com.mivefen.enterprise.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.webservice2.RestClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

/**
 * Application entry point
 */
public class App extends MultiDexApplication {

    // Stuff to keep tracking of activities and states
    public static boolean mApplicationPaused = false;
    /**
     * Read by the referrer receiver to choose between sending the install event at once or saving
     * it in AppData; it starts true, and nothing in this class changes it.
     */
    public static boolean allPermissionGranted = true;

    // application-wide data holder
    private static AppData mAppData;

    /**
     * Set to this in onCreate so static code can reach a Context without holding an Activity; null
     * before onCreate.
     */
    private static App mContext;

    // singular tracker for App
    public static Tracker gAnalytics;

    public static AppData appData() {
        return mAppData;
    }

    // IMageLoader stuff
    private static DisplayImageOptions imageDisplayOptions;
    /**
     * Same settings as imageDisplayOptions minus the fade-in displayer, for views where a fade
     * would be unwanted.
     */
    private static DisplayImageOptions nonFadeDisplayImageOptions;


    @Override
    public void onCreate() {
        super.onCreate();

        // init app data holder
        mAppData = new AppData();
        mContext = this;

        gAnalytics = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        gAnalytics.enableAdvertisingIdCollection(true);

        //init image loader stuff
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Images are cached on disk only and decoded as RGB_565, two bytes per pixel instead of
        // four for ARGB_8888; the displayer fades over 350 ms for images from network and disk,
        // but not from memory.
        imageDisplayOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(false)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(350, true, true, false))
                .build();

        // build a non fading image display options
        nonFadeDisplayImageOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(false)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        //init crashlytics
        if (!BuildConfig.DEBUG) {
            // crash-reporting
            Fabric.with(this, new Crashlytics());
            Timber.v("Inited Fabric");
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Timber.v("Activity Created:%s", activity);
                // doSetup runs again on each new activity for as long as isSetupHasCompleted stays
                // false, so the first activity does not have to be the one that finishes it.
                if(!mAppData.isSetupHasCompleted()) {
                    mAppData.doSetup();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Timber.v("Activity Started:%s", activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Timber.v("Activity Resumed:%s", activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Timber.v("Activity Paused:%s", activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Timber.v("Activity Stopped:%s", activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Timber.v("Activity Instance Saved:%s", activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Timber.v("Activity Destroyed:%s", activity);
            }
        });

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context exists before multidex loading,
        // and before onCreate touches any class in a secondary dex.
        MultiDex.install(this);
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static DisplayImageOptions defaultDisplayImageOptions() {
        return imageDisplayOptions;
    }
    public static DisplayImageOptions nonFadingDisplayImageOptions() {
        return nonFadeDisplayImageOptions;
    }

    /**
     * Calling this before onCreate fails with a NullPointerException on mAppData. The app is
     * flagged as initiated before the token refresh and analytics registration, so an exception
     * thrown by either of those still leaves the flag set.
     */
    public static void initializeApp() {

        // init the IMEI
        mAppData.initializeIMEI();
        // init the restclient
        RestClient.setupRestClient();

        mAppData.setAppInitiated(true);

        refreshInstanceIDToken();

        AnalyticsFeature.registerAnalytics(mContext);

    }

    /**
     * Called from initializeApp and from MyFirebaseInstanceIDService when Firebase issues a new
     * token. getToken returns null while no token has been generated yet; in that case the token
     * stored in AppData is left unchanged.
     */
    public static void refreshInstanceIDToken() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Timber.v("################################################# Refreshed token received");
        if (refreshedToken !=null){
            mAppData.updateToken(refreshedToken);
        }
    }

}
