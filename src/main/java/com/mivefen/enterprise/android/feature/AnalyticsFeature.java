/*
 * Builds analytics events for a retailer app. Each public event method reads the retailer's stored
 * profile from private SharedPreferences, adds details of the item that was shown or tapped, and
 * hands the map to pushEventData or straight to sendDataToAPI. Most of these methods return
 * without an event unless AppData reports the user as rat-verified and not an FOS user, and they
 * drop the event when the stored retailer category does not resolve to a retailer type name.
 * sendDataToAPI wraps each event as a JSON object in an in-memory buffer of mViewEventLimit
 * entries, and the next event after that triggers writeToJsonFile, which writes the oldest batch
 * to a numbered file in the app's files directory. forceWriteEventToFile writes whatever is
 * buffered to one more file and then empties the buffer. File numbering carries on across launches
 * through start and end file names kept in the same preferences.
 */
package com.mivefen.enterprise.android.feature;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.service.EventLimiter;
import com.mivefen.enterprise.android.ui.views.CategoryItemCellView;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CartResponse;
import com.mivefen.enterprise.android.webservice.response.CategoryDataResponse;
import com.mivefen.enterprise.android.webservice.response.DashboardDataResponse;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.LiveBazaarBrandListResponseData;
import com.mivefen.enterprise.android.webservice.response.NotificationDataResponse;
import com.mivefen.enterprise.android.webservice.response.OrderDataResponse;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;
import com.mivefen.enterprise.android.webservice.response.Promo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * One instance per process, created lazily by getInstance. The event buffer and preference handle
 * belong to that instance, while fileCounter and udhaarSource are static and so are shared
 * regardless of which reference is used.
 */
public class AnalyticsFeature {
    /**
     * Created once in the constructor. In this class its schedule method is called at the end of
     * forceWriteEventToFile, after the buffered events were written or when there was nothing to
     * write.
     */
    private EventLimiter mEventLimiter;
    private static AnalyticsFeature mInstance;
    private Context mAppContext;
    private SharedPreferences mPreferences;
    private AppData mAppData;
    /**
     * Holds the last number used in a file name. getFilename replaces it with the digits of the
     * stored end file name whenever that name exists, so the in-memory value only drives numbering
     * before any file has been recorded. The field is public and static, so code outside this
     * class can also change it.
     */
    public static int fileCounter = 0;
    /**
     * Prefix for event files. getFilename appends an increasing number, so successive files share
     * this prefix followed by 1, 2, 3 and so on.
     */
    private String filename = "clevertap";
    /**
     * Buffer capacity. sendDataToAPI appends while the buffer holds fewer than this many objects,
     * and writeToJsonFile writes exactly this many objects from the front of the list.
     */
    private int mViewEventLimit = 50;
    /**
     * In-memory queue of wrapped events, oldest first. Each element is a JSON object with
     * EventName and EventData keys. writeToJsonFile removes batches from index 0, and
     * forceWriteEventToFile empties the whole list.
     */
    private ArrayList<JSONObject> jsonObjectArrayList = new ArrayList<>();
    /**
     * Epoch milliseconds stored by setAppStartTime. It stays 0 until that method runs, and
     * addSessionTimeEvent would then measure from the epoch rather than from app start.
     */
    private long appStartTime = 0;

    /**
     * Static and shared by every caller. It is set either through setUdhaarSource or by the tile
     * click methods when a tile's destination type parses to 2, and it keeps its last value until
     * one of them changes it.
     */
    private static String udhaarSource;

    public static void setUdhaarSource(String udhaarSource) {
        AnalyticsFeature.udhaarSource = udhaarSource;
    }

    /**
     * Passes the application context rather than an activity context, so the singleton keeps a
     * context that lasts as long as the process. If the instance already exists, this call changes
     * nothing.
     */
    public static synchronized void registerAnalytics(Application app) {
        getInstance(app.getApplicationContext());
    }

    /**
     * Opens the shared preference file once, in private mode, and reuses it for every event. It
     * also captures App.appData() at this moment. Many methods below still call App.appData()
     * again for retailer type lookups and for the verification re-check.
     */
    private AnalyticsFeature(Context context) {
        mAppContext = context;
        mPreferences = mAppContext.getSharedPreferences(JBLUtils.PREFERENCE, Context.MODE_PRIVATE);
        mAppData = App.appData();
        mEventLimiter = new EventLimiter();
    }

