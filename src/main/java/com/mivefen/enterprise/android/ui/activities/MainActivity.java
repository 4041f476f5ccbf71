/*
 * Hosts the app's main screen: one fragment container under a top bar with a search box and
 * suggestion list, a side drawer, a ticker, a cart bar, a splash-level dialog layer and many info
 * popups. On each return to the foreground it shows the splash and fetches config over Retrofit.
 * It then loads app-launch data, reusing the cached copy while it has not expired, shows
 * promotions, and walks the server's popup sequence by advancing popupCounter each time a popup
 * closes, before placing the main fragment. Navigation requests arrive as EventBus events,
 * deep-link URIs or notification extras; the latter two become a bundle keyed by "dt" that
 * fragmentToHandleDestination maps to a fragment. Most state lives in AppData, while the activity
 * keeps the current info dialog, search phrase and pending destination; EventBus registration is
 * tied to onStart and onStop, so events are only handled while the activity is started.
 */
package com.mivefen.enterprise.android.ui.activities;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.CustomDialogArguments;
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.SideMenuActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.JBLRecyclerAdapter;
import com.mivefen.enterprise.android.model.adapters.RecyclerSideMenuAdapter;
import com.mivefen.enterprise.android.ui.dialogs.SpinkitProgressDialog;
import com.mivefen.enterprise.android.ui.fragments.MyCartFragment;
import com.mivefen.enterprise.android.ui.fragments.ProductListFragment;
import com.mivefen.enterprise.android.ui.views.SearchSuggestionCellView;
import com.mivefen.enterprise.android.utils.JBLConstants;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.utils.VerticalMarqueeTextView;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;
import com.mivefen.enterprise.android.webservice.response.ProductListDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;
import com.readystatesoftware.viewbadger.BadgeView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import com.mivefen.enterprise.android.ui.fragments.DocumentUploadFragment;
import com.mivefen.enterprise.android.ui.fragments.DynamicPaymentFragment;
import com.mivefen.enterprise.android.ui.fragments.JBLBaseFragment;
import com.mivefen.enterprise.android.ui.fragments.PromotionsFragment;
import com.mivefen.enterprise.android.ui.fragments.WebViewFragment;
import com.mivefen.enterprise.android.webservice.response.AppLaunchResponseData;
import com.mivefen.enterprise.android.webservice.response.CommonResponseData;
import com.mivefen.enterprise.android.webservice.response.ConfigResponseData;
import com.mivefen.enterprise.android.webservice.response.GSTUpdatePopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarDuesPopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarEnhancePopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarPreApprovedPopupData;
import com.mivefen.enterprise.android.webservice.response.UdhaarRenewalPopUpData;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.ui.dialogs.PaymentTourFragment;
import com.mivefen.enterprise.android.ui.dialogs.SplashLevelFragmentDialog;
import com.mivefen.enterprise.android.ui.dialogs.StartupTourFragment;
import com.mivefen.enterprise.android.ui.fragments.AboutUsFragment;
import com.mivefen.enterprise.android.ui.fragments.CategoryGridFragment;
import com.mivefen.enterprise.android.ui.fragments.DocumentListFragment;
import com.mivefen.enterprise.android.ui.fragments.ForgotPasswordFragment;
import com.mivefen.enterprise.android.ui.fragments.HomePageFragment;
import com.mivefen.enterprise.android.ui.fragments.InvoiceDownloadFragment;
import com.mivefen.enterprise.android.ui.fragments.JBCNWalletFragment;
import com.mivefen.enterprise.android.ui.fragments.JustPayHomeFragment;
import com.mivefen.enterprise.android.ui.fragments.LoginFragment;
import com.mivefen.enterprise.android.ui.fragments.NotificationFragment;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryFragment;
import com.mivefen.enterprise.android.ui.fragments.ProfileFragmentNew;
import com.mivefen.enterprise.android.ui.fragments.ReferralFragment;
import com.mivefen.enterprise.android.ui.fragments.SignUpBusinessFragment;
import com.mivefen.enterprise.android.ui.fragments.YojanaFragment;
import com.mivefen.enterprise.android.webservice.response.Offers;
import com.mivefen.enterprise.android.webservice.response.ReligareDataResponse;
import com.mivefen.enterprise.android.webservice.response.SuvidhaStatusDataResponse;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.Html;
import com.mivefen.enterprise.android.ui.fragments.ApplyForReligareFragment;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryDetailFragment;
import com.mivefen.enterprise.android.ui.fragments.ProductDetailFragment;
import com.mivefen.enterprise.android.ui.fragments.ReligareThankYouFragment;
import com.mivefen.enterprise.android.ui.fragments.UdhaarDetailFragment;
import android.graphics.Color;
import android.os.IBinder;
import android.view.Window;
import com.mivefen.enterprise.android.model.adapters.OfferRecyclerViewAdapter;
import android.Manifest;
import android.content.IntentSender;
import android.location.Location;
import android.view.WindowManager;
import android.widget.EditText;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.mivefen.enterprise.android.ui.fragments.CartCheckoutFragment;
import com.mivefen.enterprise.android.ui.fragments.SuvidhaThankYouFragment;
import android.view.LayoutInflater;
import com.mivefen.enterprise.android.ui.fragments.AadhaarUploadFragment;
import com.mivefen.enterprise.android.webservice.response.AadhaarUpdatePopupData;
import com.mivefen.enterprise.android.webservice.response.OverdueDetailResponse;
import com.aigestudio.wheelpicker.WheelPicker;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends JBLBaseActivity implements JBLRecyclerDelegate, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {

    /**
     * Cached reference to the shared AppData; several methods call App.appData() again instead of
     * reading this field.
     */
    AppData appData = App.appData();

    /**
     * Set by the pre-approved popup's Just Click handler so its dismiss listener knows to request
     * status through callReligareWebService; reset to false each time that popup is built.
     */
    boolean ReligareCallflag;
    /**
     * Destination bundle built from the launching intent's extras by convertExtrasForNotification;
     * read by fragmentToHandleRequestedAction and cleared once a destination is accepted.
     */
    Bundle gcmNotification;
    /**
     * Activity-level guard for the loading dialog, set just before show and cleared only in
     * closeLoadingDialog; it is the last of the layered checks in showLoadingDialog.
     */
    boolean isShowingProgressDialog;
    MainActivity mainActivity;
    /**
     * Side-menu event waiting for the drawer to finish closing; onEvent(SideMenuActionEvent)
     * stores it, and the drawer listener runs it and then clears it.
     */
    SideMenuActionEvent menuEventPostClose;
    /**
     * A single loading dialog fragment is reused for every network call in this activity; showing
     * and closing go through showLoadingDialog and closeLoadingDialog so it is not added twice
     * under the SPINKITLOADING tag.
     */
    SpinkitProgressDialog progressDialogLoading;
    /**
     * Deep-link data from the launching intent; it takes priority over gcmNotification in
     * fragmentToHandleRequestedAction.
     */
    Uri requestedUri;
    /**
     * Becomes true when fragmentToHandleDestination gets past its login and verification gates;
     * resumeMainFragment then drops the stored URI and notification, and onNewIntent resets it so
     * a new intent can be handled.
     */
    boolean destinationUsed = false;
    /**
     * Product whose offers were last shown; availOffer indexes its offers array with the position
     * carried in the event bundle, so it must be set before an offer can be availed.
     */
    private ProductDetails currentSelectedProductDetails = null;
    /**
     * The one info popup the activity holds; every popup builder first calls dismissInfoDialog, so
     * at most one is kept at a time and a new popup replaces the old one.
     */
    private Dialog infoDialog = null;
    /**
     * Index into the server popup sequence. Each popup's close path increments it and calls
     * handlePopupVisibilitySequence with the new value; a value at or past the sequence length
     * ends the walk and resumes the main fragment.
     */
    public int popupCounter = 0;

    /**
     * Search text last accepted by updateSearchPhraseTo; null or invalid means search mode is off,
     * which hides suggestions and lets updateBars restore the ticker and cart bar.
     */
    public String searchPhrase;
    /**
     * Backing list for the suggestion RecyclerView, served to its adapter through the
     * JBLRecyclerDelegate methods; it holds local recent-search matches first, then online results
     * appended after them.
     */
    ArrayList<ProductDetails> alSearchSuggestions;
    @Bind(R.id.search_view)
    AutoCompleteTextView searchView;
    @Bind(R.id.recyclerview_search_suggestions)
    public RecyclerView recyclerViewSearchSuggestions;
    @Bind(R.id.sidemenu_recyclerview)
    RecyclerView recyclerViewSideMenu;
    @Bind(R.id.navigation_drawer_layout)
    DrawerLayout drawerLayoutNavigation;
    @Bind(R.id.rellayout_search)
    RelativeLayout relativeLayoutSearch;
    @Bind(R.id.rellayout_ticker_panel)
    RelativeLayout tickerPanel;
    @Bind(R.id.rellayout_navbar)
    RelativeLayout rellayoutNavBar;

    @Bind(R.id.linear_layout_religare)
    LinearLayout cartBar;
    @Bind(R.id.tv_CartCount)
    JBLTextView tv_CartCount;
    @Bind(R.id.tv_live_total)
    AutofitTextView tv_live_total;
    @Bind(R.id.tv_religare_amount)
    AutofitTextView tv_religare_amount;
    @Bind(R.id.religare_logo_animation)
    GifImageView gifReligareLogoAnimation;
    @Bind(R.id.notificationBadger)
    BadgeView notificationBadger;
    @Bind(R.id.iv_menu_button)
    ImageView imageViewMenuButton;
    @Bind(R.id.actionBarOfferPanel)
    VerticalMarqueeTextView marqueeTextView;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    /**
     * Registered in onStart and removed in onStop; each back-stack change hides the keyboard and
     * recomputes bar visibility and the menu or back icon for the new top fragment.
     */
    FragmentManager.OnBackStackChangedListener backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            hideKeyboard();
            updateBars();
        }
    };

    /**
     * Casts the adapter installed in onCreate; callers rebuild its menu items after login, GST or
     * Religare status changes so the drawer reflects the new state.
     */
    private RecyclerSideMenuAdapter getMenuAdapter() {
        return (RecyclerSideMenuAdapter) recyclerViewSideMenu.getAdapter();
    }

    /**
     * Setting the GIF resource again restarts its animation; it is called after each fragment
     * replace or pop, so the logo animates on every navigation.
     */
    private void replayReligareGifAnimation() {
        gifReligareLogoAnimation.setImageResource(R.drawable.just_pay72x72);
    }

    /**
     * Set only when the location settings check in onConnected reports SUCCESS.
     */
    private boolean isLocationRequirementSatisfied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Assumed true first; on API 23 and above permissionHandling sets it false when anything
        // is missing, and onResumeFragments then skips all loading until the permission result
        // arrives.
        App.allPermissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHandling();
        } else {
            // Below API 23 permissions are granted at install time, so the app is initialised
            // straight away.
            App.initializeApp();
        }

        // Created once and reused for the activity's life; setStyle(2, 0) uses the raw value of
        // DialogFragment.STYLE_NO_FRAME with the default theme.
        progressDialogLoading = new SpinkitProgressDialog();
        progressDialogLoading.setStyle(2, 0);
        Timber.v("Created new progress dialog");

        searchView.setTypeface(appData.getTypeface300());
        tv_live_total.setTypeface(appData.getTypeface100());
        tv_religare_amount.setTypeface(appData.getTypeface100());

        // Only onDrawerClosed does work: side-menu actions picked while the drawer is open are
        // held in menuEventPostClose and run once the close finishes.
        drawerLayoutNavigation.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Timber.v("Drawer opened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Timber.v("Drawer closed");
                // Run the menu action that was picked while the drawer was open
                if (menuEventPostClose != null) {
                    handleSideMenuEvent(menuEventPostClose);
                }
                // Cleared whether or not an action ran, so each stored action runs at most once.
                menuEventPostClose = null;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        LinearLayoutManager layoutManagerSideMenu = new LinearLayoutManager(this);
        layoutManagerSideMenu.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSideMenu.setLayoutManager(layoutManagerSideMenu);
        recyclerViewSideMenu.setHasFixedSize(true);
        recyclerViewSideMenu.setAdapter(new RecyclerSideMenuAdapter(this));

        // The IME search key takes the same path as the Go button; returning true consumes every
        // editor action, not only search.
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchButtonClicked();
                }
                return true;
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is pushed to updateSearchPhraseTo, which ignores case-only changes
                // and drives visibility, bars and the suggestion query.
                updateSearchPhraseTo(s.toString());
            }
        });

        alSearchSuggestions = new ArrayList<>();
        LinearLayoutManager layoutManagerSearchSuggestions = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewSearchSuggestions.setLayoutManager(layoutManagerSearchSuggestions);
        recyclerViewSearchSuggestions.setHasFixedSize(true);
        // The activity is the delegate for this adapter, so getItemCount and getItemAtPosition
        // read alSearchSuggestions directly.
        recyclerViewSearchSuggestions.setAdapter(new JBLRecyclerAdapter(this));

        // Built here and connected in onResume; onConnected then checks location settings before
        // any updates are requested.
        buildGoogleApiClient();

        // Only warns; loading still proceeds, and the config call's failure handler shows its own
        // toast if the network is really down.
        if (!JBLUtils.connectedToInternet()) {
            Timber.e("No internet connection!");
            Toast.makeText(getBaseContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permissions may have been granted from the system settings meanwhile
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !App.allPermissionGranted && !JBLUtils.isPermissionRequired(this)) {
            AppData appData = App.appData();
            // A deny popup left from an earlier refusal may still be up after permissions were
            // granted in Settings; it is dismissed before handling runs again and hides the
            // splash.
            if (appData.singleMessageTwoButtonDialog != null && appData.singleMessageTwoButtonDialog.isShowing()) {
                appData.singleMessageTwoButtonDialog.dismiss();
            }
            permissionHandling();
        }
        // Connecting on each resume allows a fresh location fix; onLocationChanged disconnects
        // after the first one.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * The request code must match the case in onRequestPermissionsResult. The splash shown here
     * is hidden only once every permission is granted.
     */
    public void permissionHandling() {
        // JBLUtils decides which permissions are still missing. The splash covers the screen until
        // onRequestPermissionsResult either hides it or shows a deny popup, and initialisation
        // waits for that result.
        if (JBLUtils.isPermissionRequired(this)) {
            App.allPermissionGranted = false;
            showSplash();
            ActivityCompat.requestPermissions(this, JBLUtils.getPermissions(this), JBLConstants.REQUEST_ID_MULTIPLE_PERMISSIONS);
        } else {
            App.allPermissionGranted = true;
            App.initializeApp();
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case JBLConstants.REQUEST_ID_MULTIPLE_PERMISSIONS: {
                boolean showForeverDeny = false;
                boolean showDeny = false;
                // Empty arrays mean the request was interrupted; they are treated as an ordinary
                // denial so the Try Again popup appears.
                if (permissions.length == 0) {
                    Timber.e("Permission array is empty, can't determine now");
                    showDeny = true;
                }
                if (grantResults.length == 0) {
                    Timber.e("Permission grant result array is empty, can't determine now");
                    showDeny = true;
                }
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // No rationale means the user chose "never ask again"
                        boolean showRational = shouldShowRequestPermissionRationale(permissions[i]);
                        if (!showRational) {
                            showForeverDeny = true;
                        } else {
                            showDeny = true;
                        }
                    }
                }
                // Leaving the switch here keeps the splash shown and allPermissionGranted false;
                // the popup's buttons decide what happens next.
                if (showForeverDeny) {
                    CustomDialogArguments arguments = new CustomDialogArguments(this);
                    arguments.setDialogCase(JBLConstants.CASE_SETTINGS_APP_DETAIL_PAGE);
                    arguments.setButton2Text("Go to Settings");
                    arguments.setButton1Text("Quit");
                    arguments.setMessage("You have denied critical permission");
                    arguments.setCancellable(false);
                    App.appData().showSingleMessageTwoButtonPopUp(arguments);
                    break;
                }
                if (showDeny) {
                    CustomDialogArguments arguments = new CustomDialogArguments(this);
                    arguments.setDialogCase(JBLConstants.CASE_RECALL_PERMISSION_DIALOG);
                    arguments.setButton2Text("Try Again");
                    arguments.setButton1Text("Quit");
                    arguments.setMessage("You have denied critical permission. Please allow the permission(s) to continue");
                    arguments.setCancellable(false);
                    App.appData().showSingleMessageTwoButtonPopUp(arguments);
                    break;
                }
                // Reached only when no permission was denied and both arrays were non-empty.
                hideSplash();
                App.allPermissionGranted = true;
                App.initializeApp();
                break;
            }
            default:
                break;
        }
    }


    /**
     * Search is closed before navigating so the suggestion list and keyboard do not stay over the
     * cart.
     */
    @OnClick(R.id.tv_CartCount)
    public void cartOpen() {
        updateSearchPhraseTo(null);

        AnalyticsFeature.getInstance(this).cartIconClickEvent();

        MyCartFragment myCartFragment = MyCartFragment.newInstance();
        EventBus.getDefault().post(new MainFragmentReplaceEvent(myCartFragment));
    }

    /**
     * Sends apply=0 and hands the response to AppData; no fragment is opened from this method
     * itself.
     */
    @OnClick(R.id.linear_layout_religare)
    public void religarepageOpen() {
        updateSearchPhraseTo(null);

        Timber.v("User requested udhaar");
        callReligareWebService(false);

    }


    boolean isValidSearchPhrase() {
        return JBLUtils.isValidString(searchPhrase);
    }

    /**
     * Single entry point for search state. A null phrase always passes; otherwise a change that
     * differs only in letter case is ignored, so going from "Soap" to "soap" does nothing. An
     * invalid phrase ends search mode: it empties the box, hides keyboard and suggestions, and
     * tells a visible ProductListFragment to reset its search value.
     */
    void updateSearchPhraseTo(String phrase) {
        if (phrase == null || !phrase.equalsIgnoreCase(searchPhrase)) {
            searchPhrase = phrase;
            Timber.v("Search changed:%s", phrase);

            if (isValidSearchPhrase()) {
                recyclerViewSearchSuggestions.setVisibility(View.VISIBLE);

            } else {

                searchView.setText("");
                hideKeyboard();
                recyclerViewSearchSuggestions.setVisibility(View.GONE);

                if (currentTopFragment() != null && currentTopFragment() instanceof ProductListFragment) {
                    EventBus.getDefault()
                            .post(new AppStatusEvent(AppStatusEvent.EventType.StatusSearchValueReset, null));
                }

            }

            // Bars are recomputed because search mode hides the ticker and cart bar.
            updateBars();

            requerySuggestions();

        }
    }


    /**
     * Only one suggestion request is kept in flight; a newer query cancels the older one so stale
     * results are not appended.
     */
    Call<ProductListDataResponse> suggestionsRequest;

    /**
     * Two stages: recent searches matching the phrase are shown at once from AppData, then phrases
     * of three or more characters also request a product list with action 6, page 1 and up to 20
     * records, appended after the local matches. Example: "so" shows local matches only; "soa"
     * also goes online.
     */
    void requerySuggestions() {
        if (isValidSearchPhrase() && searchPhrase.length() >= 1) {
            // Valid searchText

            alSearchSuggestions.clear();
            alSearchSuggestions.addAll(App.appData().getFilteredRecentSearchList(searchPhrase));

            recyclerViewSearchSuggestions.getAdapter().notifyDataSetChanged();

            // Phrases of one or two characters stop after the local matches are shown.
            if (searchPhrase.length() < 3) {
                Timber.v("Searchphrase too short, can't proceed online : %s", searchPhrase);
                return;
            }

            if (suggestionsRequest != null) {
                suggestionsRequest.cancel();
                suggestionsRequest = null;
            }

            // Once an online query runs the list is no longer the plain recent list, so a tapped
            // suggestion will be saved as a recent search in onItemViewClick.
            recentSearchVisible = false;

            AppData appData = App.appData();

            // Default arguments are extended with the retailer's city, state, pincode and
            // verification status so results match that retailer.
            HashMap<String, String> arguments = RestClient.defaultAPIArguments();

            arguments.put("action", "6");
            arguments.put("page", "1");
            arguments.put("search_values", searchPhrase);
            arguments.put("records_to_show", "20");
            arguments.put("city_id", appData.getRetailerCityId());
            arguments.put("state_id", appData.getRetailerStateId());
            arguments.put("pincode_id", appData.getRetailerPincode());
            arguments.put("verification_status", App.appData().getRatStatus());

            suggestionsRequest = RestClient.get().getProductList(arguments);

            suggestionsRequest.enqueue(new JBLRetrofitCallback<ProductListDataResponse>() {
                @Override
                public void onResponse(Call<ProductListDataResponse> call, Response<ProductListDataResponse> response) {
                    Timber.v("Search suggestions response:%s", response);

                    ProductListDataResponse dataResponse = response.body();
                    if (dataResponse == null) {
                        Timber.e("Couldn't get data response");
                        return;
                    }

                    ProductDetails[] listResult = dataResponse.getProductResult();
                    if (listResult == null) {
                        Timber.e("Couldn't get ProductListResult");
                        return;
                    }

                    // Only status 1 with a non-empty result array adds anything; every other reply
                    // leaves the local matches as they are.
                    if (dataResponse.getStatus() != 1) {
                        Timber.e("Non 1 status");
                        return;
                    }

                    ProductDetails productDetailses[] = listResult;

                    if (productDetailses == null || productDetailses.length < 1) {
                        Timber.e("Invalid / empty suggestions");
                        return;
                    }

                    // Appended rather than replaced so local recent matches stay at the top of the
                    // list.
                    alSearchSuggestions.addAll(Arrays.asList(productDetailses));

                    recyclerViewSearchSuggestions.getAdapter().notifyDataSetChanged();

                }

                // A cancelled or failed call reports here in Retrofit and does nothing, leaving
                // the local matches on screen.
                @Override
                public void onFailure(Call<ProductListDataResponse> call, Throwable t) {
                }
            });

        } else {
            Timber.v("Searchphrase invalid / too short, can't proceed offline: %s", searchPhrase);
        }
    }




    /**
     * requestFocusFromTouch also takes focus in touch mode, after which the soft keyboard is asked
     * for implicitly.
     */
    public void searchFocusRequested() {
        searchView.requestFocusFromTouch();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
    }





    /**
     * Acts only when no valid phrase is typed: it shows the whole recent-search list, or hides the
     * list when there are no recent searches. recentSearchVisible records which case is on screen
     * for suggestion taps and back presses.
     */
    public void refreshSearchsuggetionList() {

        ArrayList<ProductDetails> recentSearchList = App.appData().getRecentSearchList();

        if (!isValidSearchPhrase()) {
            if (recentSearchList.size() > 0) {

                alSearchSuggestions.clear();
                alSearchSuggestions.addAll(recentSearchList);

                recyclerViewSearchSuggestions.setVisibility(View.VISIBLE);

                recentSearchVisible = true;

                recyclerViewSearchSuggestions.getAdapter().notifyDataSetChanged();

            } else {

                alSearchSuggestions.clear();
                recyclerViewSearchSuggestions.getAdapter().notifyDataSetChanged();

                recyclerViewSearchSuggestions.setVisibility(View.GONE);
                recentSearchVisible = false;
            }
        }

    }


    @OnClick(R.id.search_view)
    public void searchViewClicked() {
        searchFocusRequested();
        refreshSearchsuggetionList();
    }

    /**
     * True while the suggestion list shows plain recent searches with no typed phrase.
     * onItemViewClick then skips re-saving the item, and popBackStack and replaceMainFragment
     * treat it like an active search and close it first.
     */
    boolean recentSearchVisible = false;

    /**
     * Three outcomes: an empty phrase focuses the box and shows recent searches; one or two
     * characters do nothing; three or more save a recent entry with facet All Categories, log it
     * and open the search result list.
     */
    @OnClick(R.id.butn_search_go)
    public void searchButtonClicked() {

        Timber.v("Search button pressed");


        if (!JBLUtils.isValidString(searchPhrase)) {
            Timber.v("Search Text is empty, not going to do anything");
            searchFocusRequested();

            refreshSearchsuggetionList();

        } else if (searchPhrase.length() < 3) {
            Timber.v("Search Text is less than 3 length, not going to do anything");
        } else {
            ProductDetails productDetails = new ProductDetails();
            productDetails.setDisplay(searchPhrase);
            productDetails.setSearch(searchPhrase);
            productDetails.setFacet("All Categories");

            App.appData().addToRecentSearch(productDetails);
            AnalyticsFeature.getInstance(this).searchEvent(productDetails);
            ProductListFragment productListFragment = ProductListFragment.newInstanceForSearchList(searchPhrase, productDetails.getFacet());
            // Pushed with animation; replaceMainFragment then clears the search because
            // searchPhrase is still set at that point.
            replaceMainFragment(productListFragment, true, true);

        }


    }


    /**
     * JBLRecyclerDelegate callback for the suggestion adapter; every row uses the same cell layout
     * whatever view type is asked for.
     */
    @Override
    public int cellViewLayout(int viewType) {
        return R.layout.search_suggestion_cell_view;
    }

    /**
     * Positions map straight onto alSearchSuggestions, so the adapter must be notified after each
     * change to the list.
     */
    @Override
    public JBLResponseData getItemAtPosition(int position) {
        return alSearchSuggestions.get(position);
    }

    @Override
    public int getItemCount() {
        return alSearchSuggestions.size();
    }

    @Override
    public int numberOfViewTypes() {
        return 0;
    }

    /**
     * The clicked view is a SearchSuggestionCellView carrying the ProductDetails it shows. Search
     * is cleared first, then the item is saved to recent searches unless it came from the recent
     * list itself, so re-tapping a recent entry does not save it again.
     */
    @Override
    public void onItemViewClick(View views) {
        Timber.v("Suggestion clicked:%s", views);

        updateSearchPhraseTo(null);

        SearchSuggestionCellView cellView = (SearchSuggestionCellView) views;

        ProductDetails productDetails = (ProductDetails) cellView.getJBLItem();
        AnalyticsFeature.getInstance(this).searchEvent(productDetails);

        if (!recentSearchVisible) {
            // Online results may lack a facet; All Categories is filled in so both the saved entry
            // and the list fragment receive a usable facet.
            if (productDetails.getFacet() == null || productDetails.getFacet().isEmpty()) {
                productDetails.setFacet("All Categories");
            }
            App.appData().addToRecentSearch(productDetails);
        }


        ProductListFragment productListFragment = ProductListFragment.newInstanceForSearchList(productDetails.getSearch(), productDetails.getFacet());
        replaceMainFragment(productListFragment, true, true);
    }

    /**
     * Suggestions are not paged, so there is nothing to load.
     */
    @Override
    public void loadMoreItems() {

    }

    /**
     * Runs the startup flow on each return to the foreground: splash, config call with the
     * notification opt-in flag, then app-launch data, promotions and popups. It is skipped while
     * permissions are pending, when AppData's processing flag is set, when a payment fragment
     * holds a transaction status, or when document upload is on top, so returning from those flows
     * does not restart the splash.
     */
    @Override
    public void onResumeFragments() {
        // Returns before calling super, so fragment resume dispatch is held back too until
        // permissions are granted.
        if (!App.allPermissionGranted) return;
        super.onResumeFragments();
        App.mApplicationPaused = false;
        AppData appData = App.appData();
        // The processing flag is consumed here, so only the one resume right after it was set is
        // skipped.
        if (appData.getIsAppProcessing()) {
            App.appData().setIsAppProcessing(false);
            return;
        }

        if ((currentTopFragment() instanceof DynamicPaymentFragment) && DynamicPaymentFragment.paymentGatewayTransactionStatus != null)
            return;

        if (currentTopFragment() instanceof DocumentUploadFragment) return;

        AnalyticsFeature.getInstance(this).setAppStartTime();
        showSplash();

        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();
        // Tells the server whether the user currently allows notifications, as "1" or "0".
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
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
                        // Any non-zero value shows the dialog; showForceUpdate picks forced or
                        // recommended by whether the value is 1. In this branch the rest of the
                        // startup flow does not run.
                        try {
                            showForceUpdate();
                        } catch (Exception e) {
                            Timber.e(e, "Error while showing force update popup");
                        }

                    } else {
                        // Launch the app and show Offer on Splash

                        appData.updateNotificationCount(configResponseData.getNotification_count());
                        updateBars();

                        // Cart and credit amounts are refreshed from AppData before launch data is
                        // handled.
                        appData.cartAndReligareAmountResponse();

                        // Cached launch data is reused while fresh. Example: fetched 120000 ms ago
                        // with an expiry_duration of 300000 reuses the cache and shows promotions
                        // at once; a stored timestamp of 0, an unparsable cache or an older fetch
                        // calls fetchAppLaunchData(true), which shows promotions after a
                        // successful reply.
                        String appLaunchDataInString = appData.getAppLaunchDataFromCache();
                        if (JBLUtils.isValidString(appLaunchDataInString)) {
                            AppLaunchResponseData appLaunchResponseData = (AppLaunchResponseData) JBLUtils.convertJsonToPojo(appLaunchDataInString, AppLaunchResponseData.class);
                            if (appLaunchResponseData != null) {

                                long lastAppLaunchDataFetchedTimestamp = appData.getAppLaunchedDataFetchedTimestamp();
                                if (lastAppLaunchDataFetchedTimestamp != 0 && (System.currentTimeMillis() - lastAppLaunchDataFetchedTimestamp <= appLaunchResponseData.getExpiry_duration())){
                                    appData.updateAppLaunchDataFromAPI(appLaunchResponseData);
                                    handlePromoVisibility();

                                } else {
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

            // On failure the splash stays up and only a toast is shown; the next resume tries
            // again.
            @Override
            public void onFailure(Call<ConfigResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
                JBLUtils.showToastMessage(getBaseContext(), "Please check your internet connection", "L");
            }
        });
    }

    /**
     * Shows PromotionsFragment in the splash layer when promotion data exists and has not been
     * seen, otherwise moves on to the main fragment and popups. The current splash is dismissed
     * first and the promotion is shown 200 ms later on a Handler.
     */
    private void handlePromoVisibility() {
        if (shouldShowPromotions()) {
            final PromotionsFragment promotionsFragment = PromotionsFragment.newInstance();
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
     * Runs after promotions close or are skipped: the main fragment is placed, then the popup
     * sequence starts.
     */
    private void handlePromoDissmisal() {

        resumeMainFragment();

        // If any info dialog is showing on app resume then close it
        if (popupCounter > 0) {
            // A popup left from an earlier pass is closed and the sequence restarts from position
            // 0.
            dismissInfoDialog();
            popupCounter = 0;
        }

        // Show popups after promotion fragment
        handlePopupVisibilitySequence(popupCounter);
    }

    /**
     * Fetches app-launch data, caches it in AppData and applies it. appResumed is true only from
     * the resume flow, where success continues to promotions; logout and OTP validation pass false
     * to refresh data without touching the screen flow.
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
                    // Cached first, then applied, so the cache read on the next resume holds this
                    // reply.
                    App.appData().cacheAppLaunchDataFromAPI(appLaunchResponseData);
                    App.appData().updateAppLaunchDataFromAPI(appLaunchResponseData);

                    if (appResumed) {
                        handlePromoVisibility();
                    }
                }
            }

            // On failure the flow stops here: no promotions or popups are shown for this resume.
            @Override
            public void onFailure(Call<AppLaunchResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Walks the server-ordered popup list one entry per call. Each entry is parsed as a popup type
     * 1 to 6; if that type has no data or should not show, popupCounter is advanced and the method
     * recurses, otherwise the popup is shown and its own close path advances later. Example:
     * sequence ["5","1"] with no GST data shows the renewal popup from position 1; after it closes
     * position 2 is past the end and the main fragment resumes.
     */
    public void handlePopupVisibilitySequence(int sequencePosition) {

        String[] popUpSequence = App.appData().getLaunchPopUpSequence();

        // A missing or empty sequence, or a position at or past its end, finishes the walk by
        // placing the main fragment.
        if (popUpSequence == null || popUpSequence.length <= 0 || sequencePosition >= popUpSequence.length) {
            // No popup to show, resume base layout !!!
            resumeMainFragment();
            return;
        }

        // parseInt throws on a non-numeric entry, so every entry must be a digit string.
        int popUpType = Integer.parseInt(popUpSequence[sequencePosition]);
        switch (popUpType) {
            case 1:
                // The renewal popup shows only when its data exists and its display flag is
                // exactly 1.
                UdhaarRenewalPopUpData udhaarRenewalPopUpData = App.appData().getUdhaarRenewalPopUpData();
                if (udhaarRenewalPopUpData == null || udhaarRenewalPopUpData.getUdhaar_renewal_popup_display() != 1) {
                    popupCounter++;
                    handlePopupVisibilitySequence(popupCounter);
                    break;
                }

                // A renewal popup still up from an earlier pass is closed before a new one is
                // built.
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
                // Skipped also while an enhancement popup is already showing, so a second pass
                // does not stack another one on top.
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
                    // Shown only when retailer status is -1; any other status, or an exception
                    // while checking, advances the sequence instead.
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
                // Type 4 shows the payment warning whenever its data exists; the text comes from
                // AppData rather than from this object.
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
                // Type 5 opens the small GST tooltip; tapping its logo leads on to the full GST
                // form.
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
            default:
                // An unknown type stops the walk: popupCounter is not advanced and the main
                // fragment is not resumed from here.
                Timber.e("Don't know which popup to show");

        } // Switch end
    }


    /**
     * Non-cancellable renewal popup. Skip advances the sequence. The main button reads "Call" when
     * the extension flag is "1" and dials the call centre after a delay; otherwise it reads
     * "Agree" and posts requestUdhaarExpiry, moving the sequence on only when the server answers
     * status 1. isUdhaarExpiryPopupShowing stays set while it is up so another pass closes it
     * first.
     */
    public void showUdhaarExpiryPopUp(final UdhaarRenewalPopUpData udhaarRenewalPopUpData) {

        dismissInfoDialog();
        infoDialog = new Dialog(MainActivity.this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setContentView(R.layout.udhaar_expiry_dialog);
        infoDialog.setCanceledOnTouchOutside(false);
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
        // A missing flag is treated as "0", which gives the Agree button.
        if (!JBLUtils.isValidString(renewalExtention)) renewalExtention = "0";

        if (renewalExtention.equals("1")) {
            tv_button.setText("Call");

        } else {
            tv_button.setText("Agree");
        }

        // Skip clears the showing flag and moves to the next popup without calling the server.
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
                if ("1".equals(udhaarRenewalPopUpData.getUdhaar_renewal_extension())) {
                    App.appData().isUdhaarExpiryPopupShowing = false;
                    popupCounter = 100; // Moves past the end of the popup sequence

                    // Disabled so a second tap cannot queue another delayed call.
                    tv_button.setClickable(false);
                    dismissInfoDialog();

                    // The call starts 500 ms after the dialog is dismissed.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            directCallCallCentreNumber();
                        }
                    }, 500);


                } else {
                    HashMap<String, String> arguments = RestClient.defaultAPIArguments();
                    showLoadingDialog();

                    // The loading dialog covers the request; on a null or non-1 reply the renewal
                    // popup stays open for another try.
                    RestClient.get().requestUdhaarExpiry(arguments).enqueue(new JBLRetrofitCallback<CommonResponseData>() {
                        @Override
                        public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                            closeLoadingDialog();
                            CommonResponseData commonResponseData = response.body();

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
        // Set before showing; each close path that continues the sequence clears it again.
        App.appData().isUdhaarExpiryPopupShowing = true;
        infoDialog.show();
    }


    /**
     * Recomputes top-bar state from AppData and the top fragment: cart count, nav bar, menu or
     * back icon, search bar, ticker, cart bar, notification badge and the two amount labels. With
     * no top fragment the ticker, search bar and nav bar flags all stay true.
     */
    private void updateBars() {
        AppData appData = App.appData();

        // The count badge is hidden at zero.
        tv_CartCount.setText("" + appData.getCartCount());
        tv_CartCount.setTypeface(App.appData().getTypeface300());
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

        // The icon follows back-stack depth: 0 shows the menu icon with the drawer unlocked, 1
        // shows a back arrow with the drawer locked closed, and 2 or more leaves the icon
        // unchanged because the first push already set the arrow.
        int count = manager.getBackStackEntryCount();
        Timber.v("Back stack changed, Count:%d", count);

        Drawable img = null;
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

        // Search mode hides the ticker and cart bar whatever the fragment says; otherwise the
        // ticker follows the fragment and the cart bar needs an isRatVerified user and is hidden
        // on WebViewFragment.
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


        // The live total is cart amount plus overdue amount, so 1500 in the cart with 250 overdue
        // shows a payable 1750; the credit label gets a " CR" suffix.
        tv_live_total.setText(JBLUtils.getFormattedPayableAmount(appData.getCartAmount() + appData.getOverdueAmount()));
        tv_religare_amount.setText(JBLUtils.getFormattedBankRoundingAmount(appData.getReligareCreditAmount()) + " CR");
    }

    /**
     * Runs on StatusTickerTextChanged, copying AppData's ticker texts into the marquee.
     */
    private void updateTickerTexts() {
        AppData appData = App.appData();
        Timber.v("Ticker text changed:%s", appData.getTickerTexts());
        marqueeTextView.setText(appData.getTickerTexts());
    }

    /**
     * The badge shows the count only when it is above zero and is hidden otherwise.
     */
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

    /**
     * EventBus registration and the back-stack listener pair with onStop, so events posted while
     * the activity is stopped are not delivered here, and the marquee only runs while visible.
     */
    @Override
    protected void onStart() {
        super.onStart();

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
    /**
     * All main-container navigation goes through here. The fragment's simple class name is both
     * its tag and its back-stack name. A UniqueFragmentNaming fragment already present is reached
     * by popping back to it instead of pushing a copy; otherwise a replace is committed, skipped
     * if the activity is finishing or its fragment manager is destroyed, and any search state is
     * cleared after.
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
                    // The home page is reached by popping the whole stack, since it sits at the
                    // bottom.
                    if (frag instanceof HomePageFragment) {
                        popBackStack(true);

                    } else {
                        // Flag 0 keeps the named entry, so the existing instance ends up on top.
                        fragmentManager.popBackStack(fragName, 0);
                    }
                } catch (IllegalStateException statE) {
                    // Popping after state is saved throws IllegalStateException; the activity
                    // finishes instead.
                    supportFinishAfterTransition();
                }
                replayReligareGifAnimation();

                // In this branch the passed-in instance is dropped and the existing one is kept.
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
        if (!isFinishing()) {
            if (getSupportFragmentManager().isDestroyed()) {
                Timber.e("Activity is destroyed, not doing replace main fragment!");
            } else {
                // commitAllowingStateLoss lets navigation requested from async callbacks after
                // onSaveInstanceState still go through; such a transaction may be lost if the
                // activity is recreated.
                fragmentTransaction.commitAllowingStateLoss();

                replayReligareGifAnimation();

                hideKeyboard();
                // Navigation ends search mode, so an open suggestion list or typed phrase is
                // cleared after the commit.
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
     * Manages the full-screen dialog layer under the SPLASH_FRAGMENT tag. A non-null fragment is
     * shown only when no splash is present and it is not already added; null dismisses the present
     * one. Callers that switch splash content, such as resumeMainFragment, pass null first.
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
                    // Shown frameless with the fade-in style so it covers the whole window.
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
                // Pending transactions run at once so a show right after finds the tag gone.
                getSupportFragmentManager().executePendingTransactions();
            } else {
                Timber.v("Splash has already been dismissed / lost");
            }
        }
    }

    /**
     * Looks up by tag, which replaceMainFragment sets to the class simple name.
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
     * A deep link wins over a notification; each path logs an analytics launch event and maps its
     * bundle through fragmentToHandleDestination, which clears both fields once it accepts a
     * destination.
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
     * Decides what the main container shows after splash, promotions or popups. First-time users
     * get the startup tour in the splash layer, and its dismissal calls back here. Otherwise a
     * pending deep link or notification is resolved and its fragment pushed over home; with
     * nothing pending the current top fragment is kept, or a fresh home page is used when the
     * container is empty.
     */
    protected void resumeMainFragment() {
        // A destination already used is not applied a second time on later resumes.
        if(destinationUsed) {
            requestedUri = null;
            gcmNotification = null;
        }

        if(shouldShowStartupTour()) {
            StartupTourFragment frag = new StartupTourFragment();
            replaceSplashFragment(null);
            replaceSplashFragment(frag);
        } else {
            boolean desthandler = false;
            JBLBaseFragment frag = fragmentToHandleRequestedAction();
            if(frag != null) {
                // Immediate pop, so currentTopFragment below already sees the cleared stack.
                popBackStack(true, true); //pop back to home page
                Timber.v("Cleared requested action for next time");
                desthandler = true;
                // If clearing left the container empty, a home page is placed first so the
                // destination has something to return to.
                if(currentTopFragment() == null) {
                    replaceMainFragment(HomePageFragment.newInstance(), false, false);
                }
            }
            if(frag == null) {
                frag = currentTopFragment();
                if(frag instanceof HomePageFragment)  {
                    // Detach then attach destroys and recreates the home fragment's view without
                    // making a new instance.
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

            // A destination is pushed onto the back stack so back returns to home; the default
            // case replaces without adding, keeping home at the bottom.
            if(desthandler) {
                replaceMainFragment(frag, true, false);
            } else {
                replaceMainFragment(frag, false, false);
            }
        }
    }


    public boolean shouldShowPromotions() {
        return App.appData().getPromotionData() != null
                && !App.appData().isHasSeenPromotions();
    }

    /**
     * Main-thread handler for user requests posted by fragments and dialogs; most cases push a
     * fragment, and some drive the splash layer, tours or promotions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserActionEvent event) {
        AppData appData = App.appData();
        Bundle bundle = event.getExtras();

        switch (event.myEventType) {
            // Closing promotions continues the normal flow to the main fragment and the popup
            // sequence.
            case RequestPromotionsDismiss:
                Timber.v("User requested promotions dialog dismissal");
                replaceSplashFragment(null);
                handlePromoDissmisal();
                break;
            // The tour's dismissal re-enters resumeMainFragment, which now finds the tour seen and
            // goes on to the main fragment.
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
                // Without a bundle the flag stays false, so the payment tour may show again.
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
            // The banner's bundle is mapped like a deep link; a gate failure or unknown type opens
            // nothing.
            case RequestBannerClick:
                Timber.v("User requested banner click");
                if(bundle != null) {
                    JBLBaseFragment frag = fragmentToHandleDestination(bundle);
                    if(frag != null) {
                        replaceMainFragment(frag, true, true);
                    }
                }
                break;

            // A promotion click first resumes the normal flow, then opens the promotion's
            // destination 100 ms later so it lands above the fragment placed by
            // resumeMainFragment.
            case RequestPromotionsClicked:
                Timber.v("User requested promotion click");
                replaceSplashFragment(null);
                handlePromoDissmisal();
                if(bundle != null) {
                    final JBLBaseFragment fragment = fragmentToHandleDestination(bundle);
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
            // The number is passed through formatCallCenterNumber before the call popup shows it.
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
     * Adds a volume-based offer from the product stored in currentSelectedProductDetails, using
     * the offer's product mass as quantity; justBuy picks just_buy over add_to_cart. Other offer
     * types do nothing here.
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
     * Clears login data, the launch-data timestamp and the popup sequence, then refetches launch
     * data for the logged-out state without running promotions; a home page on top refreshes its
     * data.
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

    /**
     * Runs after the drawer closes; every case records Side Menu as the click source first.
     */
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
                // Pops the whole back stack to reach the home page at the bottom.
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
                    // Loaded by name through reflection; if the class is absent at runtime the
                    // exception is logged and nothing opens.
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
     * Fetches the Suvidha status and stores it in AppData; JustPayHomeFragment opens only when the
     * status value is 4, and other values only update stored state.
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
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });

    }

    /**
     * apply is sent as "1" or "0". The response body, even null, goes to
     * AppData.handleReligareDataResponse, and the loading dialog closes on success and failure
     * alike.
     */
    public void callReligareWebService(boolean apply) {

        HashMap<String, String> stringHashMap = RestClient.defaultAPIArguments();

        String clickSource = getResources().getString(R.string.sidebar);

        if (JBLUtils.isValidString(clickSource)) {
            if (clickSource.equalsIgnoreCase(getResources().getString(R.string.sidebar))) {
                stringHashMap.put(getResources().getString(R.string.click_source), clickSource );

            } else if (clickSource.equalsIgnoreCase(getResources().getString(R.string.top))) {
                stringHashMap.put(getResources().getString(R.string.click_source), clickSource );
            }
        }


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

    /**
     * Stores the event and closes the drawer; the drawer listener runs it on close. If a second
     * event arrives before the close finishes, only the later one runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SideMenuActionEvent event) {
        menuEventPostClose = event;
        drawerLayoutNavigation.closeDrawer(recyclerViewSideMenu);
    }

    /**
     * Main-thread handler for app state changes. Popup cases need a destination int in the extras;
     * checkForDestination returns -1 when it is missing, and the case then does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppStatusEvent event) {
        AppData appData = App.appData();
        Bundle bundleArgs = event.getExtras();

        int redirectDestination = -1;
        switch (event.myEventType) {
            case StatusNeedsToFetchMastersChanged: {
                // Once masters are fetched, the launching intent is replayed after 200 ms to
                // resolve its deep link or notification.
                if (getIntent() != null) {
                    Timber.v("Continuing to handle intent after masters have been fetched");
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

                // Menu items depend on login state, so they are rebuilt on every change.
                getMenuAdapter().rebuildMenuItems();

            }
            break;
            case StatusReligareChanged: {
                Timber.v("App requested Religare");
                getMenuAdapter().rebuildMenuItems();

                // bundleArgs must be non-null here. Status 0 opens the apply screen, 1 the
                // thank-you page, and 2 the detail page with its month and item selection reset to
                // the first entry.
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

            case StatusOtpValidated:
                // The timestamp is reset and launch data refetched for the newly validated user,
                // then otpValidated posts the follow-up popup event.
                appData.resetAppLaunchedDataFetchedTimestamp();
                fetchAppLaunchData(false);

                otpValidated();
                break;

            case StatusDocumentUploaded:
                documentUploaded();
                break;

            // The go-live popup is shown only when a destination was supplied; it tells the popup
            // what its button does.
            case StatusGoLive: {
                redirectDestination = checkForDestination(event.getExtras());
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
                // A server message without text is ignored even when a destination is present.
                String messageToshow = event.getExtras().getString("message");
                if (messageToshow == null) {
                    Timber.e("message not available, not going to do anything");
                    break;
                }
                showSingleMessagePopUp(messageToshow, redirectDestination, "OK");
            }
            break;

            case StatusCartChanged: {
                // The loading dialog follows cart updates: it is shown while AppData reports an
                // update in progress, then closed with the bars refreshed once it ends.
                // closeLoadingDialog itself refuses to close while an update runs.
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

            // Denied API access logs the user out and returns to the home page.
            case StatusAPIAccessDenied: {
                doLogout();
                popBackStack(true);
            }
            break;
            case StatusShowSnackbar: {
                hideKeyboard();
                // toast_length "S" gives a short snackbar, "long" or "L" a long one, and any other
                // value shows nothing.
                String toastLength = bundleArgs.getString("toast_length");
                String msg = bundleArgs.getString("message");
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
     * Returns the bundle's destination int, or -1 for a missing bundle or key.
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

    /**
     * Destination 2 makes the popup button pop to home and 3 opens the document list; see
     * showSingleMessagePopUp.
     */
    public void otpValidated() {
        Bundle extras = new Bundle();

        if (!App.appData().isWarehouseAvailable()) {
            extras.putInt("destination", 2);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusWarehouseUnavailable, extras));
        } else {
            extras.putInt("destination", 3);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusGoLive, extras));
        }
    }

    /**
     * Both outcomes use destination 2, which pops back to home when the popup is confirmed.
     */
    public void documentUploaded() {
        Bundle extras = new Bundle();

        if (!App.appData().isWarehouseAvailable()) {
            extras.putInt("destination", 2);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusWarehouseUnavailable, extras));
        } else {
            extras.putInt("destination", 2);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusVerificationUnderProcess, extras));
        }
    }

    /**
     * Fragments ask for navigation by posting this event, so all pushes share
     * replaceMainFragment's tag and back-stack rules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainFragmentReplaceEvent event) {
        Timber.v("Replacing fragment: %s", event);
        replaceMainFragment(event.getFragment(), true, true);
    }

    /**
     * Only type "5" needs a login; the value is trimmed first, so " 5" matches too.
     */
    boolean destinationtypeRequiresLoggedIn(String destinationType) {
        boolean required = false;
        switch (destinationType.trim()) {
            case "5": {
                required = true;
            }
            break;
        }
        return required;
    }

    /**
     * Types "2", "7", "8" and "11" need an isRatVerified account as well as a login.
     */
    boolean destinationtypeRequiresRatVerified(String destinationType) {
        boolean required = false;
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

    /**
     * Precedence: a non-empty pi other than "0" wins, then ci, then bi. A ci of "1791", the same
     * id the side menu's Live Bazaar entry passes, gives a brand listing keyed by bi. Example: pi
     * "0", ci "1791", bi "42" gives a brand list for 42; all three empty or "0" gives null.
     */
    @Nullable
    public ProductListFragment productListFragmentToHandleDestinationParamsBundle(@NonNull Bundle paramsBundle) {
        ProductListFragment fragment = null;

        String tempCatId = paramsBundle.getString("ci", null);
        String tempProdId = paramsBundle.getString("pi", null);
        String tempBrandId = paramsBundle.getString("bi", null);

        if (tempProdId != null && !tempProdId.isEmpty() && !tempProdId.equalsIgnoreCase("0")) {
            fragment = ProductListFragment.newInstanceForProdutctId(tempProdId);
        } else if (tempCatId != null && !tempCatId.isEmpty() && !tempCatId.equalsIgnoreCase("0")) {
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

    /**
     * Maps a dt bundle to a fragment after login and verification gates. A gate failure returns
     * null without marking the destination used, so it can be tried on a later resume; an
     * unverified user is sent into goLiveNavigation. Past the gates the pending URI and
     * notification are cleared. Types 2 and 11 also start network calls and 3 and 10 launch
     * external intents, each then returning a home page.
     */
    @Nullable
    public JBLBaseFragment fragmentToHandleDestination(@NonNull Bundle paramsBundle) {
        JBLBaseFragment fragment = null;

        Timber.v("bundle %s:", paramsBundle);
        AppData appData = App.appData();

        String destinationType = paramsBundle.getString("dt", null); // sent by server as dt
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
            if(!appData.isRatVerified()) {
                goLiveNavigation(false);
                return fragment;
            }
        }

        // Marked before the switch, so even an unknown type clears the pending URI and
        // notification.
        destinationUsed = true;
        requestedUri = null;
        gcmNotification = null;

        switch (destinationType.trim()) {
            case "0": { // home
                fragment = HomePageFragment.newInstance();
            }
            break;

            case "1": { // product listing
                fragment = productListFragmentToHandleDestinationParamsBundle(paramsBundle);
            }
            break;

            case "2": { // udhaar
                callReligareWebService(false);
                fragment = HomePageFragment.newInstance();
            }
            break;

            // The store page opens in an external viewer, and the home page is returned for the
            // container.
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

            // A verified user gets the document list returned directly, skipping the rest of the
            // switch.
            case "5": {
                if (!appData.isRatVerified()) {
                    goLiveNavigation(false);
                } else {
                    Timber.v("User is already verified, sending to document list");
                    return DocumentListFragment.newInstance(false, true);
                }
            }
            // not verified: falls through to the product detail lookup
            case "6": { // product detail
                // A missing or invalid pi yields null, so nothing opens for this destination.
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
                // With an order id the detail page opens, otherwise the order history list.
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

            // An unknown type returns null after being logged.
            default:
                Timber.e("Don't know how to handle destination type:%s", destinationType);
                break;
        }

        return fragment;
    }

    /**
     * Value 1 shows a non-cancellable force-update layout whose quit button finishes the activity;
     * other values show a cancellable recommend-update layout where quit only closes the dialog.
     * The update button opens the store listing through an ACTION_VIEW intent.
     */
    public void showForceUpdate() {
        final Dialog forceUpdateDialog = new Dialog(this, R.style.JBLFadeInDialog);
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
     * True when the retailer status is -1 or the payment status is non-zero.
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
     * Status -1 picks the pre-approved popup; any other status picks the payment warning.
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
        dismissInfoDialog();
        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setContentView(R.layout.religare_enhancement_popup);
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
        App.appData().isRelEnhancementPopupShowing = true;
        infoDialog.show();
    }

    /**
     * Tapping outside also closes it. The dismiss listener always advances the sequence, and
     * requests the status first only when the Just Click area set ReligareCallflag.
     */
    void showPreApprovedReligarePopUp() {
        dismissInfoDialog();
        ReligareCallflag = false;
        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.setContentView(R.layout.religare_popups_withlogo);

        TextView tv_agreementLabel = (TextView) infoDialog.findViewById(R.id.tv_agreementLabel);

        String s = App.appData().getReligarePreApprovedText();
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
                if (ReligareCallflag)
                    callReligareWebService(false);

                popupCounter++;
                handlePopupVisibilitySequence(popupCounter);
            }
        });
        infoDialog.show();
    }

    /**
     * Details requests the status and records PopUp as the udhaar source; OK only closes. Every
     * dismissal, including a tap outside, continues the sequence.
     */
    void showReligareWarningPopUp() {
        dismissInfoDialog();
        infoDialog = new Dialog(MainActivity.this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.setContentView(R.layout.religare_popups_withlogo);
        TextView popUpContent = (TextView) infoDialog.findViewById(R.id.tv_agreementLabel);
        popUpContent.setText(Html.fromHtml(App.appData().getReligarePaymentText()));
        TextView applyButton = (TextView) infoDialog.findViewById(R.id.tv_edit);
        applyButton.setText("Details");
        TextView okButton = (TextView) infoDialog.findViewById(R.id.tv_ok);
        okButton.setText("OK");
        infoDialog.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                callReligareWebService(false);
                AnalyticsFeature.setUdhaarSource("PopUp");
            }
        });
        infoDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
            }
        });
        infoDialog.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                popupCounter++;
                handlePopupVisibilitySequence(popupCounter);
            }
        });
        infoDialog.show();
    }

    /**
     * Layered guards stop a second show: fragment already added, the dialog's own started flag, a
     * visible Dialog, a fragment under the SPINKITLOADING tag, then this activity's flag.
     * DialogFragment.show commits asynchronously, so the isAdded and tag checks can lag behind a
     * show just made, which the flag covers.
     */
    public void showLoadingDialog() {
        Timber.v("Showing loading dialog");
        //make a fragment object and show it, call dismiss elsewhere
        if (progressDialogLoading.isAdded()) {
            Timber.e("Already added, not doing anything");
            return;
        }
        if (progressDialogLoading.started) {
            Timber.e("Already started, returning");
            return;
        }

        Dialog actualDialog = progressDialogLoading.getDialog();
        if (actualDialog != null && actualDialog.isShowing()) {
            Timber.v("Progress dialog is already showing, not doing anything");
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        Fragment loadingFragment = manager.findFragmentByTag("SPINKITLOADING");
        if (loadingFragment != null) {
            Timber.v("Found loading fragment tag, returning");
            return;/* Don't add two dialogs */
        }

        if (isShowingProgressDialog) {
            Timber.v("Bypassed all framework checks, but found our boolean flag to be set, returning");
            return;
        }
        isShowingProgressDialog = true;

        // Showing after state is saved throws IllegalStateException; the activity finishes
        // instead.
        try {
            progressDialogLoading.show(manager, "SPINKITLOADING");
        } catch (IllegalStateException e) {
            supportFinishAfterTransition();
        }
    }

    /**
     * While a cart update runs the dialog stays up, so calls from other requests do nothing then;
     * the StatusCartChanged handler closes it when the update ends.
     */
    public void closeLoadingDialog() {
        if (!progressDialogLoading.started) {
            Timber.e("Already stopped, returning");
            return;
        }
        Dialog actualDialog = progressDialogLoading.getDialog();
        if (actualDialog != null && !actualDialog.isShowing()) {
            Timber.v("Progress dialog is already hidden, not doing anything");
            return;
        }

        if (App.appData().isUpdatingCart()) {
            Timber.v("Cart is updating, not hiding!");
            return;
        }

        //close the fragment object
        progressDialogLoading.dismissAllowingStateLoss();
        isShowingProgressDialog = false;

        Timber.v("Destroyed progress dialog");
    }

    /**
     * One-step back used by onBackPressed; it may close search or finish the activity instead of
     * popping.
     */
    public void popBackStack() {
        popBackStack(false);
    }

    /**
     * Pops to the named entry at once; inclusive also removes that entry. Returns whether anything
     * was popped.
     */
    public boolean popBackStack(String name, boolean inclusive) {
        int popFlags = inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        boolean popped = getSupportFragmentManager().popBackStackImmediate(name, popFlags);
        replayReligareGifAnimation();
        return popped;
    }
    public void popBackStack(boolean allTheWayHome) {
        popBackStack(allTheWayHome, false);
    }
    /**
     * Back behaviour in order: an active search or recent-search list is closed instead of
     * popping; an empty stack finishes the activity unless going home, where the home page scrolls
     * to top or a missing home page is placed; otherwise the stack is popped, all of it when
     * allTheWayHome, since a null name with the inclusive flag removes every entry.
     */
    public void popBackStack(boolean allTheWayHome, boolean popImmediate) {
        Timber.v("Pop");
        if (JBLUtils.isValidString(searchPhrase) || recentSearchVisible) {
            recentSearchVisible = false;
            updateSearchPhraseTo(null);
            return;
        }

        int popFlags = allTheWayHome ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        FragmentManager manager = getSupportFragmentManager();

        // With nothing on the stack, a normal back leaves the app.
        if (manager.getBackStackEntryCount() == 0) {
            if (!allTheWayHome) {
                finish();
                return;
            }

            if (currentTopFragment() instanceof HomePageFragment) {
                HomePageFragment homePageFragment = (HomePageFragment) currentTopFragment();
                if (homePageFragment != null) {
                    homePageFragment.scrollToTop();
                }
            } else {
                Timber.e("Non home page fragment is at bottom of stack");
                replaceMainFragment(HomePageFragment.newInstance(), false, false);
            }
        }

        // No pop is attempted while the activity is finishing.
        if (isFinishing()) {
            Timber.e("Activity is finishing, not doing pop back stack!");
            return;
        }
        try {
            if (popImmediate) {
                manager.popBackStackImmediate(null, popFlags);
            } else {
                manager.popBackStack(null, popFlags);
            }
        } catch (IllegalStateException e) {
            supportFinishAfterTransition();
        }
        replayReligareGifAnimation();
    }

    /**
     * Whatever sits in the main container, or null when it is empty or does not extend
     * JBLBaseFragment.
     */
    @Nullable protected JBLBaseFragment currentTopFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.JBLMainFragmentContainer);
        fragment = fragment instanceof JBLBaseFragment ? (JBLBaseFragment) fragment : null;
        return (JBLBaseFragment) fragment;
    }

    /**
     * The focused view supplies the window token; with no focused view or token nothing is hidden.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if(binder!=null)
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    /**
     * Shared by the menu and back buttons: with anything on the back stack it acts as back,
     * otherwise it opens the drawer and closes search.
     */
    @OnClick ({R.id.toolbar_menubutton, R.id.toolbar_backbutton}) void menuButtonClicked() {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        if (count > 0) {
            Timber.v("Clicked back");
            onBackPressed();
        } else {
            Timber.v("Clicked menu");
            drawerLayoutNavigation.openDrawer(recyclerViewSideMenu);
            recentSearchVisible = false;
            updateSearchPhraseTo(null);
            hideKeyboard();
        }
    }
    /**
     * Clears search first, because popBackStack would otherwise only close the search and not pop.
     */
    @OnClick(R.id.toolbar_go_home) void homeButtonClicked() {
        updateSearchPhraseTo(null);
        AnalyticsFeature.getInstance(MainActivity.this).homeIconClickEvent();
        popBackStack(true);
    }

    @OnClick(R.id.call_button_image)
    void callbuttonClick() {
        formatCallCenterNumber("1800 5550100");
    }

    @OnClick(R.id.notification_bell_image_stub) void notificationButtonClicked() {
        updateSearchPhraseTo(null);
        AnalyticsFeature.getInstance(MainActivity.this).notificationIconClickEvent();
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestNotifications));
    }

    /**
     * Handles go live navigation; opens the cart when requested and the user is verified.
     *
     */
    public void goLiveNavigation(boolean goCart) {
        AppData appData = App.appData();
        Bundle extras = new Bundle();

        // Checks run in order: login, warehouse, then RAT status "uv" (go-live popup to the
        // document list, destination 3) or "p1"/"p2" (under-process popup, destination 0). Only
        // "VC" with goCart opens the cart; "VC" without it does nothing.
        if (!appData.isLoggedIn()) {
            replaceMainFragment(LoginFragment.newInstance(), true, true);
        } else if (!appData.isWarehouseAvailable()) {
            extras.putInt("destination", 0);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusWarehouseUnavailable, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("uv")) {
            extras.putInt("destination", 3);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusGoLive, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("p1") || appData.getRatStatus().equalsIgnoreCase("p2")) {
            extras.putInt("destination", 0);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusVerificationUnderProcess, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("VC") && goCart) {
            MyCartFragment myCartFragment = MyCartFragment.newInstance();
            EventBus.getDefault().post(new MainFragmentReplaceEvent(myCartFragment));
        }
    }

    /**
     * Handles go live navigation for JustPay; requests the Suvidha status when the user is verified.
     */

    public void goLiveNavigationForJustPay() {
        AppData appData = App.appData();
        Bundle extras = new Bundle();

        // Same ladder as goLiveNavigation, ending in a Suvidha status call for a "VC" user instead
        // of opening the cart.
        if (!appData.isLoggedIn()) {
            replaceMainFragment(LoginFragment.newInstance(), true, true);
        } else if (!appData.isWarehouseAvailable()) {
            extras.putInt("destination", 0);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusWarehouseUnavailable, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("uv")) {
            extras.putInt("destination", 3);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusGoLive, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("p1") || appData.getRatStatus().equalsIgnoreCase("p2")) {
            extras.putInt("destination", 0);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusVerificationUnderProcess, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("VC")) {
            callWebserviceforSuvidhaStatus();
        }
    }

    /**
     * Delete removes the item by product master id at once; update opens the quantity dialog
     * prefilled with currentQuantity.
     */
    public void userRequestedChangeInCart(ProductDetails productDetails, boolean delete, @Nullable String currentQuantity) {
        Timber.v("User requested update/delete cart");
        if (delete) {
            App.appData().deleteItemFromCart(productDetails.getProductMasterID());
        } else {
            // Without a current quantity the quantity dialog is not opened.
            if (currentQuantity == null) {
                Timber.v("current quantity is not available, not going to update cart");
                return;
            }
            showQuantityEntryDialog(productDetails, "update_cart", currentQuantity);
        }
    }
    /**
     * Shows offers on load only for a logged-in, isRatVerified user, a product not out of stock,
     * with no unavailable reason and an available warehouse. A null inventory counts as in stock,
     * so inventory "0" shows nothing while null passes.
     */
    public void appRequestedShowOffers(ProductDetails productDetails) {
        if (App.appData().isLoggedIn()) {
            if (App.appData().isRatVerified()) {
                // parseInt throws on a non-numeric inventory string, so the inventory must be null
                // or digits.
                if(productDetails.getTotal_inventory_quantity()==null || (Integer.parseInt(productDetails.getTotal_inventory_quantity())!=0)) {
                    if (productDetails.getUnavailable_reason() == null) {
                        if (App.appData().isWarehouseAvailable()) {
                            currentSelectedProductDetails = productDetails;
                            showOnLoadOfferPopUp(productDetails, false);
                        }
                    }
                }
            }
        }
    }
    /**
     * Order of checks: an unavailable reason is shown as a popup; inventory "0" shows out of
     * stock; a product with offers shows the offer popup; otherwise just buy adds 1 at once and
     * add-to-cart opens the quantity dialog. A null inventory skips only the stock check.
     */
    public void userRequestedAddToCart(ProductDetails productDetails, boolean justBuy) {
        Timber.v("User requested add to cart / just buy with product: %s. Just buy:%b", productDetails, justBuy);
        if (!App.appData().isRatVerified()) {
            Timber.e("Can't add items in cart");
            return;
        }

        if (productDetails.getUnavailable_reason() != null) {
            showSingleMessagePopUp(productDetails.getUnavailable_reason(), 0, "OK");
        } else if(productDetails.getTotal_inventory_quantity()!=null) {
            if(productDetails.getTotal_inventory_quantity().equalsIgnoreCase("0")){
                showSingleMessagePopUp("Product Currently Out of Stock", 0, "OK");
            } else if(hasOfferOnProduct(productDetails)) {
                currentSelectedProductDetails = productDetails;
                showOfferPopUp(productDetails, justBuy);
            } else if (justBuy) {
                Timber.v("User selected JustBuy on a product having No Offer");
                AnalyticsFeature.getInstance(App.getAppContext()).addToCartEvent(productDetails, 0);
                callAddUpdateCartService("just_buy", 1, productDetails.getProductMasterID());
            } else {
                Timber.v("User selected AddToCart on a product having No Offer");
                showQuantityEntryDialog(productDetails, "add_to_cart", null);
            }
        } else if (hasOfferOnProduct(productDetails)) {
                currentSelectedProductDetails = productDetails;
                showOfferPopUp(productDetails, justBuy);
            } else if (justBuy) {
                Timber.v("User selected JustBuy on a product having No Offer");
                AnalyticsFeature.getInstance(App.getAppContext()).addToCartEvent(productDetails, 0);
                callAddUpdateCartService("just_buy", 1, productDetails.getProductMasterID());
            } else {
                Timber.v("User selected AddToCart on a product having No Offer");
                showQuantityEntryDialog(productDetails, "add_to_cart", null);
            }
    }

    /**
     * Strips spaces and puts a hyphen after the first four characters, so "12 3456789" becomes
     * "1234-56789", then shows the call popup. The input needs at least four characters once
     * spaces are removed, or substring throws.
     */
    public void formatCallCenterNumber(String callCentreNumber) {

        String callNumber = callCentreNumber.replace(" ", "");
        String callNumber1 = callNumber.substring(0,4);
        String callNumber2 = callNumber.substring(4);

        callCentreNumber = callNumber1 + "-" + callNumber2;

        callUsPopup(callCentreNumber);
    }
    /**
     * Formats the fixed number the same way and starts ACTION_CALL directly with no confirmation;
     * if the call is refused, for example without CALL_PHONE granted, the exception is caught and
     * logged.
     */
    public void directCallCallCentreNumber() {
        String call_number = "1800 5550100";
        call_number = call_number.replace(" ", "");

        String number_4 = call_number.substring(0,4);
        String number_7 = call_number.substring(4);

        call_number = number_4 + "-" + number_7;
        final String contact = call_number;
        Intent intent = new Intent(Intent.ACTION_CALL);
        String callMethodDetails = null;
        if (contact != null) {
            callMethodDetails = "tel:" + contact;
        }
        if (JBLUtils.isValidString(callMethodDetails)) {
            Uri call = Uri.parse(callMethodDetails);
            intent.setData(call);
            try {
                startActivity(intent);
            } catch (Exception e) {
                Timber.e("Unable to call due to security", e);
            }

        }
    }

    /**
     * Shows the number with Cancel and Call; Call places an ACTION_CALL intent for the given
     * number and closes the popup.
     */
    public void callUsPopup(final String callUsPhone) {
        final Dialog callUsDialog = new Dialog(this);
        callUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        callUsDialog.setCanceledOnTouchOutside(false);
        callUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        callUsDialog.setContentView(R.layout.callus_popup);

        TextView labelContactUs;
        final TextView number;
        TextView cancel;
        TextView call;

        labelContactUs = (TextView) callUsDialog.findViewById(R.id.tv_contactUs_Label);
        number = (TextView) callUsDialog.findViewById(R.id.tv_number);
        cancel = (TextView) callUsDialog.findViewById(R.id.tv_cancel);
        call = (TextView) callUsDialog.findViewById(R.id.tv_call);

        labelContactUs.setTypeface(App.appData().getTypeface100());
        number.setTypeface(App.appData().getTypeface300());
        cancel.setTypeface(App.appData().getTypeface500());
        call.setTypeface(App.appData().getTypeface500());

        number.setText(callUsPhone);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callUsDialog.dismiss();
            }
        });

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                String callMethodDetails = null;
                if (callUsPhone != null) {
                    callMethodDetails = "tel:" + callUsPhone;
                }
                if (JBLUtils.isValidString(callMethodDetails)) {
                    Uri call = Uri.parse(callMethodDetails);
                    intent.setData(call);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e("Unable to call due to security", e);
                    }
                    callUsDialog.dismiss();

                }
            }
        });
        callUsDialog.show();
    }

    /**
     * getOffers() must return a non-null array; an empty array means no offer.
     */
    public boolean hasOfferOnProduct(final ProductDetails productDetails) {
        return productDetails.getOffers().length > 0;
    }

    /**
     * OK closes the list and continues the purchase: just buy adds 1 directly, otherwise the
     * quantity dialog opens. The adapter also gets the dialog and the justBuy flag so its rows can
     * act on them.
     */
    public void showOfferPopUp(final ProductDetails productDetails, final boolean justBuy) {
        if (productDetails.getOffers().length > 0) {
            final Dialog offerDialog = new Dialog(this, R.style.JBLFadeInDialog);
            offerDialog.setCanceledOnTouchOutside(true);
            offerDialog.setContentView(R.layout.new_offer_popupdisplay);
            RecyclerView offerListView = (RecyclerView) offerDialog.findViewById(R.id.listOfOffers);
            offerListView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            offerListView.setLayoutManager(mLayoutManager);
            OfferRecyclerViewAdapter adapter = new OfferRecyclerViewAdapter(this, productDetails, justBuy, offerDialog);
            offerListView.setAdapter(adapter);
            offerDialog.findViewById(R.id.tv_ok).setOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    offerDialog.dismiss();
                    if (justBuy) {
                        callAddUpdateCartService("just_buy", 1, productDetails.getProductMasterID());
                    } else {
                        showQuantityEntryDialog(productDetails, "add_to_cart",null);
                    }
                }
            });
            offerDialog.show();
        } else {
            if (justBuy) {
                callAddUpdateCartService("just_buy", 1, productDetails.getProductMasterID());
            } else {
                showQuantityEntryDialog(productDetails, "add_to_cart",null);
            }
        }
    }

    /**
     * Display-only offer list for product screens; OK only closes it, and an empty offer array
     * shows nothing.
     */
    public void showOnLoadOfferPopUp(final ProductDetails productDetails, final boolean justBuy) {
        if (productDetails.getOffers().length > 0) {
            final Dialog offerDialog = new Dialog(this, R.style.JBLFadeInDialog);
            offerDialog.setCanceledOnTouchOutside(true);
            offerDialog.setContentView(R.layout.new_offer_popupdisplay);
            RecyclerView offerListView = (RecyclerView) offerDialog.findViewById(R.id.listOfOffers);
            offerListView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            offerListView.setLayoutManager(mLayoutManager);
            OfferRecyclerViewAdapter adapter = new OfferRecyclerViewAdapter(this, productDetails, justBuy, offerDialog);
            offerListView.setAdapter(adapter);
            offerDialog.findViewById(R.id.tv_ok).setOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    offerDialog.dismiss();
                }
            });
            offerDialog.show();
        }
    }

	/**
	 * Quantity dialog for add_to_cart or update_cart. OK accepts 1 up to AppData's quantity cap
	 * and sends the cart call with the dialog, while an update with an unchanged quantity just
	 * closes. Live labels show total price as quantity times dealer price and total units as
	 * quantity times master carton quantity.
	 */
	public void showQuantityEntryDialog(final ProductDetails productDetails, final String operation, @Nullable final String currentQuantity) {
		// The cap is set to 9999 before the dialog is built, and OK reads it back when checking
		// the entered quantity.
		App.appData().setProduct_total_quantity(9999);
		final Dialog loginDialog = new Dialog(MainActivity.this, R.style.JBLFadeInDialog);
		loginDialog.setCanceledOnTouchOutside(true);
		loginDialog.setCancelable(true);
		loginDialog.setContentView(R.layout.quantity_entry_popup);
		loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
		loginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		RelativeLayout mDialogContainer = (RelativeLayout) loginDialog.findViewById(R.id.quantityEntryDialog);

		// Tapping the full-screen container outside the content closes the dialog.
		mDialogContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginDialog.dismiss();
			}
		});

		// Consume taps on the dialog content so that only taps outside it dismiss the dialog
		View dialogRelativeLayout = ((RelativeLayout) loginDialog.findViewById(R.id.quantityEntryDialog)).getChildAt(0);
		dialogRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		final EditText zoomedEditText = (EditText) loginDialog.findViewById(R.id.zoomedEditText);
		zoomedEditText.setFocusable(true);
		// For updates, currentQuantity must be numeric; it prefills the field and is parsed as a
		// double to price the line.
		if (operation.equalsIgnoreCase("update_cart")) {
			zoomedEditText.setText(currentQuantity);
			((TextView) loginDialog.findViewById(R.id.totalPrice)).setText(JBLUtils.getFormattedAmount
					(productDetails.getDealerPrice() * Double.parseDouble(currentQuantity)));
		} else {
			// New items start at quantity 1 with the cursor after the digit.
			zoomedEditText.setText("1");
			zoomedEditText.setSelection(1);
			((TextView) loginDialog.findViewById(R.id.totalPrice)).setText(JBLUtils.getFormattedAmount
					(productDetails.getDealerPrice()));
		}
		((TextView) loginDialog.findViewById(R.id.productName)).setText(productDetails.getProductName());
		((TextView) loginDialog.findViewById(R.id.packOfQuantity)).setText("" + productDetails.getMaster_carton_quantity());
		((TextView) loginDialog.findViewById(R.id.price)).setText(JBLUtils.getFormattedAmount
				(productDetails.getDealerPrice()));
		((TextView) loginDialog.findViewById(R.id.tvtotalunit)).setText("" + productDetails.getMaster_carton_quantity());
		((TextView) loginDialog.findViewById(R.id.tv_FinalTotalUnit)).setText("" + productDetails.getMaster_carton_quantity() * Integer.parseInt(zoomedEditText.getText().toString()));
		((TextView) loginDialog.findViewById(R.id.tvquantity)).setText(zoomedEditText.getText().toString());

		// Chooses the singular or plural units label: carton 12 times quantity 1 is 12 and shows
		// plural; carton 1 times quantity 1 is 1 and shows singular.
		if (productDetails.getMaster_carton_quantity() * Integer.parseInt(zoomedEditText.getText().toString()) > 1) {
			((TextView) loginDialog.findViewById(R.id.tvunits)).setVisibility(View.VISIBLE);
			((TextView) loginDialog.findViewById(R.id.tvunit)).setVisibility(View.GONE);
		} else {
			((TextView) loginDialog.findViewById(R.id.tvunit)).setVisibility(View.VISIBLE);
			((TextView) loginDialog.findViewById(R.id.tvunits)).setVisibility(View.GONE);
		}


		((EditText) loginDialog.findViewById(R.id.zoomedEditText)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}
		});

		((EditText) loginDialog.findViewById(R.id.zoomedEditText)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				return false;
			}
		});

		((EditText) loginDialog.findViewById(R.id.zoomedEditText)).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// The carton size is read back from the packOfQuantity label filled in above.
				int txt1Value = Integer.parseInt(((TextView) loginDialog.findViewById(R.id.packOfQuantity)).getText().toString());
				String quantity = ((EditText) loginDialog.findViewById(R.id.zoomedEditText)).getText().toString();

				// An empty field shows 0 for price, units and quantity.
				if (!JBLUtils.isValidString(quantity)) {
					((TextView) loginDialog.findViewById(R.id.totalPrice)).setText("0");
					((TextView) loginDialog.findViewById(R.id.tv_FinalTotalUnit)).setText("0");
					((TextView) loginDialog.findViewById(R.id.tvquantity)).setText("0");
				} else {

					int txt2Value = Integer.parseInt(((TextView) loginDialog.findViewById(R.id.zoomedEditText)).getText().toString());
					// Example: carton 6 and quantity 4 give 24 total units.
					int text3 = Integer.parseInt(String.valueOf(txt1Value * txt2Value));
					((TextView) loginDialog.findViewById(R.id.tv_FinalTotalUnit)).setText(String.valueOf(text3));

					if (text3 > 1) {
						((TextView) loginDialog.findViewById(R.id.tvunits)).setVisibility(View.VISIBLE);
						((TextView) loginDialog.findViewById(R.id.tvunit)).setVisibility(View.GONE);
					} else {
						((TextView) loginDialog.findViewById(R.id.tvunit)).setVisibility(View.VISIBLE);
						((TextView) loginDialog.findViewById(R.id.tvunits)).setVisibility(View.GONE);
					}
					if (s.length() > 0) {
						int tempVal = Integer.parseInt(zoomedEditText.getText().toString());
						// Price and quantity labels update only for 1 to 999; outside that range
						// they keep the last valid values.
						if (tempVal > 0 && tempVal < 1000) {
							((TextView) loginDialog.findViewById(R.id.totalPrice)).setText
									(JBLUtils.getFormattedAmount(tempVal * productDetails.getDealerPrice()));
							((TextView) loginDialog.findViewById(R.id.tvquantity)).setText(zoomedEditText.getText().toString());

						}
					}
				}
			}
		});

		((ImageView) loginDialog.findViewById(R.id.decrementByOne))
				.
						setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!zoomedEditText.getText().toString().isEmpty()) {
									// Minus stops at 1 and leaves the field unchanged below that.
									int tempVal = Integer.parseInt(zoomedEditText.getText().toString()) - 1;
									if (tempVal > 0) {
										zoomedEditText.setText(String.valueOf(tempVal));
										((TextView) loginDialog.findViewById(R.id.totalPrice)).setText(
												JBLUtils.getFormattedAmount(tempVal * productDetails.getDealerPrice()));
									}
								}
							}
						});
		((ImageView) loginDialog.findViewById(R.id.incrementByOne))
				.
						setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!zoomedEditText.getText().toString().isEmpty()) {
									int tempVal = Integer.parseInt(zoomedEditText.getText().toString()) + 1;
									// Plus stops at 999.
									if (tempVal < 1000) {
										zoomedEditText.setText(String.valueOf(tempVal));
										((TextView) loginDialog.findViewById(R.id.totalPrice)).setText(
												JBLUtils.getFormattedAmount(tempVal * productDetails.getDealerPrice()));
									}
								}
							}
						});

		((TextView) loginDialog.findViewById(R.id.ok_button))
				.
						setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								if (!zoomedEditText.getText().toString().isEmpty()) {
									int tempVal = Integer.parseInt(zoomedEditText.getText().toString());
									if (tempVal > 0) {
										// Quantities above the cap do nothing; 0 and an empty
										// field reset the field to 1.
										if (tempVal <= App.appData().getProduct_total_quantity()) {
											if (operation.equalsIgnoreCase("update_cart")
													&& tempVal == Integer.parseInt(currentQuantity)) {
												loginDialog.dismiss();
											} else {
												callAddUpdateCartService(operation,
														Integer.parseInt(zoomedEditText.getText().toString()),
														productDetails.getProductMasterID(), loginDialog);
												AnalyticsFeature.getInstance(App.getAppContext()).addToCartEvent(productDetails, tempVal);
											}
										}
									} else {
										zoomedEditText.setText("1");
									}
								} else {
									zoomedEditText.setText("1");
								}
							}
						});

		((TextView) loginDialog.findViewById(R.id.cancel_button))

				.
						setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loginDialog.dismiss();
							}
						});
		loginDialog.show();
	}

	/**
	 * No dialog is passed when the cart call comes from a direct just-buy or an offer.
	 */
	public void callAddUpdateCartService(String operation, long quantity, long productMasterId) {
		App.appData().callAddUpdateCartService(operation, quantity, productMasterId, null, this);
	}

	/**
	 * Hides the over-quantity message before the request and passes the dialog on to AppData with
	 * it.
	 */
	public void callAddUpdateCartService(String operation, long quantity, long productMasterId, Dialog quantityEntryDialog) {
		((TextView) quantityEntryDialog.findViewById(R.id.quantityExceedsMessageTV)).setVisibility(View.GONE);
		App.appData().callAddUpdateCartService(operation, quantity, productMasterId, quantityEntryDialog, this);
	}

	/**
	 * Navigates only when the bundle maps to a fragment; null results are ignored.
	 */
	public void navigateToFragmentByParamsBundle(Bundle paramsBundle) {
		JBLBaseFragment fragmentToNavigate = fragmentToHandleDestination(paramsBundle);
		if (fragmentToNavigate != null) {
			replaceMainFragment(fragmentToNavigate, true, true);
		}
	}

	/**
	 * Thank-you pages go straight home. On product list, cart and checkout any info popup is
	 * closed first, then a one-step pop follows, which may instead close search or finish the
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		Timber.v("Back intercepted!");

		JBLBaseFragment topFragment = currentTopFragment();
		if(topFragment instanceof ReligareThankYouFragment) {
			popBackStack(true);
		} else if(topFragment instanceof SuvidhaThankYouFragment) {
			popBackStack(true);
		} else {
			if (topFragment instanceof ProductListFragment ||
					topFragment instanceof MyCartFragment ||
					topFragment instanceof CartCheckoutFragment) {
				dismissInfoDialog();
			}
			popBackStack();
		}
	}

	/**
	 * Stores the intent's data URI and its extras as a destination bundle, then re-runs
	 * resumeMainFragment to act on them.
	 */
	public void handleIntent(Intent parameterIntent) {
		Intent intent = parameterIntent;
		if (intent != null) {
			requestedUri = intent.getData();
			gcmNotification = convertExtrasForNotification(intent.getExtras());
		}

		resumeMainFragment();
	}

	/**
	 * Copies notification extras into the short keys fragmentToHandleDestination reads: brand_id
	 * to bi, category_id to ci, product_id to pi, destination_type to dt, keeping title, message,
	 * type, image_url and destination_type_url. Only valid strings are copied, and type defaults
	 * to "text". Null extras give null; extras without a destination give a bundle with no dt,
	 * which maps to no fragment.
	 */
	public Bundle convertExtrasForNotification(Bundle extrasFromIntent) {
		Bundle convertedNotificationBundle = null;
		if (extrasFromIntent != null) {
			convertedNotificationBundle = new Bundle();
			String messageTitleKey = "title";
			String messageBodyKey = "message";
			String messageTypeKey = "type";
			String small_icon_url = "image_url";
			String brandIdKey = "brand_id";
			String categoryIdKey = "category_id";
			String productIdKey = "product_id";
			String destinationTypeKey = "destination_type";
			String destinationTypeUrl = "destination_type_url";

			String messageTitle = extrasFromIntent.getString(messageTitleKey);
			String messageBody = extrasFromIntent.getString(messageBodyKey);
			String messageType = extrasFromIntent.getString(messageTypeKey);
			if (!JBLUtils.isValidString(messageType)) {
				messageType = "text";
			}
			String notificationImageUrl = extrasFromIntent.getString(small_icon_url);
			String brandIdValue = extrasFromIntent.getString(brandIdKey);
			String categoryIdValue = extrasFromIntent.getString(categoryIdKey);
			String productIdValue = extrasFromIntent.getString(productIdKey);
			String destinationTypeValue = extrasFromIntent.getString(destinationTypeKey);
			String destinationTypeUrlValue = extrasFromIntent.getString(destinationTypeUrl);

			if (JBLUtils.isValidString(messageTitle)) {
				convertedNotificationBundle.putString(messageTitleKey, messageTitle);
			}
			if (JBLUtils.isValidString(messageBody)) {
				convertedNotificationBundle.putString(messageBodyKey, messageBody);
			}
			if (JBLUtils.isValidString(messageType)) {
				convertedNotificationBundle.putString(messageTypeKey, messageType);
			}
			if (JBLUtils.isValidString(notificationImageUrl)) {
				convertedNotificationBundle.putString(small_icon_url, notificationImageUrl);
			}
			if (JBLUtils.isValidString(brandIdValue)) {
				convertedNotificationBundle.putString("bi", brandIdValue);
			}
			if (JBLUtils.isValidString(categoryIdValue)) {
				convertedNotificationBundle.putString("ci", categoryIdValue);
			}
			if (JBLUtils.isValidString(productIdValue)) {
				convertedNotificationBundle.putString("pi", productIdValue);
			}
			if (JBLUtils.isValidString(destinationTypeValue)) {
				convertedNotificationBundle.putString("dt", destinationTypeValue);
			}
			if (JBLUtils.isValidString(destinationTypeUrlValue)) {
				convertedNotificationBundle.putString("destination_type_url", destinationTypeUrlValue);
			}
		}
		return convertedNotificationBundle;
	}

	/**
	 * redirectToPage picks the button action: 1 opens the cart, 2 pops to home, 3 opens the
	 * document list, and any other value only closes. Pages 2 and 3 make the dialog
	 * non-cancellable, so the button is the only way out.
	 */
	public void showSingleMessagePopUp(String message, final int redirectToPage, String buttonText) {
		try {
			final Dialog offerDialog = new Dialog(this);


			offerDialog.getWindow().setBackgroundDrawable(new
					ColorDrawable(android.graphics.Color.TRANSPARENT));

			if (redirectToPage == 2 || redirectToPage == 3) {
				offerDialog.setCancelable(false);
				offerDialog.setCanceledOnTouchOutside(false);
			} else {
				offerDialog.setCancelable(true);
				offerDialog.setCanceledOnTouchOutside(false);
			}

			offerDialog.setContentView(R.layout.single_message_popup);
			((TextView) offerDialog.findViewById(R.id.noLongerSupportedTV)).setText(message);

			((TextView) offerDialog.findViewById(R.id.redirectToUpdateButton)).setText(buttonText);
			((TextView) offerDialog.findViewById(R.id.redirectToUpdateButton)).setTypeface(appData.getTypeface500());
			offerDialog.findViewById(R.id.redirectToUpdateButton)
					.
							setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									try {
										offerDialog.setCancelable(true);
										if (redirectToPage == 1) {
											MyCartFragment fragment = MyCartFragment.newInstance();
											EventBus.getDefault().post(new MainFragmentReplaceEvent(fragment));
										} else if (redirectToPage == 2) {
											popBackStack(true);
										} else if (redirectToPage == 3) {
											DocumentListFragment documentListFragment = DocumentListFragment.newInstance(true, true);
											EventBus.getDefault().post(new MainFragmentReplaceEvent(documentListFragment));
										}
										offerDialog.dismiss();
									} catch (Exception e) {
										Timber.e(e, "Caught exception!");
									}
								}
							});
			offerDialog.show();
		} catch (Exception e) {
			Timber.e(e, "ReligareActivity :: showIdProofDocumentList() : ");
		}
	}


	/**
	 * Resetting destinationUsed lets the new intent's destination be applied in place of an
	 * earlier one.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		destinationUsed = false;
		handleIntent(intent);
	}

	/**
	 * Closes any info popup, whose dismiss listener may move the popup sequence on. Pausing into
	 * payment or document upload does not mark the app paused or write session analytics, matching
	 * the resume checks in onResumeFragments.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (App.allPermissionGranted) {
			dismissInfoDialog();
			if (!(currentTopFragment() instanceof DynamicPaymentFragment) && !(currentTopFragment() instanceof DocumentUploadFragment)) {
				App.mApplicationPaused = true;
				AnalyticsFeature.getInstance(this).addSessionTimeEvent();
				AnalyticsFeature.getInstance(this).forceWriteEventToFile();
			}
		}
	}

	/**
	 * Uses the bundle's destination_type_url when present, otherwise a built-in default address,
	 * and opens it with an ACTION_VIEW intent.
	 */
	public void launchEpaperUrl(Bundle destinationBundle) {
		String eNewsUrl = "http://www.epaper.example";
		if (destinationBundle != null && JBLUtils.isValidString(destinationBundle.getString("destination_type_url"))) {
			eNewsUrl = destinationBundle.getString("destination_type_url");
		}
		Uri uri = Uri.parse(eNewsUrl);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(launchBrowser);
	}

	/**
	 * The client is registered with this activity for both connection callbacks and failure.
	 */
	protected synchronized void buildGoogleApiClient() {
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();
	}

	/**
	 * Checks whether device settings allow a high-accuracy request; setAlwaysShow asks the system
	 * to offer its resolution dialog. SUCCESS starts updates, RESOLUTION_REQUIRED opens the system
	 * dialog with request code 1000, and settings that cannot change are ignored.
	 */
	@Override
	public void onConnected(@Nullable Bundle bundle) {
		createLocationRequest();
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(mLocationRequest).setAlwaysShow(true);

		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
				final Status status = locationSettingsResult.getStatus();
				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:
						isLocationRequirementSatisfied = true;
						startLocationUpdates();
						break;
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						try {
							// Ask the user to enable the required location settings
							status.startResolutionForResult(MainActivity.this, 1000);
						} catch (IntentSender.SendIntentException e) {
						}
						break;
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						break;
				}
			}
		});

	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	/**
	 * Only the priority is set, so other request values keep LocationRequest's defaults.
	 */
	protected void createLocationRequest() {
		mLocationRequest = new LocationRequest();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	/**
	 * Needs fine or coarse location granted; otherwise no updates are requested.
	 */
	protected void startLocationUpdates() {
		if (ActivityCompat.checkSelfPermission(App.getAppContext(),
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(App.getAppContext(),
						Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
		}
	}


	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
	}

	/**
	 * Saves the fix as strings and disconnects, so only one fix is taken per connect; onResume
	 * reconnects.
	 */
	@Override
	public void onLocationChanged(Location location) {
		App.appData().savelatlong(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
		Timber.v("############################################## Location" + location.getLatitude());
		Timber.v("############################################## Location" + location.getLongitude());
		mGoogleApiClient.disconnect();
	}

    /**
     * View detail posts RequestShowOverDueDetailPopup, which onEvent(AppStatusEvent) turns into
     * callWebserviceForOverDuePopup. The popup is marked as shown in AppData after it appears.
     */
    public void showOverDuePopup(String message, String subMessage) {
        dismissInfoDialog();
        AppData appData = App.appData();
        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setContentView(R.layout.overdue_popup);
        TextView tv_callus = (TextView) infoDialog.findViewById(R.id.tv_callus);
        TextView tv_ok = (TextView) infoDialog.findViewById(R.id.tv_ok);
        TextView tv_submessage = (TextView) infoDialog.findViewById(R.id.tv_submessage);
        TextView tv_message = (TextView) infoDialog.findViewById(R.id.tv_message);
        TextView tv_viewdetail = (TextView) infoDialog.findViewById(R.id.tv_viewdetail);
        // "##" in the message is the placeholder for the overdue amount
        String modifiedmesssage = message.replace("##", "\n" + "<font color='red'>" + JBLUtils.getFormattedPayableAmount(appData.getOverdueAmount()) + "</font>");
        tv_message.setText(Html.fromHtml(modifiedmesssage));
        tv_submessage.setText(subMessage);
        tv_viewdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.RequestShowOverDueDetailPopup));
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
            }
        });

        tv_callus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                dialCallCenterNumber("1800 0000000");
            }
        });
        infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        infoDialog.show();
        appData.setOverduePopup(true);
    }

    /**
     * A null number builds no URI and nothing is dialled; a refused call is caught and logged.
     */
    public void dialCallCenterNumber(String mobileNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        String callUri = null;
        if (mobileNumber != null) {
            callUri = "tel:" + mobileNumber;
        }
        if (JBLUtils.isValidString(callUri)) {
            intent.setData(Uri.parse(callUri));
            try {
                startActivity(intent);
            } catch (Exception e) {
                Timber.e("Unable to call due to security", e);
            }

        }
    }

    /**
     * OK on the checkout screen pops to home; elsewhere it closes the popup. Call us closes it and
     * posts RequestCallUsPopup with the shown number, which formatCallCenterNumber turns into the
     * call popup.
     */
    public void showRetailerBlockedPopup(String message, String subMessage, final String customercare) {
        dismissInfoDialog();
        AppData appData = App.appData();
        infoDialog = new Dialog(this);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        infoDialog.setContentView(R.layout.blocked_user_popup);
        TextView tv_ok = (TextView) infoDialog.findViewById(R.id.tv_ok);
        TextView tv_message = (TextView) infoDialog.findViewById(R.id.tv_message);
        TextView tv_submessage = (TextView) infoDialog.findViewById(R.id.tv_submessage);
        final TextView tv_CustomerCareNumber = (TextView) infoDialog.findViewById(R.id.tv_CustomerCareNumber);
        final TextView tv_callus = (TextView) infoDialog.findViewById(R.id.tv_callus);
        tv_ok.setTypeface(appData.getTypeface300());
        tv_message.setTypeface(appData.getTypeface500());
        tv_submessage.setTypeface(appData.getTypeface100());
        tv_CustomerCareNumber.setTypeface(appData.getTypeface100());
        tv_message.setText(message);
        tv_submessage.setText(subMessage);
        tv_CustomerCareNumber.setText(customercare);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTopFragment() instanceof CartCheckoutFragment) {
                    popBackStack(true);
                } else {
                    dismissInfoDialog();
                }
            }
        });

        tv_callus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                Bundle bundle = new Bundle();
                bundle.putString("callNumber", tv_CustomerCareNumber.getText().toString());
                UserActionEvent event = new UserActionEvent(UserActionEvent.EventType.RequestCallUsPopup, bundle);
                EventBus.getDefault().post(event);
            }
        });

        infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        infoDialog.show();
    }

    /**
     * Reads message and sub_message from the bundle and shows the overdue popup.
     */
    public void handleOverDuePopUp(Bundle bundle) {
        String message = bundle.getString("message");
        String submessage = bundle.getString("sub_message");
        showOverDuePopup(message, submessage);
    }

    /**
     * Reads message, sub_message and customercare from the bundle and shows the blocked-user
     * popup.
     */
    public void handleBlockedUser(Bundle bundle) {
        String message = bundle.getString("message");
        String submessage = bundle.getString("sub_message");
        String customercare = bundle.getString("customercare");
        showRetailerBlockedPopup(message, submessage, customercare);
    }

    /**
     * Dismisses only if showing and then drops the reference, so a second call does nothing;
     * dismissing fires that dialog's own dismiss listener.
     */
    public void dismissInfoDialog() {
        if (infoDialog != null) {
            if (infoDialog.isShowing()) {
                infoDialog.dismiss();
            }
            infoDialog = null;
        }
    }


    /**
     * Shows the detail popup only for a non-null reply with non-zero status and at least one
     * overdue row.
     */
    public void callWebserviceForOverDuePopup() {
        showLoadingDialog();
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        RestClient.get().getOverDueDetails(arguments).enqueue(new JBLRetrofitCallback<OverdueDetailResponse>() {
            @Override
            public void onResponse(Call<OverdueDetailResponse> call, Response<OverdueDetailResponse> response) {
                closeLoadingDialog();
                OverdueDetailResponse overdueDetailResponse = response.body();
                if (overdueDetailResponse == null) {
                    Timber.e("response is null, not going to do anything");
                    return;
                }


                if (overdueDetailResponse.getStatus() == 0) {
                    Timber.e("stauts 0 , not going to do anything");
                    return;
                }
                OverdueDetailResponse.Overdue_details[] overdue_details = overdueDetailResponse.getOverdue_details();
                if (overdue_details == null) {
                    Timber.e("list result is null, not going to do anything");
                    return;
                }
                if (overdue_details.length == 0) {
                    Timber.e("list  0, not going to do anything");
                    return;
                }

                showOverDueDetailPopup(overdueDetailResponse);

            }

            @Override
            public void onFailure(Call<OverdueDetailResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });

    }

    /**
     * Inflates one row per overdue entry with label, date, amount and payment type; the info line
     * appears only when its text is valid.
     */
    public void showOverDueDetailPopup(OverdueDetailResponse overdueDetailResponse) {
        dismissInfoDialog();
        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setContentView(R.layout.overdue_detailpopup);
        TextView tv_ok = (TextView) infoDialog.findViewById(R.id.tv_ok);
        TextView tv_total_label = (TextView) infoDialog.findViewById(R.id.tv_total_label);
        TextView tv_totalamount = (TextView) infoDialog.findViewById(R.id.tv_totalamount);
        TextView view1 = (TextView) infoDialog.findViewById(R.id.tv_particulars);
        TextView view2 = (TextView) infoDialog.findViewById(R.id.tv_amountlabel);
        TextView view3 = (TextView) infoDialog.findViewById(R.id.tv_header);
        tv_total_label.setText(overdueDetailResponse.getTotal_payment().getText());
        tv_totalamount.setText(JBLUtils.getFormattedAmount(overdueDetailResponse.getTotal_payment().getValue()));
        LinearLayout ll_rowitem = (LinearLayout) infoDialog.findViewById(R.id.ll_rowContainer);
        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ll_rowitem.removeAllViews();
        for (int i = 0; i < overdueDetailResponse.getOverdue_details().length; i++) {
            View rowitem = vi.inflate(R.layout.view_paymentoverdue, null);
            TextView label = (TextView) rowitem.findViewById(R.id.tv_label);
            TextView tv_date = (TextView) rowitem.findViewById(R.id.tv_date);
            TextView tv_creditamount = (TextView) rowitem.findViewById(R.id.tv_creditamount);
            TextView tv_debit_label = (TextView) rowitem.findViewById(R.id.tv_debit_label);
            TextView tv_overdueInfo = (TextView) rowitem.findViewById(R.id.tv_overdueInfo);

            label.setText(overdueDetailResponse.getOverdue_details()[i].getText());
            tv_date.setText(overdueDetailResponse.getOverdue_details()[i].getDate());
            tv_creditamount.setText(JBLUtils.getFormattedAmount(overdueDetailResponse.getOverdue_details()[i].getValue()));
            tv_debit_label.setText(overdueDetailResponse.getOverdue_details()[i].getPayment_type());
            if (JBLUtils.isValidString(overdueDetailResponse.getOverdue_details()[i].getInfo_text())) {
                tv_overdueInfo.setText(overdueDetailResponse.getOverdue_details()[i].getInfo_text());
                tv_overdueInfo.setVisibility(View.VISIBLE);
            }

            ll_rowitem.addView(rowitem);
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
            }
        });
        infoDialog.show();

    }
    /**
     * Opens the Aadhaar upload screen through the same replace event other screens use.
     */
    private void openAadharPopup(AadhaarUpdatePopupData aadhaarUpdatePopupData) {
        AadhaarUploadFragment aadhaarUploadFragment = AadhaarUploadFragment.newInstance(aadhaarUpdatePopupData);
        MainFragmentReplaceEvent fragmentReplaceEvent = new MainFragmentReplaceEvent(aadhaarUploadFragment);
        EventBus.getDefault().post(fragmentReplaceEvent);
    }

    /**
     * Shared tooltip for GST or Aadhaar data: any popUpData that is not GST data is cast to
     * AadhaarUpdatePopupData. Tapping the logo opens the GST form prefilled or the Aadhaar upload
     * screen, and the cross moves the sequence on.
     */
    public void showGstToolTip(final JBLResponseData popUpData) {
        dismissInfoDialog();
        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.setContentView(R.layout.gst_small_dialog);

        final ImageView logoImageView = (ImageView) infoDialog.findViewById(R.id.iv_GstLogo);
        ImageView crossImageView = (ImageView) infoDialog.findViewById(R.id.iv_close);

        if (popUpData instanceof GSTUpdatePopupData) {
            GSTUpdatePopupData gstUpdatePopupData = (GSTUpdatePopupData) popUpData;
            ImageLoader.getInstance().displayImage(gstUpdatePopupData.getGst_image_url(), logoImageView, App.defaultDisplayImageOptions());
        } else {
            AadhaarUpdatePopupData aadhaarUpdatePopupData = (AadhaarUpdatePopupData) popUpData;
            ImageLoader.getInstance().displayImage(aadhaarUpdatePopupData.getAadhaarImageUrl(), logoImageView, App.defaultDisplayImageOptions());
        }

        logoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                if (popUpData instanceof GSTUpdatePopupData) {
                    showGstUpdateDialog((GSTUpdatePopupData) popUpData, true);
                } else {
                    openAadharPopup((AadhaarUpdatePopupData) popUpData);
                    dismissInfoDialog();
                    popupCounter++;
                }
            }
        });

        crossImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                popupCounter++;
                handlePopupVisibilitySequence(popupCounter);
            }
        });

        infoDialog.show();
    }

    /**
     * GSTIN form split over five fields joined in order. Prefilled mode locks the first field with
     * the state code from the popup data. Focus jumps forward as parts fill at 2, 10, 1 and 1
     * characters, and 2+10+1+1+1 = 15 is the length that enables submit. The second part is
     * checked against PANCARD_PATTERN on reaching 10 characters and when it loses focus.
     */
    public void showGstUpdateDialog(GSTUpdatePopupData gstUpdatePopupData, boolean preFilled){
        
        dismissInfoDialog();

        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.setContentView(R.layout.gst_large_dialog);

        //Getting references
        final TextView tv_gstDescription = (TextView) infoDialog.findViewById(R.id.tv_gstDescription);
        ImageView iv_close = (ImageView) infoDialog.findViewById(R.id.iv_close);
        final TextView tv_submit = (TextView) infoDialog.findViewById(R.id.tv_submit);
        final TextView tv_clearAll = (TextView) infoDialog.findViewById(R.id.tv_clearAll);
        final EditText et_1st = (EditText) infoDialog.findViewById(R.id.et_1st);
        final EditText et_2nd = (EditText) infoDialog.findViewById(R.id.et_2nd);
        final EditText et_3rd = (EditText) infoDialog.findViewById(R.id.et_3rd);
        final EditText et_4th = (EditText) infoDialog.findViewById(R.id.et_4th);
        final EditText et_5th = (EditText) infoDialog.findViewById(R.id.et_5th);
        final TextView tv_gstError = (TextView) infoDialog.findViewById(R.id.tv_gstError);
        TextView tv_termsAndCondition = (TextView) infoDialog.findViewById(R.id.tv_termsAndCondition);

        if(preFilled){
            et_1st.setEnabled(false);
            et_1st.setFocusable(false);
            et_1st.setText(gstUpdatePopupData.getState_tin());
            tv_gstDescription.setText(Html.fromHtml(gstUpdatePopupData.getGst_large_text()));
            if(gstUpdatePopupData.getGst_terms() == 1){
                tv_termsAndCondition.setVisibility(View.VISIBLE);
            }else{
                tv_termsAndCondition.setVisibility(View.GONE);
            }
        }else{
            et_1st.setEnabled(true);
            et_1st.setFocusable(true);
            tv_gstDescription.setText(Html.fromHtml("<big>Enter GSTIN</big>"));
            tv_termsAndCondition.setVisibility(View.GONE);
        }

        et_1st.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled);
                // Two characters in the first part move focus to the second.
                if(s.length() == 2){
                    et_2nd.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_2nd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled);
                // At 10 or more characters the second part is checked; a match clears the error
                // and moves on, a mismatch marks it red.
                if(s.length() >= 10){
                    if(!JBLUtils.PANCARD_PATTERN.matcher(s.toString().toUpperCase()).matches()){
                        tv_gstError.setText("Please enter a valid GSTIN");
                        tv_gstError.setVisibility(View.VISIBLE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_red);
                    }else{
                        tv_gstError.setVisibility(View.GONE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_black);
                        et_3rd.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_3rd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled);
                if(s.length() == 1){
                    et_4th.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_4th.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled);
                if(s.length() == 1){
                    et_5th.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_5th.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same check runs when the field loses focus, catching a second part left shorter than
        // 10.
        et_2nd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    String panText = ((EditText)v).getText().toString();

                    if(!JBLUtils.PANCARD_PATTERN.matcher(panText.toUpperCase()).matches()){
                        tv_gstError.setText("Please enter a valid GSTIN");
                        tv_gstError.setVisibility(View.VISIBLE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_red);
                    }else{
                        tv_gstError.setVisibility(View.GONE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_black);
                        et_3rd.requestFocus();
                    }
                }
            }
        });

        //Handling clear all click
        tv_clearAll.setOnClickListener(new View.OnClickListener() {
            // Prefilled mode keeps the locked state code and clears only the other parts.
            @Override
            public void onClick(View v) {
                if(preFilled){
                    et_2nd.requestFocus();
                }else{
                    et_1st.setText("");
                    et_1st.requestFocus();
                }

                et_2nd.setText("");
                et_3rd.setText("");
                et_4th.setText("");
                et_5th.setText("");
                tv_clearAll.setVisibility(View.INVISIBLE);
                tv_submit.setBackgroundResource(R.drawable.selection_grey_grey_left_right_round);
            }
        });

        //Handling close button (cross) click
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();

                //Calling handlePopupVisibilitySequence
                popupCounter += 1;
                handlePopupVisibilitySequence(popupCounter);
            }
        });

        //Handling GST submit button click
        tv_submit.setOnClickListener(new View.OnClickListener() {
            // Submit needs the full 15 characters and a second part matching PANCARD_PATTERN
            // before calling the server.
            @Override
            public void onClick(View v) {
                if(validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled)){
                    String panText = et_2nd.getText().toString();
                    if(!JBLUtils.PANCARD_PATTERN.matcher(panText.toUpperCase()).matches()){
                        tv_gstError.setText("Please enter a valid GSTIN");
                        tv_gstError.setVisibility(View.VISIBLE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_red);
                    }else{
                        //Making server call
                        tv_gstError.setVisibility(View.GONE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_black);

                        String buildString = (et_1st.getText().toString() +
                                et_2nd.getText().toString() +
                                et_3rd.getText().toString() +
                                et_4th.getText().toString() +
                                et_5th.getText().toString());

                        callUpdateGstNumberWebservice(buildString, tv_gstError, preFilled);
                    }
                }
            }
        });

        infoDialog.show();
    }

    /**
     * On status 1 it closes the form, toasts the server message, marks GST updated, resets the
     * launch-data timestamp, rebuilds the menu and, in prefilled mode, moves the sequence on.
     * Otherwise the server message goes to the form's error line if the form is still showing.
     */
    private void callUpdateGstNumberWebservice(final String gstNumber, final TextView gstNumberError, final boolean preFilled){
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();        
        arguments.put("gstin",gstNumber); 

        showLoadingDialog();
        Call<CommonResponseData> commonResponseDataCall = RestClient.get().updateGstInNumber(arguments);
        commonResponseDataCall.enqueue(new JBLRetrofitCallback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                closeLoadingDialog();
                CommonResponseData commonResponseData = response.body();
                if (commonResponseData != null) {
                    if (commonResponseData.getStatus() == 1) {
                        gstNumberError.setVisibility(View.GONE);

                        dismissInfoDialog();
                        JBLUtils.showToastMessage(MainActivity.this, commonResponseData.getMessage(), "L");

                        AppData appData = App.appData();
                        appData.updateGSTPopupDataOnSuccess();
                        appData.resetAppLaunchedDataFetchedTimestamp();
                        appData.setGstUpdated(1);
                        getMenuAdapter().rebuildMenuItems();

                        if(preFilled){
                            popupCounter += 1;
                            handlePopupVisibilitySequence(popupCounter);
                        }
                    } else {
                        Timber.e("GST number update response status is not 1, returning");

                        if(infoDialog != null && infoDialog.isShowing() && gstNumberError != null){
                            gstNumberError.setText(commonResponseData.getMessage());
                            gstNumberError.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Timber.e("GST Number update Api response is null, returning");                    
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Joins the five fields. Clear all appears once anything is typed, but in prefilled mode only
     * beyond the 2-character state code. Returns true, with the active submit style, only at
     * exactly 15 characters.
     */
    private boolean validateEnteredGSTLength(EditText et1, EditText et2, EditText et3, EditText et4, EditText et5, TextView clearAll, TextView submit, boolean preFilled){
        String buildString = (et1.getText().toString() +
                et2.getText().toString() +
                et3.getText().toString() +
                et4.getText().toString() +
                et5.getText().toString());
        if(buildString.length() > 0){
            if(preFilled){
                if(buildString.length() > 2){
                    clearAll.setVisibility(View.VISIBLE);
                }else{
                    clearAll.setVisibility(View.INVISIBLE);
                }
            }else{
                clearAll.setVisibility(View.VISIBLE);
            }            
        }else{
            clearAll.setVisibility(View.INVISIBLE);
        }

        if(buildString.length() != 15){
            submit.setBackgroundResource(R.drawable.selection_grey_grey_left_right_round);
            return false;
        }else{
            submit.setBackgroundResource(R.drawable.selection_orange_green_left_right_round);
            return true;
        }
    }
    
    /**
     * Creates and shows a date picker dialog and posts the selected date as an AppStatusEvent.
     * @param context The context on which this function has been called
     * @param startFromYearsAgo How many years before the current year the year wheel starts
     * @param endToYearsAgo How many years before the current year the year wheel ends
     * @param mode Integer signifying how the user wants the date picker to be initialized. 1 for day-month-year,2 for month-year,3 for year only
     * @param previousInput the previously entered date passed as a String to show the user where the date picker should initialize. Optional
     */
    public void showDatePicker(final Context context, @Nullable final String previousInput, final int mode, final int startFromYearsAgo, final int endToYearsAgo){
        final Dialog datePickerDialog = new Dialog(context, R.style.JBLFadeInDialog);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_blur_black)));
        datePickerDialog.setContentView(R.layout.dialog_date_picker);
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.setCancelable(true);

        final WheelPicker dateWheel = (WheelPicker) datePickerDialog.findViewById(R.id.date_wheel_left);
        final WheelPicker monthWheel = (WheelPicker) datePickerDialog.findViewById(R.id.month_wheel_center);
        final WheelPicker yearWheel = (WheelPicker) datePickerDialog.findViewById(R.id.year_wheel_right);
        
        LinearLayout llDayWheel = (LinearLayout) datePickerDialog.findViewById(R.id.llDayWheel);
        LinearLayout llMonthWheel = (LinearLayout) datePickerDialog.findViewById(R.id.llMonthWheel);
        LinearLayout llYearWheel = (LinearLayout) datePickerDialog.findViewById(R.id.llYearWheel);

        TextView tv_cancel = (TextView) datePickerDialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) datePickerDialog.findViewById(R.id.tv_ok);

        final SimpleDateFormat dateFormatter;
        // Mode sets both the text pattern and which wheels stay visible.
        switch (mode){
            case 1:
                dateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                break;
            case 2:
                dateFormatter = new SimpleDateFormat("MMM yyyy", Locale.US);
                llDayWheel.setVisibility(View.GONE);            //if 2 - month wheel to include month and year wheel only.
                break;
            case 3:
                dateFormatter = new SimpleDateFormat("yyyy", Locale.US);
                llDayWheel.setVisibility(View.GONE);            //if 3 - month wheel to include year only.
                llMonthWheel.setVisibility(View.GONE);
                break;
            // Any other mode returns before the dialog is shown.
            default:
                Timber.e("Date formatter is not valid, returning");
                return;
        }

        Date previousDate;
        // Unparsable input falls back to now; no input starts endToYearsAgo years back.
        if (JBLUtils.isValidString(previousInput)) {
            try {
                previousDate = dateFormatter.parse(previousInput);
            } catch (Exception e){
                Timber.e("Unable to parse date from string");
                previousDate = new Date(System.currentTimeMillis());
            }
        }else{
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, -endToYearsAgo);
            previousDate = cal.getTime();
        }

        final Date netDate = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);
        final int currentYear = Integer.parseInt(sdf.format(netDate));

        ArrayList<String> years = new ArrayList<>();
        // Years run oldest to newest. Example: with current year Y, startFromYearsAgo 60 and
        // endToYearsAgo 18 give Y-60 through Y-18, 43 entries.
        for(int i=currentYear - startFromYearsAgo; i<=currentYear - endToYearsAgo; i++){
            years.add(String.valueOf(i));
        }
        yearWheel.setData(years);

        String selectedYear2 = sdf.format(previousDate);
        // Searches from the newest year; a previous year outside the range selects the newest
        // entry.
        for(int i = years.size()-1; i >= 0; i--){
            if(years.get(i).equals(selectedYear2)){
                yearWheel.setSelectedItemPosition(i);
                break;
            }else{
                if(i == 0){
                    yearWheel.setSelectedItemPosition(years.size()-1);                        
                }
            }
        }

        int selectedMonth;

        List<String> months = Arrays.asList( new String[]{"January","February","March","April","May","June","July","August","September","October","November","December"});

        if(mode == 1 || mode == 2){

            selectedMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.US).format(previousDate));
            // When the selected year is the newest allowed one, the month wheel stops at the
            // current calendar month.
            if(selectedYear2.equalsIgnoreCase(String.valueOf(currentYear - endToYearsAgo))){
                addMonths(monthWheel, selectedMonth, months, netDate, true);
            }else{
                addMonths(monthWheel, selectedMonth, months, netDate, false);
            }

        }else{
            selectedMonth = 1;
        }

        // Only mode 1 fills the day wheel, sized for the selected month and year.
        if(mode == 1){
            SimpleDateFormat sdf5 = new SimpleDateFormat("dd", Locale.US);
            addDays(dateWheel, selectedMonth, Integer.parseInt(selectedYear2), Integer.parseInt(sdf5.format(previousDate)));
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        
        final SimpleDateFormat finalDateFormatter = dateFormatter;
        // Builds text from wheel positions in the formatter's pattern: day is position plus 1,
        // month is position plus 1 mapped through JBLUtils.getShortMonth, then the year. The text
        // is parsed and reformatted before StatusCalendarDateSelected is posted with dateInString;
        // a parse failure is logged and the dialog still closes.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tempDateString = "";

                if(mode == 1){
                    int day = dateWheel.getCurrentItemPosition() + 1;
                    tempDateString = String.valueOf(day);
                }

                if(mode == 1 || mode == 2){
                    int month = monthWheel.getCurrentItemPosition() + 1;
                    if(JBLUtils.isValidString(tempDateString)){
                        tempDateString = tempDateString + " " + JBLUtils.getShortMonth(month);
                    }else{
                        tempDateString = JBLUtils.getShortMonth(month);
                    }
                }

                int year = Integer.parseInt(years.get(yearWheel.getCurrentItemPosition()));
                if(JBLUtils.isValidString(tempDateString)){
                    tempDateString = tempDateString + " " + String.valueOf(year);
                }else{
                    tempDateString = String.valueOf(year);
                }

                Date tempDate;
                try {
                    tempDate = finalDateFormatter.parse(tempDateString.trim());

                    Bundle mBundle = new Bundle();
                    mBundle.putString("dateInString", finalDateFormatter.format(Long.valueOf(tempDate.getTime())));
                    AppStatusEvent statusCalendarEvent = new AppStatusEvent(AppStatusEvent.EventType.StatusCalendarDateSelected, mBundle);
                    EventBus.getDefault().post(statusCalendarEvent);
                } catch (Exception e) {
                    Timber.e("Unable parse & set date of birth", e);
                }

                datePickerDialog.dismiss();
            }
        });

        // Rebuilds the day list for the new month, keeping the chosen day when it still fits.
        monthWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                int day = dateWheel.getCurrentItemPosition() + 1;
                int month = position + 1;
                int year = Integer.parseInt(years.get(yearWheel.getCurrentItemPosition()));
                addDays(dateWheel, month, year, day);
            }
        });

        // Rebuilds months to respect the current-month limit on the newest year; days are rebuilt
        // only for February, whose length depends on the year.
        yearWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                int year = Integer.parseInt(years.get(position));
                int month = monthWheel.getCurrentItemPosition() + 1;
                if(year == currentYear - endToYearsAgo){
                    addMonths(monthWheel, month, months, netDate, true);
                }else{
                    addMonths(monthWheel, month, months, netDate, false);
                }

                if(month == 2) {
                    int day = dateWheel.getCurrentItemPosition() + 1;
                    addDays(dateWheel, month, year, day);                           //Check if month is February, call day view measurement update, it will handle 30 days to 28 or 29 days.
                }
            }
        });

        datePickerDialog.show();
    }

    /**
     * Example: February in a leap year gives 29 entries; a selected day of 31 then falls back to
     * position 0, the 1st.
     */
    public void addDays(WheelPicker dateWheel, int month, int year, int selectedDay){
        int numberOfDays = JBLUtils.daysInMonth(month, year);
        ArrayList<String> days = new ArrayList<>();
        for(int i=0; i<numberOfDays; i++){
            days.add(String.valueOf(i + 1));
        }
        
        dateWheel.setData(days);

        if(selectedDay <= numberOfDays){
            dateWheel.setSelectedItemPosition(selectedDay - 1);
        }else{
            dateWheel.setSelectedItemPosition(0);
        }
    }

    /**
     * Example: with isCurrentYear and current month 5 the wheel shows January to May; a selected
     * month of 8 falls back to January.
     */
    public void addMonths(WheelPicker monthWheel, int selectedMonth, List<String> monthList, Date currentDate, boolean isCurrentYear){

        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.US);

        if(isCurrentYear){
            int currentMonth = Integer.parseInt(sdf.format(currentDate));
            ArrayList<String> tempMonths = new ArrayList<>();
            for(int i=0; i<currentMonth; i++){
                tempMonths.add(monthList.get(i));
            }
            monthWheel.setData(tempMonths);
            if(selectedMonth <= currentMonth){
                monthWheel.setSelectedItemPosition(selectedMonth - 1);
            }else{
                monthWheel.setSelectedItemPosition(0);
            }
        }else {
            monthWheel.setData(monthList);
            monthWheel.setSelectedItemPosition(selectedMonth - 1);
        }
    }}
