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

public class MainActivity extends JBLBaseActivity implements JBLRecyclerDelegate, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {

    AppData appData = App.appData();

    boolean ReligareCallflag;
    Bundle gcmNotification;
    boolean isShowingProgressDialog;
    MainActivity mainActivity;
    SideMenuActionEvent menuEventPostClose;
    SpinkitProgressDialog progressDialogLoading;
    Uri requestedUri;
    boolean destinationUsed = false;
    private ProductDetails currentSelectedProductDetails = null;
    private Dialog infoDialog = null;
    public int popupCounter = 0;

    public String searchPhrase;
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
     * Any fragment back-stack change closes the keyboard and refreshes the bars for the new top
     * fragment.
     */
    FragmentManager.OnBackStackChangedListener backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            hideKeyboard();
            updateBars();
        }
    };

    /**
     * The cast relies on the side menu adapter set in onCreate.
     */
    private RecyclerSideMenuAdapter getMenuAdapter() {
        return (RecyclerSideMenuAdapter) recyclerViewSideMenu.getAdapter();
    }

    /**
     * Setting the resource again loads a fresh drawable, so the animation plays from its first
     * frame.
     */
    private void replayReligareGifAnimation() {
        gifReligareLogoAnimation.setImageResource(R.drawable.just_pay72x72);
    }

    private boolean isLocationRequirementSatisfied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Start as granted. On API 23 and above, permissionHandling overwrites the flag. Below
        // that, permissions are granted at install time, so the app initializes directly.
        App.allPermissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHandling();
        } else {
            App.initializeApp();
        }

        progressDialogLoading = new SpinkitProgressDialog();
        progressDialogLoading.setStyle(2, 0);
        Timber.v("Created new progress dialog");

        searchView.setTypeface(appData.getTypeface300());
        tv_live_total.setTypeface(appData.getTypeface100());
        tv_religare_amount.setTypeface(appData.getTypeface100());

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
                // Cleared after running, so a queued action runs once, on the first close that
                // follows.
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

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchButtonClicked();
                }
                // Every editor action is consumed, not only search, so the keyboard never applies
                // its default handling here.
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
                // Every edit goes through updateSearchPhraseTo, which ignores changes that differ
                // only in case.
                updateSearchPhraseTo(s.toString());
            }
        });

        alSearchSuggestions = new ArrayList<>();
        LinearLayoutManager layoutManagerSearchSuggestions = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewSearchSuggestions.setLayoutManager(layoutManagerSearchSuggestions);
        recyclerViewSearchSuggestions.setHasFixedSize(true);
        recyclerViewSearchSuggestions.setAdapter(new JBLRecyclerAdapter(this));

        buildGoogleApiClient();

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
            if (appData.singleMessageTwoButtonDialog != null && appData.singleMessageTwoButtonDialog.isShowing()) {
                appData.singleMessageTwoButtonDialog.dismiss();
            }
            permissionHandling();
        }
        // The client is connected again on every resume; it is built once in onCreate.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Request code 1000 must match the case in onRequestPermissionsResult. The splash shown here
     * is hidden only once every permission is granted.
     */
    public void permissionHandling() {
        if (JBLUtils.isPermissionRequired(this)) {
            App.allPermissionGranted = false;
            showSplash();
            ActivityCompat.requestPermissions(this, JBLUtils.getPermissions(this), 1000);
        } else {
            App.allPermissionGranted = true;
            App.initializeApp();
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1000: {
                boolean showForeverDeny = false;
                boolean showDeny = false;
                // Empty result arrays happen when the request is interrupted. They are treated
                // like a plain denial, which offers a retry.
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
                // A "never ask again" denial takes precedence over a plain one because this check
                // runs first. Each break stops the app from initializing while any permission is
                // missing.
                if (showForeverDeny) {
                    CustomDialogArguments arguments = new CustomDialogArguments(this);
                    arguments.setDialogCase(2000);
                    arguments.setButton2Text("Go to Settings");
                    arguments.setButton1Text("Quit");
                    arguments.setMessage("You have denied critical permission");
                    arguments.setCancellable(false);
                    App.appData().showSingleMessageTwoButtonPopUp(arguments);
                    break;
                }
                if (showDeny) {
                    CustomDialogArguments arguments = new CustomDialogArguments(this);
                    arguments.setDialogCase(2001);
                    arguments.setButton2Text("Try Again");
                    arguments.setButton1Text("Quit");
                    arguments.setMessage("You have denied critical permission. Please allow the permission(s) to continue");
                    arguments.setCancellable(false);
                    App.appData().showSingleMessageTwoButtonPopUp(arguments);
                    break;
                }
                // Reached only when both arrays are non-empty and no entry was denied.
                hideSplash();
                App.allPermissionGranted = true;
                App.initializeApp();
                break;
            }
            default:
                break;
        }
    }


    @OnClick(R.id.tv_CartCount)
    public void cartOpen() {
        // Passing null resets the search text, keyboard and suggestions before the cart opens.
        updateSearchPhraseTo(null);

        AnalyticsFeature.getInstance(this).cartIconClickEvent();

        MyCartFragment myCartFragment = MyCartFragment.newInstance();
        EventBus.getDefault().post(new MainFragmentReplaceEvent(myCartFragment));
    }

    @OnClick(R.id.linear_layout_religare)
    public void religarepageOpen() {
        updateSearchPhraseTo(null);

        Timber.v("User requested udhaar");
        callReligareWebService(false);

    }


    boolean isValidSearchPhrase() {
        return JBLUtils.isValidString(searchPhrase);
    }

    void updateSearchPhraseTo(String phrase) {
        // A null phrase always counts as a change, so passing null forces a full reset. A non-null
        // phrase is compared ignoring case, so "Rice" to "rice" neither re-queries nor redraws.
        if (phrase == null || !phrase.equalsIgnoreCase(searchPhrase)) {
            searchPhrase = phrase;
            Timber.v("Search changed:%s", phrase);

            if (isValidSearchPhrase()) {
                recyclerViewSearchSuggestions.setVisibility(View.VISIBLE);

            } else {

                // When the field held text, clearing it re-enters this method through the text
                // watcher with an empty string. That string is also invalid, so the nested call
                // lands in this branch again. searchPhrase can therefore end up as "" rather than
                // null, and both mean no search.
                searchView.setText("");
                hideKeyboard();
                recyclerViewSearchSuggestions.setVisibility(View.GONE);

                // Only a product list fragment on top is told to drop its search results.
                if (currentTopFragment() != null && currentTopFragment() instanceof ProductListFragment) {
                    EventBus.getDefault()
                            .post(new AppStatusEvent(AppStatusEvent.EventType.StatusSearchValueReset, null));
                }

            }

            updateBars();

            requerySuggestions();

        }
    }


    /**
     * At most one suggestions call is kept in flight. It is cancelled when a newer phrase arrives,
     * so results for an older phrase are not appended to the list.
     */
    Call<ProductListDataResponse> suggestionsRequest;

    void requerySuggestions() {
        if (isValidSearchPhrase() && searchPhrase.length() >= 1) {
            // Valid searchText

            alSearchSuggestions.clear();
            // Local matches from recent searches appear from the first character. Online results
            // are appended after them, so local matches stay on top.
            alSearchSuggestions.addAll(App.appData().getFilteredRecentSearchList(searchPhrase));

            recyclerViewSearchSuggestions.getAdapter().notifyDataSetChanged();

            // The online lookup needs at least 3 characters. For example, "ri" shows only
            // recent-search matches and sends no request.
            if (searchPhrase.length() < 3) {
                Timber.v("Searchphrase too short, can't proceed online : %s", searchPhrase);
                return;
            }

            if (suggestionsRequest != null) {
                suggestionsRequest.cancel();
                suggestionsRequest = null;
            }

            // Marks the list as live results rather than the plain recent-search list.
            // onItemViewClick uses this flag to decide whether to record the clicked item.
            recentSearchVisible = false;

            AppData appData = App.appData();

            HashMap<String, String> arguments = RestClient.defaultAPIArguments();

            // Asks for the first page of at most 20 records, scoped to the retailer's city, state,
            // pincode and verification status.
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

                    // Any status other than 1 discards the whole response, even if it carries
                    // products.
                    if (dataResponse.getStatus() != 1) {
                        Timber.e("Non 1 status");
                        return;
                    }

                    ProductDetails productDetailses[] = listResult;

                    if (productDetailses == null || productDetailses.length < 1) {
                        Timber.e("Invalid / empty suggestions");
                        return;
                    }

                    // Appends rather than replaces, keeping the local matches added before the
                    // request.
                    alSearchSuggestions.addAll(Arrays.asList(productDetailses));

                    recyclerViewSearchSuggestions.getAdapter().notifyDataSetChanged();

                }

                // Failures, including cancellation by a newer phrase, leave the list holding only
                // the local matches.
                @Override
                public void onFailure(Call<ProductListDataResponse> call, Throwable t) {
                }
            });

        } else {
            Timber.v("Searchphrase invalid / too short, can't proceed offline: %s", searchPhrase);
        }
    }




    public void searchFocusRequested() {
        searchView.requestFocusFromTouch();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
    }





    /**
     * Acts only when there is no valid phrase. It shows the recent searches, or hides the list
     * when there are none.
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

    boolean recentSearchVisible = false;

    @OnClick(R.id.butn_search_go)
    public void searchButtonClicked() {

        Timber.v("Search button pressed");


        // An empty phrase opens the keyboard and recent searches. A phrase of 1–2 characters is
        // ignored. Three or more characters open the result list under "All Categories" and store
        // the phrase as a recent search.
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
            replaceMainFragment(productListFragment, true, true);

        }


    }


    @Override
    public int cellViewLayout(int viewType) {
        // One layout serves every row; viewType is ignored.
        return R.layout.search_suggestion_cell_view;
    }

    @Override
    public JBLResponseData getItemAtPosition(int position) {
        // position must be below getItemCount(). The list is changed in place and the adapter is
        // notified after each change.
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

    @Override
    public void onItemViewClick(View views) {
        Timber.v("Suggestion clicked:%s", views);

        // The search is reset first, so the field, keyboard and suggestion list are cleared before
        // the result fragment replaces the current one.
        updateSearchPhraseTo(null);

        SearchSuggestionCellView cellView = (SearchSuggestionCellView) views;

        ProductDetails productDetails = (ProductDetails) cellView.getJBLItem();
        AnalyticsFeature.getInstance(this).searchEvent(productDetails);

        // Items picked from the recent-search list are not recorded again. Other items are stored
        // with "All Categories" filled in when their facet is null or empty.
        if (!recentSearchVisible) {
            if (productDetails.getFacet() == null || productDetails.getFacet().isEmpty()) {
                productDetails.setFacet("All Categories");
            }
            App.appData().addToRecentSearch(productDetails);
        }


        ProductListFragment productListFragment = ProductListFragment.newInstanceForSearchList(productDetails.getSearch(), productDetails.getFacet());
        replaceMainFragment(productListFragment, true, true);
    }

    @Override
    public void loadMoreItems() {

    }

}