    /**
     * Synchronized so that two first callers cannot both build an instance. The context argument
     * is used only on the call that creates the instance and is ignored afterwards.
     */
    public static synchronized AnalyticsFeature getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AnalyticsFeature(context);
        }
        return mInstance;
    }

    /**
     * Epoch milliseconds as a decimal string. Most events store their Timestamp in this form,
     * while the promotion and home view events build the same string inline.
     */
    private String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Derives the next file name from the stored end name. The non-digit characters are stripped,
     * the rest is parsed into fileCounter, and the counter is incremented. For example, a stored
     * end name ending in 7 yields the prefix followed by 8. The new name is not saved here;
     * callers store it as the end name only after a successful write, so a failed write leaves the
     * next call computing the same number again.
     */
    private synchronized String getFilename() {
        String lastFileName = mPreferences.getString("ClevertapEnd", null);
        if (JBLUtils.isValidString(lastFileName)) {
            fileCounter = Integer.parseInt(lastFileName.replaceAll("[^0-9]", ""));
        }
        return filename + (++fileCounter);
    }

    /**
     * Sends the Sign In event and then the profile update. Beyond the usual verified/non-FOS gate,
     * it also requires a non-empty device identifier from AppData.IMEI(); without one, neither
     * event is built.
     */
    public void sendSignInEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {

            String deviceID = mAppData.IMEI();
            if (JBLUtils.isValidString(deviceID)) {

                Map<String, Object> signInData = new HashMap<>();
                signInData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));

                // This retailer type guard recurs throughout the class. The stored category string
                // must be valid, and getRetailerTypeName of its integer value must be non-null.
                // For example, a stored "3" looks up type 3, and if that returns null the partly
                // filled map is discarded without being sent. The "0" default is only reached
                // after the valid-string check, so the stored text itself is parsed, and a
                // non-numeric value would throw NumberFormatException out of the method.
                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {

                    signInData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    signInData.put("Name", mPreferences.getString("SPK_MEMBERNAME", "Unavailable"));
                    signInData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    signInData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    signInData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                    signInData.put("Device Id", deviceID);
                    signInData.put("Timestamp", getTimestamp());
                    // pushEventData checks App.appData().isRatVerified() once more before
                    // buffering. personalizationEvent then repeats the verification, FOS and
                    // device id checks on its own.
                    pushEventData("Sign In", signInData);
                    personalizationEvent();

                    Map<String, String> map = getHashmapStringValue(signInData);
                }
            }
        }
    }

    public void personalizationEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            String deviceID = mAppData.IMEI();
            if (JBLUtils.isValidString(deviceID)) {
                HashMap<String, Object> profileUpdate = new HashMap<>();
                profileUpdate.put("Name", mPreferences.getString("SPK_MEMBERNAME", "Unavailable"));
                profileUpdate.put("Identity", mPreferences.getString("memberid", "Unavailable"));
                profileUpdate.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                profileUpdate.put("Phone", mPreferences.getString("mobileno", "Unavailable"));
                profileUpdate.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                profileUpdate.put("Device Id", deviceID);
                profileUpdate.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                profileUpdate.put("MSG-email", true);
                profileUpdate.put("MSG-push", true);
                profileUpdate.put("MSG-sms", true);

            }
        }

    }

    /**
     * Sign Out is built only when AppData has a valid rat status, which is reported under Status.
     * Unlike sign-in, it needs no device id.
     */
    public void sendSignOutEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> signOutData = new HashMap<>();

            if (JBLUtils.isValidString(mAppData.getRatStatus())) {
                signOutData.put("Status", mAppData.getRatStatus());
                signOutData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    signOutData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    signOutData.put("Name", mPreferences.getString("SPK_MEMBERNAME", "Unavailable"));
                    signOutData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    signOutData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                    signOutData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    signOutData.put("Timestamp", getTimestamp());

                    pushEventData("Sign Out", signOutData);
                }


            }
        }
    }

    /**
     * Records a home-page banner click under Banner Clicks with Source Leaderboard and Category
     * Name Home Page. The position is stored as its decimal string, and Banner Id is filled from
     * the banner's brand id. This method builds the same payload as leaderboardClicks but uses a
     * different event name.
     */
    public void banner(DashboardDataResponse.BannerResponseData myBanners, int position) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (myBanners != null) {
                Map<String, Object> banner = new HashMap<>();

                banner.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                banner.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                banner.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                banner.put("Banner Id", myBanners.getBrand_id());
                banner.put("Banner Name", myBanners.getBanner_name());
                banner.put("Category", myBanners.getCategory_id());
                banner.put("Position", String.valueOf(position));
                banner.put("Image URL", myBanners.getImage_name());
                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {

                    banner.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    banner.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    banner.put("Category Name", "Home Page");
                    banner.put("Source", "Leaderboard");
                    banner.put("Timestamp", getTimestamp());

                    // A banner with a null or blank creative name is reported with the literal Old
                    // Banner, so the Creative Name key is present in every event that passes the
                    // guard.
                    if (JBLUtils.isValidString(myBanners.getCreative_name())) {
                        banner.put("Creative Name", myBanners.getCreative_name());
                    } else {
                        banner.put("Creative Name", "Old Banner");
                    }

                    pushEventData("Banner Clicks", banner);

                }
            }
        }
    }

    /**
     * Builds the same map as banner(), field for field, but pushes it under Leaderboard Clicks. A
     * caller can therefore log one tap under both names by calling both methods.
     */
    public void leaderboardClicks(DashboardDataResponse.BannerResponseData myBanners, int position) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (myBanners != null) {
                Map<String, Object> banner = new HashMap<>();
                banner.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                banner.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                banner.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                banner.put("Banner Id", myBanners.getBrand_id());
                banner.put("Banner Name", myBanners.getBanner_name());
                banner.put("Category", myBanners.getCategory_id());
                banner.put("Position", String.valueOf(position));
                banner.put("Image URL", myBanners.getImage_name());
                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {

                    banner.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    banner.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    banner.put("Category Name", "Home Page");
                    banner.put("Source", "Leaderboard");
                    banner.put("Timestamp", getTimestamp());

                    if (JBLUtils.isValidString(myBanners.getCreative_name())) {
                        banner.put("Creative Name", myBanners.getCreative_name());
                    } else {
                        banner.put("Creative Name", "Old Banner");
                    }

                    pushEventData("Leaderboard Clicks", banner);

                }
            }
        }

    }

    /**
     * Impression counterpart of banner(), pushed as Banner Impressions. The keys and values match
     * the click event; only the event name differs.
     */
    public void bannerView(DashboardDataResponse.BannerResponseData myBanners, int position) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (myBanners != null) {
                Map<String, Object> banner = new HashMap<>();

                banner.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                banner.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                banner.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                banner.put("Banner Id", myBanners.getBrand_id());
                banner.put("Banner Name", myBanners.getBanner_name());
                banner.put("Category", myBanners.getCategory_id());
                banner.put("Position", String.valueOf(position));
                banner.put("Image URL", myBanners.getImage_name());

                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    banner.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    banner.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    banner.put("Source", "Leaderboard");
                    banner.put("Timestamp", getTimestamp());
                    banner.put("Category Name", "Home Page");

                    if (JBLUtils.isValidString(myBanners.getCreative_name())) {
                        banner.put("Creative Name", myBanners.getCreative_name());
                    } else {
                        banner.put("Creative Name", "Old Banner");
                    }

                    pushEventData("Banner Impressions", banner);
                }
            }
        }
    }

    /**
     * Builds the same payload as bannerView but pushes it as Leaderboard Impressions.
     */
    public void leaderboardImpressions(DashboardDataResponse.BannerResponseData myBanners, int position) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (myBanners != null) {
                Map<String, Object> banner = new HashMap<>();

                banner.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                banner.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                banner.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                banner.put("Banner Id", myBanners.getBrand_id());
                banner.put("Banner Name", myBanners.getBanner_name());
                banner.put("Category", myBanners.getCategory_id());
                banner.put("Position", String.valueOf(position));
                banner.put("Image URL", myBanners.getImage_name());

                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    banner.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    banner.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    banner.put("Source", "Leaderboard");
                    banner.put("Timestamp", getTimestamp());
                    banner.put("Category Name", "Home Page");

                    if (JBLUtils.isValidString(myBanners.getCreative_name())) {
                        banner.put("Creative Name", myBanners.getCreative_name());
                    } else {
                        banner.put("Creative Name", "Old Banner");
                    }

                    pushEventData("Leaderboard Impressions", banner);
                }
            }
        }
    }

    /**
     * Category-screen banner click. Source is Category and Category Name is taken from the
     * caller's sourceCategoryName, which may be null. It shares the Banner Clicks event name with
     * home banners, and Source is what tells the two apart.
     */
    public void categoryBanner(CategoryDataResponse.BannerResponseData myBanners, int position, String sourceCategoryName) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (myBanners != null) {
                Map<String, Object> banner = new HashMap<>();

                banner.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                banner.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                banner.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                banner.put("Banner Id", myBanners.getBrand_id());
                banner.put("Banner Name", myBanners.getBanner_name());
                banner.put("Category", myBanners.getCategory_id());
                banner.put("Position", String.valueOf(position));
                banner.put("Image URL", myBanners.getImage_name());

                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    banner.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    banner.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    banner.put("Category Name", sourceCategoryName);
                    banner.put("Source", "Category");
                    banner.put("Timestamp", getTimestamp());

                    if (JBLUtils.isValidString(myBanners.getCreative_name())) {
                        banner.put("Creative Name", myBanners.getCreative_name());
                    } else {
                        banner.put("Creative Name", "Old Banner");
                    }

                    pushEventData("Banner Clicks", banner);
                }
            }
        }

    }

    /**
     * Builds the same payload as categoryBanner but pushes it under CategoryBanner Clicks.
     */
    public void categoryBannerClicks(CategoryDataResponse.BannerResponseData myBanners, int position, String sourceCategoryName) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (myBanners != null) {
                Map<String, Object> banner = new HashMap<>();
                banner.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                banner.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                banner.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                banner.put("Banner Id", myBanners.getBrand_id());
                banner.put("Banner Name", myBanners.getBanner_name());
                banner.put("Category", myBanners.getCategory_id());
                banner.put("Position", String.valueOf(position));
                banner.put("Image URL", myBanners.getImage_name());

                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    banner.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    banner.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    banner.put("Category Name", sourceCategoryName);
                    banner.put("Source", "Category");
                    banner.put("Timestamp", getTimestamp());

                    if (JBLUtils.isValidString(myBanners.getCreative_name())) {
                        banner.put("Creative Name", myBanners.getCreative_name());
                    } else {
                        banner.put("Creative Name", "Old Banner");
                    }

                    pushEventData("CategoryBanner Clicks", banner);
                }
            }
        }

    }

    /**
     * Category-screen banner impression. It is pushed under the shared Banner Impressions name
     * with Source Category.
     */
    public void categoryBannerView(CategoryDataResponse.BannerResponseData myBanners, int position, String sourceCategoryName) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (myBanners != null) {
                Map<String, Object> banner = new HashMap<>();

                banner.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                banner.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                banner.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                banner.put("Banner Id", myBanners.getBrand_id());
                banner.put("Banner Name", myBanners.getBanner_name());
                banner.put("Category", myBanners.getCategory_id());
                banner.put("Position", String.valueOf(position));
                banner.put("Image URL", myBanners.getImage_name());

                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    banner.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    banner.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    banner.put("Category Name", sourceCategoryName);
                    banner.put("Source", "Category");
                    banner.put("Timestamp", getTimestamp());

                    if (JBLUtils.isValidString(myBanners.getCreative_name())) {
                        banner.put("Creative Name", myBanners.getCreative_name());
                    } else {
                        banner.put("Creative Name", "Old Banner");
                    }

                    pushEventData("Banner Impressions", banner);
                }
            }
        }
    }

    /**
     * Builds the same payload as categoryBannerView but pushes it as CategoryBanner Impressions.
     */
    public void categoryBannerImpressions(CategoryDataResponse.BannerResponseData myBanners, int position, String sourceCategoryName) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (myBanners != null) {
                Map<String, Object> banner = new HashMap<>();

                banner.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                banner.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                banner.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                banner.put("Banner Id", myBanners.getBrand_id());
                banner.put("Banner Name", myBanners.getBanner_name());
                banner.put("Category", myBanners.getCategory_id());
                banner.put("Position", String.valueOf(position));
                banner.put("Image URL", myBanners.getImage_name());

                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null)) && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    banner.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    banner.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    banner.put("Category Name", sourceCategoryName);
                    banner.put("Source", "Category");
                    banner.put("Timestamp", getTimestamp());

                    if (JBLUtils.isValidString(myBanners.getCreative_name())) {
                        banner.put("Creative Name", myBanners.getCreative_name());
                    } else {
                        banner.put("Creative Name", "Old Banner");
                    }

                    pushEventData("CategoryBanner Impressions", banner);
                }
            }
        }

    }

    /**
     * Tile click reported under the banner keys (Banner Id, Banner Name) as Banner Clicks with
     * Source Tile. The tile must have a valid destination type string, and that string is parsed
     * as an integer before anything else, so a non-numeric value throws NumberFormatException.
     */
    public void tileBanner(DashboardDataResponse.TileResponseData tile, int position) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (tile != null) {
                if (JBLUtils.isValidString(tile.getDestination_type())) {
                    // The static udhaarSource is set before the retailer type guard, so it changes
                    // even when the event itself is dropped later.
                    if (Integer.parseInt(tile.getDestination_type()) == 2) {
                        udhaarSource = "Tile";
                    }

                    Map<String, Object> bannerData = new HashMap<>();
                    bannerData.put("Banner Id", tile.getBrand_id());
                    bannerData.put("Banner Name", tile.getBanner_name());
                    bannerData.put("Category", tile.getCategory_id());
                    bannerData.put("Image URL", tile.getImage_name());
                    bannerData.put("Position", String.valueOf(position));
                    bannerData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    bannerData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    bannerData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));


                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                        bannerData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                        bannerData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                        bannerData.put("Source", "Tile");
                        bannerData.put("Timestamp", getTimestamp());
                        bannerData.put("Category Name", "Home Page");
                        if (JBLUtils.isValidString(tile.getCreative_name())) {
                            bannerData.put("Creative Name", tile.getCreative_name());
                        } else {
                            bannerData.put("Creative Name", "Old Banner");
                        }
                        pushEventData("Banner Clicks", bannerData);
                    }
                }
            }
        }

    }

    /**
     * Same checks and udhaarSource side effect as tileBanner, but this method uses Tile Id and
     * Tile Name keys and pushes TileBanner Clicks.
     */
    public void tileBannerClicks(DashboardDataResponse.TileResponseData tile, int position) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (tile != null) {
                if (JBLUtils.isValidString(tile.getDestination_type())) {
                    if (Integer.parseInt(tile.getDestination_type()) == 2) {
                        udhaarSource = "Tile";
                    }
                    Map<String, Object> bannerClicks = new HashMap<>();
                    bannerClicks.put("Tile Id", tile.getBrand_id());
                    bannerClicks.put("Tile Name", tile.getBanner_name());
                    bannerClicks.put("Category", tile.getCategory_id());
                    bannerClicks.put("Image URL", tile.getImage_name());
                    bannerClicks.put("Position", String.valueOf(position));
                    bannerClicks.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    bannerClicks.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    bannerClicks.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));

                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                        bannerClicks.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                        bannerClicks.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                        bannerClicks.put("Source", "Tile");
                        bannerClicks.put("Timestamp", getTimestamp());
                        bannerClicks.put("Category Name", "Home Page");
                        if (JBLUtils.isValidString(tile.getCreative_name())) {
                            bannerClicks.put("Creative Name", tile.getCreative_name());
                        } else {
                            bannerClicks.put("Creative Name", "Old Banner");
                        }
                        pushEventData("TileBanner Clicks", bannerClicks);
                    }
                }
            }
        }
    }

    /**
     * Sends one Banner Impressions event per tile in the array. The caller passes the whole array,
     * and positions come from the loop rather than from the caller.
     */
    public void tileBannerView(DashboardDataResponse.TileResponseData tilesArray[]) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (tilesArray != null) {
                Map<String, Object> bannerViewData = new HashMap<>();
                int index = 0;
                // One map is reused for every tile and cleared after each push. Position is the
                // zero-based loop index, so the third tile reports "2".
                for (DashboardDataResponse.TileResponseData tile : tilesArray) {

                    bannerViewData.put("Banner Id", tile.getBrand_id());
                    bannerViewData.put("Banner Name", tile.getBanner_name());
                    bannerViewData.put("Category", tile.getCategory_id());
                    bannerViewData.put("Position", String.valueOf(index));
                    bannerViewData.put("Image URL", tile.getImage_name());
                    bannerViewData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    bannerViewData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    bannerViewData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {

                        bannerViewData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                        bannerViewData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                        bannerViewData.put("Source", "Tile");
                        bannerViewData.put("Timestamp", getTimestamp());
                        bannerViewData.put("Category Name", "Home Page");
                        if (JBLUtils.isValidString(tile.getCreative_name())) {
                            bannerViewData.put("Creative Name", tile.getCreative_name());
                        } else {
                            bannerViewData.put("Creative Name", "Old Banner");
                        }
                        pushEventData("Banner Impressions", bannerViewData);
                        bannerViewData.clear();
                    } else {
                        // The guard does not depend on the tile, so if it fails it fails on the
                        // first tile. The break then ends the loop: for example, with four tiles
                        // and no resolvable retailer type, no events are sent.
                        break;
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Same loop as tileBannerView, using Tile Id and Tile Name keys and the event name TileBanner
     * Impressions. The map is reused and cleared in the same way.
     */
    public void tileBannerImpressions(DashboardDataResponse.TileResponseData tilesArray[]) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (tilesArray != null) {
                Map<String, Object> tileViewData = new HashMap<>();
                int index = 0;
                for (DashboardDataResponse.TileResponseData tile : tilesArray) {
                    tileViewData.put("Tile Id", tile.getBrand_id());
                    tileViewData.put("Tile Name", tile.getBanner_name());
                    tileViewData.put("Category", tile.getCategory_id());
                    tileViewData.put("Position", String.valueOf(index));
                    tileViewData.put("Image URL", tile.getImage_name());
                    tileViewData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    tileViewData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    tileViewData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));

                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {

                        tileViewData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                        tileViewData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                        tileViewData.put("Source", "Tile");
                        tileViewData.put("Timestamp", getTimestamp());
                        tileViewData.put("Category Name", "Home Page");

                        if (JBLUtils.isValidString(tile.getCreative_name())) {
                            tileViewData.put("Creative Name", tile.getCreative_name());
                        } else {
                            tileViewData.put("Creative Name", "Old Banner");
                        }


                        pushEventData("TileBanner Impressions", tileViewData);
                        tileViewData.clear();
                    } else {
                        break;
                    }
                    index++;
                }
            }
        }

    }

    /**
     * The caller supplies the step label, which is stored unchanged under Step. The event includes
     * the member name but no device id.
     */
    public void udhaarEvent(String step) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> udhaar = new HashMap<>();
            udhaar.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            udhaar.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            udhaar.put("Name", mPreferences.getString("SPK_MEMBERNAME", "Unavailable"));

            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                udhaar.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                udhaar.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                udhaar.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                udhaar.put("Timestamp", getTimestamp());
                udhaar.put("Step", step);
                pushEventData("Udhaar", udhaar);

            }
        }

    }

    /**
     * Add To Cart event. The pack size comes from the product's master carton quantity, Cost is
     * the dealer price, and the product id is a long rendered as a string.
     */
    public void addToCartEvent(ProductDetails productDetails, int currentQuantity) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (productDetails != null) {
                Map<String, Object> productData = new HashMap<>();
                productData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                productData.put("PackOf", Integer.toString(productDetails.getMaster_carton_quantity()));

                // A positive quantity is multiplied by the carton size: carton 6 and quantity 4
                // give Qty "4" and Pieces "24". A zero or negative quantity is reported as one
                // carton, so Qty is "1" and Pieces equals the carton size.
                if (currentQuantity > 0) {
                    productData.put("Qty", Integer.toString(currentQuantity));
                    productData.put("Pieces", Integer.toString(productDetails.getMaster_carton_quantity() * currentQuantity));

                } else {
                    productData.put("Qty", "1");
                    productData.put("Pieces", Integer.toString(productDetails.getMaster_carton_quantity()));

                }
                productData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                productData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                productData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));

                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {

                    productData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    productData.put("Timestamp", getTimestamp());
                    productData.put("Product ID", Long.toString(productDetails.getProductMasterID()));
                    productData.put("Product Name", productDetails.getProductName());
                    productData.put("Cost", Double.toString(productDetails.getDealerPrice()));
                    pushEventData("Add To Cart", productData);
                }
            }
        }
    }

    /**
     * Charged event for a placed order. It requires a non-null order whose product detail array is
     * non-empty. The four payment amounts are reported as Double strings under JBCN, COD, Just Pay
     * Credit and Net Banking, with Order value taken from the order total.
     */
    public void paymentEvent(OrderDataResponse orderData, double cod, double JPayCreditAmount, double Jbcn, double cartNetBankAmout) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {

            if (null != orderData) {
                HashMap<String, Object> chargeDetails = new HashMap<>();
                if (orderData.getProductDetails() != null && orderData.getProductDetails().length != 0) {

                    chargeDetails.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    chargeDetails.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                    chargeDetails.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    chargeDetails.put("Timestamp", getTimestamp());
                    chargeDetails.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));

                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {

                        chargeDetails.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                        long charge = orderData.getProductDetails().length;
                        chargeDetails.put("Order value", String.valueOf(orderData.getTotalAmount()));
                        chargeDetails.put("JBCN", Double.toString(Jbcn));
                        chargeDetails.put("COD", Double.toString(cod));
                        chargeDetails.put("Just Pay Credit", Double.toString(JPayCreditAmount));
                        chargeDetails.put("Net Banking", Double.toString(cartNetBankAmout));
                        chargeDetails.put("Order ID", orderData.getOrderId());
                        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
                        // One item map per ordered product. Pieces is carton quantity times
                        // ordered quantity, so carton 12 and quantity 3 give "36". Product ids
                        // come from an int here, whereas add-to-cart uses a long.
                        for (int i = 0; i < orderData.getProductDetails().length; i++) {
                            OrderDataResponse.ProductDetail objProductDetail = orderData.getProductDetails()[i];

                            HashMap<String, Object> item = new HashMap<>();
                            item.put("Product ID", Integer.toString(objProductDetail.getProductMasterId()));
                            item.put("Qty", Integer.toString(objProductDetail.getQuantity()));
                            item.put("Cost", Double.toString(objProductDetail.getDealerPrice()));
                            item.put("Pieces", Integer.toString((objProductDetail.getMasterCartonQuantity() * objProductDetail.getQuantity())));
                            item.put("PackOf", Integer.toString(objProductDetail.getMasterCartonQuantity()));
                            items.add(item);
                        }
                        JSONArray jsonArray = new JSONArray();

                        for (int i = 0; i < orderData.getProductDetails().length; i++) {
                            JSONObject jsonObj;
                            try {
                                OrderDataResponse.ProductDetail objProductDetail = orderData.getProductDetails()[i];
                                jsonObj = new JSONObject();
                                jsonObj.put("Product ID", Integer.toString(objProductDetail.getProductMasterId()));
                                jsonObj.put("Qty", Integer.toString(objProductDetail.getQuantity()));
                                jsonObj.put("Cost", Double.toString(objProductDetail.getDealerPrice()));
                                jsonObj.put("Pieces", Integer.toString((objProductDetail.getMasterCartonQuantity() * objProductDetail.getQuantity())));
                                jsonObj.put("PackOf", Integer.toString(objProductDetail.getMasterCartonQuantity()));

                                jsonArray.put(jsonObj);
                            } catch (Exception e) {
                                Timber.e("error while creating json object %s", e);
                            }


                        }

                        for (int i = 0; i < orderData.getProductDetails().length; i++) {


                            OrderDataResponse.ProductDetail objProductDetail = orderData.getProductDetails()[i];

                            HashMap<String, Object> item = new HashMap<>();
                            item.put("Pieces", Integer.toString((objProductDetail.getMasterCartonQuantity() * objProductDetail.getQuantity())));
                            item.put("PackOf", Integer.toString(objProductDetail.getMasterCartonQuantity()));
                            item.put("Order ID", orderData.getOrderId());
                            item.put("Qty", String.valueOf(objProductDetail.getQuantity()));

                        }
                        // pushChargedEventData puts the item list under Products and calls
                        // sendDataToAPI directly. This event therefore skips the verification
                        // re-check that pushEventData performs.
                        pushChargedEventData("Charged", chargeDetails, "Products", items);

                        chargeDetails.put("Products", jsonArray.toString());


                    }
                }
            }
        }
    }

    /**
     * Records a Payment Failure without product lines. orderData must be non-null, because
     * getOrderId is called before any check inside the gate.
     */
    public void paymentFailure(OrderDataResponse orderData, double cod, double JPayCreditAmount, double Jbcn, double cartNetBankAmout) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            HashMap<String, Object> chargeDetails = new HashMap<>();
            chargeDetails.put("Order ID", orderData.getOrderId());
            chargeDetails.put("JBCN", Double.toString(Jbcn));
            chargeDetails.put("COD", Double.toString(cod));
            chargeDetails.put("Just Pay Credit", Double.toString(JPayCreditAmount));
            chargeDetails.put("Net Banking", Double.toString(cartNetBankAmout));
            chargeDetails.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            chargeDetails.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            chargeDetails.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));

            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {

                chargeDetails.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                chargeDetails.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                chargeDetails.put("Timestamp", getTimestamp());
                pushEventData("Payment Failure", chargeDetails);
            }
        }

    }

    /**
     * Search event pushed under the name Term. The keyword is the product's display text, and the
     * event is dropped when productDetails is null.
     */
    public void searchEvent(ProductDetails productDetails) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (productDetails != null) {
                Map<String, Object> searchEventData = new HashMap<>();
                searchEventData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                searchEventData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                searchEventData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                searchEventData.put("Timestamp", getTimestamp());
                searchEventData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));

                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(
                        Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0")))
                        != null) {
                    searchEventData.put("Retailer Type", App.appData().getRetailerTypeName(
                            Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    searchEventData.put("Keyword", productDetails.getDisplay());
                    pushEventData("Term", searchEventData);
                }
            }
        }
    }

    /**
     * Product impression. queryMode and data must be non-null, and queryMode is mapped
     * case-insensitively to Source. Filter mode uses the caller's source, where Leaderboard stays
     * Leaderboard and any other valid value becomes Tile. The new-products, recently-viewed,
     * suggestion and phrase modes map to fixed labels, and an unrecognised mode falls back to
     * Home.
     */
    public void productViewEvent(ProductDetails data, String queryMode, @Nullable String source) {

        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (data != null) {
                if (queryMode != null) {
                    Map<String, Object> productViewDetail = new HashMap<>();
                    productViewDetail.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    productViewDetail.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    productViewDetail.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(
                            Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0")))
                            != null) {

                        productViewDetail.put("Retailer Type", App.appData().getRetailerTypeName(
                                Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                        productViewDetail.put("Product Name", data.getProductName());
                        productViewDetail.put("Product ID", Long.toString(data.getProductMasterID()));
                        productViewDetail.put("Cost", Double.toString(data.getDealerPrice()));
                        productViewDetail.put("Qty", Integer.toString(data.getMaster_carton_quantity()));
                        productViewDetail.put("Brand", data.getBrandName());
                        productViewDetail.put("Category", data.getSuperCategory());

                        if (queryMode.equalsIgnoreCase("QueryModeFilterProduct")) {
                            // In filter mode a null or blank source ends the method with no event,
                            // even though the rest of the map is already filled in.
                            if (!JBLUtils.isValidString(source)) {
                                return;
                            }
                            if (source.equalsIgnoreCase("Leaderboard")) {
                                productViewDetail.put("Source", "Leaderboard");
                            } else {
                                productViewDetail.put("Source", "Tile");
                            }
                        } else if (queryMode.equalsIgnoreCase("QueryModeNewProducts")) {
                            productViewDetail.put("Source", "New Products");
                        } else if (queryMode.equalsIgnoreCase("QueryModeRecentlyViewed")) {
                            productViewDetail.put("Source", "Recently Viewed");
                        } else if (queryMode.equalsIgnoreCase("QueryModeSearchSuggestion")) {
                            productViewDetail.put("Source", "Offer");
                        } else if (queryMode.equalsIgnoreCase("QueryModeSearchPhrase")) {
                            productViewDetail.put("Source", "Search Bar");
                        } else if (queryMode.equalsIgnoreCase("QueryModeTypeId")) {
                            // In type-id mode a blank source also cancels the event. Category maps
                            // to Category Clicks, and any other valid source maps to Home.
                            if (!JBLUtils.isValidString(source)) {
                                return;
                            }
                            if (source.equalsIgnoreCase("Category")) {
                                productViewDetail.put("Source", "Category Clicks");
                            } else {
                                productViewDetail.put("Source", "Home");
                            }
                        } else {
                            productViewDetail.put("Source", "Home");
                        }
                        productViewDetail.put("Timestamp", getTimestamp());
                        productViewDetail.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                        pushEventData("Product Impressions", productViewDetail);
                    }
                }
            }
        }
    }

    /**
     * Click counterpart of productViewEvent, with two mapping differences. In filter mode the
     * caller's source Switcher, not Leaderboard, maps to Leaderboard. A Search query mode maps to
     * Term.
     */
    public void productClickEvent(ProductDetails productDetails, String queryMode, @Nullable String source) {

        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {

            if (productDetails != null && queryMode != null) {
                Map<String, Object> productClickDetail = new HashMap<>();
                productClickDetail.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                productClickDetail.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                productClickDetail.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                productClickDetail.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(
                        Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0")))
                        != null) {
                    productClickDetail.put("Retailer Type",
                            App.appData().getRetailerTypeName(
                                    Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    productClickDetail.put("Cost", Double.toString(productDetails.getDealerPrice()));
                    productClickDetail.put("Product Name", productDetails.getProductName());
                    productClickDetail.put("Product ID", Long.toString(productDetails.getProductMasterID()));
                    productClickDetail.put("Qty", Integer.toString(productDetails.getMaster_carton_quantity()));
                    productClickDetail.put("Brand", productDetails.getBrandName());
                    productClickDetail.put("Category", productDetails.getSuperCategory());
                    if (queryMode.equalsIgnoreCase("QueryModeFilterProduct")) {
                        if (!JBLUtils.isValidString(source)) {
                            return;
                        }
                        // Here a source of Leaderboard is not matched, so it falls to the else
                        // branch and is reported as Tile.
                        if (source.equalsIgnoreCase("Switcher")) {
                            productClickDetail.put("Source", "Leaderboard");
                        } else {
                            productClickDetail.put("Source", "Tile");
                        }
                    } else if (queryMode.equalsIgnoreCase("QueryModeNewProducts")) {
                        productClickDetail.put("Source", "New Products");
                    } else if (queryMode.equalsIgnoreCase("Search")) {
                        productClickDetail.put("Source", "Term");
                    } else if (queryMode.equalsIgnoreCase("QueryModeSearchSuggestion")) {
                        productClickDetail.put("Source", "Offer");
                    } else if (queryMode.equalsIgnoreCase("QueryModeRecentlyViewed")) {
                        productClickDetail.put("Source", "Recently Viewed");
                    } else if (queryMode.equalsIgnoreCase("QueryModeSearchPhrase")) {
                        productClickDetail.put("Source", "Search Bar");
                    } else if (queryMode.equalsIgnoreCase("QueryModeTypeId")) {
                        if (!JBLUtils.isValidString(source)) {
                            return;
                        }
                        if (source.equalsIgnoreCase("Category")) {
                            productClickDetail.put("Source", "Category Clicks");
                        } else {
                            productClickDetail.put("Source", "Home");
                        }
                    } else {
                        productClickDetail.put("Source", "Home");
                    }
                    productClickDetail.put("Timestamp", getTimestamp());
                    pushEventData("Product Clicks", productClickDetail);
                }

            }
        }
    }

    /**
     * Sends one Checkout event per item in AppData's cart list. Each event carries Step 1 set to
     * Pay. An empty cart sends nothing.
     */
    public void checkOutEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (!mAppData.getMyCartItemList().isEmpty()) {
                ArrayList<JBLResponseData> myCartList = mAppData.getMyCartItemList();

                Map<String, Object> checkoutData = new HashMap<>();

                for (int i = 0; i < myCartList.size(); i++) {
                    // Each cart entry must be a CartResponse.CartItems, because the cast would
                    // throw ClassCastException for any other JBLResponseData subtype.
                    CartResponse.CartItems cartResponse = (CartResponse.CartItems) myCartList.get(i);
                    checkoutData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    checkoutData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                    checkoutData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    checkoutData.put("Timestamp", getTimestamp());
                    checkoutData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                        checkoutData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    } else {
                        // A failed retailer type check ends the loop on the first item, so no
                        // Checkout events are sent for that cart.
                        break;
                    }
                    // The carton size is a string that is parsed here and multiplied by the
                    // quantity: quantity 2 with carton "10" gives "20". PackOf keeps the raw
                    // string.
                    checkoutData.put("Pieces", String.valueOf(cartResponse.getQuantity() * Integer.parseInt(cartResponse.getMaster_carton_quantity())));
                    checkoutData.put("Product ID", Long.toString(cartResponse.getProduct_id()));
                    checkoutData.put("Product Name", cartResponse.getProduct_name());
                    checkoutData.put("PackOf", cartResponse.getMaster_carton_quantity());
                    checkoutData.put("Step 1", "Pay");
                    checkoutData.put("Cost", Double.toString(cartResponse.getProduct_price()));
                    checkoutData.put("Qty", Integer.toString(cartResponse.getQuantity()));
                    pushEventData("Checkout", checkoutData);

                    // The map is cleared after each push, so one item's fields do not carry over
                    // into the next item's event.
                    checkoutData.clear();
                }
            }
        }
    }

    /**
     * Impression for a category or brand cell. For a BrandResponseData, hasChild selects the event
     * name: with children it is a Category Impressions event keyed by category name and id, and
     * without children it is a Brand Impressions event. Each branch sends only when the caller's
     * source is a valid string.
     */
    public void categoriesAndBrandEvent(JBLResponseData responseData, String source, int position, String sourceCategoryName) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (responseData != null) {
                if (responseData instanceof CategoryDataResponse.BrandResponseData) {
                    CategoryDataResponse.BrandResponseData myItem = (CategoryDataResponse.BrandResponseData) responseData;
                    // A BrandResponseData that has children is treated as a category. One without
                    // children is reported as a brand, with its type name and id under the Brand
                    // keys and sourceCategoryName under Category.
                    if (myItem.hasChild()) {
                        Map<String, Object> brandEventData = new HashMap<>();
                        brandEventData.put("Category Name", myItem.getTypeName());
                        brandEventData.put("Position", String.valueOf(position));
                        brandEventData.put("Category Id", myItem.getTypeid());
                        brandEventData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                        brandEventData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                        brandEventData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                        if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                                && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                            brandEventData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                            brandEventData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                            if (JBLUtils.isValidString(source)) {
                                brandEventData.put("Source", source);
                                brandEventData.put("Timestamp", getTimestamp());
                                pushEventData("Category Impressions", brandEventData);
                            }
                        }
                    } else {
                        Map<String, Object> categoryEventData = new HashMap<>();
                        categoryEventData.put("Position", String.valueOf(position));
                        categoryEventData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                        categoryEventData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                        categoryEventData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                        categoryEventData.put("Brand Name", myItem.getTypeName());
                        categoryEventData.put("Brand Id", myItem.getTypeid());
                        if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                                && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                            categoryEventData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                            categoryEventData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                            if (JBLUtils.isValidString(source)) {
                                categoryEventData.put("Source", source);
                                categoryEventData.put("Category", sourceCategoryName);
                                categoryEventData.put("Timestamp", getTimestamp());
                                pushEventData("Brand Impressions", categoryEventData);
                            }
                        }
                    }
                } else {
                    // Any responseData that is not a BrandResponseData is cast to
                    // OfferProductListResult. Passing another subtype would throw
                    // ClassCastException.
                    LiveBazaarBrandListResponseData.OfferProductListResult myItem = (LiveBazaarBrandListResponseData.OfferProductListResult) responseData;
                    Map<String, Object> brandEventData = new HashMap<>();
                    brandEventData.put("Position", String.valueOf(position));
                    brandEventData.put("Brand Name", myItem.getBrand_name());
                    brandEventData.put("Brand Id", myItem.getBrand_id());
                    brandEventData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    brandEventData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    brandEventData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));

                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                        brandEventData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                        brandEventData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                        if (JBLUtils.isValidString(source)) {
                            brandEventData.put("Source", source);
                            brandEventData.put("Timestamp", getTimestamp());
                            brandEventData.put("Category", sourceCategoryName);
                            pushEventData("Brand Impressions", brandEventData);

                        }
                    }
                }
            }
        }
    }

    /**
     * Category Clicks event. The caller's source must be a valid string, and the click position is
     * reported as a decimal string.
     */
    public void categoriesClickEvent(CategoryDataResponse.BrandResponseData data, String source, int position, String sourceCategoryName) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (data != null) {
                Map<String, Object> categoryClickData = new HashMap<>();
                categoryClickData.put("Category Name", data.getTypeName());
                categoryClickData.put("Position", String.valueOf(position));
                categoryClickData.put("Category Id", data.getTypeid());
                categoryClickData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                categoryClickData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                categoryClickData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    categoryClickData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    categoryClickData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    if (JBLUtils.isValidString(source)) {
                        categoryClickData.put("Source", source);
                        categoryClickData.put("Timestamp", getTimestamp());
                        pushEventData("Category Clicks", categoryClickData);

                    }
                }
            }

        }

    }

    /**
     * Brand Clicks event for a tapped cell. The item returned by getJBLItem decides the branch: a
     * BrandResponseData uses type name and id plus Category, and otherwise the item is cast to
     * OfferProductListResult and its brand name and id are used.
     */
    public void brandClickEvent(CategoryItemCellView data, String source, int position, String sourceCategoryName) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (data != null) {
                if (data.getJBLItem() instanceof CategoryDataResponse.BrandResponseData) {
                    CategoryDataResponse.BrandResponseData brandResponseData = (CategoryDataResponse.BrandResponseData) data.getJBLItem();
                    Map<String, Object> brandClickData = new HashMap<>();
                    brandClickData.put("Position", String.valueOf(position));
                    brandClickData.put("Brand Name", brandResponseData.getTypeName());
                    brandClickData.put("Brand Id", brandResponseData.getTypeid());
                    brandClickData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    brandClickData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    brandClickData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));

                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                        brandClickData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                        brandClickData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                        if (JBLUtils.isValidString(source)) {
                            brandClickData.put("Source", source);
                            brandClickData.put("Category", sourceCategoryName);
                            brandClickData.put("Timestamp", getTimestamp());
                            pushEventData("Brand Clicks", brandClickData);

                        }
                    }
                } else {
                    LiveBazaarBrandListResponseData.OfferProductListResult brandListResponseData = (LiveBazaarBrandListResponseData.OfferProductListResult) data.getJBLItem();
                    Map<String, Object> brandClickData = new HashMap<>();
                    brandClickData.put("Brand Name", brandListResponseData.getBrand_name());
                    // In this branch Position is stored as an Integer, while every other event in
                    // the class stores it as a string. This branch also adds no Category key.
                    brandClickData.put("Position", position);
                    brandClickData.put("Brand Id", brandListResponseData.getBrand_id());
                    brandClickData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    brandClickData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    brandClickData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));

                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                        brandClickData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                        brandClickData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                        if (JBLUtils.isValidString(source)) {
                            brandClickData.put("Source", source);
                            brandClickData.put("Timestamp", getTimestamp());
                            pushEventData("Brand Clicks", brandClickData);

                        }
                    }
                }
            }
        }

    }

    /**
     * The action bar icon methods push the same Action Bar event and differ only in the Action
     * value, here Home.
     */
    public void homeIconClickEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> actionMap = new HashMap<>();
            actionMap.put("Action", "Home");
            actionMap.put("Timestamp", getTimestamp());
            actionMap.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            actionMap.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            actionMap.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
            actionMap.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                actionMap.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                pushEventData("Action Bar", actionMap);

            }
        }
    }

    /**
     * Action Bar event with Action set to Categories.
     */
    public void categoriesIconClickEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> actionMap = new HashMap<>();
            actionMap.put("Action", "Categories");
            actionMap.put("Timestamp", getTimestamp());
            actionMap.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            actionMap.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            actionMap.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
            actionMap.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                actionMap.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                pushEventData("Action Bar", actionMap);

            }
        }
    }

    /**
     * Action Bar event with Action set to Notification.
     */
    public void notificationIconClickEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> actionMap = new HashMap<>();
            actionMap.put("Action", "Notification");
            actionMap.put("Timestamp", getTimestamp());
            actionMap.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            actionMap.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            actionMap.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
            actionMap.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                actionMap.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                pushEventData("Action Bar", actionMap);

            }
        }
    }

    /**
     * Action Bar event with Action set to Cart.
     */
    public void cartIconClickEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> actionMap = new HashMap<>();
            actionMap.put("Action", "Cart");
            actionMap.put("Timestamp", getTimestamp());
            actionMap.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            actionMap.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            actionMap.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
            actionMap.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                actionMap.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                pushEventData("Action Bar", actionMap);

            }
        }
    }

    /**
     * Action Bar event with Action set to Suvidha.
     */
    public void justPayIconClickEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> actionMap = new HashMap<>();
            actionMap.put("Action", "Suvidha");
            actionMap.put("Timestamp", getTimestamp());
            actionMap.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            actionMap.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            actionMap.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
            actionMap.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                actionMap.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                pushEventData("Action Bar", actionMap);

            }
        }
    }

    /**
     * In-app notification tap. The notification content is sent as Title with Source App, under
     * the same Notification event name that notificationSystemEvent uses.
     */
    public void notificationClickEvent(NotificationDataResponse.NotificationItem notificationItem) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (notificationItem != null) {
                Map<String, Object> notificationMap = new HashMap<>();
                notificationMap.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                notificationMap.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                notificationMap.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                notificationMap.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));

                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    notificationMap.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    notificationMap.put("Title", notificationItem.getContent());
                    notificationMap.put("Source", "App");
                    notificationMap.put("Timestamp", getTimestamp());
                    pushEventData("Notification", notificationMap);
                }
            }
        }
    }

    /**
     * Notification from a push bundle. The bundle must be non-null and non-empty, and it must
     * carry a non-null title string, which is reported with Source System.
     */
    public void notificationSystemEvent(Bundle gcmNotification) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (gcmNotification != null) {
                if (!gcmNotification.isEmpty()) {
                    Map<String, Object> notificationMap = new HashMap<>();
                    notificationMap.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    notificationMap.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    notificationMap.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                    notificationMap.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                            && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                        notificationMap.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));

                        // An empty title string passes this null check and is sent as is.
                        if (gcmNotification.getString("title") != null) {
                            notificationMap.put("Title", gcmNotification.getString("title"));
                            notificationMap.put("Source", "System");
                            notificationMap.put("Timestamp", getTimestamp());
                            pushEventData("Notification", notificationMap);
                        }
                    }
                }
            }
        }
    }

    /**
     * Launch event. The caller's source must be a valid string. Referral holds the launching URI's
     * string form, or the literal JBL when no URI was given.
     */
    public void launchEvent(String source, @Nullable Uri requestedUri) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            if (JBLUtils.isValidString(source)) {
                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    Map<String, Object> launchData = new HashMap<>();
                    if (requestedUri != null) {
                        launchData.put("Referral", requestedUri.toString());
                    } else {
                        launchData.put("Referral", "JBL");
                    }

                    launchData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    launchData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                    launchData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                    launchData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    launchData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    launchData.put("Source", source);
                    launchData.put("Timestamp", getTimestamp());
                    pushEventData("Launch", launchData);
                }
            }
        }
    }

    /**
     * Install event with no verification or FOS gate and no retailer type lookup. It needs a valid
     * device id and referrer, logs the device id at debug level, and buffers the event through
     * sendDataToAPI directly.
     */
    public void installEvent(String referrer) {

        String deviceID = App.appData().IMEI();
        Timber.d("Device id : " + deviceID);
        if (JBLUtils.isValidString(deviceID)) {
            if (JBLUtils.isValidString(referrer)) {
                Map<String, Object> installData = new HashMap<>();
                installData.put("Referrer", referrer);
                installData.put("Device Id", deviceID);
                installData.put("Timestamp", getTimestamp());
                sendDataToAPI("Install", installData);
            }
        }
    }

    /**
     * Teaser Clicks from a push bundle. The values under three bundle keys are copied into Brand,
     * Category and Product only when each is a valid string, so a bundle with none of them still
     * produces an event with the profile fields alone. The bundle must be non-null, since
     * getString is called on it without a check.
     */
    public void promotionEvent(Bundle gcmBundle) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            String deviceID = mAppData.IMEI();
            if (JBLUtils.isValidString(deviceID)) {

                Map<String, Object> promotion = new HashMap<>();
                promotion.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    promotion.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    promotion.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    promotion.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    promotion.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));

                    if (JBLUtils.isValidString(gcmBundle.getString("bi"))) {
                        promotion.put("Brand", gcmBundle.getString("bi"));
                    }
                    if (JBLUtils.isValidString(gcmBundle.getString("ci"))) {
                        promotion.put("Category", gcmBundle.getString("ci"));
                    }
                    if (JBLUtils.isValidString(gcmBundle.getString("pi"))) {
                        promotion.put("Product", gcmBundle.getString("pi"));
                    }

                    promotion.put("Timestamp", String.valueOf(System.currentTimeMillis()));
                    pushEventData("Teaser Clicks", promotion);
                    promotion.put("Device Id", deviceID);
                }
            }
        }
    }

    /**
     * Teaser Impressions built from AppData's stored promotion. Nothing is sent when
     * getPromotionData returns null. Brand, Category and Product are each added only when the
     * promotion holds a valid id.
     */
    public void promotionView() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            String deviceID = mAppData.IMEI();
            if (JBLUtils.isValidString(deviceID)) {

                Map<String, Object> promotion = new HashMap<>();
                promotion.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
                if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                        && App.appData().getRetailerTypeName(
                        Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                    promotion.put("Retailer Type", App.appData().getRetailerTypeName(
                            Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                    promotion.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                    promotion.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                    promotion.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));

                    Promo promoData = App.appData().getPromotionData();

                    if (promoData != null) {

                        if (JBLUtils.isValidString(promoData.getBrand_id())) {
                            promotion.put("Brand", promoData.getBrand_id());
                        }

                        if (JBLUtils.isValidString(promoData.getCategory_id())) {
                            promotion.put("Category", promoData.getCategory_id());
                        }

                        if (JBLUtils.isValidString(promoData.getProduct_id())) {
                            promotion.put("Product", promoData.getProduct_id());
                        }

                        promotion.put("Timestamp", String.valueOf(System.currentTimeMillis()));
                        pushEventData("Teaser Impressions", promotion);
                        promotion.put("Device Id", deviceID);
                    }
                }
            }
        }
    }

    /**
     * Home View event. It builds the same profile block as the other events, with no item details.
     */
    public void homeViewEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> homeViewMap = new HashMap<>();
            homeViewMap.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                homeViewMap.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                homeViewMap.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
                homeViewMap.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                homeViewMap.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                homeViewMap.put("Timestamp", String.valueOf(System.currentTimeMillis()));
                pushEventData("Home View", homeViewMap);
            }
        }
    }

    /**
     * Adds the list under arrayKey into the caller's own map, so the caller sees the change, and
     * then buffers the event. A blank event name is rejected before anything is added.
     */
    private void pushChargedEventData(String EventName, HashMap<String, Object> chargeDetails, String arrayKey, ArrayList<HashMap<String, Object>> array) {
        if (JBLUtils.isValidString(EventName)) {
            if (!chargeDetails.isEmpty() && chargeDetails != null) {
                chargeDetails.put(arrayKey, array);


                sendDataToAPI(EventName, chargeDetails);

            }
        }
    }


    /**
     * Sends nothing over the network itself. It wraps the name and a JSONObject built from the
     * data map into an outer map, which is either buffered or handed to writeToJsonFile.
     */
    private void sendDataToAPI(String EventName, Map<String, Object> EventData) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("EventName", EventName);
        data.put("EventData", new JSONObject(EventData));

        // Events are buffered in memory until the limit is reached, then flushed to a file
        if (jsonObjectArrayList.size() < mViewEventLimit) {
            // With 49 objects buffered the new event makes 50. With 50 already buffered, the event
            // goes to writeToJsonFile instead, which adds it there.
            jsonObjectArrayList.add(new JSONObject(data));
        } else {
            writeToJsonFile(data);
        }

    }

    /**
     * Common path for profile events. The name must be a valid string and the map non-empty.
     * Verification is read again from App.appData(), so a sign-out that clears it between building
     * and pushing drops the event.
     */
    private void pushEventData(String EventName, Map<String, Object> EventData) {

        if (JBLUtils.isValidString(EventName)) {
            if (!EventData.isEmpty() && EventData != null) {

                if (App.appData().isRatVerified()) {
                    sendDataToAPI(EventName, EventData);
                }


            }
        }
    }

    /**
     * Called from sendDataToAPI when the buffer is full. It appends the new event, making 51
     * entries, writes the first 50 to a new file, and removes those 50. In that example the buffer
     * keeps one entry, the newest.
     */
    public void writeToJsonFile(HashMap<String, Object> data) {
        jsonObjectArrayList.add(new JSONObject(data));
        JSONArray jsonArray = new JSONArray();
        // The loop copies only indices 0 through mViewEventLimit - 1, so any entries past the
        // limit stay buffered for the next batch.
        for (int i = 0; i < mViewEventLimit; i++) {
            jsonArray.put(jsonObjectArrayList.get(i));
        }
        String jsonString;
        jsonString = jsonArray.toString();
        Timber.d("From Analytics %s", jsonString);
        String currentFileName = getFilename();
        // Files go to the internal files directory of App.getAppContext(), not of the stored
        // mAppContext. Both come from the application here, but the two references are separate.
        File file = new File(App.getAppContext().getFilesDir(), currentFileName);
        try {
            JBLUtils.writeForAnalytics(jsonString, file);
        } catch (IOException e) {
            // On a write error the method returns before the preferences and the buffer are
            // touched. The batch stays buffered, and the next event, finding the buffer at or over
            // the limit, calls this method again.
            Timber.e(e.getMessage());
            return;
        }
        // The start name is written only when none exists, while the end name moves forward with
        // each written file. Together they bound the stored file range, and getFilename continues
        // numbering from the end name.
        if (!JBLUtils.isValidString(mPreferences.getString("ClevertapStart", null))) {
            mPreferences.edit().putString("ClevertapStart", currentFileName).apply();
            mPreferences.edit().putString("ClevertapEnd", currentFileName).apply();
        } else {
            mPreferences.edit().putString("ClevertapEnd", currentFileName).apply();
        }
        // Removes from index 0 repeatedly, mViewEventLimit times, which drops the batch just
        // written. IndexOutOfBoundsException is only logged if the list runs short.
        for (int i = mViewEventLimit - 1; i >= 0; i--) {
            try {
                jsonObjectArrayList.remove(0);
            } catch (IndexOutOfBoundsException e) {
                Timber.d(e.getMessage());
            }
        }

    }

    /**
     * Writes every buffered event to one new file regardless of count, records it as the end file
     * (and as the start file if none is set), calls schedule on the limiter, and empties the
     * buffer.
     */
    public void forceWriteEventToFile() {

        if (jsonObjectArrayList != null) {
            if (jsonObjectArrayList.size() > 0) {
                // Unlike writeToJsonFile, this serialises the whole list, so a file can hold
                // anywhere from one entry up to the buffer size.
                JSONArray jsonArray = new JSONArray(jsonObjectArrayList);
                String currentFileName = getFilename();
                File f = new File(App.getAppContext().getFilesDir(), currentFileName);
                try {
                    JBLUtils.writeForAnalytics(jsonArray.toString(), f);
                } catch (IOException e) {
                    Timber.d("Failed to write events to file.. IO exception %s", e.getMessage());
                    // A failed write returns before schedule and before clearing, so the events
                    // remain buffered for a later write.
                    return;
                }
                if (!JBLUtils.isValidString(mPreferences.getString("ClevertapStart", null))) {
                    mPreferences.edit().putString("ClevertapStart", currentFileName).apply();
                    mPreferences.edit().putString("ClevertapEnd", currentFileName).apply();
                } else {
                    mPreferences.edit().putString("ClevertapEnd", currentFileName).apply();
                }
            }
            // Reached for an empty buffer as well, so schedule runs even when no file was written.
            mEventLimiter.schedule();
            // Removes from index 0 once for each element counted at the start, which leaves the
            // list empty.
            for (int i = jsonObjectArrayList.size() - 1; i >= 0; i--) {
                try {
                    jsonObjectArrayList.remove(0);
                } catch (IndexOutOfBoundsException e) {
                    Timber.d(e.getMessage());
                }
            }
        }
    }

    /**
     * Must run before addSessionTimeEvent for the session length to mean time since app start.
     */
    public void setAppStartTime() {
        appStartTime = System.currentTimeMillis();
    }

    public void addSessionTimeEvent() {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {

            // Elapsed milliseconds are truncated to whole seconds. For example, a start at
            // 1,000,000 ms and now at 1,125,400 ms give 125,400 ms, reported as "125".
            long timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - appStartTime);

            HashMap<String, Object> data = new HashMap<>();

            data.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            data.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            data.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                data.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                data.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                data.put("Timestamp", getTimestamp());
                data.put("Session Time", String.valueOf(timeInSeconds));
                // Goes straight to sendDataToAPI, so this event skips pushEventData's name,
                // empty-map and verification checks.
                sendDataToAPI("Session", data);
            }
        }
    }

    /**
     * Copies only entries whose value is a String. Integer, Boolean and list values are left out
     * of the result.
     */
    private Map<String, String> getHashmapStringValue(Map<String, Object> EventData) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : EventData.entrySet()) {
            if (entry.getValue() instanceof String) {
                map.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return map;
    }

    /**
     * The caller supplies the event name. A null or blank name is rejected by pushEventData, so no
     * event is buffered.
     */
    public void sidebar(String eventname) {

        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> sidebarData = new HashMap<>();
            sidebarData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            sidebarData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                sidebarData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                sidebarData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                sidebarData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                sidebarData.put("Timestamp", getTimestamp());
                pushEventData(eventname, sidebarData);
            }
        }
    }

    /**
     * Sidebar wallet event. The two amount strings from the caller are stored unchanged under JBCN
     * and Udhaar.
     */
    public void sidebarJBCNWallet(String eventname, String jbcnamount, String udharamount) {

        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> JBCNData = new HashMap<>();
            JBCNData.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            JBCNData.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                JBCNData.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                JBCNData.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                JBCNData.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                JBCNData.put("Timestamp", getTimestamp());
                JBCNData.put("JBCN", jbcnamount);
                JBCNData.put("Udhaar", udharamount);
                pushEventData(eventname, JBCNData);
            }
        }
    }

    /**
     * The caller's step label is stored under Step in a Suvidha event, which also includes the
     * member name.
     */
    public void suvidha(String suvidhastep) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> suvidhadata = new HashMap<>();
            suvidhadata.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            suvidhadata.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));
            suvidhadata.put("Name", mPreferences.getString("SPK_MEMBERNAME", "Unavailable"));

            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                suvidhadata.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                suvidhadata.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                suvidhadata.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                suvidhadata.put("Timestamp", getTimestamp());
                suvidhadata.put("Step", suvidhastep);
                pushEventData("Suvidha", suvidhadata);

            }
        }
    }

    /**
     * Shipment tracking event. The order and invoice ids are stored under lower-case keys, unlike
     * the title-case keys used elsewhere in this class.
     */
    public void trackMyShipmentEvent(String order_id, String invoice_id) {
        if (mAppData.isRatVerified() && !mAppData.isFOSUser()) {
            Map<String, Object> Trackdata = new HashMap<>();
            Trackdata.put("Retailer Id", mPreferences.getString("memberid", "Unavailable"));
            Trackdata.put("Email", mPreferences.getString("SPK_MEMBER_EMAIL", "Unavailable"));

            if (JBLUtils.isValidString(mPreferences.getString("SPK_RETAILER_CATEGORY", null))
                    && App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))) != null) {
                Trackdata.put("Retailer Type", App.appData().getRetailerTypeName(Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY", "0"))));
                Trackdata.put("City", mPreferences.getString("SPK_MEMBER_CITY_NAME", "Unavailable"));
                Trackdata.put("Mobile", mPreferences.getString("mobileno", "Unavailable"));
                Trackdata.put("Timestamp", getTimestamp());
                Trackdata.put("order_id", order_id);
                Trackdata.put("invoice_id", invoice_id);
                pushEventData("TrackMyShipment", Trackdata);
            }
        }
    }

    /**
     * Has no verification gate and no profile fields. It buffers the pincode and a timestamp
     * directly through sendDataToAPI, so it runs even when no user is signed in.
     */
    public void invalidPincode(String pincode) {
        Map<String, Object> pincodeData = new HashMap<>();
        pincodeData.put("Invalid Pincode", pincode);
        pincodeData.put("Timestamp", getTimestamp());
        sendDataToAPI("Invalid PinCode", pincodeData);

    }

}
