/*
 * Shows one order's products, split into tabs by product status, and lets the user open tracking
 * for an invoice. newInstance puts the order id in the arguments; onCreateView binds the views and
 * either fetches the order through RestClient or, when lists from an earlier fetch are still held,
 * redraws from them. The fetch callback sorts products by status code into four sub-lists, then
 * loadData builds the adapter, fills the header and reapplies the selected tab. The lists, the
 * response and selectedTab live in fields, so they outlast a destroyed view and are reused when
 * the view is recreated.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.ShippedFleetItemBeans;
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.model.adapters.OrderDetailListRecyclerViewAdapter;
import com.mivefen.enterprise.android.ui.views.DividerItemDecoration;
import com.mivefen.enterprise.android.webservice.response.OrderDetailItem;
import com.mivefen.enterprise.android.webservice.response.OrderDetailResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class OrderHistoryDetailFragment extends JBLBaseFragment {

    /**
     * Every product of the order in response order; null until the first successful fetch, and
     * that null check is how onCreateView chooses between fetching and redrawing.
     */
    private List<OrderDetailItem> productList;
    /**
     * The four sub-lists are filled only in the fetch callback; an item whose status matches none
     * of the four codes is found only in productList and so only under the All tab.
     */
    private List<OrderDetailItem> shippedList;
    private List<OrderDetailItem> deliveredList;
    private List<OrderDetailItem> cancelledList;
    private List<OrderDetailItem> returnedList;
    /**
     * One adapter serves every tab; switching tabs hands it a different list instead of creating a
     * new adapter.
     */
    private OrderDetailListRecyclerViewAdapter productListRecyclerViewAdapter;
    /**
     * Assigned before the response is validated, so it can hold a body whose status is not 1 even
     * though no lists were built from it.
     */
    private OrderDetailResponse orderDetailResponse;

    @Bind(R.id.tvOrderDateValue)
    JBLTextView tvOrderDateValue;

    @Bind(R.id.tvOrderIdValue)
    JBLTextView tvOrderIdValue;

    @Bind(R.id.llAllProductsTab)
    LinearLayout llAllProductsTab;

    @Bind(R.id.llAllShippedTab)
    LinearLayout llAllShippedTab;

    @Bind(R.id.llDeliveredTab)
    LinearLayout llDeliveredTab;
    @Bind(R.id.llCancelledTab)
    LinearLayout llCancelledTab;
    @Bind(R.id.llReturnedTab)
    LinearLayout llReturnedTab;

    @Bind(R.id.tvAllProducts)
    JBLTextView tvAllProducts;
    @Bind(R.id.tvShipped)
    JBLTextView tvShipped;
    @Bind(R.id.tvDelivered)
    JBLTextView tvDelivered;
    @Bind(R.id.tvCancelled)
    JBLTextView tvCancelled;
    @Bind(R.id.tvReturned)
    JBLTextView tvReturned;

    @Bind(R.id.rvProductList)
    RecyclerView rvProductList;
    @Bind(R.id.rlNoInvoiceLayout)
    RelativeLayout rlNoInvoiceLayout;

    @Bind(R.id.viewHighlighter1)
    View viewHighlighter1;
    @Bind(R.id.viewHighlighter2)
    View viewHighlighter2;
    @Bind(R.id.viewHighlighter3)
    View viewHighlighter3;
    @Bind(R.id.viewHighlighter4)
    View viewHighlighter4;
    @Bind(R.id.viewHighlighter5)
    View viewHighlighter5;

    /**
     * Identifies which tab is highlighted, so it can be restored when the view is rebuilt.
     */
    private enum ProductStatusTab {
        ALL, SHIPPED, DELIVERED, CANCELLED, RETURNED
    }

    /**
     * Status codes compared with getProductStatus; they are final ints with constant initializers,
     * which is what lets them serve as case labels in the switch below.
     */
    private final int SHIPPED = 2, DELIVERED = 3, RETURNED = 4, CANCELLED = -1;
    /**
     * Stays null until the first tab selection runs; loadData reads it to reapply the same tab
     * after the view is recreated.
     */
    private ProductStatusTab selectedTab;

    public OrderHistoryDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment for the given order.
     *
     * @param orderId Order Id.
     * @return A new instance of this fragment
     */
    public static OrderHistoryDetailFragment newInstance(String orderId) {

        Bundle args = new Bundle();
        // The key must match the one read in onCreateView.
        args.putString("orderId", orderId);

        OrderHistoryDetailFragment fragment = new OrderHistoryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        // Binding has to happen before any bound field is used; onDestroyView reverses it.
        ButterKnife.bind(this, rootView);

        // Without the permission flag, the fragment pops itself off the back stack and returns a
        // null view, so nothing is fetched or drawn.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            rootView = null;
        } else {

            // Example: returning to this fragment from the back stack keeps productList from the
            // earlier fetch, so loadData redraws without another network call.
            if (productList == null) {
                fetchOrderedProductsList(getArguments().getString("orderId"));
            } else {
                loadData();
            }
        }

        return rootView;
    }


    public void fetchOrderedProductsList(String orderId) {
        HashMap<String, String> map = RestClient.defaultAPIArguments();
        map.put("orderId", orderId);

        // The dialog opened here is closed in both onResponse and onFailure.
        showLoadingDialog();
        Call<OrderDetailResponse> call = RestClient.get().getOrderedProductsDetails(map);
        call.enqueue(new JBLRetrofitCallback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                // Closing first means every early return below still removes the dialog.
                closeLoadingDialog();
                orderDetailResponse = response.body();

                // The response can arrive after onDestroyView has unbound the views; the bound
                // fields are then null, so drawing stops here.
                if (getView() == null) {
                    Timber.e("It seems, view already destroyed, returning");
                    return;
                }

                if (orderDetailResponse == null) {
                    Timber.e("Order Detail response is null, returning");
                    return;
                }

                // Only status 1 counts as success.
                if (orderDetailResponse.getStatus() != 1) {
                    Timber.e("Order Detail response status is not 1, returning");
                    return;
                }

                if (orderDetailResponse.getOrderedProducts() == null) {
                    Timber.e("product list is null, returning");
                    return;
                }

                // Example: statuses [2, -1, 2, 1] give shippedList two items, cancelledList one,
                // and the item with status 1 stays only in productList.
                productList = Arrays.asList(orderDetailResponse.getOrderedProducts());

                // Fresh lists on each successful fetch, so items from an earlier fetch are never
                // counted twice.
                shippedList = new ArrayList<>();
                deliveredList = new ArrayList<>();
                cancelledList = new ArrayList<>();
                returnedList = new ArrayList<>();

                OrderDetailItem orderDetailItem;
                for (int i = 0; i < productList.size(); i++) {
                    orderDetailItem = productList.get(i);

                    switch (orderDetailItem.getProductStatus()) {
                        case CANCELLED:
                            cancelledList.add(orderDetailItem);
                            break;

                        case SHIPPED:
                            shippedList.add(orderDetailItem);
                            break;

                        case DELIVERED:
                            deliveredList.add(orderDetailItem);
                            break;

                        case RETURNED:
                            returnedList.add(orderDetailItem);
                            break;

                    }


                }

                // Runs only after all five lists exist, which loadData and the tab methods rely
                // on.
                loadData();
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                super.onFailure(call, t);
                // The lists are left as they were, so after a first failed fetch productList stays
                // null and the next onCreateView fetches again.
                closeLoadingDialog();
            }
        });
    }

    /**
     * Order matters: the adapter must exist before a select method calls updateProductList on it,
     * and all five lists must be non-null because updateEmptyTabSelectionColour calls isEmpty on
     * each.
     */
    public void loadData() {

        // A failure while building the list is logged and swallowed, so the header text and tab
        // state below are still applied.
        try {
            initializeProductRecyclerView();
        } catch (Exception e) {
            Timber.e(e, "something wrong with restoring views & data");
        }

        if (orderDetailResponse != null) {
            // A leading space is prepended to the id and the date.
            tvOrderIdValue.setText(" " + orderDetailResponse.getOrderId());
            tvOrderDateValue.setText(" " + orderDetailResponse.getOrderDate());
        }

        // Restored tabs pass freshLoad true, because selectedTab already equals the tab being
        // selected and would otherwise be skipped; with no earlier selection the All tab is shown.
        if (selectedTab != null) {

            switch (selectedTab) {
                case ALL:
                    selectAllProducts(true);
                    break;

                case SHIPPED:
                    selectShippedProducts(true);
                    break;

                case DELIVERED:
                    selectDeliveredProducts(true);
                    break;

                case CANCELLED:
                    selectCancelledProducts(true);
                    break;

                case RETURNED:
                    selectReturnedProducts(true);
                    break;

                default:
                    Timber.e("No any tab selected");
                    selectAllProducts(true);

            }
        } else {
            selectAllProducts(true);

        }

        // Tab visibility is set after the selection, hiding tabs that have no items.
        updateEmptyTabSelectionColour();
    }

    /**
     * Sets up the list with a vertical layout and divider decoration, first showing the full
     * productList; the boolean is true only when All is the restored tab, and the select method
     * that follows swaps in the right list.
     */
    public void initializeProductRecyclerView() {

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        Drawable dividerItemDecor = ContextCompat.getDrawable(getContext(), R.drawable.item_decorator);
        rvProductList.addItemDecoration(new DividerItemDecoration(dividerItemDecor));

        if (selectedTab != null && selectedTab == ProductStatusTab.ALL)
            productListRecyclerViewAdapter = new OrderDetailListRecyclerViewAdapter(this, productList, true);
        else
            productListRecyclerViewAdapter = new OrderDetailListRecyclerViewAdapter(this, productList, false);

        rvProductList.setAdapter(productListRecyclerViewAdapter);
        rvProductList.setLayoutManager(llm);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; this is why the fetch callback checks getView before drawing.
        ButterKnife.unbind(this);
    }

    /**
     * Every branch passes freshLoad false, so tapping the tab that is already selected does not
     * redraw the list.
     */
    @OnClick({R.id.tvAllProducts, R.id.tvShipped, R.id.tvDelivered, R.id.tvCancelled, R.id.tvReturned})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAllProducts:
                selectAllProducts(false);
                updateEmptyTabSelectionColour();
                break;
            case R.id.tvShipped:
                selectShippedProducts(false);
                updateEmptyTabSelectionColour();
                break;
            case R.id.tvDelivered:
                selectDeliveredProducts(false);
                updateEmptyTabSelectionColour();
                break;
            case R.id.tvCancelled:
                selectCancelledProducts(false);
                updateEmptyTabSelectionColour();
                break;
            case R.id.tvReturned:
                selectReturnedProducts(false);
                updateEmptyTabSelectionColour();
                break;

        }
    }


    /**
     * Hides each tab container whose list is empty and shows the others; for example, an order
     * with no returned items loses its Returned tab.
     */
    private void updateEmptyTabSelectionColour() {

        int deselectColor = getResources().getColor(R.color.tile_background_gray);

        if (productList.isEmpty()) {
            llAllProductsTab.setVisibility(View.GONE);
        } else {
            llAllProductsTab.setVisibility(View.VISIBLE);

        }

        if (shippedList.isEmpty()) {
            llAllShippedTab.setVisibility(View.GONE);
        } else {
            llAllShippedTab.setVisibility(View.VISIBLE);

        }

        if (deliveredList.isEmpty()) {
            llDeliveredTab.setVisibility(View.GONE);
        } else {
            llDeliveredTab.setVisibility(View.VISIBLE);

        }

        if (cancelledList.isEmpty()) {
            llCancelledTab.setVisibility(View.GONE);
        } else {
            llCancelledTab.setVisibility(View.VISIBLE);

        }

        if (returnedList.isEmpty()) {
            llReturnedTab.setVisibility(View.GONE);
        } else {
            llReturnedTab.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Unlike the other tabs, All has no emptiness guard, so it can always be selected.
     */
    private void selectAllProducts(boolean freshLoad) {

        if (selectedTab != ProductStatusTab.ALL || freshLoad) {
            selectedTab = ProductStatusTab.ALL;
            tvAllProducts.setTextColor(getResources().getColor(R.color.orange));

            int deselectColor = getResources().getColor(R.color.black);
            tvShipped.setTextColor(deselectColor);
            tvDelivered.setTextColor(deselectColor);
            tvCancelled.setTextColor(deselectColor);
            tvReturned.setTextColor(deselectColor);

            viewHighlighter1.setVisibility(View.VISIBLE);
            viewHighlighter2.setVisibility(View.INVISIBLE);
            viewHighlighter3.setVisibility(View.INVISIBLE);
            viewHighlighter4.setVisibility(View.INVISIBLE);
            viewHighlighter5.setVisibility(View.INVISIBLE);


            // All is the only tab that passes true to the adapter's flag; the other tabs pass
            // false.
            productListRecyclerViewAdapter.updateProductList(productList, true);
            productListRecyclerViewAdapter.notifyDataSetChanged();
        }

    }

    private void selectShippedProducts(boolean freshLoad) {

        // An empty list makes the call do nothing, leaving the previous tab's highlight and list
        // in place.
        if (!shippedList.isEmpty() && (selectedTab != ProductStatusTab.SHIPPED || freshLoad)) {
            selectedTab = ProductStatusTab.SHIPPED;
            tvShipped.setTextColor(getResources().getColor(R.color.orange));

            int deselectColor = getResources().getColor(R.color.black);
            tvAllProducts.setTextColor(deselectColor);
            tvDelivered.setTextColor(deselectColor);
            tvCancelled.setTextColor(deselectColor);
            tvReturned.setTextColor(deselectColor);

            viewHighlighter1.setVisibility(View.INVISIBLE);
            // Highlighters 1 to 5 line up with All, Shipped, Delivered, Cancelled and Returned in
            // that order.
            viewHighlighter2.setVisibility(View.VISIBLE);
            viewHighlighter3.setVisibility(View.INVISIBLE);
            viewHighlighter4.setVisibility(View.INVISIBLE);
            viewHighlighter5.setVisibility(View.INVISIBLE);


            productListRecyclerViewAdapter.updateProductList(shippedList, false);
            productListRecyclerViewAdapter.notifyDataSetChanged();

        }
    }

    private void selectDeliveredProducts(boolean freshLoad) {

        // Same guard as the Shipped tab: an empty delivered list leaves the current selection
        // unchanged.
        if (!deliveredList.isEmpty() && (selectedTab != ProductStatusTab.DELIVERED || freshLoad)) {
            selectedTab = ProductStatusTab.DELIVERED;
            tvDelivered.setTextColor(getResources().getColor(R.color.orange));

            int deselectColor = getResources().getColor(R.color.black);
            tvAllProducts.setTextColor(deselectColor);
            tvShipped.setTextColor(deselectColor);
            tvCancelled.setTextColor(deselectColor);
            tvReturned.setTextColor(deselectColor);

            viewHighlighter1.setVisibility(View.INVISIBLE);
            viewHighlighter2.setVisibility(View.INVISIBLE);
            viewHighlighter3.setVisibility(View.VISIBLE);
            viewHighlighter4.setVisibility(View.INVISIBLE);
            viewHighlighter5.setVisibility(View.INVISIBLE);


            productListRecyclerViewAdapter.updateProductList(deliveredList, false);
            productListRecyclerViewAdapter.notifyDataSetChanged();

        }
    }


    private void selectCancelledProducts(boolean freshLoad) {

        // Same guard as the Shipped tab, applied to the cancelled list.
        if (!cancelledList.isEmpty() && (selectedTab != ProductStatusTab.CANCELLED || freshLoad)) {
            selectedTab = ProductStatusTab.CANCELLED;
            tvCancelled.setTextColor(getResources().getColor(R.color.orange));

            int deselectColor = getResources().getColor(R.color.black);
            tvAllProducts.setTextColor(deselectColor);
            tvShipped.setTextColor(deselectColor);
            tvDelivered.setTextColor(deselectColor);
            tvReturned.setTextColor(deselectColor);

            viewHighlighter1.setVisibility(View.INVISIBLE);
            viewHighlighter2.setVisibility(View.INVISIBLE);
            viewHighlighter3.setVisibility(View.INVISIBLE);
            viewHighlighter4.setVisibility(View.VISIBLE);
            viewHighlighter5.setVisibility(View.INVISIBLE);


            productListRecyclerViewAdapter.updateProductList(cancelledList, false);
            productListRecyclerViewAdapter.notifyDataSetChanged();

        }

    }

    private void selectReturnedProducts(boolean freshLoad) {

        // Same guard as the Shipped tab, applied to the returned list.
        if (!returnedList.isEmpty() && (selectedTab != ProductStatusTab.RETURNED || freshLoad)) {
            selectedTab = ProductStatusTab.RETURNED;
            tvReturned.setTextColor(getResources().getColor(R.color.orange));

            int deselectColor = getResources().getColor(R.color.black);
            tvAllProducts.setTextColor(deselectColor);
            tvShipped.setTextColor(deselectColor);
            tvDelivered.setTextColor(deselectColor);
            tvCancelled.setTextColor(deselectColor);

            viewHighlighter1.setVisibility(View.INVISIBLE);
            viewHighlighter2.setVisibility(View.INVISIBLE);
            viewHighlighter3.setVisibility(View.INVISIBLE);
            viewHighlighter4.setVisibility(View.INVISIBLE);
            viewHighlighter5.setVisibility(View.VISIBLE);


            productListRecyclerViewAdapter.updateProductList(returnedList, false);
            productListRecyclerViewAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Needs productList and orderDetailResponse from a successful fetch. It collects every product
     * whose invoice id matches, ignoring case, into beans holding the product name and a pack
     * label, logs a shipment event, and opens the tracker map for that invoice.
     */
    public void trackProduct(String invoiceId) {
        ArrayList<ShippedFleetItemBeans> listOfProductsToShow = new ArrayList<>();

        OrderDetailItem orderDetailItem;
        for (int i = 0; i < productList.size(); i++) {
            orderDetailItem = productList.get(i);

            if (orderDetailItem.getInvoiceId().equalsIgnoreCase(invoiceId)) {
                ShippedFleetItemBeans item = new ShippedFleetItemBeans();
                item.setProductName(orderDetailItem.getProductName());
                // The label resource is joined directly to the pack value, so a value of 6 shows
                // as the label text followed by 6.
                item.setPackOf(getString(R.string.order_detail_packOf)+orderDetailItem.getPackOf());

                listOfProductsToShow.add(item);
            }

        }


        AnalyticsFeature.getInstance(getContext()).trackMyShipmentEvent(orderDetailResponse.getOrderId(), invoiceId);
        OrderTrackerMapFragment orderTrackerMapFragment = OrderTrackerMapFragment.newInstance(invoiceId, listOfProductsToShow);
        // The replacement is requested through EventBus; this fragment does not touch the fragment
        // manager itself.
        EventBus.getDefault().post(new MainFragmentReplaceEvent(orderTrackerMapFragment));
    }

    /**
     * Returns the stored response as it is, which is null before any response and may carry a
     * status other than 1.
     */
    public OrderDetailResponse getOrderDetailResponse() {
        return orderDetailResponse;
    }


}
