/*
 * Keeps the app's session state in one object: the login identity, cart totals, credit and overdue
 * figures, master lists, launch-time settings and a queue of invoice downloads. doSetup must run
 * first, because it registers the object with EventBus and opens the SharedPreferences that most
 * other methods read or write. Server replies arrive in Retrofit callbacks and are stored either
 * in fields or in preferences. Each change is announced by posting an AppStatusEvent on the
 * default EventBus, so screens refresh by subscribing rather than by polling. Invoice files are
 * fetched one at a time from the head of invoiceListToDownload, and each finished or failed
 * transfer starts the next.
 */
package com.mivefen.enterprise.android.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.CustomDialogArguments;
import com.mivefen.enterprise.android.beans.DownloadInvoiceBean;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.ui.fragments.CartCheckoutFragment;
import com.mivefen.enterprise.android.utils.JBLConstants;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.AadhaarUpdatePopupData;
import com.mivefen.enterprise.android.webservice.response.AddToCartResponse;
import com.mivefen.enterprise.android.webservice.response.AddressResponse;
import com.mivefen.enterprise.android.webservice.response.AllMasterResponseData;
import com.mivefen.enterprise.android.webservice.response.AppLaunchResponseData;
import com.mivefen.enterprise.android.webservice.response.CartDeleteResponse;
import com.mivefen.enterprise.android.webservice.response.CartResponse;
import com.mivefen.enterprise.android.webservice.response.ConfigResponseData;
import com.mivefen.enterprise.android.webservice.response.DocumentDataReceived;
import com.mivefen.enterprise.android.webservice.response.GSTUpdatePopupData;
import com.mivefen.enterprise.android.webservice.response.InvoiceTypeSpinnerItem;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.LoginResponseData;
import com.mivefen.enterprise.android.webservice.response.LogoutDataResponse;
import com.mivefen.enterprise.android.webservice.response.MyProfileDataResponse;
import com.mivefen.enterprise.android.webservice.response.OrderDataResponse;
import com.mivefen.enterprise.android.webservice.response.OtpVerificationResponse;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;
import com.mivefen.enterprise.android.webservice.response.Promo;
import com.mivefen.enterprise.android.webservice.response.ReligareDataResponse;
import com.mivefen.enterprise.android.webservice.response.ReligareEnhancementResponse;
import com.mivefen.enterprise.android.webservice.response.SuvidhaStatusDataResponse;
import com.mivefen.enterprise.android.webservice.response.SwipeInsertResponseData;
import com.mivefen.enterprise.android.webservice.response.UdhaarDuesPopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarEnhancePopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarPreApprovedPopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarRenewalPopUpData;
import com.mivefen.enterprise.android.webservice.response.UpperBarDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Callbacks in this class reach the shared instance through App.appData(), so a value stored here
 * is seen by every screen that uses that accessor.
 */
public class AppData {
    /**
     * Null until setLastClickSource is first called, which is why the getter is marked nullable.
     */
    String lastClickSource;

    /**
     * The three typefaces stay null until doSetup loads them from assets.
     */
    protected Typeface typeface100;
    protected Typeface typeface300;
    protected Typeface typeface500;

    /**
     * Replaced wholesale by updateAppLaunchDataFromAPI and patched in place by login, OTP and
     * logout. While it is null, the getters below fall back to defaults: true for the warehouse
     * check, 0 for statuses and amounts, and null for texts and URLs.
     */
    AppLaunchResponseData appLaunchResponseData;
    /**
     * Created in doSetup. One editor is kept and reused by every writer; almost all writes end
     * with apply(), and updateToken uses commit().
     */
    protected SharedPreferences preferences;
    protected SharedPreferences.Editor preferenceEditor;

    // Cartamount - total cart Value of products
    protected int cartCount = 0;
    /**
     * cartCount and cartAmount change together, only inside updateCart, and each change posts
     * StatusCartChanged.
     */
    protected double cartAmount = 0;
    /**
     * Set from the server's product_total_quantity when an add-to-cart reply has status 2.
     */
    int product_total_quantity;
    public boolean isRelEnhancementPopupShowing=false;
    public boolean isUdhaarExpiryPopupShowing=false;

    /**
     * Stored selection indices, both defaulting to 0 and set only through their setters.
     */
    protected int selectedMonthPosition = 0 ;
    protected int selectedPosition=0;
    /**
     * Holds the dialog from the most recent showSingleMessageTwoButtonPopUp call; each call
     * replaces it with a new Dialog.
     */
    public Dialog singleMessageTwoButtonDialog;

    /**
     * Set to true in doSetup and read through isSetupHasCompleted.
     */
    protected boolean setupHasCompleted;

    /**
     * Copied from the masters in handleReligareDataResponse. getBusinessDocs turns an empty array
     * into null.
     */
    String[] businessDocs;

    protected boolean isAppProcessing=false;

    /**
     * Copied from the masters together with businessDocs. getKycDocuments exposes it only when
     * both of its proof lists are non-empty.
     */
    AllMasterResponseData.KycDocuments kycDocuments;

    //Download Invoice//
    protected ArrayList<DownloadInvoiceBean> invoiceListToDownload = null;
    /**
     * True while the head of invoiceListToDownload is being transferred. addNewInvoiceToDownload
     * checks it, so a second batch joins the running queue instead of starting a parallel
     * transfer.
     */
    protected boolean isInvoiceDownloading=false;

    boolean hasShownThisSession = false;

    public int getSelectedMonthPosition() {
        return selectedMonthPosition;
    }

