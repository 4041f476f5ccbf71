package com.mivefen.enterprise.android.ui.activities;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.SideMenuActionEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.dialogs.PaymentTourFragment;
import com.mivefen.enterprise.android.ui.dialogs.SplashLevelFragmentDialog;
import com.mivefen.enterprise.android.ui.dialogs.StartupTourFragment;
import com.mivefen.enterprise.android.ui.fragments.AboutUsFragment;
import com.mivefen.enterprise.android.ui.fragments.CategoryGridFragment;
import com.mivefen.enterprise.android.ui.fragments.DocumentListFragment;
import com.mivefen.enterprise.android.ui.fragments.DocumentUploadFragment;
import com.mivefen.enterprise.android.ui.fragments.ForgotPasswordFragment;
import com.mivefen.enterprise.android.ui.fragments.HomePageFragment;
import com.mivefen.enterprise.android.ui.fragments.InvoiceDownloadFragment;
import com.mivefen.enterprise.android.ui.fragments.JBCNWalletFragment;
import com.mivefen.enterprise.android.ui.fragments.JBLBaseFragment;
import com.mivefen.enterprise.android.ui.fragments.JustPayHomeFragment;
import com.mivefen.enterprise.android.ui.fragments.LoginFragment;
import com.mivefen.enterprise.android.ui.fragments.NotificationFragment;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryFragment;
import com.mivefen.enterprise.android.ui.fragments.ProductListFragment;
import com.mivefen.enterprise.android.ui.fragments.ProfileFragmentNew;
import com.mivefen.enterprise.android.ui.fragments.ReferralFragment;
import com.mivefen.enterprise.android.ui.fragments.SignUpBusinessFragment;
import com.mivefen.enterprise.android.ui.fragments.YojanaFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.Offers;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;
import com.mivefen.enterprise.android.webservice.response.ReligareDataResponse;
import com.mivefen.enterprise.android.webservice.response.SuvidhaStatusDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;
import java.util.HashMap;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Hosts the main fragment container and a single splash-level dialog slot, and routes user and
 * side menu events to them.
 */
public class MainActivity extends JBLBaseActivity implements  JBLRecyclerDelegate, GoogleApiClient.OnConnectionFailedListener,GoogleApiClient.ConnectionCallbacks , LocationListener {

    /**
     * A pending notification destination, used only when requestedUri is null.
     */
    Bundle gcmNotification;
    Uri requestedUri;

    AppData appData = App.appData();

