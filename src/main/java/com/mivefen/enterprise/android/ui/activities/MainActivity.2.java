package com.mivefen.enterprise.android.ui.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.DocumentUploadFragment;
import com.mivefen.enterprise.android.ui.fragments.DynamicPaymentFragment;
import com.mivefen.enterprise.android.ui.fragments.JBLBaseFragment;
import com.mivefen.enterprise.android.ui.fragments.PromotionsFragment;
import com.mivefen.enterprise.android.ui.fragments.WebViewFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.utils.VerticalMarqueeTextView;
import com.mivefen.enterprise.android.webservice.response.AppLaunchResponseData;
import com.mivefen.enterprise.android.webservice.response.CommonResponseData;
import com.mivefen.enterprise.android.webservice.response.ConfigResponseData;
import com.mivefen.enterprise.android.webservice.response.GSTUpdatePopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarDuesPopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarEnhancePopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarPreApprovedPopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarRenewalPopUpData;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.readystatesoftware.viewbadger.BadgeView;
import java.util.HashMap;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Host screen that reloads config on resume, restores or fetches launch data, then runs the
 * promotions screen and a server-ordered sequence of launch popups before the main fragment.
 */
public class MainActivity extends JBLBaseActivity implements JBLRecyclerDelegate, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, LocationListener {

    @Bind(R.id.actionBarOfferPanel)
    VerticalMarqueeTextView marqueeTextView;

    @Bind(R.id.notificationBadger)
    BadgeView notificationBadger;

    @Bind(R.id.rellayout_ticker_panel)
    RelativeLayout tickerPanel;

    @Bind(R.id.rellayout_navbar)
    RelativeLayout rellayoutNavBar;

    @Bind(R.id.rellayout_search)
    RelativeLayout relativeLayoutSearch;

    @Bind(R.id.navigation_drawer_layout)
    DrawerLayout drawerLayoutNavigation;

    @Bind(R.id.linear_layout_religare)
    LinearLayout cartBar;

    @Bind(R.id.iv_menu_button)
    ImageView imageViewMenuButton;

    @Bind(R.id.tv_CartCount)
    JBLTextView tv_CartCount;

    @Bind(R.id.tv_live_total)
    AutofitTextView tv_live_total;

    @Bind(R.id.tv_religare_amount)
    AutofitTextView tv_religare_amount;

    AppData appData = App.appData();

    private Dialog infoDialog = null;
    /**
     * Index into the launch popup sequence; reset to 0 when a promo is dismissed and advanced only
     * when a popup is skipped or finished.
     */
    public int popupCounter = 0;

