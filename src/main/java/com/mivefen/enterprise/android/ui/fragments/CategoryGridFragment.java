/*
 * Shows a three-column grid of category, brand or offer items fetched through RestClient,
 * optionally headed by full-width banner rows. onCreateView reads the arguments written by the
 * newInstance factories, then either rebuilds the grid from already loaded alCategories or clears
 * state and calls callwebservice. The response callbacks append to alCategories, build the
 * RecyclerView on first data and notify the adapter. The fragment is also the adapter's delegate:
 * listDividerPosition marks the last banner row, and view types, span sizes, decoration and
 * analytics all split on it. loadMoreItems pages through currentPage and hasMaxReached, refresh
 * restarts from page one, and clicks post EventBus events that replace the main fragment.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.JBLMultiViewTypeRecyclerDelegate;
import com.mivefen.enterprise.android.model.adapters.JBLRecyclerAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.ui.views.CategoryBannerCellView;
import com.mivefen.enterprise.android.ui.views.CategoryItemCellView;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CategoryDataResponse;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.LiveBazaarBrandListResponseData;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * A fragment representing a list of Items.
 */

public class CategoryGridFragment extends JBLBaseFragment implements JBLMultiViewTypeRecyclerDelegate {
    //Data fields
    int currentPage=0;
    /**
     * Page size for paged requests; the requested page is currentPage + 1, so with currentPage 0
     * the request carries page "1" and records_to_show "30".
     */
    final String recordsToShow = "30";
    /**
     * Comes from the "typeid" argument; when it is not a valid string the request asks for page 1
     * with 99999 records and is never paged, and "1791" selects the separate offer-list request.
     */
    String myTypeId;
    /**
     * Backing list read directly by getItemCount and getItemAtPosition; banner entries come first,
     * at positions 0 to listDividerPosition, followed by grid entries in response order.
     */
    ArrayList<JBLResponseData> alCategories;
    /**
     * Set when a response is empty or invalid so loadMoreItems stops asking; only
     * callwebservice(true) clears it again.
     */
    boolean hasMaxReached;
    /**
     * Sent unchanged as the live_categories request argument; the int factories set it, other
     * factories leave it at 0.
     */
    int liveCategoriesOnly = 0;
    /**
     * Null means the RecyclerView has not been set up yet; both response callbacks call
     * initiaterecyclerView only while it is null.
     */
    GridLayoutManager layoutManager;
    /**
     * Passed to every analytics call; replaced with "Home" when banners are hidden.
     */
    String sourceCategoryName;

    //UI Fields
    @Bind(R.id.livebazar_recyclerview)
    RecyclerView recyclerView;

    /**
     * When false, banners are never added, nested scrolling is turned off and sourceCategoryName
     * becomes "Home".
     */
    boolean showBanner = true;
    /**
     * Ensures banners are added to the list at most once per fill of the list, even across later
     * pages; refresh starts a new fill.
     */
    boolean bannerLoaded = false;
    /**
     * Static, so one value is shared by every instance: each factory overwrites it when given a
     * non-null source, and the offer-list fetch sets it to "Brand", so it holds whatever was
     * written last.
     */
    static String source;

    /**
     * Index of the last banner row, -1 when there are no banners; positions at or below it are
     * full-width banner cells.
     */
    int listDividerPosition = -1;

    /**
     * Returns null until initiaterecyclerView has set an adapter, which is why refresh checks it
     * before notifying.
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
     * Example: myTypeId null or invalid gives false, "0" gives false, "1791" gives false, "12"
     * gives true until hasMaxReached is set.
     */
    private boolean shouldLoadMore() {
        if(!JBLUtils.isValidString(myTypeId)){
            Timber.v("Won't page top level categories");
            return false;
        }
        if(myTypeId.equalsIgnoreCase("0")){
            Timber.v("Won't page top level categories");
            return false;
        }
        if(myTypeId.equalsIgnoreCase("1791")){
            Timber.v("Won't page live offers");
            return false;
        }
        return !hasMaxReached;
    }

    /**
     * Stores categoryId under "typeid" only when non-null; a null id leads to the unpaged
     * top-level request.
     */
    public static CategoryGridFragment newInstance(@Nullable String categoryId, @Nullable String sourceX) {
        if (sourceX != null)
            source = sourceX;

        Bundle fragmentBundle = new Bundle();
        if (categoryId != null) {
            fragmentBundle.putString("typeid", categoryId);
        }
        CategoryGridFragment categoryGridFragment = new CategoryGridFragment();
        categoryGridFragment.setArguments(fragmentBundle);

        return categoryGridFragment;
    }

