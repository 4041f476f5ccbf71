/*
 * Shows a paged product list for one query mode, chosen by a factory method. The products are
 * fetched from the product-list web service and drawn by a JBLRecyclerAdapter, which calls back
 * into this fragment through JBLMultiViewTypeRecyclerDelegate. onCreateView reads the mode and
 * parameter from the arguments, sets up the RecyclerView and starts the first request. Later pages
 * come from loadMoreItems until hasMaxReached is set by an empty, missing or non-1 response.
 * alProducts, currentPage, hasMaxReached and sortingOrder are shared by the request, its callback,
 * the sort sheet and the adapter callbacks, while event-bus subscriptions handle cart requests
 * from cells and search resets.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.JBLMultiViewTypeRecyclerDelegate;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.JBLRecyclerAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.ui.views.ProductListCellView;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;
import com.mivefen.enterprise.android.webservice.response.ProductListDataResponse;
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

public class ProductListFragment extends JBLEventRegisteredFragment implements JBLMultiViewTypeRecyclerDelegate {

    /**
     * Backing list for the adapter. It stays null until the first onCreateView that gets past the
     * argument checks.
     */
    ArrayList<JBLResponseData> alProducts;

    @Bind(R.id.product_list_recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.productListViewButton)
    ImageView productListViewButton;
    @Bind(R.id.productLargeViewButton)
    ImageView productLargeViewButton;

    @Bind(R.id.sort_image)
    ImageView sort_image;

    @Bind(R.id.emtySearch_rl)
    RelativeLayout emtySearch_rl;

    @Bind(R.id.product_list_header)
    LinearLayout product_list_header;

    @Bind(R.id.btn_Keep_shoping)
    TextView btn_Keep_shoping;

    /**
     * Holds the open sort sheet; onDismiss sets it back to null.
     */
    ActionSheet actionSheet = null;

    String queryParam = "";
    /**
     * Last page number requested. It starts at 0, so the first request sends page 1, and the sort
     * handler sets it back to 0 before reloading.
     */
    int currentPage = 0;
    /**
     * Set when the server returns no usable products; shouldLoadMore then refuses to page until
     * callwebservice(true) clears it.
     */
    boolean hasMaxReached;
    /**
     * Sent as sorting_order only in category-button mode; it is set from the sort sheet.
     */
    String sortingOrder="";

    // this is default view type
    boolean viewTypeList = true;
    int isOffer = 0;
    /**
     * Static, so the value given to setSource is shared by every instance and passed to the
     * product view and click analytics events.
     */
    public static String source;

    /**
     * Decides the action sent and which search parameters go into each request; it is read from
     * the arguments in onCreateView.
     */
    QueryMode queryMode;

    public static void setSource(String source) {
        ProductListFragment.source = source;
    }

    /**
     * Relies on the JBLRecyclerAdapter that onCreateView installs; any other adapter type would
     * make the cast fail.
     */
    private JBLRecyclerAdapter getAdapter() {
        return (JBLRecyclerAdapter) recyclerView.getAdapter();
    }

    private void changeLoadingTo(boolean shouldLoad) {
        if (shouldLoad) {
            showLoadingDialog();
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Refuses to load more while the activity's search-suggestion list is visible, in every case
     * for recently viewed mode, and once hasMaxReached is set.
     */
    private boolean shouldLoadMore() {
        MainActivity mainActivity = getMainActivity();
        if((mainActivity != null) && (mainActivity.recyclerViewSearchSuggestions.getVisibility() == View.VISIBLE))
        {
            Timber.e("Search suggestion is visible, don't load more for product list");
            return  false;
        }
        if ((queryMode != QueryMode.QueryModeRecentlyViewed) && (!hasMaxReached)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the mode, plus the parameter only when JBLUtils.isValidString accepts it, in the
     * arguments bundle, so the framework keeps them if it recreates the fragment.
     */
    private static ProductListFragment instanceWithQueryMode(@NonNull QueryMode queryMode, @Nullable String queryParam) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("query_mode", queryMode);
        if (JBLUtils.isValidString(queryParam)) {
            bundle.putString("queryParam", queryParam);
        }
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ProductListFragment newInstanceForProdutctId(String productId) {
        return instanceWithQueryMode(QueryMode.QueryModeProductId, productId);
    }

    public static ProductListFragment newInstanceForBrandId(String brandId) {
        return instanceWithQueryMode(QueryMode.QueryModeBrandId, brandId);
    }

    public static ProductListFragment newInstanceForCategoryId(String categoryId) {
        return instanceWithQueryMode(QueryMode.QueryModeCategoryId, categoryId);
    }

    public static ProductListFragment newInstanceForSellerId(String sellerId) {
        return instanceWithQueryMode(QueryMode.QueryModeSellerId, sellerId);
    }

    public static ProductListFragment newInstanceForCategoryButtonClicked(String typeId) {
        return instanceWithQueryMode(QueryMode.QueryModeCategoryButtonClicked, typeId);
    }

    public static ProductListFragment newInstanceForOfferButtonClicked(String brandId) {
        return instanceWithQueryMode(QueryMode.QueryModeOfferButtonClicked, brandId);
    }

    public static ProductListFragment newInstanceForSearchSuggestion(String searchPhrase) {
        return instanceWithQueryMode(QueryMode.QueryModeSearchSuggestion, searchPhrase);
    }

    public static ProductListFragment newInstanceForSearchList(String searchPhrase, String facet) {
        // Phrase and facet travel as one string joined by ":;", which callwebservice splits again;
        // for example "speaker" and "brand" become "speaker:;brand".
        return instanceWithQueryMode(QueryMode.QueryModeSearchList, searchPhrase + ":;" + facet);
    }
    public static ProductListFragment newInstanceForRecentlyViewed() {
        return instanceWithQueryMode(QueryMode.QueryModeRecentlyViewed, null);
    }

    public static ProductListFragment newInstanceForLatestProduct() {
        return instanceWithQueryMode(QueryMode.QueryModeLatestProduct, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_product_list, container, false);
        ButterKnife.bind(this, parentView);

        // Closes any loading dialog still open before a new request may open one.
        changeLoadingTo(false);

        Bundle bundle = getArguments();
        // Without arguments or a query mode no request can be built, so the fragment leaves the
        // screen and returns no view.
        if (bundle == null) {
            Timber.e("Cannot operate without valid arguments");
            popBackStack();
            return null;
        }
        queryMode = (QueryMode) bundle.getSerializable("query_mode");
        if (queryMode == null) {
            Timber.e("Cannot operate without valid query mode!");
            popBackStack();
            return null;
        }
        queryParam = bundle.getString("queryParam", "");
        Timber.v("queryParam:%s", queryParam);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new JBLRecyclerAdapter(this));
        // alProducts lives on the fragment instance, so when only the view is recreated the
        // existing products are shown again without a new request.
        if (alProducts != null) {
            Timber.v("Already have products!?");
        } else {
            alProducts = new ArrayList<>();
            // Without all permissions the fragment pops itself and returns no view before any
            // request is made.
            if (!App.allPermissionGranted) {
                MainActivity mainActivity = getMainActivity();
                mainActivity.popBackStack(true,false);
                return null;
            } else {
                callwebservice(true);
            }
        }

        // viewTypeList outlives the view, but the newly inflated buttons do not, so the large-cell
        // button state is applied again here.
        if (!viewTypeList) {
            productListViewButton.setVisibility(View.VISIBLE);
            productLargeViewButton.setVisibility(View.GONE);
        }

        // The sort button is shown only in category-button mode and only while isRatVerified is
        // true, which matches the one mode that sends sorting_order.
        if (App.appData().isRatVerified() && (queryMode == QueryMode.QueryModeCategoryButtonClicked)) {
            sort_image.setVisibility(View.VISIBLE);
        }

        return parentView;
    }

    /**
     * Appends one page; a null or empty page ends paging instead. The list grows even when the
     * view is gone, but the adapter is notified only while a view exists. For example, with 10
     * items and a page of 10, it reports 10 rows inserted at position 10.
     */
    private void handleProductDetails(ProductDetails[] productDetailsArray) {
        if ((productDetailsArray == null) || (productDetailsArray.length == 0)) {
            Timber.e("Invalid products length");
            hasMaxReached = true;
            return;
        }

        int oldCount = getItemCount();
        alProducts.addAll(Arrays.asList(productDetailsArray));
        if (getView() == null) {
            Timber.e("View seems to have been destroyed, not doing anything");
            return;
        }

        int newCount = getItemCount();
        if (newCount > oldCount) {
            getAdapter().notifyItemRangeInserted(oldCount, newCount-oldCount);
        } else {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Builds the query for the next page and sends it asynchronously. With shouldRemoveExisitng it
     * first empties the list and clears hasMaxReached, but it does not notify the adapter or reset
     * currentPage.
     */
    private void callwebservice(boolean shouldRemoveExisitng) {
        if (shouldRemoveExisitng) {
            alProducts.clear();
            hasMaxReached = false;
        }

        HashMap<String, String> retrofitHash = RestClient.defaultAPIArguments();

        changeLoadingTo(true);

        AppData appData = App.appData();
        String strPageSize = "10";

        // action is the QueryMode ordinal, so its meaning depends on the order of the enum
        // constants; reordering them changes what is requested.
        retrofitHash.put("action", String.valueOf(queryMode.ordinal()));
        // The page advances before sending and is rolled back if the request fails.
        retrofitHash.put("page", String.valueOf(++currentPage));
        retrofitHash.put("records_to_show", String.valueOf(strPageSize));

        if (queryMode == QueryMode.QueryModeCategoryButtonClicked) {
            retrofitHash.put("search_values", queryParam);
            retrofitHash.put("sorting_order", sortingOrder);
        } else if (queryMode == QueryMode.QueryModeLatestProduct) {
            retrofitHash.put("sorting_order", "seller_product.created_date_time,desc");
        } else if (queryMode == QueryMode.QueryModeSearchList) {
            // With no ":;" in the parameter, the whole parameter becomes search_values and facet
            // is sent empty. For example, "speaker:;brand" gives search_values speaker and facet
            // brand.
            String[] tempStringArray = queryParam.split(":;");
            if (tempStringArray.length > 1) {
                retrofitHash.put("search_values", tempStringArray[0]);
                retrofitHash.put("facet", tempStringArray[1]);
            } else {
                retrofitHash.put("search_values", tempStringArray[0]);
                retrofitHash.put("facet", "");
            }
        } else  {
            retrofitHash.put("search_values", queryParam);
        }

        // Every request also carries the retailer's city, state, pincode and verification status
        // from AppData.
        retrofitHash.put("city_id", appData.getRetailerCityId());
        retrofitHash.put("state_id", appData.getRetailerStateId());
        retrofitHash.put("pincode_id", appData.getRetailerPincode());
        retrofitHash.put("verification_status", appData.getRatStatus());

        Timber.v("Product list query Hashmap:%s", retrofitHash);
        Call<ProductListDataResponse> call = RestClient.get().getProductList(retrofitHash);
        call.enqueue(new JBLRetrofitCallback<ProductListDataResponse>() {
            @Override
            public void onResponse(Call<ProductListDataResponse> call, Response<ProductListDataResponse> response) {
                // The dialog is closed before any check so that no exit path leaves it showing.
                changeLoadingTo(false);
                Timber.v("Response:%s", response);
                ProductListDataResponse productListDataResponse = response.body();
                // A missing body, like a non-1 status below, stops further paging.
                if (productListDataResponse == null) {
                    Timber.e("Couldn't get product list data response");
                    hasMaxReached = true;
                    return;
                }

                if (productListDataResponse.getStatus() != 1) {
                    Timber.e("Got non 1 status!");
                    hasMaxReached = true;

                    // Only a search that found nothing at all swaps the list and header for the
                    // empty-search panel; a failing later page keeps the products already shown.
                    if ((queryMode == QueryMode.QueryModeSearchList) && (alProducts.size() == 0)) {
                        emtySearch_rl.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        product_list_header.setVisibility(View.GONE);
                    }
                    return;
                }

                ProductDetails[] productsResponse = productListDataResponse.getProductResult();
                handleProductDetails(productsResponse);
            }

            @Override
            public void onFailure(Call<ProductListDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                // hasMaxReached is left as it was, so a later loadMoreItems asks for this same
                // page number again.
                currentPage--;
                changeLoadingTo(false);
                return;
            }
        });
    }

    @OnClick(R.id.btn_Keep_shoping)
    public void keepshoopingButtonClick () {
       goHome();
    }


    /**
     * Offers four sort orders. Picking one resets paging, empties the list and reloads from page 1
     * with the chosen sorting_order. The switch indices follow the order of the titles, so index 2
     * is Newest First.
     */
    @OnClick(R.id.sort_image)
    public void sortImageButtonClicked(View v) {
       actionSheet = ActionSheet.createBuilder(getContext(), getSupportFragmentManager())
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("Price - High to Low", "Price - Low to High", "Newest First", "Dealer Margin")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                        Timber.d("Dismissed");
                        ProductListFragment.this.actionSheet = null;
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        try {
                            Timber.d("Clicked %s", index);
                            // currentPage is set to 0 so that callwebservice's pre-increment sends
                            // page 1.
                            hasMaxReached = false;
                            currentPage = 0;

                            switch (index) {
                                case 0:
                                    sortingOrder="product_price.dealer_price,desc";
                                    break;
                                case 1:
                                    sortingOrder="product_price.dealer_price,asc";
                                    break;
                                case 2:
                                    sortingOrder="seller_product.created_date_time,desc";
                                    break;
                                case 3:
                                    sortingOrder="product_price.dealer_margin,desc";
                                    break;
                                // Any other index keeps the previous sortingOrder but still
                                // reloads.
                                default:
                                    break;
                            }
                            // Clearing and notifying here removes the old rows at once, because
                            // callwebservice(true) clears the list again without notifying the
                            // adapter.
                            if (alProducts != null) {
                                alProducts.clear();
                            }

                            if (getAdapter() != null) {
                                getAdapter().notifyDataSetChanged();
                            }

                            callwebservice(true);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }).show();
    }

    @OnClick(R.id.productListViewButton)
    public void  listViewButtonClicked(View view) {
        // cellViewLayout and getItemViewType both read viewTypeList, so every row is redrawn; the
        // tapped button hides and the other one shows.
        viewTypeList = true;
        view.setVisibility(View.GONE);
        productLargeViewButton.setVisibility(View.VISIBLE);
        getAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.productLargeViewButton)
    public void largeViewButtonClicked(View view) {
        viewTypeList = false;
        productListViewButton.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return alProducts.size();
    }

    @Override
    public JBLResponseData getItemAtPosition(int index) {
        // Every call logs a product view event with the query mode name and source, including the
        // call made in onEvent. The cast holds because this class fills alProducts only from
        // ProductDetails arrays.
        AnalyticsFeature.getInstance(getContext()).productViewEvent((ProductDetails) alProducts.get(index),this.getArguments().getSerializable("query_mode").toString(), ProductListFragment.source);
        return alProducts.get(index);
    }

    @Override
    public int cellViewLayout(int viewType) {
        // Compact rows use product_list_item and large rows use product_large_item.
        return viewTypeList ? R.layout.product_list_item: R.layout.product_large_item;
    }

    @Override
    public void onItemViewClick(View view) {
        Timber.v("Click:%s", view);
        // The clicked view is cast to ProductListCellView and its item to ProductDetails; either
        // cast throws if the types differ.
        ProductListCellView productViewSelected = (ProductListCellView) view;
        ProductDetails productDetails = (ProductDetails) productViewSelected.getJBLItem();

        AnalyticsFeature.getInstance(getContext()).productClickEvent(productDetails,this.getArguments().getSerializable("query_mode").toString(), ProductListFragment.source);

        // Opens the detail screen by posting a replace event on the bus, carrying the product
        // master id as a string.
        ProductDetailFragment productDetailFragment = ProductDetailFragment.newInstance(String.valueOf(productDetails.getProductMasterID()));
        EventBus.getDefault().post(new MainFragmentReplaceEvent(productDetailFragment));
    }

    @Override
    public void loadMoreItems() {
        // Fetches the next page with callwebservice(false), which keeps the current items, unless
        // shouldLoadMore refuses.
        if (!shouldLoadMore()) {
            Timber.v("Reached max. Count:%d", alProducts.size());
            return;
        }
        Timber.v("Load more");
        callwebservice(false);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a compact row and type 2 a large row, matching the two types in
        // numberOfViewTypes; all rows share one type at a time.
        return (viewTypeList)? 1: 2;
    }

    @Override
    public int numberOfViewTypes() {
        return 2;
    }

    @Subscribe
    public void onEvent(UserActionEvent event) {
        // Only RequestAddToCart and RequestJustBuy are handled. The row comes from the extras key
        // position, where -1 means it is absent.
        if ((event.myEventType != UserActionEvent.EventType.RequestAddToCart) && (event.myEventType != UserActionEvent.EventType.RequestJustBuy)) {
            Timber.v("Not a cart event, returning");
            return;
        }
        Timber.v("Found a cart event");
        Bundle extras = event.getExtras();
        if (extras == null) {
            Timber.v("Did not get extras cannot do anything");
            return;
        }
        int index = extras.getInt("position", -1);
        if (index == -1) {
            Timber.v("Did not get position, cannot do anything");
            return;
        }
        // Fetching the item through getItemAtPosition also logs a product view event.
        ProductDetails productDetails = (ProductDetails) getItemAtPosition(index);

        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            Timber.v("Could not get hold of main activity, not doing anything");
            return;
        }
        // The flag tells the activity whether the request was RequestJustBuy rather than
        // RequestAddToCart.
        mainActivity.userRequestedAddToCart(productDetails, (event.myEventType == UserActionEvent.EventType.RequestJustBuy));
    }

    @Subscribe
    public void onEvent(AppStatusEvent event) {
        // A search-value reset only redraws the rows; the list itself is not reloaded.
        if (event.myEventType != AppStatusEvent.EventType.StatusSearchValueReset) {
            Timber.v("Not a StatusSearchReset event, returning");
            return;
        }
        getAdapter().notifyDataSetChanged();
    }
}