    /**
     * Every back stack change hides the keyboard and recomputes the bars for the new top fragment.
     */
    FragmentManager.OnBackStackChangedListener backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            hideKeyboard();
            updateBars();
        }
    };

    @Override
    public void onResumeFragments() {
        // Without all permissions nothing resumes here, not even super.onResumeFragments(); the
        // config fetch and splash wait until a later resume.
        if (!App.allPermissionGranted) return;
        super.onResumeFragments();
        App.mApplicationPaused = false;
        AppData appData = App.appData();
        // The processing flag is consumed once: one resume is skipped and the flag cleared, so the
        // next resume goes through the full config fetch.
        if (appData.getIsAppProcessing()) {
            App.appData().setIsAppProcessing(false);
            return;
        }

        // A payment fragment holding a gateway status must not be replaced by the splash and
        // reload, or that result would be lost.
        if ((currentTopFragment() instanceof DynamicPaymentFragment) && DynamicPaymentFragment.paymentGatewayTransactionStatus != null)
            return;

        // Returning to document upload (e.g. after picking a file) keeps the user on that screen
        // instead of restarting the launch flow.
        if (currentTopFragment() instanceof DocumentUploadFragment) return;

        AnalyticsFeature.getInstance(this).setAppStartTime();
        showSplash();

        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // opt_in tells the config call whether system notifications are enabled for the app,
            // sent as "1" or "0".
            hashMap.put("opt_in", "1");
        } else {
            hashMap.put("opt_in", "0");
        }
        showLoadingDialog();

        RestClient.get().getConfig(hashMap).enqueue(new JBLRetrofitCallback<ConfigResponseData>() {
            @Override
            public void onResponse(Call<ConfigResponseData> call, Response<ConfigResponseData> response) {
                closeLoadingDialog();
                ConfigResponseData configResponseData = response.body();

                if (configResponseData == null) {
                    Timber.e("Could not get config response data!!!");
                } else if (configResponseData.getStatus() != 1) {
                    Timber.e("Config response status is not 1, returning");
                } else {

                    AppData appData = App.appData();
                    appData.updateConfigData(configResponseData);

                    // Force update is mandatory, show the force update popup
                    if (appData.getForceUpdateRequired() != 0) {
                        try {
                            showForceUpdate();
                        } catch (Exception e) {
                            Timber.e(e, "Error while showing force update popup");
                        }

                    } else {
                        // Launch the app and show Offer on Splash

                        appData.updateNotificationCount(configResponseData.getNotification_count());
                        updateBars();

                        appData.cartAndReligareAmountResponse();

                        String appLaunchDataInString = appData.getAppLaunchDataFromCache();
                        if (JBLUtils.isValidString(appLaunchDataInString)) {
                            AppLaunchResponseData appLaunchResponseData = (AppLaunchResponseData) JBLUtils.convertJsonToPojo(appLaunchDataInString, AppLaunchResponseData.class);
                            if (appLaunchResponseData != null) {

                                long lastAppLaunchDataFetchedTimestamp = appData.getAppLaunchedDataFetchedTimestamp();
                                // Cached launch data is reused only if it was fetched before
                                // (timestamp 0 means never) and is no older than its
                                // expiry_duration. E.g. fetched at 1,000,000 ms, now 1,300,000 ms,
                                // expiry 600,000 ms: age 300,000 <= 600,000, so the cache is used
                                // and no request is made.
                                if (lastAppLaunchDataFetchedTimestamp != 0 && (System.currentTimeMillis() - lastAppLaunchDataFetchedTimestamp <= appLaunchResponseData.getExpiry_duration())){
                                    appData.updateAppLaunchDataFromAPI(appLaunchResponseData);
                                    handlePromoVisibility();

                                } else {
                                    // Stale or unreadable cache, or no cache at all, falls through
                                    // to a network fetch that then drives the promo and popup
                                    // flow.
                                    fetchAppLaunchData(true);
                                }

                            } else {
                                fetchAppLaunchData(true);
                            }
                        } else {
                            fetchAppLaunchData(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ConfigResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
                JBLUtils.showToastMessage(getBaseContext(), "Please check your internet connection", "L");
            }
        });
    }

    private void handlePromoVisibility() {
        if (shouldShowPromotions()) {
            final PromotionsFragment promotionsFragment = PromotionsFragment.newInstance();
            // The splash is cleared first and the promotions fragment swapped in 200 ms later,
            // rather than in the same step.
            replaceSplashFragment(null);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    replaceSplashFragment(promotionsFragment);
                }
            }, 200);
            AnalyticsFeature.getInstance(this).promotionView();

        } else {

            handlePromoDissmisal();
        }
    }

    /**
     * Always restarts the popup sequence from index 0: a leftover dialog from an earlier run is
     * dismissed first so two info dialogs never overlap.
     */
    private void handlePromoDissmisal() {

        resumeMainFragment();

        // If any info dialog is showing on app resume then close it
        if (popupCounter > 0) {
            dismissInfoDialog();
            popupCounter = 0;
        }

        // Show popups after promotion fragment
        handlePopupVisibilitySequence(popupCounter);
    }

    /**
     * appResumed decides whether a successful fetch continues into promotions and popups. On
     * failure or a bad status nothing further is shown.
     */
    private void fetchAppLaunchData(final boolean appResumed) {

        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();
        showLoadingDialog();

        RestClient.get().getAppLaunchData(hashMap).enqueue(new JBLRetrofitCallback<AppLaunchResponseData>() {
            @Override
            public void onResponse(Call<AppLaunchResponseData> call, Response<AppLaunchResponseData> response) {
                closeLoadingDialog();
                AppLaunchResponseData appLaunchResponseData = response.body();

                if (appLaunchResponseData == null) {
                    Timber.e("Launch App Data is null, can't load app further");
                } else if (appLaunchResponseData.getStatus() != 1) {
                    Timber.e("Launch App Data response status is not 1, returning");
                } else {
                    // Caching before applying lets the next resume skip this request while the
                    // data is within its expiry.
                    App.appData().cacheAppLaunchDataFromAPI(appLaunchResponseData);
                    App.appData().updateAppLaunchDataFromAPI(appLaunchResponseData);

                    if (appResumed) {
                        handlePromoVisibility();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppLaunchResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    public void handlePopupVisibilitySequence(int sequencePosition) {

        String[] popUpSequence = App.appData().getLaunchPopUpSequence();

        // An empty or absent sequence, or an index past its end, ends the walk and shows the main
        // fragment. Setting popupCounter to 100 relies on this check.
        if (popUpSequence == null || popUpSequence.length <= 0 || sequencePosition >= popUpSequence.length) {
            // No popup to show, resume base layout !!!
            resumeMainFragment();
            return;
        }

        // Entries are popup type codes stored as strings. Skipped types advance popupCounter and
        // recurse with it, so the argument and the field must stay equal. A popup that is shown
        // does not advance; its own dismiss handlers do that.
        int popUpType = Integer.parseInt(popUpSequence[sequencePosition]);
        switch (popUpType) {
            case 1:
                UdhaarRenewalPopUpData udhaarRenewalPopUpData = App.appData().getUdhaarRenewalPopUpData();
                if (udhaarRenewalPopUpData == null || udhaarRenewalPopUpData.getUdhaar_renewal_popup_display() != 1) {
                    popupCounter++;
                    handlePopupVisibilitySequence(popupCounter);
                    break;
                }

                if (App.appData().isUdhaarExpiryPopupShowing) {
                    dismissInfoDialog();
                }
                try {
                    showUdhaarExpiryPopUp(udhaarRenewalPopUpData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                UdhaarEnhancePopupData udhaarEnhancePopupData = App.appData().getUdhaarEnhancePopupData();
                // Enhancement is skipped when the agreement flag is 0 or the popup is already up,
                // so it is never stacked twice.
                if (udhaarEnhancePopupData == null ||
                        udhaarEnhancePopupData.getUdhaar_enhance_agreement_flag() == 0 || appData.isRelEnhancementPopupShowing) {
                    popupCounter++;
                    handlePopupVisibilitySequence(popupCounter);
                    break;
                }
                try {
                    showReligareEnhancementAgreementPopUp(udhaarEnhancePopupData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                UdhaarPreApprovedPopupData udhaarPreApprovedPopupData = App.appData().getUdhaarPreApprovedData();
                if (udhaarPreApprovedPopupData == null) {
                    popupCounter++;
                    handlePopupVisibilitySequence(popupCounter);
                    break;
                }
                try {
                    // The pre-approved popup is shown only for retailer status -1; any other
                    // status, or an exception reading it, moves on to the next entry.
                    if (appData.getReligareRetailerStatus() == -1) {
                        try {
                            showPreApprovedReligarePopUp();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                } catch (Exception e) {
                    Timber.e(e, "Error while showing Religare popups");
                }
                popupCounter++;
                handlePopupVisibilitySequence(popupCounter);
                break;
            case 4:
                UdhaarDuesPopupData udhaarDuesPopupData = App.appData().getUdhaarDuesPopupData();
                if (udhaarDuesPopupData == null) {
                    popupCounter++;
                    handlePopupVisibilitySequence(popupCounter);
                    break;
                }
                try {
                    showReligareWarningPopUp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                GSTUpdatePopupData gstUpdatePopupData = App.appData().getGstUpdatePopupData();
                if (gstUpdatePopupData == null) {
                    popupCounter++;
                    handlePopupVisibilitySequence(popupCounter);
                    break;
                }
                try {
                    showGstToolTip(gstUpdatePopupData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                // No popup is shown for this type, move on to the next one
                App.appData().getAadhaarUpdatePopupData();
                popupCounter++;
                handlePopupVisibilitySequence(popupCounter);
                break;
            // An unknown type ends the walk here without advancing, so later entries in the
            // sequence are not reached.
            default:
                Timber.e("Don't know which popup to show");

        } // Switch end
    }


    /**
     * Any dialog already held in infoDialog is dismissed first; the field keeps only one dialog at
     * a time.
     */
    public void showUdhaarExpiryPopUp(final UdhaarRenewalPopUpData udhaarRenewalPopUpData) {

        dismissInfoDialog();
        infoDialog = new Dialog(MainActivity.this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setContentView(R.layout.udhaar_expiry_dialog);
        infoDialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so the sequence moves on only through Skip, a successful Agree, or Call.
        infoDialog.setCancelable(false);

        TextView tv_skip = (TextView) infoDialog.findViewById(R.id.tv_skip);
        ImageView iv_udhaarRenewalLogo = (ImageView) infoDialog.findViewById(R.id.iv_udhaarRenewalLogo);
        TextView tv_message1 = (TextView) infoDialog.findViewById(R.id.tv_message1);
        View viewSeparator = (View) infoDialog.findViewById(R.id.viewSeparator);
        TextView tv_message2 = (TextView) infoDialog.findViewById(R.id.tv_message2);
        final TextView tv_button = (TextView) infoDialog.findViewById(R.id.tv_button);

        // Set the values and visibility according to udhaar renewal popup model
        ImageLoader.getInstance().displayImage(udhaarRenewalPopUpData.getUdhaar_renewal_image_url(), iv_udhaarRenewalLogo, App.defaultDisplayImageOptions());
        tv_message1.setText(udhaarRenewalPopUpData.getUdhaar_renewal_popup_text());

        if (JBLUtils.isValidString(udhaarRenewalPopUpData.getUdhaar_renewal_legal_text())) {
            tv_message2.setText(udhaarRenewalPopUpData.getUdhaar_renewal_legal_text());
        } else {
            tv_message2.setVisibility(View.GONE);
            viewSeparator.setVisibility(View.GONE);
        }

        String renewalExtention = udhaarRenewalPopUpData.getUdhaar_renewal_extension();
        // A missing or invalid extension value is treated as "0", which shows Agree.
        if (!JBLUtils.isValidString(renewalExtention)) renewalExtention = "0";

        if (renewalExtention.equals("1")) {
            tv_button.setText("Call");

        } else {
            tv_button.setText("Agree");
        }

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInfoDialog();
                App.appData().isUdhaarExpiryPopupShowing = false;

                // Call the popup sequence
                popupCounter++;
                handlePopupVisibilitySequence(popupCounter);
            }
        });

        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compared from the model again rather than from renewalExtention, so a null value
                // here simply takes the Agree path.
                if ("1".equals(udhaarRenewalPopUpData.getUdhaar_renewal_extension())) {
                    App.appData().isUdhaarExpiryPopupShowing = false;
                    popupCounter = 100; // Moves past the end of the popup sequence

                    tv_button.setClickable(false);
                    dismissInfoDialog();

                    final Handler handler = new Handler();
                    // The call starts 500 ms after the dialog is dismissed, not immediately.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            directCallCallCentreNumber();
                        }
                    }, 500);


                } else {
                    HashMap<String, String> arguments = RestClient.defaultAPIArguments();
                    showLoadingDialog();

                    RestClient.get().requestUdhaarExpiry(arguments).enqueue(new JBLRetrofitCallback<CommonResponseData>() {
                        @Override
                        public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                            closeLoadingDialog();
                            CommonResponseData commonResponseData = response.body();

                            // On a null body, bad status or network failure the dialog stays open,
                            // so the user can retry Agree or use Skip.
                            if (commonResponseData == null) {
                                Timber.e("Udhaar expiry response is null, returning");

                            } else if (commonResponseData.getStatus() != 1) {
                                Timber.e("Udhaar expiry response status is not 1, returning");
                            } else {
                                dismissInfoDialog();
                                App.appData().isUdhaarExpiryPopupShowing = false;

                                // Call the popup sequence
                                popupCounter++;
                                handlePopupVisibilitySequence(popupCounter);
                            }
                        }

                        @Override
                        public void onFailure(Call<CommonResponseData> call, Throwable t) {
                            super.onFailure(call, t);
                            closeLoadingDialog();
                        }
                    });
                }
            }
        });

        infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        // Set before show() so the sequence can detect and dismiss this popup if it runs again
        // while it is open.
        App.appData().isUdhaarExpiryPopupShowing = true;
        infoDialog.show();
    }


    private void updateBars() {
        AppData appData = App.appData();

        tv_CartCount.setText("" + appData.getCartCount());
        tv_CartCount.setTypeface(App.appData().getTypeface300());
        // A zero count hides the badge instead of showing "0".
        if (appData.getCartCount() == 0) {
            tv_CartCount.setVisibility(View.GONE);
        } else {
            tv_CartCount.setVisibility(View.VISIBLE);
        }

        FragmentManager manager = getSupportFragmentManager();
        JBLBaseFragment jblBaseFragment = currentTopFragment();
        boolean showTicker = true;
        boolean showSearchBar = true;
        boolean showNavBar = true;
        // With no top fragment every bar defaults to visible.
        if (jblBaseFragment != null) {
            showTicker = jblBaseFragment.showTicker();
            showSearchBar = jblBaseFragment.showSearchBar();
            showNavBar = jblBaseFragment.showNavigationBar();
        }

        if (showNavBar) {
            rellayoutNavBar.setVisibility(View.VISIBLE);
        } else {
            rellayoutNavBar.setVisibility(View.GONE);
        }

        int count = manager.getBackStackEntryCount();
        Timber.v("Back stack changed, Count:%d", count);

        Drawable img = null;
        // Only depth 0 and 1 change the button: at 0 the menu icon shows and the drawer is
        // unlocked, at 1 a back arrow shows and the drawer is locked closed. Deeper stacks keep
        // the icon and lock mode from before.
        if (count <= 1) {
            if (count == 1) {
                img = ContextCompat.getDrawable(this, R.drawable.back_arrow);
                drawerLayoutNavigation.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                drawerLayoutNavigation.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                img = ContextCompat.getDrawable(this, R.mipmap.home_dashboard_icon_menu);
            }
        }

        if (img != null) {
            imageViewMenuButton.setImageDrawable(img);
        }

        if (showSearchBar) {
            relativeLayoutSearch.setVisibility(View.VISIBLE);
        } else {
            relativeLayoutSearch.setVisibility(View.GONE);
        }

        // An active search phrase hides both ticker and cart bar whatever the fragment asks for.
        if (isValidSearchPhrase()) {
            tickerPanel.setVisibility(View.GONE);
            cartBar.setVisibility(View.GONE);
        } else {
            // Set ticker visibility
            if (showTicker) {
                tickerPanel.setVisibility(View.VISIBLE);
            } else {
                tickerPanel.setVisibility(View.GONE);
            }

            // cart bar visibility
            if (App.appData().isRatVerified()) {
                cartBar.setVisibility(View.VISIBLE);

                if (jblBaseFragment instanceof WebViewFragment) {
                    cartBar.setVisibility(View.GONE);
                }

            } else {
                cartBar.setVisibility(View.GONE);
            }
        }

        // Checking if current page is excluded to show cart bar
        if (jblBaseFragment != null && !jblBaseFragment.showCartBar()) {
            cartBar.setVisibility(View.GONE);
        }

        updateActionBarNotification();


        // The live total includes overdue dues, e.g. cart 1200 + overdue 300 shows as 1500 in
        // payable format.
        tv_live_total.setText(JBLUtils.getFormattedPayableAmount(appData.getCartAmount() + appData.getOverdueAmount()));
        tv_religare_amount.setText(JBLUtils.getFormattedBankRoundingAmount(appData.getReligareCreditAmount()) + " CR");
    }

    private void updateTickerTexts() {
        AppData appData = App.appData();
        Timber.v("Ticker text changed:%s", appData.getTickerTexts());
        marqueeTextView.setText(appData.getTickerTexts());
    }

    private void updateActionBarNotification() {
        AppData appData = App.appData();

        Timber.v("Notification Count " + appData.getNotificationCount());
        if (appData.getNotificationCount() > 0) {
            notificationBadger.setVisibility(View.VISIBLE);
            notificationBadger.setText(String.valueOf(appData.getNotificationCount()));
            notificationBadger.setTypeface(appData.getTypeface300());
        } else {
            notificationBadger.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration here is undone in onStop, keeping the EventBus subscription, back stack
        // listener and marquee balanced across each start/stop cycle.
        EventBus.getDefault().register(this);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
        marqueeTextView.startMarquee();
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
        marqueeTextView.stopMarquee();
    }
}