    /**
     * Also stores categoryName, which becomes sourceCategoryName for analytics; onItemViewClick
     * uses this form to open a child category.
     */
    public static CategoryGridFragment newInstance(String categoryId, String sourceX, String categoryName) {
        if (sourceX != null)
            source = sourceX;

        Bundle fragmentBundle = new Bundle();
        if (categoryId != null) {
            fragmentBundle.putString("typeid", categoryId);
        }

        if (categoryName != null) {
            fragmentBundle.putString("categoryName", categoryName);
        }

        CategoryGridFragment categoryGridFragment = new CategoryGridFragment();
        categoryGridFragment.setArguments(fragmentBundle);

        return categoryGridFragment;
    }

    /**
     * Puts no "typeid", so the fragment shows the top-level list with live_categories set to the
     * given value.
     */
    public static CategoryGridFragment newInstance(int showlivecategories,@Nullable String sourceX) {
        if (sourceX != null)
            source = sourceX;

        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putInt("liveCategoriesOnly", showlivecategories);

        CategoryGridFragment categoryGridFragment = new CategoryGridFragment();

        categoryGridFragment.setArguments(fragmentBundle);
        return categoryGridFragment;
    }

    public static CategoryGridFragment newInstance(int showlivecategories,@Nullable String sourceX, String categoryName) {
        if (sourceX != null)
            source = sourceX;

        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putInt("liveCategoriesOnly", showlivecategories);

        if (categoryName != null) {
            fragmentBundle.putString("categoryName", categoryName);
        }

        CategoryGridFragment categoryGridFragment = new CategoryGridFragment();

        categoryGridFragment.setArguments(fragmentBundle);
        return categoryGridFragment;
    }

    /**
     * Only the banner flag is stored; with false the fragment also disables nested scrolling and
     * reports "Home" to analytics.
     */
    public static CategoryGridFragment newInstance(boolean showBanner, @Nullable String sourceX) {
        if (sourceX != null) {
            source = sourceX;
        }


        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putBoolean("showBanner", showBanner);

        CategoryGridFragment f = new CategoryGridFragment();
        f.setArguments(fragmentBundle);
        return f;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; state
     * is passed through setArguments instead.
     */
    public CategoryGridFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        // Must run before recyclerView is touched, since this assigns it from the inflated view.
        ButterKnife.bind(this, view);

        // Dismisses any loading dialog before a new request may open one.
        changeLoadingTo(false);
        Bundle appData = getArguments();

        // Missing keys fall back to null, 0 and true, so a factory that sets only one key leaves
        // the others at these defaults.
        if (appData != null) {
            myTypeId = appData.getString("typeid", null);
            liveCategoriesOnly = appData.getInt("liveCategoriesOnly", 0);
            showBanner = appData.getBoolean("showBanner", true);
            sourceCategoryName = appData.getString("categoryName", null);
        }

        if (!showBanner)
        {
            sourceCategoryName = "Home";
        }
        //check whether the categories were already fetched
        if (alCategories != null && !alCategories.isEmpty()) {
            Timber.v("Already have categories!?");

            //we already have one, initialize recycler view
            initiaterecyclerView(listDividerPosition);
        } else {
            //init data structure
            alCategories = new ArrayList<>();
            // Clearing the layout manager makes the next successful response build the grid.
            layoutManager = null;

            //initiate call
            if (!App.allPermissionGranted) {
                MainActivity activity = getMainActivity();
                activity.popBackStack(true, false);
                view = null;
            } else {
                callwebservice(true);
            }
        }

        return view;
    }