    public void setSelectedMonthPosition(int selectedMonthPosition) {
        this.selectedMonthPosition = selectedMonthPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Nullable
    public String getLastClickSource() {
        return lastClickSource;
    }

    /**
     * The click source is logged at verbose level on every change.
     */
    public void setLastClickSource(@NonNull String lastClickSource) {
        Timber.v("Click source is now:%s", lastClickSource);
        this.lastClickSource = lastClickSource;
    }

    public boolean isAppInitiated() {
        return appInitiated;
    }

    public void setAppInitiated(boolean appInitiated) {
        this.appInitiated = appInitiated;
    }

    /**
     * Stays false until setAppInitiated(true) is called. updateToken refuses to contact the server
     * while it is false.
     */
    protected boolean appInitiated = false;

    /**
     * Fetches the cart, credit, overdue and notification figures in one request. On a status-1
     * reply the overdue amount is stored first, and then updateCart, updateReligareCreditAmountTo
     * and updateNotificationCount each post their own event. A null body or any other status
     * leaves all four values as they were.
     */
    public void cartAndReligareAmountResponse() {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();

        RestClient.get().getCartandreligareamount(arguments).enqueue(new JBLRetrofitCallback<UpperBarDataResponse>() {
            @Override
            public void onResponse(Call<UpperBarDataResponse> call, Response<UpperBarDataResponse> response) {
                UpperBarDataResponse upperBarDataResponse = response.body();

                if (upperBarDataResponse == null) {
                    Timber.e("Upperbar data response is null, returning");
                    return;
                }
                if (upperBarDataResponse.getStatus() != 1) {
                    Timber.e("UpperBar response status is not 1, returning");
                    return;
                }
                // SHOWOVERDUE is cleared only when a nonzero stored overdue amount differs from
                // the server's value. For example, a stored 500 and a server 300 clear the flag; a
                // stored 0 never clears it, so the first overdue value after a logout does not
                // touch the flag.
                if (getOverdueAmount() != 0 && getOverdueAmount() != upperBarDataResponse.getOverdue_amount())
                    setOverduePopup(false);
                setOverdueAmount(upperBarDataResponse.getOverdue_amount());
                updateCart(upperBarDataResponse.getCart_count(), upperBarDataResponse.getCart_amount());
                updateReligareCreditAmountTo(upperBarDataResponse.getCredit_amount());
                updateNotificationCount(upperBarDataResponse.getNotification_count());

            }
        });
    }

    /**
     * Holds the last value returned by generateUUID, and null before the first call.
     */
    protected String uuid;

    /**
     * Set only by updateAddress, and only for a status-1 reply.
     */
    AddressResponse deliveryAddressResponse;
    /**
     * Copied from the launch data in updateAppLaunchDataFromAPI and exposed through a getter and a
     * setter.
     */
    protected int suvidha_enabled;
    public boolean getIsAppProcessing() {
        return isAppProcessing;
    }

    public void setIsAppProcessing(boolean appProcessing) {
        isAppProcessing = appProcessing;
    }

    public void doSetup() {
        Timber.v("Starting app data setup ===================================>>>>>>");

        Context appContext = App.getAppContext();

        // Registration is what lets onEvent react to StatusAppDataSetupFinished, which
        // initializeIMEI posts later.
        EventBus.getDefault().register(this);

        this.preferences = appContext.getSharedPreferences(JBLUtils.PREFERENCE, Activity.MODE_PRIVATE);
        this.preferenceEditor = this.preferences.edit();

        // ratStatus is set only by config, login, OTP or upload handlers. Unless one of those has
        // already run, isLoggedIn is false here and the second branch is the one logged.
        if (isLoggedIn()) {
            Timber.i("Memberid:%s logged in", this.MemberId());
        } else {
            Timber.i("Nobody logged in");
        }

        // Cleared to 0 until updateConfigData brings the server's value.
        this.forceUpdateRequired = 0;

        setupHasCompleted = true;
        // Typeface.createFromAsset throws if the named file is missing from the APK's assets.
        typeface100 = Typeface.createFromAsset(appContext.getAssets(), "fonts/MuseoSans-100_0.otf");
        typeface300 = Typeface.createFromAsset(appContext.getAssets(), "fonts/MuseoSans-300_0.otf");
        typeface500 = Typeface.createFromAsset(appContext.getAssets(), "fonts/museosans-500.otf");

        Timber.v("Finished app data setup <<<<<<<<===================================");
    }

    /**
     * Coordinates are stored as strings. Both getters return "0" when nothing has been saved yet.
     */
    public void savelatlong(String latitude, String longitude) {
        preferenceEditor.putString("latitude", latitude);
        preferenceEditor.putString("longitude", longitude);
        preferenceEditor.apply();
    }

    public String getLatitude(){
        return preferences.getString("latitude", "0");
    }

    public String getLongitude(){
        return preferences.getString("longitude", "0");
    }

    protected String imei;

    /**
     * Picks a device identifier in three steps: the telephony device id, then the SPK_IMEI value
     * cached by an earlier launch, then a fresh random UUID. The fallback is persisted, so the id
     * stays the same across launches. It needs preferences, so doSetup must have run first. It
     * ends by scheduling StatusAppDataSetupFinished.
     */
    public void initializeIMEI() {
        // getSystemService can return null, and the cast below happens only after that check.
        Object object = App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

        TelephonyManager mngr = null;

        if (object != null) {
            mngr = (TelephonyManager) object;
        } else {
            Timber.e("Could not get telephony manager!");
        }

        // TelephonyManager.getDeviceId requires the READ_PHONE_STATE permission, and the platform
        // throws SecurityException when the permission is missing.
        if (mngr != null)
            imei = mngr.getDeviceId();

        // Failed to get imei, try getting it from internal storage
        if (JBLUtils.isValidString(imei) == false) {
            // Reached when the telephony id is missing or blank, so the previously cached
            // identifier is reused.
            imei = preferences.getString("SPK_IMEI", null);
            if (JBLUtils.isValidString(imei) == false) {
                // A random 36-character UUID string is saved under SPK_IMEI, so the next launch
                // takes the cached branch above.
                imei = UUID.randomUUID().toString();

                preferenceEditor.putString("SPK_IMEI", imei);
                preferenceEditor.apply();
            }
        } else {
            // A real device id overwrites the cache, so a later launch without telephony access
            // still reports the same value.
            preferenceEditor.putString("SPK_IMEI", imei);
            preferenceEditor.apply();
        }

        // Announce that app data setup has finished
        JBLUtils.runAfterDelay(200, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusAppDataSetupFinished));
            }
        });
    }

    /**
     * Before doSetup the editor is null, and the referral is dropped without any error.
     */
    public void saveInstallReferralEvent(String referral) {
        if (preferenceEditor != null) {
            preferenceEditor.putString("REFERRAL_DATA", referral);
            preferenceEditor.apply();
        }
    }

    @Nullable
    public String getInstallReferralData() {
        return preferences.getString("REFERRAL_DATA", null);
    }

    /**
     * Handles only StatusAppDataSetupFinished and ignores every other event type. A stored install
     * referral is sent to analytics and then removed, so later launches do not report it again.
     * The upper-bar figures are then fetched.
     */
    @Subscribe
    public void onEvent(AppStatusEvent event) {
        if (event.myEventType == AppStatusEvent.EventType.StatusAppDataSetupFinished) {
            String referrer = getInstallReferralData();

            if (referrer != null) {
                AnalyticsFeature.getInstance(App.getAppContext()).installEvent(referrer);
                preferenceEditor.remove("REFERRAL_DATA");
                preferenceEditor.apply();
            }
            cartAndReligareAmountResponse();
        }
    }

    /**
     * Taken from the launch data's bucket_name. It is separate from the per-invoice bucket names
     * held in the download queue.
     */
    protected String profileBucketName;
    /**
     * Filled by checkMasters, either from the cached allmasters.json file or from the network.
     * Every master getter returns null while it is unset.
     */
    protected AllMasterResponseData allMasterData = null;
    /**
     * Controls whether checkMasters goes to the network, and its changes are announced with
     * StatusNeedsToFetchMastersChanged.
     */
    public boolean needsToFetchMasters = false;
    /**
     * The last_updated_detail value read back from preferences in updateConfigData.
     */
    long last_updated_detail;

    /**
     * A linear, case-insensitive scan of the queue by file name. It returns false when the queue
     * has never been created.
     */
    public boolean isInvoiceAvailableInDownloadList(String fileName){

        boolean invoiceExists=false;

        if(invoiceListToDownload != null){
            for(int i=0;i<invoiceListToDownload.size();i++){
                DownloadInvoiceBean downloadInvoiceBean = invoiceListToDownload.get(i);
                if(downloadInvoiceBean.getFileName().equalsIgnoreCase(fileName)) {
                    invoiceExists = true;
                    break;
                }
            }
        }
        return invoiceExists;
    }

    /**
     * Looks for the file at <external storage>/<app folder>/Invoices/<fileName>, the same path
     * downloadInvoice writes to. A file that exists counts as downloaded whatever its size.
     */
    public boolean isInvoiceDownloaded(String fileName){

        boolean isInvoiceDownloaded=false;
        File rootFolder = new File(Environment.getExternalStorageDirectory().getPath(), "MiveFen");
        File storagePath = new File(rootFolder+"/Invoices/" + fileName);

        if (storagePath.exists()) {
            isInvoiceDownloaded = true;
        }
        return isInvoiceDownloaded;
    }

    public int getInvoiceDownloadListCount(){
        int count=0;

        if(invoiceListToDownload!=null){
            count =  invoiceListToDownload.size();
        }
        return count;
    }

    /**
     * Queues invoice file names for download from one bucket and starts the queue if it is idle.
     * An invalid bucket rejects the whole batch, after the list has been created. Within the
     * batch, blank names, names already on disk and names already queued are skipped. Example:
     * with an empty queue and invoices ["a.pdf", "", "A.PDF"], only "a.pdf" is added, because the
     * last name matches it ignoring case.
     */
    public void addNewInvoiceToDownload(Context context, String[] invoices,String bucketName){

        if(invoiceListToDownload ==null)
            invoiceListToDownload = new ArrayList<>();

        if(!JBLUtils.isValidString(bucketName)){
            Timber.e("Bucket name is not valid, returning");
            return;
        }
        // invoices must be non-null, because its length is read directly.
        for (int i=0; i<invoices.length;i++){
            String fileName = invoices[i];

            if(JBLUtils.isValidString(fileName) == false){
                continue;
            }

            if(isInvoiceDownloaded(fileName)){
                continue;
            }

            if(isInvoiceAvailableInDownloadList(fileName)){
                continue;
            }
            invoiceListToDownload.add(new DownloadInvoiceBean(fileName,bucketName));
        }

        // Starts the handler only when no transfer is running. A running transfer picks up the new
        // entries after it finishes.
        if(isInvoiceDownloading == false){
            downloadInvoiceHandler(context);
        }
    }

    /**
     * Removes, for each name, the first queued entry that matches ignoring case, so at most one
     * entry per name. A failure for one name, such as a null queue or a null name, is caught and
     * logged, and the remaining names are still tried.
     */
    public void removeInvoiceFromList(String[] invoices){

        for(int i=0;i<invoices.length;i++){
            try {
                for (int j = 0; j < invoiceListToDownload.size(); j++) {
                    if(invoices[i].equalsIgnoreCase(invoiceListToDownload.get(j).getFileName())){
                        invoiceListToDownload.remove(j);
                        break;
                    }
                }
            }catch (Exception ex){
                Timber.e("Error while removing file name from download list",ex);
            }
        }
    }

    /**
     * Starts a transfer for the head of the queue without removing it. The transfer listener
     * removes the head on completion or error and calls this method again, so the queue drains one
     * file at a time. An empty or null queue marks downloading as finished.
     */
    public void downloadInvoiceHandler(Context context){

        if(invoiceListToDownload!=null && invoiceListToDownload.size()>0){
            String fileToDownload = invoiceListToDownload.get(0).getFileName();
            String bucketname = invoiceListToDownload.get(0).getBucketname();
            isInvoiceDownloading=true;
            downloadInvoice(context,fileToDownload,bucketname);
        }
        else{
            isInvoiceDownloading=false;
        }

    }

    /**
     * Downloads one S3 object, whose key is the file name, into the invoices folder, showing
     * notifications while it runs. Completion is detected from progress reaching 100%. On
     * completion or error the head entry is removed, StatusInvoiceDownloadComplete is posted and
     * the next download is started.
     */
    public void downloadInvoice(final Context context, final String fileName, String bucketname){

        isInvoiceDownloading=true;
        File rootFolder = new File(Environment.getExternalStorageDirectory().getPath(), "MiveFen");
        // File.mkdir creates a single directory level, so the root folder has to exist before
        // Invoices can be created inside it.
        if (!rootFolder.exists())
            rootFolder.mkdir();

        File downloadDir = new File(rootFolder.getAbsolutePath() + "/Invoices");
        if (!downloadDir.exists())
            downloadDir.mkdir();

        final File downloadPath = new File(
                downloadDir.getAbsolutePath() + "/"+ fileName);

        /*to start notification */
        JBLUtils.createNotification(context,fileName);
        JBLUtils.showDownloadStartNotification();

        //Initiating Download
        TransferObserver transferObserver = JBLUtils.getTransferUtility(context).download(bucketname,fileName, downloadPath);

        transferObserver.setTransferListener(
                new TransferListener() {
                    // Progress can report 100% more than once. This per-download flag makes the
                    // completion steps run only once, so the queue loses only one entry.
                    boolean eventFired = false;

                    @Override
                    public void onStateChanged(int i, TransferState transferState) {

                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                        // bytesTotal can be 0 before the object size is known, and this check
                        // avoids dividing by zero.
                        if (bytesTotal>0) {
                            // Long arithmetic, multiplied before dividing, then truncated. For
                            // example, 512 of 2048 bytes gives 25, and 2047 of 2048 gives 99, so
                            // 100 is reached only when every byte has arrived.
                            int percentage = (int) (bytesCurrent * 100 / bytesTotal);
                            JBLUtils.downloadProgressNotification(percentage);
                            if (percentage == 100) {
                                if (eventFired == false) {
                                    eventFired = true;
                                    JBLUtils.completeDownloadNotification(context, downloadPath);
                                    // The size check keeps remove(0) from throwing if the queue
                                    // has already been emptied.
                                    if(invoiceListToDownload.size()>0)
                                        invoiceListToDownload.remove(0);
                                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusInvoiceDownloadComplete));
                                    downloadInvoiceHandler(context);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        JBLUtils.failedDownloadNotification();
                        if(invoiceListToDownload.size()>0)
                            invoiceListToDownload.remove(0);
                        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusInvoiceDownloadComplete));
                        downloadInvoiceHandler(context);
                    }
                }
        );

    }

    public String getProfileBucketName() {

        return profileBucketName;
    }

    /**
     * Parses the cached masters JSON with Gson. When the parse yields nothing, any earlier
     * allMasterData is kept. Whenever allMasterData is non-null afterwards, needsToFetchMasters is
     * set to true and StatusNeedsToFetchMastersChanged is posted.
     */
    public void readAllMasterDataFromFile(File fileMasters) {
        JsonElement object = JBLUtils.jsonElementFromFile(fileMasters);
        if (object != null)
            allMasterData = new Gson().fromJson(object, AllMasterResponseData.class);

        if (allMasterData != null) {
            needsToFetchMasters = true;
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusNeedsToFetchMastersChanged));
        }
    }

    /**
     * Chooses between the cached masters file and a network fetch. The cache counts as fresh for
     * 24 hours after SPK_MASTERS_FETCH_TIMESTAMP. A fresh, readable cache is used directly.
     * Otherwise the masters are fetched, and every failure path falls back to the file if it
     * existed when this method started.
     */
    public void checkMasters() {
        final File fileMasters = new File(App.getAppContext().getFilesDir(), "allmasters.json");
        final boolean fileExist = fileMasters.exists();

        if(fileExist) {
            long lastFetch = preferences.getLong("SPK_MASTERS_FETCH_TIMESTAMP",0);
            long currentTime = System.currentTimeMillis();

            // 24*60*60*1000 is 86,400,000 ms, which fits in an int. A fetch 10 hours ago counts as
            // fresh; one 25 hours ago forces a new fetch.
            if(currentTime - lastFetch > 24*60*60*1000) {
                needsToFetchMasters = true;
            } else {
                needsToFetchMasters = false;
            }
        } else {
            needsToFetchMasters = true;
        }

        if(!needsToFetchMasters)
        {
            // The flag is raised before parsing, so an unreadable or empty cache file falls
            // through to the network fetch below.
            needsToFetchMasters = true;

            JsonElement object = JBLUtils.jsonElementFromFile(fileMasters);
            if (object != null)
                allMasterData = new Gson().fromJson(object, AllMasterResponseData.class);

            if (allMasterData != null) {
                needsToFetchMasters = false;
                EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusNeedsToFetchMastersChanged));
            }
        }

        if(needsToFetchMasters) {
            RestClient.get().getMasterRegistrationPincodeResult(RestClient.defaultAPIArguments()).enqueue(new JBLRetrofitCallback<AllMasterResponseData>() {
                @Override
                public void onResponse(Call<AllMasterResponseData> call, Response<AllMasterResponseData> response) {
                    AllMasterResponseData masterRegistrationResult = response.body();

                    if (masterRegistrationResult == null) {
                        Timber.v("Master result response is null, not going to do anything");
                        // fileExist was captured before the request was sent, so the fallback
                        // reflects the file as it was then.
                        if (fileExist) {
                            readAllMasterDataFromFile(fileMasters);
                        }
                        return;
                    }

                    if (masterRegistrationResult.getStatus() == 0) {
                        Timber.v("All Master result status is 0, not going to do anything");
                        if (fileExist) {
                            readAllMasterDataFromFile(fileMasters);
                        }
                        return;
                    }
                    // Server data replaces the in-memory masters before the write is attempted, so
                    // it is used even if the cache write fails.
                    allMasterData = masterRegistrationResult;
                    String writeJson = new Gson().toJson(allMasterData);

                    if (JBLUtils.isValidString(writeJson)) {
                        // All good
                        Timber.v("Wrote %d length to masters", writeJson.length());

                        JBLUtils.writeStringToFile(writeJson, fileMasters);
                        // The freshness clock restarts only after a non-empty JSON string has been
                        // handed to writeStringToFile.
                        preferenceEditor.putLong("SPK_MASTERS_FETCH_TIMESTAMP",System.currentTimeMillis());

                        preferenceEditor.apply();

                        needsToFetchMasters = false;
                        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusNeedsToFetchMastersChanged));
                    } else {
                        Timber.v("Failed to write AllMaster data");

                        needsToFetchMasters = true;
                        if (fileExist) {
                            readAllMasterDataFromFile(fileMasters);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AllMasterResponseData > call, Throwable t) {
                    super.onFailure(call, t);
                    needsToFetchMasters = true;
                    if (fileExist) {
                        readAllMasterDataFromFile(fileMasters);
                    }
                }
            });
        }
    }

    /**
     * The statuses updateConfigData accepts are LO, UV, P1, P2 and VC. isLoggedIn treats LO, null
     * or blank as logged out, and isRatVerified requires VC.
     */
    protected String ratStatus;
    protected int gstUpdated;
    /**
     * Taken from the config reply in updateConfigData, and cleared to 0 in doSetup.
     */
    protected int forceUpdateRequired;

    public int getForceUpdateRequired() {
        int _forceUpdateRequired = this.forceUpdateRequired;
        if ("LIVE".equalsIgnoreCase("uat")) {
            boolean enabled = preferences.getBoolean("SPK_FORCE_UPDATE_ENABLED", true);
            if (enabled == false) {
                _forceUpdateRequired = 0;
            }
        }
        return _forceUpdateRequired;
    }

    /**
     * The flag is written into the enhance-popup data already held. Nothing happens when the
     * launch data or that popup data is absent.
     */
    public void setReligareEnhancementRequired(int required){
        if(appLaunchResponseData!=null && appLaunchResponseData.getUdhaarEnhancePopupData() != null)
            appLaunchResponseData.getUdhaarEnhancePopupData().setUdhaar_enhance_agreement_flag(required);
    }

    public int getSuvidha_enabled() {
        return suvidha_enabled;
    }
    public void setSuvidha_enabled(int suvidha_enabled) {
        this.suvidha_enabled = suvidha_enabled;
    }

    /**
     * Defaults to true when no launch data has arrived yet.
     */
    public boolean isWarehouseAvailable(){

        boolean retval = true;

        if(appLaunchResponseData != null) {
            retval = appLaunchResponseData.isWarehouse_available();
        }

        return retval;
    }

    /**
     * Returns 0 without launch data. doLogin and updateAppLaunchDataFromAPI both give special
     * handling to the value -1.
     */
    public int getReligareRetailerStatus(){

        int retval = 0;

        if(appLaunchResponseData != null) {
            retval = appLaunchResponseData.getRetailer_religare_status();
        }

        return retval;
    }

    public int getReligarePaymentStatus(){

        int retval = 0;

        if(appLaunchResponseData != null) {
            retval = appLaunchResponseData.getPayment_status();
        }

        return retval;
    }

    /**
     * Every change to the credit amount goes through here, so each one posts
     * StatusReligareCreditAmountChanged.
     */
    private void updateReligareCreditAmountTo(double amount) {

        religareCreditAmount = amount;
        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusReligareCreditAmountChanged));

    }

    public double getReligareCreditAmount() {

        return religareCreditAmount;
    }

    @Nullable
    public String getReligarePreApprovedText(){

        String retVal =null;

        if(appLaunchResponseData != null) {
            UdhaarPreApprovedPopupData tempData = appLaunchResponseData.getUdhaarPreApprovedPopupData();

            if(tempData != null) {
                retVal = tempData.getPre_approved_text();
            }
        }

        return retVal;
    }

    @Nullable
    public String getReligarePaymentText(){

        String retVal =null;

        if(appLaunchResponseData != null) {
            UdhaarDuesPopupData udhaarDuesPopupData = appLaunchResponseData.getUdhaarDuesPopupData();

            if(udhaarDuesPopupData != null) {
                retVal = udhaarDuesPopupData.getPayment_text();
            }
        }
        return retVal;
    }

    /**
     * Starts at 0 and is changed only through updateReligareCreditAmountTo.
     */
    protected double religareCreditAmount=0;

    /**
     * Defaults to "0", and isLoggedIn treats "0" the same as a missing member id.
     */
    public String MemberId() {
        return preferences.getString("memberid", "0");
    }

    @Nullable
    public String getAPIKey() {
        return preferences.getString("SPK_APIKEY",null);
    }

    /**
     * Null until initializeIMEI has run.
     */
    public String IMEI() {
        return imei;
    }

    /**
     * Like the other master getters, it returns null until checkMasters or
     * readAllMasterDataFromFile has filled allMasterData.
     */
    @Nullable
    public AllMasterResponseData.RetailerType[] getRetailerCategoryTypes() {
        return allMasterData != null ? allMasterData.getRetailer_type() : null;
    }

    @Nullable
    public AllMasterResponseData.FirmType[] getRetailerFirmTypes() {
        return allMasterData != null ? allMasterData.getFirm_type() : null;
    }

    @Nullable
    public AllMasterResponseData.States[] getStates() {
        return allMasterData != null ? allMasterData.getStates() : null;
    }

    @Nullable
    public AllMasterResponseData.BusinessAge[] getBAge() {
        return allMasterData != null ? allMasterData.getBusiness_age() : null;
    }

    @Nullable
    public AddressResponse getDeliveryAddressResponse() {
        return deliveryAddressResponse;
    }

    @Nullable
    public String getGCMRegistrationToken() {
        return GCMRegistrationToken;
    }


    /**
     * Returns 0.0 without launch data. updateCartList can raise it from a cart reply.
     */
    public double getMinimumOrderValue() {
        double minimumOrderValue = 0.0;

        if(appLaunchResponseData != null ) {
            minimumOrderValue = appLaunchResponseData.getMinimum_order_value();
        }

        return minimumOrderValue;
    }

    /**
     * Despite the nullable annotation, it returns an empty string when there are no valid ticker
     * texts. Otherwise JBLUtils turns the array into HTML.
     */
    @Nullable
    public String getTickerTexts() {
        String tickerTexts = "";

        if (appLaunchResponseData != null && JBLUtils.isValidStringArray(appLaunchResponseData.getTicker_texts())) {
            tickerTexts = JBLUtils.generateHtmlForTicker(appLaunchResponseData.getTicker_texts());
        }

        return tickerTexts;
    }

    @Nullable
    public String getMemberEmail() {
        return preferences.getString("SPK_MEMBER_EMAIL", null);
    }

    public String getMemberMobile() {
        return preferences.getString("mobileno", "");
    }

    public boolean isSetupHasCompleted() {
        return setupHasCompleted;
    }

    @Nullable
    public ReligareDataResponse getReligareResponse() {
        return religareResponse;
    }

    ReligareDataResponse religareResponse;

    @Nullable
    public ReligareDataResponse.ReligareAccountDetails getReligareAccountDetails() {
        ReligareDataResponse.ReligareAccountDetails religareAccountDetails = null;

        if (religareResponse != null) {
            religareAccountDetails = religareResponse.getReligareAccountDetails();
        }

        return religareAccountDetails;
    }

    @Nullable
    public ReligareDataResponse.RtgsNeft getRtgsNeft() {
        ReligareDataResponse.RtgsNeft rtgsNeft = null;

        if (religareResponse != null) {
            rtgsNeft = religareResponse.getRtgsNeft();
        }

        return rtgsNeft;
    }

    @Nullable
    public ReligareDataResponse.RtgsNeft getCashCheque() {
        ReligareDataResponse.RtgsNeft cashCheque = null;

        if (religareResponse != null) {
            cashCheque = religareResponse.getCashCheque();
        }

        return cashCheque;
    }

    @Nullable
    public String getReligareTollFreNumber() {
        return religareTollFreNumber;
    }

    String religareTollFreNumber;

    public void updateUdhaarPlusApplicationStatus(int val) {
        // Changes only the response held in memory, and does nothing before one has been stored.
        if (religareResponse != null) {
            religareResponse.setUdhaarApplicationStatus(val);
        }
    }

    public OrderDataResponse getGeneratedOrderResponse() {
        return orderDataResponse;
    }

    protected int notificationCount = 0;
    protected CartResponse myCartResponse = null;
    protected OrderDataResponse orderDataResponse = null;
    /**
     * The value is stored as a float and widened on read, so about seven significant digits
     * survive. For example, 12345.67 reads back as 12345.669921875.
     */
    public double getOverdueAmount(){return  preferences.getFloat("overdue_amount",0);}

    public void setOverdueAmount(double amount){
        // The double is narrowed to a float before it is saved, matching the read in
        // getOverdueAmount.
        preferenceEditor.putFloat("overdue_amount", (float) amount).apply();
    }

    @Nullable
    public String getRatStatus() {
        return ratStatus;
    }

    public int getGstUpdated() {
        return gstUpdated;
    }

    public void setGstUpdated(int gstUpdated) {
        this.gstUpdated = gstUpdated;
    }

    /**
     * True only when logged in and ratStatus equals "vc", ignoring case.
     */
    public boolean isRatVerified() {
        return ((isLoggedIn() == true) && (ratStatus != null) && (ratStatus.equalsIgnoreCase("vc")));
    }

    public int getCartCount() {
        return cartCount;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public double getCartAmount() {
        return cartAmount;
    }

    @Nullable
    public CartResponse getMyCartResponse() {
        return myCartResponse;
    }

    /**
     * Grand total and discount both read the last cart reply and return 0.0 when there is none.
     */
    public double getGrandTotal() {
        double tempGrandTotal = 0.0;
        if (myCartResponse != null) {
            tempGrandTotal = myCartResponse.getGrand_total();
        }
        return tempGrandTotal;
    }

    public double getCartDiscount() {
        double tempCartDiscount = 0.0;
        if (myCartResponse != null) {
            tempCartDiscount = myCartResponse.getCart_discount();

        }
        return tempCartDiscount;
    }

    /**
     * Returns a new list on each call, so callers can change it without affecting the stored
     * response. The list is empty when there is no reply or no items.
     */
    public ArrayList<JBLResponseData> getMyCartItemList() {
        ArrayList<JBLResponseData> tempCartList = new ArrayList<>();
        if ((myCartResponse != null) && (myCartResponse.getCartItems() != null)) {
            tempCartList.addAll(Arrays.asList(myCartResponse.getCartItems()));
        }
        return tempCartList;
    }

    public int getCartResponseStatus() {
        int tempCartResponseStatus = 0;
        if (myCartResponse != null) {
            tempCartResponseStatus = myCartResponse.getStatus();
        }
        return tempCartResponseStatus;
    }

    @Nullable
    public String getCartResponseMessage() {
        // Returns "" when no cart reply is held, and otherwise whatever message the reply carries.
        String tempCartResponseMessage = "";
        if (myCartResponse != null) {
            tempCartResponseMessage = myCartResponse.getMessage();
        }
        return tempCartResponseMessage;
    }

    public long getLastOrderGeneratedTimeStamp() {
        return lastOrderGeneratedTimeStamp;
    }

    protected long lastOrderGeneratedTimeStamp = 0;
    protected long lastUpdatedCartTimeStamp = 0;
    /**
     * Static, so it is shared by all instances. new Handler() binds to the Looper of the thread
     * that first loads the class.
     */
    static Handler handlerCartUpdating = new Handler();

    public long getLastUpdatedCartTimeStamp() {
        return lastUpdatedCartTimeStamp;
    }


    public String getRetailerCityId() {
        return preferences.getString("CITY_ID", "");
    }

    public String getRetailerStateId() {
        return preferences.getString("STATE_ID", "");
    }

    public String getRetailerPincode() {
        return preferences.getString("PINCODE", "");
    }

    /**
     * All four conditions must hold: a valid member id other than "0", a valid API key, and a
     * valid rat status other than LO. For example, member "123" with a key and status "UV" is
     * logged in; the same with status "LO", or member "0", is not.
     */
    public boolean isLoggedIn() {
        String gottenRATStatus = getRatStatus();
        return (JBLUtils.isValidString(MemberId()) && JBLUtils.isValidString(getAPIKey())) && (!MemberId().equalsIgnoreCase("0")) && JBLUtils.isValidString(gottenRATStatus) && !gottenRATStatus.equalsIgnoreCase("LO");
    }

    /**
     * Returns null when logged out, and "" when logged in without a stored userTypeNew.
     */
    public String getUserType() {
        String userType;

        if (isLoggedIn() == false) {
            Timber.v("Not logged in");

            userType = null;
        } else {

            userType = preferences.getString("userTypeNew", "");
        }

        return userType;
    }

    /**
     * Compares the user type with "fos", ignoring case.
     */
    public boolean isFOSUser(){
        String userType = getUserType();

        return JBLUtils.isValidString(userType) && userType.equalsIgnoreCase("fos");
    }

    public int getProduct_total_quantity() {
        return product_total_quantity;
    }

    public void setProduct_total_quantity(int product_total_quantity) {
        this.product_total_quantity = product_total_quantity;
    }

    /**
     * Ignores null replies and replies whose status is not 1. It stores the reply, copies the
     * document lists from the masters when they are loaded, and stores the toll-free number. It
     * posts StatusReligareChanged after 350 ms when onLoad is true or when the reply's status
     * differs from the launch data's, and the event carries the new status in its extras.
     */
    public void handleReligareDataResponse(final ReligareDataResponse religareResponseData, boolean onLoad) {
        if (religareResponseData == null) {
            Timber.e("Null received");
            return;
        }

        if (religareResponseData.getStatus() != 1) {
            Timber.e("Non success status received:%d", religareResponseData.getStatus());
            return;
        }

        this.religareResponse = religareResponseData;

        if(allMasterData!= null)
        {
            this.kycDocuments = allMasterData.getKyc_docs();
            this.businessDocs = allMasterData.getBusiness_docs();
        }

        this.religareTollFreNumber = religareResponseData.getToll_free_number();

        // Example: launch status 0 and reply status 2 post an event with
        // retailer_religare_status=2. Both at 2 with onLoad false post nothing.
        if (onLoad == true || (religareResponseData.getReligareStatus() != getReligareRetailerStatus())) {
            JBLUtils.runAfterDelay(350, new Runnable() {
                @Override
                public void run() {
                    Bundle extras = new Bundle();
                    extras.putInt("retailer_religare_status", religareResponseData.getReligareStatus());
                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusReligareChanged, extras));
                }
            });
        }
    }

    /**
     * Set in memory by every updateToken call, even when the server update is skipped.
     */
    protected String GCMRegistrationToken = "";

    /**
     * Returns the documents only when both id_proof and address_proof have at least one entry, and
     * null otherwise.
     */
    public AllMasterResponseData.KycDocuments getKycDocuments() {
        AllMasterResponseData.KycDocuments tempDocs=null;
        if(kycDocuments != null){
            String[] idproof =  kycDocuments.getId_proof();
            if(idproof != null && idproof.length >= 1) {
                String[] addressproof = kycDocuments.getAddress_proof();
                if(addressproof != null && addressproof.length >=1) {
                    tempDocs = kycDocuments;
                }
            }
        }
        return tempDocs;
    }

    public String[] getBusinessDocs() {
        return (businessDocs != null && businessDocs.length >= 1) ? businessDocs : null;
    }

    /**
     * Applies a config reply. It posts access-denied when force_logout is 1, and logs out on a
     * blank or unknown rat status. It stores force-update and credit values, and refreshes the
     * profile when the server's detail stamp changed or no state name is stored. The reply must be
     * non-null.
     */
    public void updateConfigData(ConfigResponseData configResponseData) {
        if (configResponseData.getForce_logout() == 1) {
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusAPIAccessDenied));
        }
        this.ratStatus = configResponseData.getRtaStatus();
        this.gstUpdated = configResponseData.getGst_updated();
        if (JBLUtils.isValidString(ratStatus) == false) {
            doLogout();
        }

        // The switch matches case-sensitively, so a lower-case "vc" reaches the default branch and
        // logs out, even though isRatVerified ignores case.
        switch (ratStatus) {
            case "LO":
            case "UV":
            case "P1":
            case "P2":
            case "VC":
                Timber.v("Known RAT status:%s", this.ratStatus);
                break;

            default:
                Timber.e("UNKNOWN RAT status:%s, Logging OUT!", this.ratStatus);
                doLogout();
                break;
        }

        this.forceUpdateRequired = configResponseData.getForce_update();

        // Set religare credit amount
        updateReligareCreditAmountTo(configResponseData.getRetailer_religare_amount());
        last_updated_detail = preferences.getLong("LAST_UPDATE_DETAIL", 0);

        // The profile is refreshed only for logged-in users. The stamp is still saved for
        // logged-out users.
        if (isLoggedIn()) {
            if (last_updated_detail != configResponseData.getLast_updated_detail()) {
                callMyProfileWS(true);
            } else if (!JBLUtils.isValidString(getRetailerStatename())) {
                callMyProfileWS(true);
            }
        }

        preferenceEditor.putLong("LAST_UPDATE_DETAIL", configResponseData.getLast_updated_detail());
        preferenceEditor.apply();
    }

    @Nullable
    public AppLaunchResponseData getAppLaunchResponseData() {
        return appLaunchResponseData;
    }

    @Nullable
    public String[] getLaunchPopUpSequence() {
        return this.appLaunchResponseData != null ? this.appLaunchResponseData.getPopup_sequence() : null;
    }

    @Nullable
    public UdhaarRenewalPopUpData getUdhaarRenewalPopUpData() {
        return this.appLaunchResponseData != null ? this.appLaunchResponseData.getUdhaarRenewalPopUpData() : null;
    }

    @Nullable
    public UdhaarEnhancePopupData getUdhaarEnhancePopupData() {
        return this.appLaunchResponseData != null ? this.appLaunchResponseData.getUdhaarEnhancePopupData() : null;
    }

    @Nullable
    public UdhaarPreApprovedPopupData getUdhaarPreApprovedData() {
        return this.appLaunchResponseData != null ? this.appLaunchResponseData.getUdhaarPreApprovedPopupData() : null;
    }

    @Nullable
    public UdhaarDuesPopupData getUdhaarDuesPopupData() {
        return this.appLaunchResponseData != null ? this.appLaunchResponseData.getUdhaarDuesPopupData() : null;
    }

    @Nullable
    public GSTUpdatePopupData getGstUpdatePopupData() {
        return this.appLaunchResponseData != null ? this.appLaunchResponseData.getGstUpdatePopupData() : null;
    }

    public void updateGSTPopupDataOnSuccess(){
        if(this.appLaunchResponseData != null ){
            this.appLaunchResponseData.setGstUpdatePopupData(null);
        }
    }

    /**
     * Uses an empty array rather than null, so code that loops over the sequence simply gets no
     * popups.
     */
    public void removePopUpSequenceOnLogout(){
        if(this.appLaunchResponseData != null ){
            this.appLaunchResponseData.setPopup_sequence(new String[0]);
        }
    }

    @Nullable
    public AadhaarUpdatePopupData getAadhaarUpdatePopupData() {
        return this.appLaunchResponseData != null ? this.appLaunchResponseData.getAadhaarUpdatePopupData() : null;
    }

    /**
     * Returns 0 when launch data has never been cached or after a reset.
     */
    public long getAppLaunchedDataFetchedTimestamp() {
        return preferences.getLong("APP_LAUNCH_DATA_FETCHED_TIMESTAMP", 0);
    }

    /**
     * Only the timestamp is cleared; the cached JSON under APP_LAUNCH_DATA stays in place.
     */
    public void resetAppLaunchedDataFetchedTimestamp() {
        preferenceEditor.putLong("APP_LAUNCH_DATA_FETCHED_TIMESTAMP", 0).apply();
    }

    public String getAppLaunchDataFromCache() {
        return preferences.getString("APP_LAUNCH_DATA", null);
    }

    /**
     * The JSON and its timestamp are written in one apply, so they stay paired. If Gson throws, it
     * is logged and the previous cache is kept.
     */
    public void cacheAppLaunchDataFromAPI(AppLaunchResponseData appLaunchResponseDataToCache) {
        Gson gson = new Gson();
        try {
            String appLaunchDataInString = gson.toJson(appLaunchResponseDataToCache);

            if (JBLUtils.isValidString(appLaunchDataInString)) {
                preferenceEditor.putString("APP_LAUNCH_DATA", appLaunchDataInString);
                preferenceEditor.putLong("APP_LAUNCH_DATA_FETCHED_TIMESTAMP", System.currentTimeMillis());

                preferenceEditor.apply();
            }
        } catch (Exception e) {
            Timber.e("unable to cache App launch data", e);
        }
    }

    /**
     * The argument must be non-null. It sets the launch data, posts a ticker event and takes the
     * credit amount from pre-approved data when the status is -1. A promo resets
     * hasSeenPromotions. It copies the suvidha and bucket values, calls checkMasters, then posts
     * StatusLoggedInChanged.
     */
    public void updateAppLaunchDataFromAPI(AppLaunchResponseData appLaunchResponseData) {
        this.appLaunchResponseData = appLaunchResponseData;

        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusTickerTextChanged));

        if(getReligareRetailerStatus() == -1) {
            UdhaarPreApprovedPopupData tempData = appLaunchResponseData.getUdhaarPreApprovedPopupData();
            if (tempData != null) {
                updateReligareCreditAmountTo(tempData.getPre_approved_amount());
            }
        }

        if(appLaunchResponseData.getPromo() != null){
            setHasSeenPromotions(false);
        }

        suvidha_enabled = appLaunchResponseData.getSuvidha_enabled();
        profileBucketName = appLaunchResponseData.getBucket_name();
        checkMasters();
        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusLoggedInChanged));
    }

    protected SuvidhaStatusDataResponse suvidhaStatusDataResponse;

    /**
     * Persists the identity, user type and API key from the login reply, then patches the launch
     * data with the login's warehouse, status, credit and payment values. ratStatus is set first,
     * so isLoggedIn can turn true once the preferences are written. The logged-in event and the
     * upper-bar refresh happen even when the reply is null.
     */
    public void doLogin(LoginResponseData userResponseData, String mobileNumber) {
        if (userResponseData != null) {
            this.ratStatus = userResponseData.getRtaStatus();

            preferenceEditor.putString("mobileno", mobileNumber);
            preferenceEditor.putString("userTypeNew", userResponseData.getUser_type());
            preferenceEditor.putString("memberid", userResponseData.getMemberId());
            preferenceEditor.putString("SPK_MEMBERNAME", userResponseData.getMemberName());
            preferenceEditor.putString("SPK_MEMBER_EMAIL", userResponseData.getEmail());
            preferenceEditor.putString("SPK_RETAILER_CATEGORY", userResponseData.getRetailerTypeID());
            preferenceEditor.putString("SPK_MEMBER_CITY_NAME", userResponseData.getCity_name());
            preferenceEditor.putString("SPK_MEMBER_STATE_NAME", userResponseData.getState_name());
            preferenceEditor.putString("SPK_APIKEY", userResponseData.getApiKey());
            preferenceEditor.apply();

            if(appLaunchResponseData != null )
            {
                appLaunchResponseData.setWarehouse_available(userResponseData.isWarehouse_available());
                appLaunchResponseData.setRetailer_religare_status(String.valueOf(userResponseData.getRetailer_religare_status()));

                // With status -1 the credit comes from the pre-approved amount and text. Any other
                // status uses the retailer credit amount.
                if(appLaunchResponseData.getRetailer_religare_status() == -1) {
                    updateReligareCreditAmountTo(userResponseData.getPre_approved_amount());

                    UdhaarPreApprovedPopupData tempData = appLaunchResponseData.getUdhaarPreApprovedPopupData();
                    if(tempData != null) {
                        tempData.setPre_approved_text(userResponseData.getPre_approved_text());
                    }
                } else {
                    updateReligareCreditAmountTo(userResponseData.getRetailer_religare_amount());
                }

                appLaunchResponseData.setPayment_status(userResponseData.getPayment_status());

                UdhaarDuesPopupData tempDues = appLaunchResponseData.getUdhaarDuesPopupData();
                if(tempDues != null) {
                    tempDues.setPayment_text(userResponseData.getPayment_text());
                }
            }
        }

        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusLoggedInChanged));
        cartAndReligareAmountResponse();
    }

    /**
     * Stamps the order with the current time in milliseconds, which getLastOrderGeneratedTimeStamp
     * then reports.
     */
    public void updateGeneratedOrder(OrderDataResponse orderDataResponse) {
        this.lastOrderGeneratedTimeStamp = new Date().getTime();
        this.orderDataResponse = orderDataResponse;
    }

    /**
     * Ignores null replies and replies whose status is not 1. Otherwise it stores the address and
     * overwrites the stored mobile number and member name.
     */
    public void updateAddress(AddressResponse addressResponse) {
        if (addressResponse == null) {
            Timber.e("Address response is null, not going to do anything");
            return;
        }

        if (addressResponse.getStatus() != 1) {
            Timber.e("Address response status is not 1, not going to do anything");
            return;
        }

        // Update mobile number if we have it for notifications etc.
        preferenceEditor.putString("mobileno", String.valueOf(addressResponse.getMobileNumber()));
        preferenceEditor.putString("SPK_MEMBERNAME", addressResponse.getName());

        this.deliveryAddressResponse = addressResponse;

        preferenceEditor.apply();
    }

    /**
     * Local state is cleared at once, without waiting for the server. ratStatus becomes LO and the
     * identity keys are removed, so isLoggedIn turns false (memberid falls back to "0"). The
     * SPK_APIKEY entry is not among the keys removed. The cart is reset only when the server reply
     * arrives.
     */
    public void doLogout() {
        AnalyticsFeature.getInstance(App.getAppContext()).sendSignOutEvent();
        AnalyticsFeature.getInstance(App.getAppContext()).addSessionTimeEvent();

        HashMap<String, String> arguments = RestClient.defaultAPIArguments();

        RestClient.get().confirmLogout(arguments).enqueue(new JBLRetrofitCallback<LogoutDataResponse>() {
            @Override
            public void onResponse(Call<LogoutDataResponse> call, Response<LogoutDataResponse> response) {
                LogoutDataResponse data = response.body();

                // resetCart runs before the null and status checks, so any reply, even one with an
                // empty body, clears the cart.
                resetCart();
                if (data == null) {
                    Timber.e("logout response is null, returning");
                    return;
                }

                if (data.getStatus() != 1) {
                    Timber.e("logout data response status is not 1, returning");
                    return;
                }

                App.appData().updateNotificationCount(data.getNotification_count());
            }
        });

        this.ratStatus = "LO";

        if(appLaunchResponseData != null) {
            appLaunchResponseData.setWarehouse_available(false);
        }

        preferenceEditor.remove("userTypeNew");
        preferenceEditor.remove("memberid");
        preferenceEditor.remove("SPK_MEMBERNAME");
        preferenceEditor.remove("mobileno");
        preferenceEditor.remove("email");
        preferenceEditor.remove("SPK_RETAILER_CATEGORY");
        preferenceEditor.remove("SPK_MEMBER_CITY_NAME");
        preferenceEditor.remove("SPK_MEMBERNAME");
        preferenceEditor.apply();

        App.appData().updateNotificationCount(0);
        if(appLaunchResponseData != null) {
            appLaunchResponseData.setPayment_status(0);
        }

        // Overdue is cleared to 0 and SHOWOVERDUE to false, so the next login starts without an
        // overdue state.
        setOverdueAmount(0);
        setOverduePopup(false);

        AnalyticsFeature.getInstance(App.getAppContext()).setAppStartTime();

        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusLoggedInChanged));
    }

    /**
     * Stamps the update time and posts StatusCartChanged, even when the values are unchanged.
     */
    public void updateCart(int cartCount, double cartAmount) {
        this.lastUpdatedCartTimeStamp = new Date().getTime();

        this.cartCount = cartCount;
        this.cartAmount = cartAmount;

        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusCartChanged));
    }

    /**
     * Changed only by the delayed runnables in changeCartUpdatingTo.
     */
    protected boolean updatingCart;

    public boolean isUpdatingCart() {
        return updatingCart;
    }

    public void updateNotificationCount(int totalnotificationItem) {
        this.notificationCount = totalnotificationItem;

        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusNotificationsChanged));
    }

    /**
     * Drops the stored cart reply and zeroes the count and amount, which posts StatusCartChanged.
     */
    public void resetCart() {
        this.myCartResponse = null;

        updateCart(0, 0);
    }

    /**
     * Fetches the cart and branches on the reply. A null body resets the cart. Status 0 posts
     * access-denied when the message contains "Access Denied", and otherwise shows a toast, resets
     * and posts fetched. Status 3 zeroes the overdue amount and posts a blocked-user event. Any
     * other status applies the item count and totals.
     */
    public void updateCartList() {
        changeCartUpdatingTo(true);

        HashMap<String, String> arguments = RestClient.defaultAPIArguments();

        RestClient.get().getCartProducts(arguments).enqueue(new JBLRetrofitCallback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                changeCartUpdatingTo(false);

                CartResponse cartResponse = response.body();
                if (cartResponse == null) {
                    Timber.e("list cart response is null, not going to do anything");
                    resetCart();
                    return;
                }
                // Stored before the status checks, so replies with status 0 or 3 are kept in
                // myCartResponse unless resetCart later clears them.
                myCartResponse = cartResponse;

                if (cartResponse.getStatus() == 0) {
                    Timber.e("cart response status is 0, not going to do anything");
                    // getMessage must be non-null here for contains to work.
                    if (cartResponse.getMessage().contains("Access Denied")) {
                        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusAPIAccessDenied));
                    } else {
                        JBLUtils.showToastMessage(App.getAppContext(), cartResponse.getMessage(), "S");
                        resetCart();
                        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusCartListFetched));
                    }
                    return;
                }

                if(myCartResponse.getStatus()==3){
                    setOverdueAmount(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("message",cartResponse.getMain_message());
                    bundle.putString("sub_message",cartResponse.getSub_message());
                    bundle.putString("customercare",cartResponse.getCc_care());
                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusBlockedUser,bundle));
                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusCartListFetched));

                }else {

                    CartResponse.CartItems[] myCartList = cartResponse.getCartItems();
                    if (myCartList == null) {
                        Timber.e("cart list result is null, not going to do anything");
                        resetCart();
                        return;
                    }

                    updateReligareCreditAmountTo(cartResponse.getReligare_amount());

                    // Only a positive minimum replaces the launch value; 0 leaves the earlier
                    // minimum in place.
                    if (cartResponse.getMinimum_order_value() > 0.0 && appLaunchResponseData != null) {
                        appLaunchResponseData.setMinimum_order_value(cartResponse.getMinimum_order_value());
                    }

                    // The overdue amount is refreshed from this reply only when the cart is empty.
                    if (myCartList.length == 0) {
                        setOverdueAmount(cartResponse.getOverdue_amount());
                    }

                    // The count is the number of line items, not the summed quantity. Three
                    // products of 10 cartons each give 3.
                    updateCart(myCartList.length, cartResponse.getCart_amount());
                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusCartListFetched));
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                super.onFailure(call, t);

                changeCartUpdatingTo(false);
                resetCart();
            }
        });
    }

    /**
     * Debounces the updating flag. Any pending change is cancelled, and the new value applies
     * after 200 ms. If true is followed by false within 200 ms, only false takes effect, so quick
     * calls do not make the indicator flicker. removeCallbacksAndMessages(null) clears everything
     * queued on the shared static handler.
     */
    private void changeCartUpdatingTo(final boolean updating) {
        handlerCartUpdating.removeCallbacksAndMessages(null);

        if (updating) {
            handlerCartUpdating.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updatingCart = updating;
                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusCartChanged));
                }
            }, 200);
        } else {
            handlerCartUpdating.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updatingCart = false;
                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusCartChanged));
                }
            }, 200);
        }
    }

    /**
     * Sends a delete request for one product. On status other than 0 it reloads the whole cart
     * rather than adjusting counts locally. A null body, status 0 or a failure leaves the cart
     * data unchanged.
     */
    public void deleteItemFromCart(long productMasterId) {

        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        arguments.put("product_id", String.valueOf(productMasterId));
        Timber.v("data to be sent for delete :: "+arguments.toString());

        changeCartUpdatingTo(true);

        RestClient.get().deleteCartItem(arguments).enqueue(new JBLRetrofitCallback<CartDeleteResponse>() {
            @Override
            public void onResponse(Call<CartDeleteResponse> call, Response<CartDeleteResponse> response) {
                changeCartUpdatingTo(false);

                CartDeleteResponse cartDeleteResponse = response.body();

                if (cartDeleteResponse == null) {
                    Timber.v("Response is null, not going to do anything");
                    return;
                }

                if (cartDeleteResponse.getStatus() == 0) {
                    Timber.v("status is 0, not going to do anything");
                    return;
                }

                App.appData().updateCartList();
            }

            @Override
            public void onFailure(Call<CartDeleteResponse> call, Throwable t) {
                super.onFailure(call, t);

                changeCartUpdatingTo(false);
                Timber.v("Delete cart item failed");
            }
        });
    }

    /**
     * Sends the carton count with flag 0 for "update_cart" and 1 for any other operation. Status 1
     * dismisses the dialog, stores overdue and follows up by operation. Status 2 shows the
     * quantity message in the dialog or as a toast. Status 3 dismisses the dialog and posts a
     * blocked-user event.
     */
    public void callAddUpdateCartService(final String operation, long quantity, long productMasterId, @Nullable final Dialog quantityEntryDialog, final Activity context) {

        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        arguments.put("product_id", String.valueOf(productMasterId));
        arguments.put("carton_count", String.valueOf(quantity));

        if(operation.equalsIgnoreCase("update_cart"))
        {
            arguments.put("flag","0");
        }
        else {
            arguments.put("flag","1");
        }

        changeCartUpdatingTo(true);


        RestClient.get().addingProductToCart(arguments).enqueue(new JBLRetrofitCallback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                changeCartUpdatingTo(false);

                AddToCartResponse cartResponse = response.body();

                if (cartResponse == null) {
                    Timber.v("response is null, not going to do anything");
                    return;
                }

                if (cartResponse.getStatus() == 0) {
                    Timber.v("service status is 0, not going to do anything");
                    return;
                }

                if (cartResponse.getStatus() == 1) {

                    if (quantityEntryDialog != null && quantityEntryDialog.isShowing()) {
                        quantityEntryDialog.dismiss();
                    }

                    setOverdueAmount(cartResponse.getOverdue_amount());
                    // The reply's message is checked for access denial even on status 1, and it
                    // must be non-null.
                    if (cartResponse.getMessage().contains("Access Denied")) {
                        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusAPIAccessDenied));

                    }

                    else if (operation.equalsIgnoreCase("add_to_cart")) {
                        cartAndReligareAmountResponse();
                    }
                    else if (operation.equalsIgnoreCase("just_buy")) {
                        cartAndReligareAmountResponse();
                        // "just_buy" also posts a fragment swap to the checkout screen;
                        // "add_to_cart" only refreshes the totals.
                        EventBus.getDefault().post(new MainFragmentReplaceEvent(CartCheckoutFragment.newInstance()));
                    } else if (operation.equalsIgnoreCase("update_cart")) {
                        App.appData().updateCartList();
                    }
                } else if (cartResponse.getStatus() == 2) {
                    product_total_quantity = cartResponse.getProduct_total_quantity();
                    if (quantityEntryDialog != null && quantityEntryDialog.isShowing()) {
                        // The dialog's layout must contain quantityExceedsMessageTV, because the
                        // result is used without a null check.
                        TextView quantityExceedsMessageTV = (TextView) quantityEntryDialog.findViewById(R.id.quantityExceedsMessageTV);
                        quantityExceedsMessageTV.setVisibility(View.VISIBLE);
                        quantityExceedsMessageTV.setText(cartResponse.getTotal_quantity_message());
                    } else {
                        Toast.makeText(App.getAppContext(), cartResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                else if(cartResponse.getStatus()==3){
                    if (quantityEntryDialog != null && quantityEntryDialog.isShowing()) {
                        quantityEntryDialog.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("message",cartResponse.getMain_message());
                    bundle.putString("sub_message",cartResponse.getSub_message());
                    bundle.putString("customercare",cartResponse.getCc_care());
                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusBlockedUser,bundle));

                }
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                super.onFailure(call, t);
                changeCartUpdatingTo(false);
            }
        });
    }


    /**
     * Fetches the profile and, for a status-1 reply, passes it and setDimention to
     * updateClientProfileData. Failures are only logged by the base callback.
     */
    public void callMyProfileWS(final boolean setDimention) {

        RestClient.get().getMyProfileData(RestClient.defaultAPIArguments()).enqueue(new JBLRetrofitCallback<MyProfileDataResponse>() {
            @Override
            public void onResponse(Call<MyProfileDataResponse> call, Response<MyProfileDataResponse> response) {
                MyProfileDataResponse myProfileDataResponse = response.body();

                if (myProfileDataResponse == null) {
                    Timber.e("Couldn't get my profile data response");
                    return;
                }

                if (myProfileDataResponse.getStatus() != 1) {
                    Timber.e("Client profile response status is not 1, returning");
                    return;
                }

                App.appData().updateClientProfileData(myProfileDataResponse, setDimention);
            }

            @Override
            public void onFailure(Call<MyProfileDataResponse> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Always keeps the token in memory, but contacts the server only after setAppInitiated(true).
     * If the token equals the stored SPK_GCM_REG_ID, ignoring case, it returns early. The new
     * token is persisted only when a reply arrives, so a failed send is tried again on the next
     * call.
     */
    public void updateToken(@NonNull final String mDeviceRegID) {
        GCMRegistrationToken = mDeviceRegID;

        if (isAppInitiated() == false) {
            Timber.e("App not initiated yet, can't update FCM token to server");
            return;
        }
        final HashMap<String, String> args = RestClient.defaultAPIArguments();

        String reg_id = preferences.getString("SPK_GCM_REG_ID", null);

        if (reg_id != null) {
            if (mDeviceRegID.equalsIgnoreCase(reg_id)) {
                Timber.v("Retrieved token:%s is same as passed token:%s, so we don't need to do anything", reg_id, mDeviceRegID);
                return;
            }

            Timber.v("Retrieved token:%s is DIFFERENT from passed token:%s, so we need to send it!", reg_id, mDeviceRegID);
        } else {
            Timber.v("Retrieved token is null, sending passed token:%s", mDeviceRegID);
        }

        RestClient.get().sendGcmRegID(args).enqueue(new JBLRetrofitCallback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Timber.v("registration response:%s", response.body());
                preferenceEditor.putString("SPK_GCM_REG_ID", mDeviceRegID);
                // commit writes synchronously and returns success, unlike the apply calls used
                // elsewhere.
                preferenceEditor.commit();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Timber.v("registration failure");
            }
        });
    }

    /**
     * testStartupTour is a local false, so the result is the stored SPK_SEEN_STARTUP_TOUR flag.
     */
    public boolean hasSeenStartupTour() {
        boolean testStartupTour = false;

        boolean retval = false;

        if (testStartupTour && !hasShownThisSession) {
            // want to test and is the first time this session, so show it again
            hasShownThisSession = true;
        } else {
            // this is either not testing or we've already shown to test once, re-set
            retval = preferences.getBoolean("SPK_SEEN_STARTUP_TOUR", false);
        }

        return retval;
    }

    public void setHasSeenStartupTour() {
        preferenceEditor.putBoolean("SPK_SEEN_STARTUP_TOUR", true);
        preferenceEditor.apply();
    }

    public int timesSeenPaymentTour() {
        return preferences.getInt("SPK_TIMES_SEEN_PAYMENT_TOUR", 0);
    }

    /**
     * With doNotShowAgain the count is set to 3. Otherwise it is increased by one, so a count of 1
     * becomes 2.
     */
    public void setHasSeenPaymentTour(boolean doNotShowAgain) {
        int timesTourSeen = 0;

        if (doNotShowAgain) {
            Timber.v("Do not show again");

            timesTourSeen = 3;
            preferenceEditor.putInt("SPK_TIMES_SEEN_PAYMENT_TOUR", timesTourSeen);
        } else {
            timesTourSeen = timesSeenPaymentTour() + 1;

            Timber.v("Payment tour seen %d times", timesTourSeen);

            preferenceEditor.putInt("SPK_TIMES_SEEN_PAYMENT_TOUR", timesTourSeen);
        }

        preferenceEditor.apply();
    }


    /**
     * Copies each signup field into its own preference key and sets the user type to RET. A
     * missing map entry gives null, and putString with a null value removes that key. ratStatus is
     * not set here, so the logged result can be false.
     */
    public void successfulSignupStep1WithArgs(HashMap<String, String> args) {
        preferenceEditor.putString("userTypeNew", "RET");
        preferenceEditor.putString("memberid", args.get("memberid"));
        preferenceEditor.putString("SPK_APIKEY", args.get("apikey"));
        preferenceEditor.putString("middle_name", args.get("middle_name"));
        preferenceEditor.putString("aadharno", args.get("aadharno"));
        preferenceEditor.putString("companyname", args.get("companyname"));
        preferenceEditor.putString("first_name", args.get("first_name"));
        preferenceEditor.putString("username", args.get("username"));
        preferenceEditor.putString("last_name", args.get("last_name"));
        preferenceEditor.putString("gender", args.get("gender"));
        preferenceEditor.putString("dob", args.get("dob"));
        preferenceEditor.putString("mobileno", args.get("mobileno"));
        preferenceEditor.putString("panno", args.get("panno"));
        preferenceEditor.putString("email", args.get("email"));
        preferenceEditor.putString("retailer_type", args.get("retailer_type"));
        preferenceEditor.putString("company_firm_type", args.get("company_firm_type"));
        preferenceEditor.putString("personalpincode", args.get("personalpincode"));
        preferenceEditor.putString("personalstate", args.get("personalstate"));
        preferenceEditor.putString("personalcity", args.get("personalcity"));
        preferenceEditor.putString("businesspincode", args.get("businesspincode"));
        preferenceEditor.putString("businessstate", args.get("businessstate"));
        preferenceEditor.putString("businesscity", args.get("businesscity"));
        preferenceEditor.apply();

        Timber.v("Is logged in:%b", isLoggedIn());
    }

    /**
     * Written together in one apply, so the three values stay consistent.
     */
    public void saveRetailerCityStateAndCategory(String cityname, String statename, String typeid) {
        preferenceEditor.putString("SPK_MEMBER_CITY_NAME", cityname);
        preferenceEditor.putString("SPK_MEMBER_STATE_NAME", statename);
        preferenceEditor.putString("SPK_RETAILER_CATEGORY", typeid);

        preferenceEditor.apply();
    }

    public String getRetailerCityname() {
        return preferences.getString("SPK_MEMBER_CITY_NAME", "");
    }

    /**
     * Sets ratStatus and the warehouse flag from the OTP reply, updates the notification count,
     * persists the member id, name and email, then posts StatusLoggedInChanged.
     */
    public void successfulOtpValidated(OtpVerificationResponse userInfo) {
        this.ratStatus = userInfo.getRtaStatus();

        if(appLaunchResponseData != null) {
            appLaunchResponseData.setWarehouse_available(userInfo.isWarehouse_available());
        }

        updateNotificationCount(userInfo.getNotification_count());

        preferenceEditor.putString("memberid", userInfo.getMemberId());
        preferenceEditor.putString("membername", userInfo.getMemberName());
        preferenceEditor.putString("email", userInfo.getEmail());
        preferenceEditor.apply();

        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusLoggedInChanged));
    }

    /**
     * Takes the new rat status and warehouse flag from the upload reply and posts
     * StatusDocumentUploaded.
     */
    public void successfullDocumentUploaded(DocumentDataReceived userInfo) {
        this.ratStatus = userInfo.getRtaStatus();

        if(appLaunchResponseData != null) {
            appLaunchResponseData.setWarehouse_available(userInfo.isWarehouse_available());
        }

        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusDocumentUploaded));
    }

    /**
     * Uses the caller's status and forces the warehouse flag to true.
     */
    public void successfullShopImageUploaded(String tempRatStatus) {
        this.ratStatus = tempRatStatus;

        if(appLaunchResponseData != null) {
            appLaunchResponseData.setWarehouse_available(true);
        }

        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusDocumentUploaded));
    }

    /**
     * A linear search that returns the first match. It returns null when the masters are not
     * loaded or no type matches.
     */
    @Nullable
    public String getRetailerTypeName(int typeId) {
        String tempRetailerTypeName = null;
        AllMasterResponseData.RetailerType[] retailerTypes = getRetailerCategoryTypes();

        if (retailerTypes == null) {
            return tempRetailerTypeName;
        }

        for (AllMasterResponseData.RetailerType type : retailerTypes) {
            if (type.getRetailerTypeId() == typeId) {
                tempRetailerTypeName = type.getRetailerTypeName();
                break;
            }
        }
        return tempRetailerTypeName;
    }

    @Nullable
    public String getFirmTypeName(int typeId) {
        AllMasterResponseData.FirmType[] firmTypes = getRetailerFirmTypes();

        if (firmTypes == null) {
            return null;
        }

        for (AllMasterResponseData.FirmType type : firmTypes) {
            if (type.getFirmId() == typeId) {
                return type.getFirmName();
            }
        }

        return null;
    }

    @Nullable
    public AllMasterResponseData.BusinessAge[] getBusinessAge() {
        return getBAge();
    }

    /**
     * Kept in memory only, so it is false after a restart. It is also reset whenever new launch
     * data carries a promo.
     */
    protected boolean hasSeenPromotions = false;

    public boolean isHasSeenPromotions() {
        return hasSeenPromotions;
    }

    public void setHasSeenPromotions(boolean hasSeen) {
        hasSeenPromotions = hasSeen;
    }

    @Nullable
    public Promo getPromotionData() {
        Promo promotionData = null;

        if(appLaunchResponseData != null) {
            promotionData = appLaunchResponseData.getPromo();
        }

        return promotionData;
    }

    /**
     * Update the values for client profile data to the shared preferences
     *
     * @param myProfileDataResponse response of client data
     */
    public void updateClientProfileData(MyProfileDataResponse myProfileDataResponse, boolean setDimension) {
        // Business state is written to both SPK_STATENAME and SPK_MEMBER_STATE_NAME.
        // updateConfigData checks the first to decide whether to refetch the profile. Numeric ids
        // are stored as text, so an id of 0 is stored as "0".
        preferenceEditor.putString("SPK_COMPANY_NAME", myProfileDataResponse.getCompanyName());
        preferenceEditor.putString("SPK_RETAILER_CATEGORY", String.valueOf(myProfileDataResponse.getRetailerTypeId()));
        preferenceEditor.putString("mobileno", myProfileDataResponse.getMobileNo());
        preferenceEditor.putString("SPK_MEMBERNAME", myProfileDataResponse.getClientName());
        preferenceEditor.putString("SPK_MEMBER_EMAIL", myProfileDataResponse.getEmail());
        preferenceEditor.putString("SPK_MEMBER_CITY_NAME", myProfileDataResponse.getBusinessCity());
        preferenceEditor.putString("CITY_ID", String.valueOf(myProfileDataResponse.getBusinessCityId()));
        preferenceEditor.putString("STATE_ID", String.valueOf(myProfileDataResponse.getBusinessStateId()));
        preferenceEditor.putString("PINCODE", String.valueOf(myProfileDataResponse.getBusinessPinCode()));
        // If the getter returns a null reference, String.valueOf stores the text "null", and
        // getRetailerDateOfBirth would then return that rather than null.
        preferenceEditor.putString("DATE_OF_BIRTH", String.valueOf(myProfileDataResponse.getDOB()));
        preferenceEditor.putString("BUSINESS_ADDRESS", String.valueOf(myProfileDataResponse.getBusinessAddress()));
        preferenceEditor.putString("PERSONAL_ADDRESS", String.valueOf(myProfileDataResponse.getPersonalAddress()));
        preferenceEditor.putString("SPK_FIRSTNAME", myProfileDataResponse.getFirstName());
        preferenceEditor.putString("SPK_LASTNAME", myProfileDataResponse.getLastName());
        preferenceEditor.putString("SPK_STATENAME", myProfileDataResponse.getBusinessState());
        preferenceEditor.putString("SPK_RETAILER_FIRMTYPE", myProfileDataResponse.getCompanyFirmTypeName());
        preferenceEditor.putString("GENDER", myProfileDataResponse.getGender());
        preferenceEditor.putString("PAN_NUMBER", myProfileDataResponse.getPanNumber());
        preferenceEditor.putString("AADHARCARD_NUMBER", myProfileDataResponse.getAadharNumber());
        preferenceEditor.putString("PERSONALCITY", myProfileDataResponse.getPersonalCity());
        preferenceEditor.putString("PERSONALCITY_ID", String.valueOf(myProfileDataResponse.getPersonalCityId()));
        preferenceEditor.putString("PERSONAL_STATE", myProfileDataResponse.getPersonalState());
        preferenceEditor.putString("PERSONAL_STATE_ID", String.valueOf(myProfileDataResponse.getPersonalStateId()));
        preferenceEditor.putString("PERSONAL_PINCODE", String.valueOf(myProfileDataResponse.getPersonalPincode()));
        preferenceEditor.putString("SPK_MEMBER_STATE_NAME", myProfileDataResponse.getBusinessState());
        preferenceEditor.apply();

        // The event is posted after apply, so subscribers already read the new values.
        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusProfileDataUpdated));

        AnalyticsFeature.getInstance(App.getAppContext()).personalizationEvent();
    }

    public void updateRetailerCategory(int retailerCategoryId) {
        preferenceEditor.putString("SPK_RETAILER_CATEGORY", String.valueOf(retailerCategoryId));
        preferenceEditor.apply();
    }

    /*Get retailer type*/
    public String getRetailerType() {
        // The stored category must parse as an integer, or parseInt throws NumberFormatException.
        // For example, "5" looks up type 5, an unknown id returns "", and a missing key uses "0".
        String retailertype = getRetailerTypeName(Integer.parseInt(preferences.getString("SPK_RETAILER_CATEGORY", "0")));
        if (retailertype == null) retailertype = "";
        return retailertype;
    }

    /*Get retailer firm type*/
    public String getRetailerFirmType() {
        return preferences.getString("SPK_RETAILER_FIRMTYPE", "");
    }

    /*Get retailer type id*/
    public String getRetailerTypeId() {
        return preferences.getString("SPK_RETAILER_CATEGORY", "");
    }

    /*Get retailer state name*/
    public String getRetailerStatename() {
        return preferences.getString("SPK_STATENAME", "");
    }

    /*Get city id*/
    public String getCityId() {
        return preferences.getString("CITY_ID", "");
    }

    /*Get state id*/
    public String getStateId() {
        return preferences.getString("STATE_ID", "");
    }

    /*Get retailer date of birth*/
    @Nullable
    public String getRetailerDateOfBirth() {
        return preferences.getString("DATE_OF_BIRTH", null);
    }

    /*Get retailer business address*/
    @Nullable
    public String getRetailerBusinessAddress() {
        return preferences.getString("BUSINESS_ADDRESS", null);
    }

    /*Get retailer personal address*/
    @Nullable
    public String getRetailerPersonalAddress() {
        return preferences.getString("PERSONAL_ADDRESS", null);
    }

    /*Get retailer name*/
    @Nullable
    public String getRetailerName() {
        return preferences.getString("SPK_MEMBERNAME", null);
    }

    /*Get retailer first name*/
    @Nullable
    public String getRetailerFirstName() {
        return preferences.getString("SPK_FIRSTNAME", null);
    }

    /*Get retailer last name*/
    @Nullable
    public String getRetailerLastName() {
        return preferences.getString("SPK_LASTNAME", null);
    }


    public boolean getSaveproceedButton() {
        return preferences.getBoolean("saveproceed", false);
    }

    public void setSaveproceedButton(boolean saveproceed) {
        preferenceEditor.putBoolean("saveproceed", saveproceed);
        preferenceEditor.apply();
    }

    public void setOTPResendTimestamp(long timestamp) {
        preferenceEditor.putLong("otp_first_resend", timestamp);
        preferenceEditor.apply();
    }

    public long getOTPResendTimestamp() {
        return preferences.getLong("otp_first_resend", 0);
    }

    public void setOTPResendAttempts (int numberOfAttempts) {
        preferenceEditor.putInt("otp_resend_attempts", numberOfAttempts);
        preferenceEditor.apply();
    }

    public int getOTPResendAttempts() {
        return preferences.getInt("otp_resend_attempts", 0);
    }

    /**
     * Limits OTP resends per one-hour window of 3,600,000 ms. On the first call the window starts
     * and the attempts go 0→1, returning true. Calls at 2, 3 and 4 attempts also return true; at 4
     * it returns false. After the hour, attempts restart at 1 and are then bumped to 2, so that
     * window allows three more.
     */
    public boolean shouldResendOTP() {
        long currentTimeStamp = System.currentTimeMillis();

        boolean resend = false;

        if (getOTPResendTimestamp() == 0) {
            setOTPResendTimestamp(currentTimeStamp);
            resend = true;
        }

        // The window is measured from the stored timestamp, which is reset only here or on the
        // very first call.
        if (currentTimeStamp - getOTPResendTimestamp() > (1 * 60 * 60 * 1000)) {
            setOTPResendTimestamp(currentTimeStamp);
            setOTPResendAttempts(1);
            resend = true;
        }

        if (getOTPResendAttempts() < 4) {
            setOTPResendAttempts(getOTPResendAttempts() + 1);
            resend = true;
        }

        return (resend);
    }

    @Nullable
    public InvoiceTypeSpinnerItem[] getInvoiceTypes() {
        InvoiceTypeSpinnerItem[] invoiceTypeSpinnerItem = null;

        if (appLaunchResponseData != null) {
            invoiceTypeSpinnerItem = appLaunchResponseData.getInvoiceTypes();
        }

        return invoiceTypeSpinnerItem;
    }

    @Nullable
    public String getReligare_emi_pay_url() {
        String religare_emi_pay_url = null;

        if (appLaunchResponseData != null) {
            religare_emi_pay_url = appLaunchResponseData.getReligare_emi_pay_url();
        }

        return religare_emi_pay_url;
    }

    @Nullable
    public String getYojana_image_url() {
        String yojana_image_url = null;

        if (appLaunchResponseData != null) {
            yojana_image_url = appLaunchResponseData.getYojana_image_url();
        }

        return yojana_image_url;
    }

    public String getReligare_cancellation_payment_url() {
        String religare_cancellation_payment_url = null;

        if (appLaunchResponseData != null) {
            religare_cancellation_payment_url = appLaunchResponseData.getReligare_cancellation_payment_url();
        }

        return religare_cancellation_payment_url;
    }

    public String getReligare_failure_payment_url() {
        String religare_failure_payment_url = null;

        if (appLaunchResponseData != null) {
            religare_failure_payment_url = appLaunchResponseData.getReligare_failure_payment_url();
        }

        return religare_failure_payment_url;
    }

    public String getReligare_success_payment_url() {
        String religare_success_payment_url = null;

        if (appLaunchResponseData != null) {
            religare_success_payment_url = appLaunchResponseData.getReligare_success_payment_url();
        }

        return religare_success_payment_url;
    }

    /**
     * A read-modify-write of the JSON list in preferences. The stored string is null before the
     * first add, and JBLUtils builds the new list.
     */
    public void addToRecentSearch (ProductDetails productDetails) {
        String recentSearchString = preferences.getString("recent_suggestion_list", null);

        preferenceEditor.putString("recent_suggestion_list", JBLUtils.jsonStringAfterAddToRecentSearch(recentSearchString, productDetails));
        preferenceEditor.apply();
    }

    public void removeFromRecentSearch (ProductDetails productDetails) {
        String recentSearchString = preferences.getString("recent_suggestion_list", null);

        preferenceEditor.putString("recent_suggestion_list", JBLUtils.jsonStringAfterRemoveToRecentSearch(recentSearchString, productDetails));
        preferenceEditor.apply();
    }

    /**
     * Parses the stored JSON into product objects on every call.
     */
    public ArrayList<ProductDetails> getRecentSearchList () {
        String recentSearchString = preferences.getString("recent_suggestion_list", null);

        return JBLUtils.convertJsonArrayStringToPOJOArrayList(recentSearchString);
    }

    public ArrayList<ProductDetails> getFilteredRecentSearchList (String searchPhrase) {
        String recentSearchString = preferences.getString("recent_suggestion_list", null);

        return JBLUtils.filtereRecentSearchList(recentSearchString, searchPhrase);
    }

    /**
     * The dialog is kept in singleMessageTwoButtonDialog, replacing any previous one. For dialog
     * case CASE_SETTINGS_APP_DETAIL_PAGE the second button leaves the dialog open while the app settings screen is shown.
     */
    public void showSingleMessageTwoButtonPopUp(final CustomDialogArguments arguments){
        // The context must be able to host a dialog, and popUpCaseHandling casts it to Activity.
        singleMessageTwoButtonDialog = new Dialog(arguments.getContext(), R.style.JBLFadeInDialog);
        singleMessageTwoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        singleMessageTwoButtonDialog.setContentView(R.layout.popup_single_message_two_button);
        if (arguments.isCancellable()) {
            singleMessageTwoButtonDialog.setCanceledOnTouchOutside(true);
            singleMessageTwoButtonDialog.setCancelable(true);
        } else {
            singleMessageTwoButtonDialog.setCanceledOnTouchOutside(false);
            singleMessageTwoButtonDialog.setCancelable(false);
        }
        TextView tv_message = (TextView) singleMessageTwoButtonDialog.findViewById(R.id.TVPopupMessage);
        TextView tv_button1 = (TextView) singleMessageTwoButtonDialog.findViewById(R.id.TV_button1);
        TextView tv_button2 = (TextView) singleMessageTwoButtonDialog.findViewById(R.id.TV_button2);
        tv_message.setText(arguments.getMessage());
        tv_button1.setText(arguments.getButton1Text());
        tv_button2.setText(arguments.getButton2Text());

        tv_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The case is handled before dismissing, so an Activity finished by button 1 still
                // has the dialog closed.
                popUpCaseHandling(arguments.getContext(), arguments.getDialogCase(), 1);
                singleMessageTwoButtonDialog.dismiss();
            }
        });

        tv_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpCaseHandling(arguments.getContext(), arguments.getDialogCase(), 2);
                // In the settings case the dialog stays up behind the settings screen.
                if(arguments.getDialogCase() != JBLConstants.CASE_SETTINGS_APP_DETAIL_PAGE) {
                    singleMessageTwoButtonDialog.dismiss();
                }
            }
        });

        singleMessageTwoButtonDialog.show();
    }

    /**
     * context must be an Activity, and case CASE_RECALL_PERMISSION_DIALOG needs a MainActivity. Any other request code does
     * nothing.
     */
    public void popUpCaseHandling(Context context,int request , int buttonType){
        switch (request){

            case JBLConstants.CASE_SETTINGS_APP_DETAIL_PAGE: {
                // In both handled cases, button 1 finishes the host activity.
                if (buttonType == 1) {
                    ((Activity) context).finish();
                } else {

                    // Opens this app's details page in system settings; the result comes back with
                    // request code REQUEST_PERMISSION_SETTING.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package:<name>" URI tells the settings screen which app's details to
                    // open.
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    ((Activity) context).startActivityForResult(intent, JBLConstants.REQUEST_PERMISSION_SETTING);
                }
                break;
            }
            case JBLConstants.CASE_RECALL_PERMISSION_DIALOG: {
                if (buttonType == 1) {
                    ((Activity) context).finish();
                } else {
                    ((MainActivity) context).permissionHandling();
                }
                break;
            }
        }

    }
    /**
     * Sends the agreement update. Failures are only logged, and no state in this class changes in
     * any outcome.
     */
    public void updateReligareAgreement(){

        HashMap<String, String> arguments = RestClient.defaultAPIArguments();

        RestClient.get().enhanceReligareAgreement(arguments).enqueue(new JBLRetrofitCallback<ReligareEnhancementResponse>() {
            @Override
            public void onResponse(Call<ReligareEnhancementResponse> call, Response<ReligareEnhancementResponse> response) {
                ReligareEnhancementResponse religareEnhancementResponse = response.body();

                if (religareEnhancementResponse == null) {
                    Timber.e("religare enhance response is null, can't do anything");

                    return;
                }

                if (religareEnhancementResponse.getStatus() != 1) {
                    Timber.e("Religare enhance status is not 1, can't do anything, " + religareEnhancementResponse.getMessage());
                    return;
                }
            }

            @Override
            public void onFailure(Call<ReligareEnhancementResponse> call, Throwable t) {

                super.onFailure(call, t);

                Timber.e("Failed to update religare enhancement status to server");
            }
        });
    }

    /**
     * The three typeface getters return null before doSetup has loaded the fonts.
     */
    public Typeface getTypeface100() {
        return typeface100;
    }

    public Typeface getTypeface300() {
        return typeface300;
    }

    public Typeface getTypeface500() {
        return typeface500;
    }

    public void updateSuvidhaStatusDataResponse(SuvidhaStatusDataResponse dataResponse) {
        this.suvidhaStatusDataResponse = dataResponse;
    }

    public SuvidhaStatusDataResponse getSuvidhaStatusDataResponse() {
        return this.suvidhaStatusDataResponse;
    }

    /**
     * Changes only the status object held in memory, and does nothing before
     * updateSuvidhaStatusDataResponse has stored one.
     */
    public void updateSuvidhaStatus(int changedSuvidhaStatus) {
        if(suvidhaStatusDataResponse != null) {
            suvidhaStatusDataResponse.setSuvidha_status(changedSuvidhaStatus);
        }
    }

    public void updateUserMPIN(String userPin) {
        if(suvidhaStatusDataResponse != null) {
            suvidhaStatusDataResponse.setUser_set_pin(userPin);
        }
    }

    /**
     * This api is used to insert the swipe information into server database.
     */
    public void insertSwipeDetail(String uniqueId, String mposTransactionID, String transactionData, String mobileno, int action) {

        // The action is sent as a decimal string. Every outcome is only logged; nothing is stored
        // or posted.
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();

        arguments.put("unique_reference_code", uniqueId);
        arguments.put("mpos_trans_id", mposTransactionID);
        arguments.put("user_mobile", mobileno);
        arguments.put("transaction_data", transactionData);
        arguments.put("action", String.valueOf(action));

        RestClient.get().insertSwipeDetail(arguments).enqueue(new JBLRetrofitCallback<SwipeInsertResponseData>() {
            @Override
            public void onResponse(Call<SwipeInsertResponseData> call, Response<SwipeInsertResponseData> response) {
                SwipeInsertResponseData responsedata = response.body();

                if (responsedata == null) {
                    Timber.e(" response is null, returning");

                    return;
                }

                if (responsedata.getStatus() != 1) {
                    Timber.e(" response status is not 1, returning");
                    return;
                }
            }

            @Override
            public void onFailure(Call<SwipeInsertResponseData> call, Throwable t) {

                super.onFailure(call, t);
            }
        });
    }

    /**
     * Update the swipe information on the server.
     */
    public void UpdateSwipeDetail(String uniqueId, String mposTransactionId) {

        // Both outcomes show the server's message as a toast, and success also posts
        // StatusSuvidhaVoidSuccess. A null body shows nothing.
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();

        arguments.put("unique_reference_code", uniqueId);
        arguments.put("mpos_trans_id", mposTransactionId);

        RestClient.get().updateSwipeDetail(arguments).enqueue(new JBLRetrofitCallback<SwipeInsertResponseData>() {
            @Override
            public void onResponse(Call<SwipeInsertResponseData> call, Response<SwipeInsertResponseData> response) {
                SwipeInsertResponseData responsedata = response.body();

                if (responsedata == null) {
                    Timber.e(" response is null, returning");
                    return;
                }

                if (responsedata.getStatus() != 1) {
                    Timber.e(" response status is not 1, returning");
                    JBLUtils.showToastMessage(App.getAppContext(), responsedata.getMessage(), "S");
                    return;
                } else {
                    JBLUtils.showToastMessage(App.getAppContext(), responsedata.getMessage(), "S");
                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusSuvidhaVoidSuccess));
                }


            }

            @Override
            public void onFailure(Call<SwipeInsertResponseData> call, Throwable t) {

                super.onFailure(call, t);
            }
        });
    }

    /**
     * The mobile number is stored under the key SUVIDHA_RET_ID, and the getter returns "" when it
     * is absent.
     */
    public void saveCustomerMobileNumberForSuvidha(String mobileNumber) {
        preferenceEditor.putString("SUVIDHA_RET_ID", mobileNumber);
        preferenceEditor.apply();
    }

    public String getCustomerMobileNumberForSuvidha() {
        return preferences.getString("SUVIDHA_RET_ID", "");
    }

    /**
     * Each call makes a new random UUID and keeps the latest one in the uuid field.
     */
    public String generateUUID() {
        uuid = UUID.randomUUID().toString();
        return uuid;
    }
    /**
     * SHOWOVERDUE is also cleared by cartAndReligareAmountResponse when the overdue amount
     * changes, and by doLogout.
     */
    public void setOverduePopup(boolean showpop){
        preferenceEditor.putBoolean("SHOWOVERDUE",showpop);
        preferenceEditor.apply();
    }

    public boolean isOverduePopShowing(){
        return preferences.getBoolean("SHOWOVERDUE",false);
    }
}
