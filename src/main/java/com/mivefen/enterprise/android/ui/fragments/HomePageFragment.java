/*
 * Builds the home screen: a banner slider, a two-column tile grid, a horizontal list of recently
 * viewed products, a nested category fragment and an optional payment text. Each resume calls
 * refreshData, which empties both lists, sends the landing request and swaps in a fresh category
 * fragment. The response fills the banners, recent products and tiles and redraws them through
 * updateDisplayViews. The fragment is also the recent-products adapter's delegate, so its item
 * methods read the same myRecentProducts list that the response fills. onPause empties the tile
 * adapter and removes the category fragment, and the next resume rebuilds both.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.JBLRecyclerAdapter;
import com.mivefen.enterprise.android.model.adapters.TileAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.ui.views.BannerSliderView;
import com.mivefen.enterprise.android.ui.views.JBLRecyclerCellView;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.DashboardDataResponse;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class HomePageFragment extends JBLEventRegisteredFragment implements UniqueFragmentNaming, JBLRecyclerDelegate {

    @Bind(R.id.banner_slider)
    BannerSliderView bannerSliderView;

    @Bind(R.id.home_recently_viewed_recyclerview)
    RecyclerView recyclerViewRecentProducts;

    @Bind(R.id.linear_layout_recently_viewed_products)
    LinearLayout linearLayoutRecentProducts;

    @Bind(R.id.home_scroll_view)
    NestedScrollView homeScrollView;

    @Bind(R.id.ReligareDisableBottomTextView)
    TextView religareDisableButtonTextView;

    @Bind(R.id.tv_model_no)
    TextView tv_model_no;

    @Bind(R.id.tile_gridview)
    RecyclerView tilesRecyclerView;

    /**
     * Holds the category fragment placed in home_category_container. refreshData sets it, and
     * onPause removes it and sets it back to null.
     */
    CategoryGridFragment gridFragment;
    /**
     * Backs the recent-products adapter through getItemCount and getItemAtPosition. It is created
     * in onCreateView, cleared before each landing request and appended to from the response.
     */
    ArrayList<DashboardDataResponse.RecentProductResponseData> myRecentProducts;
    /**
     * Passed to each new TileAdapter. updateTiles clears and refills it.
     */
    ArrayList<DashboardDataResponse.TileResponseData> myTiles;

    public static HomePageFragment newInstance()
    {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }

    /**
     * Reads both lists, so it must not run before onCreateView creates them. It is called after
     * every list change and on a login change.
     */
    void updateDisplayViews()
    {
        AppData appData = App.appData();

        if (myRecentProducts.size() > 0)
        {
            // Recent products are only shown to verified users
            if (appData.isRatVerified())
                linearLayoutRecentProducts.setVisibility(View.VISIBLE);
            else
                linearLayoutRecentProducts.setVisibility(View.GONE);
        }
        else
            linearLayoutRecentProducts.setVisibility(View.GONE);

        // Adding the tile images to the grid view
        if (myTiles==null || myTiles.size()<1)
        {
            Timber.e("Invalid tiles data");
        }
        else
        {
            // Grid and adapter are rebuilt on every call; with two columns, for example, 5 tiles
            // fill three rows, and the last row holds one tile.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            tilesRecyclerView.setLayoutManager(layoutManager);
            tilesRecyclerView.setNestedScrollingEnabled(false);
            TileAdapter tileAdapter = new TileAdapter(getContext(), myTiles);
            tilesRecyclerView.setAdapter(tileAdapter);
        }
    }

    /**
     * The list is always cleared first, so passing null just empties it without a redraw. Any
     * non-null array, even an empty one, triggers updateDisplayViews, which then logs the empty
     * case.
     */
    void updateTiles(DashboardDataResponse.TileResponseData[] tiles)
    {
        myTiles.clear();

        if (tiles == null)
            Timber.e("Not adding null tiles!");
        else
        {
            myTiles.addAll(Arrays.asList(tiles));
            updateDisplayViews();
        }
    }

    /**
     * Empties both lists before the request, so the response's items are added to empty lists
     * instead of being appended to the previous ones.
     */
    void callLandingWebservice()
    {
        myRecentProducts.clear();
        // The adapter is notified right after the clear so the list never holds positions that no
        // longer exist.
        recyclerViewRecentProducts.getAdapter().notifyDataSetChanged();

        // clear the tiles
        updateTiles(null);

        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        arguments.put("recently_viewed", "0");
        // Both onResponse and onFailure close this dialog.
        showLoadingDialog();
        RestClient.get().getLandingData(arguments).enqueue(new JBLRetrofitCallback<DashboardDataResponse>() {
            @Override
            public void onResponse(Call<DashboardDataResponse> call, Response<DashboardDataResponse> response) {
                closeLoadingDialog();

                // The request can finish after the view is destroyed. The dialog is closed first,
                // and the bound views are left untouched.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                DashboardDataResponse resultResponseData = response.body();
                if (resultResponseData == null) {
                    Timber.e("Null result");
                    return;
                }

                // Any status other than 1 stops here, so the lists stay as cleared before the
                // request.
                if (resultResponseData.getStatus() != 1) {
                    Timber.e("Non 1 status on result response");
                    return;
                }

                // for setting the banner from api
                DashboardDataResponse.BannerResponseData[] banners = resultResponseData.getBanner();
                // A null or empty banner array leaves the slider showing whatever it had.
                if (banners == null || banners.length < 1)
                    Timber.e("No banners, returning!");
                else
                    bannerSliderView.updateBannersTo(banners);

                // for setting recent product
                DashboardDataResponse.RecentProductResponseData[] recentProductResponseData = resultResponseData.getRecentProducts();
                if (recentProductResponseData == null || recentProductResponseData.length < 0)
                    Timber.e("No recent product, returning!");
                else {
                    // Because the list was cleared before the request, it now holds only this
                    // response's items. updateDisplayViews then decides whether the section is
                    // shown.
                    myRecentProducts.addAll(Arrays.asList(recentProductResponseData));
                    recyclerViewRecentProducts.getAdapter().notifyDataSetChanged();
                    updateDisplayViews();
                }

                //setting tile data in tiles ArrayList
                DashboardDataResponse.TileResponseData[] tiles = resultResponseData.getTiles();
                if (tiles == null || tiles.length < 1)
                    Timber.e("No tiles, returning!");
                else {
                    // Analytics for tile views and impressions is sent only when the response
                    // carries at least one tile.
                    updateTiles(tiles);
                    AnalyticsFeature.getInstance(getContext()).tileBannerView(tiles);
                    AnalyticsFeature.getInstance(getContext()).tileBannerImpressions(tiles);
                    Timber.v("Landing got response, %s", response.body());
                }
            }

            @Override
            public void onFailure(Call<DashboardDataResponse> call, Throwable t) {
                // The parent callback's handling runs before the dialog closes. The lists stay
                // empty until the next refresh.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View myView = inflater.inflate(R.layout.fragment_homepage_screen, container, false);
        // Must run before any bound field below is used.
        ButterKnife.bind(this, myView);

        // Both lists are created here, before updateDisplayViews reads them.
        myTiles = new ArrayList<>();
        myRecentProducts = new ArrayList<>();

        // for recent product recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewRecentProducts.setLayoutManager(layoutManager);
        recyclerViewRecentProducts.setNestedScrollingEnabled(false);
        // Passes this fragment as the JBLRecyclerDelegate, so the adapter gets its count, items,
        // cell layout and clicks from the methods further down.
        recyclerViewRecentProducts.setAdapter(new JBLRecyclerAdapter(this));

        // The lists are still empty here, so this hides the recent section and logs the tile case
        // until the landing response arrives.
        updateDisplayViews();

        // The payment text is shown only when the status is 5 and the text is non-null. onEvent
        // can hide it later but never shows it.
        if (App.appData().getReligarePaymentStatus() == 5) {
            String paymentText = App.appData().getReligarePaymentText();
            if (paymentText != null) {
                religareDisableButtonTextView.setVisibility(View.VISIBLE);
                religareDisableButtonTextView.setText(Html.fromHtml(App.appData().getReligarePaymentText()));
            }
        }

        AnalyticsFeature.getInstance(App.getAppContext()).homeViewEvent();
        return myView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume fetches fresh data, including a return from another screen.
        refreshData();
    }

    public void refreshData() {
        // If an IllegalStateException comes out of the request setup or the fragment transaction,
        // the host MainActivity is finished when available; otherwise only the stack trace is
        // printed.
        try {
            callLandingWebservice();

            // A new category fragment replaces whatever is in the container and is tagged with its
            // simple class name. commitAllowingStateLoss lets the commit go through even after
            // state is saved, but the change can then be lost if the activity is restored.
            gridFragment = CategoryGridFragment.newInstance(false, "Home");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_category_container, gridFragment, JBLUtils.simpleClassName(gridFragment))
                    .commitAllowingStateLoss();
            Timber.v("Created home category fragment:%s", gridFragment);
        } catch (IllegalStateException e){
            MainActivity mainActivity = getMainActivity();
            if(mainActivity != null) {
                getMainActivity().supportFinishAfterTransition();
            } else {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Clears the slider's views while the bound field is still set, then hands off to the base
        // class.
        bannerSliderView.clearAllViews();

        super.onDestroyView();
    }

    /**
     * Checks for null because the field is cleared once the views are unbound. It scrolls only
     * when the page is more than 10 px down; at a scrollY of 4, for example, it logs and stays
     * put.
     */
    public void scrollToTop() {
        if (homeScrollView != null)
        {
            if (homeScrollView.getScrollY()>10)
                homeScrollView.fullScroll(View.FOCUS_UP);
            else
                Timber.e("Not scrolling because user is already at top!");
        }
    }

    @Subscribe
    public void onEvent(AppStatusEvent event) {
        // On a login change, it re-checks the recent-products section, which depends on
        // verification, and hides the payment text if the status is no longer 5.
        if (event.myEventType == AppStatusEvent.EventType.StatusLoggedInChanged) {

            Timber.v("Logged in changed");
            updateDisplayViews();
            if (App.appData().getReligarePaymentStatus() != 5) {
                religareDisableButtonTextView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int numberOfViewTypes() {
        return 0;
    }

    /*METHOD: loading more items is not required here*/
    @Override
    public void loadMoreItems() {

    }


    /**
     * Reads the live list. The adapter sees changes only after notifyDataSetChanged.
     */
    @Override
    public int getItemCount() {
        int count = myRecentProducts.size();
        Timber.v("Recent count:%d", count);

        return count;
    }


    @Override
    public JBLResponseData getItemAtPosition(int position) {
        // The position must lie between 0 and size - 1, or get throws IndexOutOfBoundsException.
        JBLResponseData item = myRecentProducts.get(position);
        Timber.v("Recent Item:%s", item);
        return item;
    }

    @Override
    public int cellViewLayout(int viewType) {
        // Every cell uses this one layout, whatever the viewType.
        return R.layout.cell_home_recentlyviewed_product;
    }

    @Override
    public void onItemViewClick(View v) {
        Timber.v("Clicked:%s", v);
        // The casts hold because every cell shows an item from myRecentProducts, which holds only
        // RecentProductResponseData.
        DashboardDataResponse.RecentProductResponseData item = (DashboardDataResponse.RecentProductResponseData) ((JBLRecyclerCellView)v).getJBLItem();

        // The detail screen is requested by posting a MainFragmentReplaceEvent, carrying the
        // item's id, to the default EventBus; this fragment never swaps fragments itself.
        EventBus.getDefault().post(new MainFragmentReplaceEvent(ProductDetailFragment.newInstance(item.getId())));

    }
    @Override
    public void onPause() {


        // Empties the current tile adapter's own list and notifies it, so the grid is blank while
        // paused. The next resume refills it through a new request and a new adapter.
        if(tilesRecyclerView != null){
            TileAdapter tileAdapter = (TileAdapter) tilesRecyclerView.getAdapter();
            if(tileAdapter != null) {
                tileAdapter.tileList.clear();
                tileAdapter.notifyDataSetChanged();
            }
        }


        // Removes the category fragment; refreshData creates a new one on the next resume.
        if(gridFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(gridFragment).commitAllowingStateLoss();
                gridFragment = null;
            }


        // System.gc only asks the runtime to collect; it does not force a collection.
        System.gc();
        super.onPause();
    }
}