    public void initiaterecyclerView(int sectionDividerPosition) {

        // Three columns match the span of 3 used for banner rows and the modulo-3 row logic in
        // ItemDecorationAlbumColumns.
        layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        // The divider is stored only when banners exist; passing -1 keeps the previous
        // listDividerPosition.
        if (sectionDividerPosition > -1) {
            layoutManager.setSpanSizeLookup(new CustomSpanSizeLookup(sectionDividerPosition));
            listDividerPosition = sectionDividerPosition;
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        if (!showBanner)
            recyclerView.setNestedScrollingEnabled(false);

        // The decoration receives the index of the first grid cell: with two banners the divider
        // is 1 and the grid starts at 2, with none it starts at 0.
        recyclerView.addItemDecoration(new CategoryGridFragment.ItemDecorationAlbumColumns(listDividerPosition + 1));
        // The adapter calls back into this fragment for counts, items, view types, layouts and
        // clicks.
        recyclerView.setAdapter(new JBLRecyclerAdapter(this));
    }

    @Nullable
    public String getMyTypeId() {
        return myTypeId;
    }

    /**
     * A refresh clears the list and the end-of-data flag; currentPage and bannerLoaded are reset
     * only by refresh.
     */
    private void callwebservice(boolean shouldRefresh) {
        if (shouldRefresh) {
            alCategories.clear();
            hasMaxReached = false;
        }

        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        // typeId "1791" takes a separate request built from default arguments only; arguments,
        // paging and the live flag are not used there.
        if(JBLUtils.isValidString(myTypeId) && myTypeId.equalsIgnoreCase("1791")){
            // Marks analytics for this list as brand clicks.
            source = "Brand";
            changeLoadingTo(true);
            Call<LiveBazaarBrandListResponseData> sendCall = RestClient.get().getLiveBazaarList(
                    RestClient.defaultAPIArguments());
            sendCall.enqueue(new JBLRetrofitCallback<LiveBazaarBrandListResponseData>() {
                @Override
                public void onResponse(Call<LiveBazaarBrandListResponseData> call,
                                                 Response<LiveBazaarBrandListResponseData> response) {
                    changeLoadingTo(false);

                    // The response can arrive after the view is gone; returning avoids touching a
                    // destroyed RecyclerView.
                    if (getView() == null) {
                        //View seems to have been destroyed, quit
                        Timber.e("View seems to have been destroyed, not doing anything");
                        return;
                    }

                    LiveBazaarBrandListResponseData bazaarData = response.body();

                    if (bazaarData == null) {
                        Timber.e("Couldn't get live bazar response!");
                        return;
                    }

                    LiveBazaarBrandListResponseData.OfferProductListResult productListResult[] = bazaarData.getOfferProductResult();
                    if (productListResult == null) {
                        Timber.e("Couldn't get offer product list!");
                        return;
                    }

                    // A status other than 1 drops the response without setting hasMaxReached,
                    // which paging never reads here because shouldLoadMore refuses "1791".
                    if (bazaarData.getStatus() != 1) {
                        Timber.e("Non 1 status, returning");
                        return;
                    }

                    // Counted before appending so only the new range is announced, e.g. 0 before
                    // and 12 after inserts positions 0 to 11.
                    int countBeforePaging = getItemCount();
                    alCategories.addAll(Arrays.asList(productListResult));
                    if (getView() == null) {
                        Timber.e("View seems to have been destroyed, not doing anything");
                    } else {
                        // Offer lists carry no banners, so every cell is a one-span grid cell.
                        if (layoutManager == null)
                            initiaterecyclerView(-1);

                        int countAfterPaging = getItemCount();
                        if (countAfterPaging > countBeforePaging) {
                            //Only notify of new items
                            getAdapter().notifyItemRangeInserted(countBeforePaging, countAfterPaging - countBeforePaging);
                        } else if (countAfterPaging != countBeforePaging) {
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LiveBazaarBrandListResponseData> call, Throwable t) {
                    super.onFailure(call, t);
                    changeLoadingTo(false);
                }
            });
            Timber.v("Not doing normal category fetch, this is live offers");
        }else {
            // A valid type id gets paged requests; otherwise the top-level list is fetched in one
            // request with page 1 and a large record count.
            if (JBLUtils.isValidString(myTypeId)) {
                arguments.put("typeId", myTypeId);
                arguments.put("page", String.valueOf(currentPage + 1));
                arguments.put("records_to_show", String.valueOf(recordsToShow));
            } else {
                arguments.put("page", "1");
                arguments.put("records_to_show", "99999");
            }

            // The last click source recorded in app data is forwarded only when it is a valid
            // string.
            String clickSource = App.appData().getLastClickSource();
            if (JBLUtils.isValidString(clickSource)) {
                arguments.put("click_source", clickSource);
            }
            arguments.put("live_categories", String.valueOf(liveCategoriesOnly));

            // The dialog is closed in onResponse and onFailure alike.
            changeLoadingTo(true);

            Call<CategoryDataResponse> sendCall = RestClient.get().getTypeList(arguments);
            sendCall.enqueue(new JBLRetrofitCallback<CategoryDataResponse>() {
                @Override
                public void onResponse(Call<CategoryDataResponse>call, Response<CategoryDataResponse> response) {
                    changeLoadingTo(false);

                    if (getView() == null) {
                        //View seems to have been destroyed, quit
                        Timber.e("View seems to have been destroyed, not doing anything");
                        return;
                    }

                    CategoryDataResponse categoryDataResponse = response.body();
                    if (categoryDataResponse == null) {
                        Timber.e("Invalid category list response");
                        // Marking the end on an invalid response stops loadMoreItems from
                        // requesting again.
                        hasMaxReached = true;
                        return;
                    }
                    CategoryDataResponse typeListsResultResponseData = categoryDataResponse;
                    if (typeListsResultResponseData == null) {
                        Timber.e("Invalid type lists result response data");
                        hasMaxReached = true;
                        return;
                    }

                    if (typeListsResultResponseData.getStatus() != 1) {
                        Timber.e("Invalid status from response");
                        hasMaxReached = true;
                        return;
                    }



                    // Advanced only after a status of 1, so a failed page is requested again on
                    // the next load.
                    currentPage++;
                    //Success

                    CategoryDataResponse.BrandResponseData[] typeListsEntries = typeListsResultResponseData.getTypeLists();
                    if (typeListsEntries.length == 0) {
                        // An empty page ends paging; its entries still go through the append and
                        // notify steps below.
                        hasMaxReached = true;
                    }

                    int countBeforePaging = getItemCount();
                    //Add the category banner to the topof the list
                    CategoryDataResponse.BannerResponseData[] bannerItems = typeListsResultResponseData.getBannerList();
                    // Stays -1 unless banners are added in this response.
                    int sectionDividerPosition = -1;

                    if (bannerItems == null) {
                        //No banner to show
                        Timber.e("Category banner list is null, not doing anything");
                    } else if (bannerItems.length > 0 && showBanner && !bannerLoaded) {
                        // Banners are appended before the grid entries, so they take positions 0
                        // to length - 1 while the list starts empty; with two banners the divider
                        // is 1.
                        bannerLoaded = true;
                        alCategories.addAll(Arrays.asList(bannerItems));
                        sectionDividerPosition = bannerItems.length - 1;
                        // Impressions are sent once, when the banners are first added.
                        sendImpressionEvents(bannerItems);
                    }
                    // The divider only reaches the grid when the layout manager is still null,
                    // that is, on the first fill after onCreateView.
                    alCategories.addAll(Arrays.asList(typeListsEntries));
                    if (layoutManager == null)
                        initiaterecyclerView(sectionDividerPosition);

                    int countAfterPaging = getItemCount();
                    // Every branch that sees a change redraws the whole list.
                    if (countBeforePaging == 0) {
                        //Notify base data set changed
                        getAdapter().notifyDataSetChanged();
                    } else if (countAfterPaging > countBeforePaging) {
                        getAdapter().notifyDataSetChanged();
                    } else if (countAfterPaging != countBeforePaging) {
                        getAdapter().notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<CategoryDataResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // Failure clears the dialog but leaves hasMaxReached unchanged, so a later
                    // load can retry the same page.
                    changeLoadingTo(false);
                }
            });
        }

    }

    //BEGIN JBLMultiViewTypeRecyclerDelegate Protocol

    @Override
    public int getItemCount() {
        return alCategories.size();
    }

    @Override
    public JBLResponseData getItemAtPosition(int position) {
        // Grid positions log an analytics event each time the adapter asks for the item, so the
        // event fires on every bind, not once per item.
        if (position > listDividerPosition) {
            AnalyticsFeature.getInstance(getContext()).categoriesAndBrandEvent(alCategories.get(position), source, position, sourceCategoryName);
        }
        return alCategories.get(position);
    }

    @Override
    public int cellViewLayout(int viewType) {
        // Type 1 uses the banner layout; type 2 and any other value use the grid cell layout.
        switch (viewType) {
            case 1:
                return R.layout.category_banner_item;

            case 2:
            default:
                return R.layout.livebazaar_gridview_item;
        }
    }

    @Override
    public int numberOfViewTypes() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with listDividerPosition 1, positions 0 and 1 are banners (type 1) and position
        // 2 onwards are grid cells (type 2); with -1 every position is type 2.
        if (position <= listDividerPosition) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onItemViewClick(View v) {
        Timber.v("Clicked %s", v);

        // Banner clicks post a UserActionEvent carrying the banner's click parameters and log two
        // analytics events.
        if (v instanceof CategoryBannerCellView) {
            CategoryBannerCellView bannerView = (CategoryBannerCellView) v;
            if (bannerView.getJBLItem() instanceof CategoryDataResponse.BannerResponseData) {
                CategoryDataResponse.BannerResponseData bannerData = (CategoryDataResponse.BannerResponseData) bannerView.getJBLItem();
                Bundle clickBundle = bannerData.paramsBundleToHandleClick();
                EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestBannerClick, clickBundle));

                //Send analytics events
                AnalyticsFeature.getInstance(getContext()).categoryBanner(bannerData, bannerView.getPosition(),sourceCategoryName);
                AnalyticsFeature.getInstance(getContext()).categoryBannerClicks(bannerData, bannerView.getPosition(),sourceCategoryName);
            }
        } else {
            // Any view that is not a banner cell is cast to CategoryItemCellView; its item is
            // either a category entry or an offer entry.
            CategoryItemCellView categoryItemCellView = (CategoryItemCellView) v;

            if (categoryItemCellView.getJBLItem() instanceof CategoryDataResponse.BrandResponseData) {
                CategoryDataResponse.BrandResponseData clickedCategory = (CategoryDataResponse.BrandResponseData) categoryItemCellView.getJBLItem();
                // Categories with children open a new grid for the child with source "Category"
                // and the child's name; others open the product list for that category.
                if (clickedCategory.hasChild()) {
                    //Send analytics event and show child category
                    AnalyticsFeature.getInstance(getContext()).categoriesClickEvent(clickedCategory, source, ((CategoryItemCellView) v).getPosition(),sourceCategoryName);
                    EventBus.getDefault().post(new MainFragmentReplaceEvent(newInstance(String.valueOf(clickedCategory.getTypeid()), "Category", clickedCategory.getTypeName())));
                } else {
                    //Send analytics event and show ProductListFragment for button clicked
                    AnalyticsFeature.getInstance(getContext()).brandClickEvent(categoryItemCellView, source, ((CategoryItemCellView) v).getPosition(),sourceCategoryName);
                    ProductListFragment.setSource("Brand");
                    EventBus.getDefault().post(new MainFragmentReplaceEvent(ProductListFragment.newInstanceForCategoryButtonClicked(String.valueOf(clickedCategory.getTypeid()))));

                }
            } else {
                //Send analytics event and show ProductListFragment for offer clicked
                AnalyticsFeature.getInstance(getContext()).brandClickEvent((CategoryItemCellView) v, source, ((CategoryItemCellView) v).getPosition(),sourceCategoryName);
                // Items here are cast to OfferProductListResult, which is the only other item type
                // added to the list.
                ProductListFragment.setSource("Brand");
                LiveBazaarBrandListResponseData.OfferProductListResult clickedCategory = (LiveBazaarBrandListResponseData.OfferProductListResult) categoryItemCellView.getJBLItem();
                // Both brand id and offer product id must be non-null, non-empty and not "0" to
                // open a single product; with only a valid brand id the brand's offer list opens,
                // and otherwise nothing is opened although analytics were sent.
                if (clickedCategory.getBrand_id()!=null && !clickedCategory.getBrand_id().equals("0")&& !clickedCategory.getBrand_id().isEmpty() && clickedCategory.getOffer_product_id()!=null && !clickedCategory.getOffer_product_id().equals("0") && !clickedCategory.getOffer_product_id().isEmpty())
                {
                    ProductListFragment production = ProductListFragment.newInstanceForProdutctId(String.valueOf(clickedCategory.getOffer_product_id()));
                    production.isOffer=1;
                    EventBus.getDefault().post(new MainFragmentReplaceEvent(production));

                }
                else if (clickedCategory.getBrand_id()!=null && !clickedCategory.getBrand_id().equals("0")&& !clickedCategory.getBrand_id().isEmpty())
                {
                    ProductListFragment f = ProductListFragment.newInstanceForOfferButtonClicked(String.valueOf(clickedCategory.getBrand_id()));
                    f.isOffer=1;
                    EventBus.getDefault().post(new MainFragmentReplaceEvent(f));

                }
            }
        }
    }

    @Override
    public void loadMoreItems() {
        // Top-level, "0" and "1791" lists, or a list already at its end, only log the count.
        if (!shouldLoadMore()) {
            Timber.v("Count:%d", getItemCount());
            return;
        }

        // Not a refresh, so the next page is appended to the current list.
        callwebservice(false);
    }

    public void refresh() {
        //logic to refresh
        currentPage = 0;
        // Allows banners to be added again for the new fill.
        bannerLoaded = false;
        alCategories.clear();
        if (getAdapter() != null) {
            // Notifying now empties the grid at once instead of showing stale items while the
            // request runs.
            getAdapter().notifyDataSetChanged();
        }
        // The refresh request clears the list again and resets hasMaxReached.
        callwebservice(true);
    }

    //END JBLMultiViewTypeRecyclerDelegate

    public class CustomSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        /**
         * Index of the last full-width row; positions above it take a single span.
         */
        int separatorPosition;

        public CustomSpanSizeLookup(int separatorPosition) {
            this.separatorPosition = separatorPosition;
        }

        /**
         * Example: with separatorPosition 1, positions 0 and 1 span all 3 columns and position 2
         * takes 1.
         */
        @Override
        public int getSpanSize(int adapterPosition) {
            //Base it on position in the list
            return adapterPosition <= separatorPosition ? 3 : 1;
        }
    }

    /**
     * Sets padding on each grid cell itself and leaves outRect untouched: right padding 2 on every
     * grid cell and bottom padding 2 except on the last row.
     */
    public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {

        private int gridStartPosition;

        public ItemDecorationAlbumColumns(int effectiveGridStartPosition) {
            gridStartPosition = effectiveGridStartPosition;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Adapter position of the view being laid out, compared against the first grid
            // position.
            int currentPos = layoutParams.getViewAdapterPosition();

            int effectivePosition = currentPos - gridStartPosition;
            // Banner rows before the grid keep their padding.
            if (effectivePosition < 0) {
                return;
            }

            // Number of grid cells, excluding banners; the remainder by 3 gives how many cells sit
            // in the last row.
            int gridCount = parent.getAdapter().getItemCount() - gridStartPosition;

            //set the right and bottom, need to reset the values before setting new values
            if (gridCount % 3 == 0) {
                if (effectivePosition == gridCount - 1) {
                    view.setPadding(0, 0, 2, 0);
                } else if (effectivePosition == gridCount - 2) {
                    view.setPadding(0, 0, 2, 0);
                } else if (effectivePosition == gridCount - 3) {
                    view.setPadding(0, 0, 2, 0);
                } else {
                    view.setPadding(0, 0, 2, 2);
                }
            } else if (gridCount % 3 == 1) {
                if (effectivePosition == gridCount - 1) {
                    view.setPadding(0, 0, 2, 0);
                } else {
                    view.setPadding(0, 0, 2, 2);
                }
            } else if (gridCount % 3 == 2) {
                if (effectivePosition == gridCount - 1) {
                    view.setPadding(0, 0, 2, 0);
                } else if (effectivePosition == gridCount - 2) {
                    view.setPadding(0, 0, 2, 0);
                } else {
                    view.setPadding(0, 0, 2, 2);
                }
            }
        }
    }

    public void sendImpressionEvents(CategoryDataResponse.BannerResponseData[] bannerList) {
        // The index passed to analytics is the banner's position within this array, which matches
        // its list position while banners start at position 0.
        for (int eachlocalBanner = 0; eachlocalBanner < bannerList.length; eachlocalBanner++) {
            //Send category banner impressions
            AnalyticsFeature.getInstance(getContext()).categoryBannerView(bannerList[eachlocalBanner], eachlocalBanner,sourceCategoryName);
            // Each banner is reported twice, as a view and as an impression, with the same index
            // and category name.
            AnalyticsFeature.getInstance(getContext()).categoryBannerImpressions(bannerList[eachlocalBanner], eachlocalBanner,sourceCategoryName);
        }
    }

}
