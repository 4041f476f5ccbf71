package com.mivefen.enterprise.android.ui.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.SideMenuActionEvent;
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.ApplyForReligareFragment;
import com.mivefen.enterprise.android.ui.fragments.CategoryGridFragment;
import com.mivefen.enterprise.android.ui.fragments.DocumentListFragment;
import com.mivefen.enterprise.android.ui.fragments.HomePageFragment;
import com.mivefen.enterprise.android.ui.fragments.JBLBaseFragment;
import com.mivefen.enterprise.android.ui.fragments.MyCartFragment;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryDetailFragment;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryFragment;
import com.mivefen.enterprise.android.ui.fragments.ProductDetailFragment;
import com.mivefen.enterprise.android.ui.fragments.ProductListFragment;
import com.mivefen.enterprise.android.ui.fragments.ReligareThankYouFragment;
import com.mivefen.enterprise.android.ui.fragments.UdhaarDetailFragment;
import com.mivefen.enterprise.android.ui.fragments.YojanaFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.UdhaarEnhancePopupData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MainActivity extends JBLBaseActivity
        implements JBLRecyclerDelegate, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {
    AppData appData = App.appData();
    @Bind(R.id.navigation_drawer_layout) DrawerLayout drawerLayoutNavigation;
    @Bind(R.id.sidemenu_recyclerview) RecyclerView recyclerViewSideMenu;

    SideMenuActionEvent menuEventPostClose;
    boolean destinationUsed = false;
    Uri requestedUri;
    Bundle gcmNotification;

    private Dialog infoDialog = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SideMenuActionEvent event) {
        // Only kept here while the drawer is closed. Each new menu event overwrites the previous
        // one.
        menuEventPostClose = event;
        drawerLayoutNavigation.closeDrawer(recyclerViewSideMenu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppStatusEvent event) {
        AppData appData = App.appData();
        Bundle bundleArgs = event.getExtras();

        // -1 means there is no destination. The popup cases break without showing anything in that
        // case.
        int redirectDestination = -1;
        switch (event.myEventType) {
            case StatusNeedsToFetchMastersChanged: {
                if (getIntent() != null) {
                    Timber.v("Continuing to handle intent after masters have been fetched");
                    // The intent is re-handled 200 ms later rather than here, once masters are
                    // available.
                    JBLUtils.runAfterDelay(200, new Runnable() {
                        @Override
                        public void run() {
                            handleIntent(getIntent());
                        }
                    });
                } else Timber.e("No intent!");
            }
            break;
            case StatusLoggedInChanged: {
                Timber.v("Logged in:%b", App.appData().isLoggedIn());

                getMenuAdapter().rebuildMenuItems();

            }
            break;
            case StatusReligareChanged: {
                Timber.v("App requested Religare");
                getMenuAdapter().rebuildMenuItems();

                // Bundle.getInt yields 0 for a missing key, so a missing status opens the apply
                // screen.
                int religareStatus = bundleArgs.getInt("retailer_religare_status");
                JBLBaseFragment fragment = null;

                switch (religareStatus) {
                    case 0:
                        fragment = ApplyForReligareFragment.newInstance();
                        break;
                    case 1:
                        fragment = ReligareThankYouFragment.newInstance();
                        break;
                    case 2:
                        // Selection positions are reset so the detail screen opens at the first
                        // entry.
                        App.appData().setSelectedMonthPosition(0);
                        App.appData().setSelectedPosition(0);
                        fragment = UdhaarDetailFragment.newInstance();
                        break;
                    default:
                        Timber.e("Don't know how to handle this religare status! %d", religareStatus);
                        break;
                }

                if (fragment != null) {
                    replaceMainFragment(fragment, true, true);
                }
            }
            break;

            case StatusTickerTextChanged: {
                updateTickerTexts();
            }
            break;

            // The timestamp is reset before fetchAppLaunchData. otpValidated then posts a
            // follow-up status event, and this same handler receives it.
            case StatusOtpValidated:
                appData.resetAppLaunchedDataFetchedTimestamp();
                fetchAppLaunchData(false);

                otpValidated();
                break;

            case StatusDocumentUploaded:
                documentUploaded();
                break;

            case StatusGoLive: {
                redirectDestination = checkForDestination(event.getExtras());
                // checkForDestination returns -1 for null extras or a missing "destination" key.
                if (redirectDestination == -1)
                    break;
                showSingleMessagePopUp("Please activate your account now! \n Enjoy best deals and better margins -\n Dukandaron ka Dost!"
                        , redirectDestination, "Go Live");
            }
            break;

            case StatusVerificationUnderProcess: {
                redirectDestination = checkForDestination(event.getExtras());
                if (redirectDestination == -1)
                    break;

                showSingleMessagePopUp("Go Live activation under process. We will update you shortly."
                        , redirectDestination, "OK");
            }
            break;

            case StatusWarehouseUnavailable: {
                redirectDestination = checkForDestination(event.getExtras());
                if (redirectDestination == -1)
                    break;
                showSingleMessagePopUp("Thank you for Registering with Just Buy Live. We are currently not available in " +
                        "your city. We look forward to servicing you soon!", redirectDestination, "OK");
            }
            break;
            case StatusShowServerMessage: {
                redirectDestination = checkForDestination(event.getExtras());
                if (redirectDestination == -1)
                    break;
                String messageToshow = event.getExtras().getString("message");
                if (messageToshow == null) {
                    Timber.e("message not available, not going to do anything");
                    break;
                }
                showSingleMessagePopUp(messageToshow, redirectDestination, "OK");
            }
            break;

            case StatusCartChanged: {
                // The loading dialog stays up while the cart updates. The bars refresh only once
                // the update has ended.
                if (appData.isUpdatingCart()) {
                    showLoadingDialog();
                } else {
                    closeLoadingDialog();
                    updateBars();
                }
            }
            break;

            case StatusReligareCreditAmountChanged:
            case StatusNotificationsChanged: {
                updateBars();
            }
            break;

            // Logout happens before the back stack is popped.
            case StatusAPIAccessDenied: {
                doLogout();
                popBackStack(true);
            }
            break;
            case StatusShowSnackbar: {
                hideKeyboard();
                String toastLength = bundleArgs.getString("toast_length");
                String msg = bundleArgs.getString("message");
                // "S" gives a short snackbar, and "long" or "L" gives a long one, all
                // case-insensitive. Any other value shows nothing.
                if (toastLength.equalsIgnoreCase("S")) {
                    Snackbar snack = Snackbar.make(findViewById(R.id.frame_layout_main_activity), msg,
                            Snackbar.LENGTH_SHORT);
                    snack.show();
                }
                if (toastLength.equalsIgnoreCase("long") || toastLength.equalsIgnoreCase("L")) {
                    Snackbar snack = Snackbar.make(findViewById(R.id.frame_layout_main_activity), msg,
                            Snackbar.LENGTH_LONG);
                    snack.show();
                }
            }
            break;
            case StatusBlockedUser: {
                handleBlockedUser(bundleArgs);
            }
            break;

            case RequestShowOverDueDetailPopup:
                callWebserviceForOverDuePopup();
                break;

            default: {
                Timber.e("Don't know how to handle this status event!");
            }
            break;
        }
    }

    /**
     * Returns -1 for null extras or when "destination" is absent. Otherwise it returns the stored
     * int as-is.
     */
    public int checkForDestination(Bundle aseBundle) {
        int redirectDestination;
        if (aseBundle == null) {
            Timber.v("Did not get extras cannot do anything");
            return -1;
        }
        redirectDestination = aseBundle.getInt("destination", -1);
        if (redirectDestination == -1) {
            Timber.v("Did not get destination, cannot do anything");
            return -1;
        }
        return redirectDestination;
    }

    public void otpValidated() {
        Bundle extras = new Bundle();

        // Without a warehouse the user gets the unavailable message with destination 2. Otherwise
        // the go-live prompt uses destination 3.
        if (!App.appData().isWarehouseAvailable()) {
            extras.putInt("destination", 2);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusWarehouseUnavailable, extras));
        } else {
            extras.putInt("destination", 3);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusGoLive, extras));
        }
    }

    public void documentUploaded() {
        Bundle extras = new Bundle();

        // Both branches use destination 2. Only the message differs.
        if (!App.appData().isWarehouseAvailable()) {
            extras.putInt("destination", 2);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusWarehouseUnavailable, extras));
        } else {
            extras.putInt("destination", 2);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusVerificationUnderProcess, extras));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainFragmentReplaceEvent event) {
        Timber.v("Replacing fragment: %s", event);
        replaceMainFragment(event.getFragment(), true, true);
    }

    boolean destinationtypeRequiresLoggedIn(String destinationType) {
        boolean required = false;
        // Trimmed, so " 5" also counts. Only "5" needs a login.
        switch (destinationType.trim()) {
            case "5": {
                required = true;
            }
            break;
        }
        return required;
    }

    boolean destinationtypeRequiresRatVerified(String destinationType) {
        boolean required = false;
        // These types need a login and a verified account, as checked in
        // fragmentToHandleDestination.
        switch (destinationType.trim()) {
            case "2":
            case "7":
            case "8":
            case "11": {
                required = true;
            }
            break;
        }
        return required;
    }

    @Nullable
    public ProductListFragment productListFragmentToHandleDestinationParamsBundle(@NonNull Bundle paramsBundle) {
        ProductListFragment fragment = null;

        String tempCatId = paramsBundle.getString("ci", null);
        String tempProdId = paramsBundle.getString("pi", null);
        String tempBrandId = paramsBundle.getString("bi", null);

        // Priority is pi, then ci, then bi. An empty value or "0" counts as absent. Example:
        // pi="0", ci="12" gives a category listing. If all three are absent the result is null.
        if (tempProdId != null && !tempProdId.isEmpty() && !tempProdId.equalsIgnoreCase("0")) {
            fragment = ProductListFragment.newInstanceForProdutctId(tempProdId);
        } else if (tempCatId != null && !tempCatId.isEmpty() && !tempCatId.equalsIgnoreCase("0")) {
            // This one category id is shown as a brand listing built from bi, even when bi is
            // absent.
            if (tempCatId.equalsIgnoreCase("1791")) {
                fragment = ProductListFragment.newInstanceForBrandId(tempBrandId);
            } else {
                fragment = ProductListFragment.newInstanceForCategoryId(tempCatId);
            }
        } else if (tempBrandId != null && !tempBrandId.isEmpty() && !tempBrandId.equalsIgnoreCase("0")) {
            fragment = ProductListFragment.newInstanceForBrandId(tempBrandId);
        }
        return fragment;

    }

    @Nullable
    public JBLBaseFragment fragmentToHandleDestination(@NonNull Bundle paramsBundle) {
        JBLBaseFragment fragment = null;

        Timber.v("bundle %s:", paramsBundle);
        AppData appData = App.appData();

        String destinationType = paramsBundle.getString("dt", null); // sent by server as dt
        // A missing or invalid dt returns null without touching the stored destination state.
        if (!JBLUtils.isValidString(destinationType)) {
            Timber.e("A value MUST be supplied for dt parameter to determine app destination");
            return fragment;
        }

        if (destinationtypeRequiresLoggedIn(destinationType) && !appData.isLoggedIn()) {
            return fragment;
        }

        if (destinationtypeRequiresRatVerified(destinationType)) {
            if (!appData.isLoggedIn()) {
                return fragment;
            }
            // A logged-in user who is not verified is sent into the go-live flow, and no fragment
            // is returned.
            if(!appData.isRatVerified()) {
                goLiveNavigation(false);
                return fragment;
            }
        }

        // These are changed only after the login and verification gates pass, so a destination
        // turned away above leaves destinationUsed, requestedUri and gcmNotification as they were.
        // An unknown dt that reaches the default case still clears them.
        destinationUsed = true;
        requestedUri = null;
        gcmNotification = null;

        // Switches on the trimmed value, so padded server values still match.
        switch (destinationType.trim()) {
            case "0": { // home
                fragment = HomePageFragment.newInstance();
            }
            break;

            case "1": { // product listing
                fragment = productListFragmentToHandleDestinationParamsBundle(paramsBundle);
            }
            break;

            // The Religare service call runs alongside, and the home page is returned as the
            // screen underneath.
            case "2": { // udhaar
                callReligareWebService(false);
                fragment = HomePageFragment.newInstance();
            }
            break;

            // Opens the store listing and still returns the home page for the main container.
            case "3": { // go to app store - update
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mivefen.enterprise.android"));
                startActivity(i);
                fragment = HomePageFragment.newInstance();
            }
            break;

            case "4": { // category grid
                fragment = CategoryGridFragment.newInstance(paramsBundle.getString("ci", null), null);
            }
            break;

            case "5": {
                if (!appData.isRatVerified()) {
                    goLiveNavigation(false);
                } else {
                    Timber.v("User is already verified, sending to document list");
                    // This returns directly, so type "5" with a verified user never reaches the
                    // product detail case.
                    return DocumentListFragment.newInstance(false, true);
                }
            }
            // not verified: falls through to the product detail lookup
            case "6": { // product detail
                String productId = paramsBundle.getString("pi", null);
                if (!JBLUtils.isValidString(productId)) {
                    Timber.e("Params Bundle MUST contain pi = product id to show in (Product Detail)");
                    fragment = null;
                } else {
                    fragment = ProductDetailFragment.newInstance(productId);
                }
            }
            break;

            case "10": {
                launchEpaperUrl(paramsBundle);
                fragment = HomePageFragment.newInstance();
            }
            break;

            case "11": {
                callWebserviceforSuvidhaStatus();
                fragment = HomePageFragment.newInstance();
            }
            break;

            case "7": { // my order page
                String orderId = paramsBundle.getString("oi", null);
                // With a valid oi this shows that order's detail. Otherwise it shows the full
                // order history.
                fragment = JBLUtils.isValidString(orderId) ? OrderHistoryDetailFragment.newInstance(orderId) : OrderHistoryFragment.newInstance();
            }
            break;

            case "8": { // cart
                fragment = MyCartFragment.newInstance();
            }
            break;

            case "9": { // yojana section
                fragment = YojanaFragment.newInstance();
            }
            break;

            default:
                Timber.e("Don't know how to handle destination type:%s", destinationType);
                break;
        }

        return fragment;
    }

    public void showForceUpdate() {
        final Dialog forceUpdateDialog = new Dialog(this, R.style.JBLFadeInDialog);
        // Type 1 is a forced update: it cannot be cancelled, and the quit button finishes the
        // activity. Any other value shows a dismissable recommendation.
        final int type = App.appData().getForceUpdateRequired();
        if (type == 1) {
            forceUpdateDialog.setCancelable(false);
            forceUpdateDialog.setCanceledOnTouchOutside(false);
            forceUpdateDialog.setContentView(R.layout.force_update_popup);
        } else {
            forceUpdateDialog.setCancelable(true);
            forceUpdateDialog.setCanceledOnTouchOutside(true);
            forceUpdateDialog.setContentView(R.layout.recommend_update_popup);
        }
        forceUpdateDialog.findViewById(R.id.redirectToUpdateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forceUpdateDialog.dismiss(); // dismiss dialog
                // Redirect to your updated application.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mivefen.enterprise.android"));
                startActivity(i);
            }
        });

        forceUpdateDialog.findViewById(R.id.forceQuitApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forceUpdateDialog.dismiss(); // dismiss dialog
                if (type == 1)
                    finish();
            }
        });

        // Both popup layouts must contain redirectToUpdateButton, and a TextView with id
        // forceQuitApp.
        TextView tv = (TextView) forceUpdateDialog.findViewById(R.id.forceQuitApp);
        tv.setTypeface(appData.getTypeface500());

        forceUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        forceUpdateDialog.show();
    }

    /**
     * True when the retailer status is -1 or the payment status is non-zero. flag is never
     * changed, so the final return is always false.
     */
    public boolean shouldShowReligarePopup() {
        boolean flag = false;
        AppData appData = App.appData();

        if (appData.getReligareRetailerStatus() == -1)
            return true;

        if (appData.getReligarePaymentStatus() != 0)
            return true;
        return flag;
    }

    /**
     * A retailer status of -1 shows the pre-approved offer. Any other status shows the warning.
     */
    public void showReligarePopUp() {
        AppData appData = App.appData();

        if (appData.getReligareRetailerStatus() == -1) {
            showPreApprovedReligarePopUp();
        } else {
            showReligareWarningPopUp();
        }
    }


    public void showReligareEnhancementAgreementPopUp(UdhaarEnhancePopupData udhaarEnhancePopupData) {
        // Any previous info dialog is closed first, so only one is held in infoDialog.
        dismissInfoDialog();
        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setContentView(R.layout.religare_enhancement_popup);
        // The popup can only be closed through the agree button.
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setCancelable(false);

        ImageView view = (ImageView) infoDialog.findViewById(R.id.iv_enhancement);
        TextView view1 = (TextView) infoDialog.findViewById(R.id.tv_enhancementMessage1);
        TextView tv_enhancementText = (TextView) infoDialog.findViewById(R.id.tv_enhancementText);
        TextView tv_iagree = (TextView) infoDialog.findViewById(R.id.tv_iagree);

        tv_enhancementText.setText(udhaarEnhancePopupData.getUdhaar_enhance_text());

        tv_iagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                App.appData().updateReligareAgreement();

            }
        });

        // Runs on every dismissal, including the one from the agree button. It clears the
        // enhancement request and the showing flag, resets the launch-data timestamp, then
        // advances the popup sequence.
        infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                App.appData().setReligareEnhancementRequired(0);
                App.appData().resetAppLaunchedDataFetchedTimestamp();
                App.appData().isRelEnhancementPopupShowing = false;
                popupCounter++;
                handlePopupVisibilitySequence(popupCounter);
            }
        });
        // Set before show so the flag is already true while the dialog is visible.
        App.appData().isRelEnhancementPopupShowing = true;
        infoDialog.show();
    }

    /**
     * Incremented once per dismissal of the info popups and passed on, so each dismissal moves the
     * popup sequence one step.
     */
    public int popupCounter = 0;

    boolean ReligareCallflag;

    void showPreApprovedReligarePopUp() {
        dismissInfoDialog();
        // Reset on every showing. Only the justclick tap sets it, so a dismissal by outside touch
        // does not call the Religare service.
        ReligareCallflag = false;
        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.setContentView(R.layout.religare_popups_withlogo);

        TextView tv_agreementLabel = (TextView) infoDialog.findViewById(R.id.tv_agreementLabel);

        String s = App.appData().getReligarePreApprovedText();
        // With no pre-approved text the label keeps its layout default.
        if (s != null)
            tv_agreementLabel.setText(Html.fromHtml(s));


        TextView tv = (TextView) infoDialog.findViewById(R.id.textViewTC);
        tv.setVisibility(View.VISIBLE);
        infoDialog.findViewById(R.id.justclick_ll).setVisibility(View.VISIBLE);
        infoDialog.findViewById(R.id.ilay).setVisibility(View.GONE);
        infoDialog.findViewById(R.id.justclick_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReligareCallflag = true;
                dismissInfoDialog();
            }
        });


        infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The service is only called after a justclick tap. The sequence advances on every
                // dismissal.
                if (ReligareCallflag)
                    callReligareWebService(false);

                popupCounter++;
                handlePopupVisibilitySequence(popupCounter);
            }
        });
        infoDialog.show();
    }

}