    public String searchPhrase;
    boolean destinationUsed = false;
    boolean recentSearchVisible = false;
    /**
     * The tag and back stack name are the simple class name, so all instances of one class share a
     * tag. A UniqueFragmentNaming fragment already in the manager is never pushed again; the stack
     * is popped back to the existing one and the new instance is discarded.
     */
    protected void replaceMainFragment(JBLBaseFragment frag, boolean addToBack, boolean animated) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        final String fragName = JBLUtils.simpleClassName(frag);
        if(frag instanceof UniqueFragmentNaming) {
            final Fragment existing = fragmentManager.findFragmentByTag(fragName);
            //We need to pop rather than push any existing instances of this fragment!
            if (existing != null) {
                Timber.v("Found existing instance of unique fragment, popping instead of pushing!");
                try {
                    if (frag instanceof HomePageFragment) {
                        popBackStack(true);

                    } else {
                        // Flag 0 pops only the entries above the named one, leaving the existing
                        // instance on top. This is queued, not executed immediately.
                        fragmentManager.popBackStack(fragName, 0);
                    }
                } catch (IllegalStateException statE) {
                    // Popping after state was saved throws here; the activity is closed instead of
                    // leaving navigation half done.
                    supportFinishAfterTransition();
                }
                replayReligareGifAnimation();

                return;
            }
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(animated) {
            fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter,
                    R.anim.pop_exit);
        }
        fragmentTransaction.replace(R.id.JBLMainFragmentContainer, frag, fragName);
        if(addToBack) {
            fragmentTransaction.addToBackStack(fragName);
        }
        // Committing on a finishing activity or a destroyed manager would fail, so the replace is
        // skipped and only logged. commitAllowingStateLoss lets the commit run after
        // onSaveInstanceState, at the cost of the change being lost if state is restored.
        if (!isFinishing()) {
            if (getSupportFragmentManager().isDestroyed()) {
                Timber.e("Activity is destroyed, not doing replace main fragment!");
            } else {
                fragmentTransaction.commitAllowingStateLoss();

                replayReligareGifAnimation();

                hideKeyboard();
                // Any main navigation clears the search phrase and hides the recent search panel.
                if(JBLUtils.isValidString(searchPhrase) || recentSearchVisible){
                    recentSearchVisible = false;
                    updateSearchPhraseTo(null);

                }
            }
        } else {
            Timber.e("Activity is finishing, not doing replace main fragment!");
        }
    }

    /**
     * A null frag dismisses the current splash-level dialog; a non-null frag is shown as that
     * dialog. Only one may exist at a time, under the tag "SPLASH_FRAGMENT". A second show request
     * while one is present is dropped, not queued, so callers dismiss first to swap.
     */
    protected void replaceSplashFragment(@Nullable SplashLevelFragmentDialog frag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(frag != null) {
            final SplashLevelFragmentDialog existing = (SplashLevelFragmentDialog)fragmentManager.findFragmentByTag("SPLASH_FRAGMENT");
            if(existing != null) {
                Timber.e("Already have a splash fragment, not doing ANYTHING!");
            } else if(frag.isAdded()) {
                Timber.e("Already added, returning!");
            } else if (!isFinishing()) {
                if (getSupportFragmentManager().isDestroyed()) {
                    Timber.e("Activity is destroyed, not doing replace splash fragment!");
                } else {
                    // Shown frameless with the fade-in style.
                    frag.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.JBLFadeInDialog);

                    try {
                        frag.show(fragmentManager, "SPLASH_FRAGMENT");
                    } catch (IllegalStateException statE) {
                        supportFinishAfterTransition();
                    }
                }
            } else {
                Timber.e("Activity is finishing, not doing replace splash fragment!");
            }
        } else {
            final SplashLevelFragmentDialog splash = (SplashLevelFragmentDialog)fragmentManager.findFragmentByTag("SPLASH_FRAGMENT");
            if(splash != null) {
                splash.dismissAllowingStateLoss();
                // Run the dismissal now so the "SPLASH_FRAGMENT" tag is gone at once. Otherwise a
                // replaceSplashFragment(frag) right after would still find the old dialog and drop
                // the new one. This is why resumeMainFragment can dismiss and then show the tour
                // back to back.
                getSupportFragmentManager().executePendingTransactions();
            } else {
                Timber.v("Splash has already been dismissed / lost");
            }
        }
    }

    /**
     * Finds any fragment by tag in the manager, not only ones on the back stack; returns null when
     * none matches.
     */
    @Nullable
    protected Fragment getFragmentFromBackStack(String fragmentTag)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        final Fragment existing = fragmentManager.findFragmentByTag(fragmentTag);

        Timber.v("Found fragment:" + "%s", existing);

        return existing;
    }

    protected void showSplash() {
        replaceSplashFragment(new SplashLevelFragmentDialog());
    }

    protected void hideSplash() {
        replaceSplashFragment(null);
    }

    /**
     * A link URI wins over a push notification when both are stored. Each call logs a launch
     * event, so calling it twice logs twice. Returns null when neither is set or no fragment
     * matches the destination.
     */
    @Nullable
    protected JBLBaseFragment fragmentToHandleRequestedAction() {
        JBLBaseFragment returnFrag = null;

        if(requestedUri != null) {
            AnalyticsFeature.getInstance(this).launchEvent("Link", requestedUri);
            Bundle destination = JBLUtils.bundleFromQueryString(requestedUri);
            returnFrag = fragmentToHandleDestination(destination);
        } else if(gcmNotification != null) {
            AnalyticsFeature.getInstance(this).notificationSystemEvent(gcmNotification);
            AnalyticsFeature.getInstance(this).launchEvent("JBL", null);
            returnFrag = fragmentToHandleDestination(gcmNotification);
        }

        return returnFrag;
    }

    protected boolean shouldShowStartupTour() {
        return !App.appData().hasSeenStartupTour();
    }

    /**
     * With destinationUsed set, the stored link and notification are dropped first so they are not
     * routed to again.
     */
    protected void resumeMainFragment() {
        if(destinationUsed) {
            requestedUri = null;
            gcmNotification = null;
        }

        // The startup tour takes priority over all routing. The main fragment is not touched until
        // RequestStartupTourDismiss calls this method again.
        if(shouldShowStartupTour()) {
            StartupTourFragment frag = new StartupTourFragment();
            replaceSplashFragment(null);
            replaceSplashFragment(frag);
        } else {
            boolean desthandler = false;
            JBLBaseFragment frag = fragmentToHandleRequestedAction();
            if(frag != null) {
                // Pop back to home before pushing the destination. If nothing is left on top, home
                // is put in as root without a back stack entry, so back from the destination
                // returns to it.
                popBackStack(true, true); //pop back to home page
                Timber.v("Cleared requested action for next time");
                desthandler = true;
                if(currentTopFragment() == null) {
                    replaceMainFragment(HomePageFragment.newInstance(), false, false);
                }
            }
            if(frag == null) {
                frag = currentTopFragment();
                // Detaching and re-attaching rebuilds the view of the same home instance without
                // creating a new one.
                if(frag instanceof HomePageFragment)  {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.detach(frag);
                    ft.attach(frag);
                    ft.commitAllowingStateLoss();
                }
            }
            if(frag == null) {
                frag = HomePageFragment.newInstance();
            }

            hideSplash();

            // Only link or notification destinations get a back stack entry; the fallback top or
            // new home fragment replaces without one.
            if(desthandler) {
                replaceMainFragment(frag, true, false);
            } else {
                replaceMainFragment(frag, false, false);
            }
        }
    }


    /**
     * True only when promotion data exists and promotions have not been seen.
     */
    public boolean shouldShowPromotions() {
        return App.appData().getPromotionData() != null
                && !App.appData().isHasSeenPromotions();
    }

    /**
     * Delivered on the main thread, which the fragment transactions in these branches need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserActionEvent event) {
        AppData appData = App.appData();
        Bundle bundle = event.getExtras();

        switch (event.myEventType) {
            case RequestPromotionsDismiss:
                Timber.v("User requested promotions dialog dismissal");
                replaceSplashFragment(null);
                handlePromoDissmisal();
                break;
            case RequestStartupTourDismiss:
                Timber.v("User requested startup tour dismissal");
                replaceSplashFragment(null);
                resumeMainFragment();
                break;
            case RequestPaymentTourPresent:
                Timber.v("User requested Payment tour present");
                replaceSplashFragment(new PaymentTourFragment());
                break;
            case RequestPaymentTourDismiss:
                Timber.v("User requested payment tour dismiss");
                replaceSplashFragment(null);
                // A missing bundle or key counts as false, and the flag is stored as is, so the
                // payment tour is marked seen only when "do_not_show_again" is true.
                boolean doNotShowAgain = false;
                if(bundle != null) {
                    doNotShowAgain = bundle.getBoolean("do_not_show_again", false);
                }
                appData.setHasSeenPaymentTour(doNotShowAgain);
                break;
            case RequestLogin:
                Timber.v("User requested login");
                replaceMainFragment(LoginFragment.newInstance(), true, true);
                break;
            case RequestForgotPassword:
                Timber.v("User requested forgot password");
                replaceMainFragment(ForgotPasswordFragment.newInstance(), true, true);
                break;
            case RequestSignup:
                Timber.v("User requested signup");
                replaceMainFragment(SignUpBusinessFragment.newInstance(), true, true);
                break;
            case RequestOrderHistory:
                App.appData().setLastClickSource("Side Menu");
                Timber.v("User requested order history");
                replaceMainFragment(OrderHistoryFragment.newInstance(), true, true);
                break;
            case RequestMyProfile:
                Timber.v("User requested my profie");
                replaceMainFragment(new ProfileFragmentNew(), true, true);
                break;
            case RequestNotifications:
                Timber.v("User requested notifications");
                App.appData().setLastClickSource("Top Bar");
                replaceMainFragment(NotificationFragment.newInstance(), true, true);
                break;
            case RequestLiveCategories:
                Timber.v("User requested top bar live categories");
                App.appData().setLastClickSource("Top Bar");
                replaceMainFragment(CategoryGridFragment.newInstance(1,"Category","ActionBar"), true, true);
                break;
            case RequestAvailOffer:
                Timber.v("User requested to AvailOffer");
                availOffer(event.getExtras());
                break;
            case RequestMyCart:
                Timber.v("User requested to My cart");
                goLiveNavigation(true);
                break;
            case RequestGoLive:
                Timber.v("User requested to GO LIVE");
                goLiveNavigation(false);
                break;
            case RequestBannerClick:
                Timber.v("User requested banner click");
                if(bundle != null) {
                    JBLBaseFragment frag = fragmentToHandleDestination(bundle);
                    if(frag != null) {
                        replaceMainFragment(frag, true, true);
                    }
                }
                break;

            case RequestPromotionsClicked:
                Timber.v("User requested promotion click");
                replaceSplashFragment(null);
                handlePromoDissmisal();
                if(bundle != null) {
                    final JBLBaseFragment fragment = fragmentToHandleDestination(bundle);
                    // The destination fragment is built at once but pushed only 100 ms later. The
                    // promotion analytics event is sent even when no fragment matched.
                    JBLUtils.runAfterDelay(100, new Runnable() {
                        @Override
                        public void run() {
                            if (fragment != null) {
                                replaceMainFragment(fragment, true, true);
                            }
                        }
                    });
                    AnalyticsFeature.getInstance(this).promotionEvent(bundle);
                }
                break;
            case RequesttoRefreshSearchList:
                Timber.v("User requested to RequesttoRefreshSearchList");
                refreshSearchsuggetionList();
                break;

            case RequestSuvidha:
                Timber.v("User requested Suvidha");
                goLiveNavigationForJustPay();
                break;
            case RequestCallUsPopup:
                if(bundle!=null) {
                    formatCallCenterNumber(bundle.getString("callNumber"));
                }
                break;
            default:
                Timber.e("Don't know how to handle this user event!");
                break;
        }

    }

    /**
     * "offerPosition" defaults to -1, which is treated as missing. Any other value indexes
     * straight into the offers of currentSelectedProductDetails, so it must be a valid index. Only
     * "Volume Based" offers do anything; other types are ignored without a log.
     */
    public void availOffer(Bundle bundle) {
        if(bundle == null) {
            Timber.v("Did not get extras cannot do anything");
            return;
        }
        int position = bundle.getInt("offerPosition", -1);
        if(position == -1) {
            Timber.v("Did not get position, cannot do anything");
            return;
        }
        Offers offers = currentSelectedProductDetails.getOffers()[position];
        if(offers.getOfferType().equals("Volume Based")) {
            // "justBuy" picks the "just_buy" action over "add_to_cart"; in both, the quantity is
            // the offer's product mass.
            if(bundle.getBoolean("justBuy")) {
                callAddUpdateCartService("just_buy",
                        offers.getOfferTypeDetails().getProductMass(),
                        currentSelectedProductDetails.getProductMasterID());
            } else {
                callAddUpdateCartService("add_to_cart",
                        offers.getOfferTypeDetails().getProductMass(),
                        currentSelectedProductDetails.getProductMasterID());
            }
        }

    }

    /**
     * Session data is cleared and the launch data timestamp reset before launch data is fetched
     * again. Only a home page on top is refreshed; any other top fragment is left as it is.
     */
    private void doLogout() {
        AppData appData = App.appData();

        appData.doLogout();
        appData.resetAppLaunchedDataFetchedTimestamp();
        appData.removePopUpSequenceOnLogout();
        fetchAppLaunchData(false);

        JBLBaseFragment frag = currentTopFragment();
        if(frag != null && frag instanceof HomePageFragment) {
            HomePageFragment homePageFragment = (HomePageFragment) frag;
            homePageFragment.refreshData();
        }
    }
    private ProductDetails currentSelectedProductDetails = null;

    public void handleSideMenuEvent(SideMenuActionEvent event) {
        App.appData().setLastClickSource("Side Menu");
        switch(event.myEventType) {
            case RequestLogin:
                Timber.v("User requested login");
                replaceMainFragment(LoginFragment.newInstance(), true, true);
                break;
            case RequestLogoff:
                Timber.v("User requested logoff");

                doLogout();
                break;
            case RequestUdhaar:
                Timber.v("User requested udhaar");
                callReligareWebService(false);
                break;
            case RequestOrderHistory:
                Timber.v("User requested order history");
                replaceMainFragment(OrderHistoryFragment.newInstance(), true, true);
                break;
            case RequestDocumentUpload:
                Timber.v("user requested document upload");
                replaceMainFragment(new DocumentUploadFragment(), true, true);
                break;
            case RequestHome:
                Timber.v("User requested home, from sidebar. We do nothing.");
                //Pop until back to start to go "home"
                popBackStack(true);
                break;
            case RequestGSTINUpdate:
                Timber.v("User requested GSTIN, from sidebar. We do nothing.");
                replaceMainFragment(new DocumentListFragment(), true, true);
                break;
            case RequestMyProfile:
                Timber.v("User requested my profie");
                replaceMainFragment(new ProfileFragmentNew(), true, true);
                break;
            case RequestLiveCategories:
                Timber.v("User requested side menu live categories");
                replaceMainFragment(CategoryGridFragment.newInstance(1,"Category","Category"), true, true);
                break;
            case RequestLiveBazaar:
                Timber.v("User requested side menu live Bazaar");
                replaceMainFragment(CategoryGridFragment.newInstance("1791","Category","LiveBAZAAR"), true, true);
                break;
            case RequestAboutUs:
                Timber.v("User requested side menu about us ");
                replaceMainFragment(new AboutUsFragment(), true, true);
                break;
            case RequestRecentlyViewed:
                Timber.v("User requested Recently viewed products ");
                replaceMainFragment(ProductListFragment.newInstanceForRecentlyViewed(), true, true);
                break;
            case RequestNewProducts:
                Timber.v("User requested New products ");
                replaceMainFragment(ProductListFragment.newInstanceForLatestProduct(), true, true);
                break;
            case RequestGoLive:
                Timber.v("User requested to GO LIVE");
                goLiveNavigation(false);
                break;
            case RequestDeveloperOption:
                Timber.v("User requested Developer Option");
                Class<?> clazz;
                try {
                    // Loaded by name so this class has no compile-time link to it. A missing
                    // class, a failed instantiation or a class that is not a JBLBaseFragment is
                    // caught, logged, and nothing is shown.
                    clazz = Class.forName("com.mivefen.enterprise.android.ui.fragments.DeveloperFragment");
                    Object developerOptionsFragment = clazz.newInstance();
                    replaceMainFragment((JBLBaseFragment) developerOptionsFragment, true, true);
                } catch (Exception cnfe) {
                    Timber.e(cnfe,"Developer Fragment class not found");
                }
                break;
            case RequestSuvidha:
                Timber.v("User requested Suvidha");
                callWebserviceforSuvidhaStatus();
                break;
            case RequestDownloadInvoice:
                Timber.v("User requested Download Invoice");
                replaceMainFragment(InvoiceDownloadFragment.newInstance(0,null,null), true, true);
                break;
            case RequestReferral:
                Timber.v("User requested to request referral");
                replaceMainFragment(new ReferralFragment(), true, true);
                break;
            case RequestJBCNWallet:
                Timber.v("User request for JBCN Wallet");
                replaceMainFragment(new JBCNWalletFragment(), true, true);
                break;
            case RequestYojana:
                Timber.v("User request for Yojana");
                replaceMainFragment(YojanaFragment.newInstance(), true, true);
                AnalyticsFeature.getInstance(App.getAppContext()).sidebar("Just Buy Yojanas");
                break;
            case RequestEPaper:
                Timber.v("User requested E-Paper");
                launchEpaperUrl(null);
                AnalyticsFeature.getInstance(App.getAppContext()).sidebar("Just Buy Times");
                break;
            default:
                Timber.e("Don't know how to handle this side menu event!");
                break;
        }

    }

    /**
     * The loading dialog is closed on both success and failure. A null body or a status other than
     * 1 stores nothing. A stored response opens JustPay home only when suvidha_status is 4.
     */
    public void callWebserviceforSuvidhaStatus() {

        HashMap<String, String> stringHashMap = RestClient.defaultAPIArguments();

        showLoadingDialog();
        Call<SuvidhaStatusDataResponse> call = RestClient.get().getSuvidhaStatus(stringHashMap);
        call.enqueue(new JBLRetrofitCallback<SuvidhaStatusDataResponse>() {
            @Override
            public void onResponse(Call<SuvidhaStatusDataResponse> call, Response<SuvidhaStatusDataResponse> response) {

                closeLoadingDialog();

                SuvidhaStatusDataResponse suvidhaStatusDataResponse = response.body();
                if (suvidhaStatusDataResponse == null) {
                    Timber.e("Suvidha response is null, returning");
                    return;
                }

                int status = suvidhaStatusDataResponse.getStatus();
                if (status != 1) {
                    Timber.e("Suvidha response status is not 1, returning");
                    return;
                }

                App.appData().updateSuvidhaStatusDataResponse(suvidhaStatusDataResponse);

                if (suvidhaStatusDataResponse.getSuvidha_status() == 4) {
                    replaceMainFragment(JustPayHomeFragment.newInstance(), true, true);
                }

            }

            @Override
            public void onFailure(Call<SuvidhaStatusDataResponse> call, Throwable t) {
                // The base failure handling runs before the dialog is closed.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });

    }

    public void callReligareWebService(boolean apply) {

        HashMap<String, String> stringHashMap = RestClient.defaultAPIArguments();

        String clickSource = getResources().getString(R.string.sidebar);

        // click_source is sent only when the resource string is non-empty.
        if (JBLUtils.isValidString(clickSource)) {
            if (clickSource.equalsIgnoreCase(getResources().getString(R.string.sidebar))) {
                stringHashMap.put(getResources().getString(R.string.click_source), clickSource );

            } else if (clickSource.equalsIgnoreCase(getResources().getString(R.string.top))) {
                stringHashMap.put(getResources().getString(R.string.click_source), clickSource );
            }
        }


        // The server gets apply as the string "1" or "0".
        if (apply) {
            stringHashMap.put("apply","1");

        } else {
            stringHashMap.put("apply","0");
        }

        showLoadingDialog();
        Call<ReligareDataResponse> call = RestClient.get().getReligareStatus(stringHashMap);
        call.enqueue(new JBLRetrofitCallback<ReligareDataResponse>() {
                         @Override
                         public void onResponse(Call<ReligareDataResponse> call, Response<ReligareDataResponse> response) {

                             closeLoadingDialog();

                             ReligareDataResponse religareDataResponse = response.body();


                             // The body goes to AppData without a null check, so a response
                             // without a body is passed on as null.
                             App.appData().handleReligareDataResponse(religareDataResponse, true);

                         }

                         @Override
                         public void onFailure(Call<ReligareDataResponse> call, Throwable t) {

                             super.onFailure(call, t);
                             closeLoadingDialog();

                         }

                     }
        );

    }


}
