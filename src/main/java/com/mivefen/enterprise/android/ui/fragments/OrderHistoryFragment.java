/*
 * Shows a member's orders by month, with a horizontal strip of months above a vertical list of
 * that month's orders, both filled from a history request that takes a month code. Each successful
 * response is cached in orderHistoryMap under the month code the server returns. The month list
 * and the order list are refilled in place and redrawn with notifyDataSetChanged.
 * updateSelectedMonthOrders serves a month from the cache or falls back to fetchOrderHistoryList.
 * If the same instance shows a new view, it rebuilds from the cache instead of starting over, and
 * two entry points post a replace event to open order details or an invoice download.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.model.adapters.OrderHistoryListRecyclerViewAdapter;
import com.mivefen.enterprise.android.model.adapters.OrderHistoryMonthRecyclerViewAdapter;
import com.mivefen.enterprise.android.ui.views.DividerItemDecoration;
import com.mivefen.enterprise.android.webservice.response.OrderHistoryItem;
import com.mivefen.enterprise.android.webservice.response.OrderHistoryResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class OrderHistoryFragment extends JBLBaseFragment {

  private static final String SELECTED_MONTH = "month";


  @Bind(R.id.rvOrderHistoryList)
  RecyclerView rvOrderHistoryList;
  @Bind(R.id.rvOrderHistoryMonthList)
  RecyclerView rvOrderHistoryMonthList;
  @Bind(R.id.tvMyOrders)
  TextView tvMyOrders;
  @Bind(R.id.rlNoOrderLayout)
  RelativeLayout rlNoOrderLayout;
  /**
   * Handed to the month adapter when it is built, so responses clear and refill this same list
   * instead of assigning a new one.
   */
  private List<OrderHistoryResponse.MonthItem> monthList = new ArrayList<>();
  private OrderHistoryResponse orderHistoryResponse;
  /**
   * Rows of the month on screen, copied out of orderHistoryMap and shared with the order adapter.
   */
  private List<OrderHistoryItem> orderHistoryItemList = new ArrayList<>();
  /**
   * Stays null until the first display with no cache. A key that is present, even one mapped to an
   * empty list, means that month was already fetched and will not be requested again.
   */
  private Map<String, List<OrderHistoryItem>> orderHistoryMap;
  private OrderHistoryListRecyclerViewAdapter orderListRecyclerViewAdapter;
  private OrderHistoryMonthRecyclerViewAdapter monthRecyclerViewAdapter;

  /**
   * Stays null until the first successful response, then is set both from responses and by
   * updateSelectedMonthOrders.
   */
  private String activeMonthCode;

  /**
   * Taken from the last successful response and passed to the order adapter when it is built and
   * to the invoice download screen.
   */
  int invoiceType = 0;

  public static OrderHistoryFragment newInstance() {
    Bundle args = new Bundle();
    OrderHistoryFragment fragment = new OrderHistoryFragment();
    fragment.setArguments(args);
    return fragment;

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view =
        inflater.inflate(R.layout.fragment_my_orders, container, false);

    ButterKnife.bind(this, view);

    // Without permissions the fragment pops itself off the back stack and returns no view, so no
    // request is made.
    if(!App.allPermissionGranted) {
      getMainActivity().popBackStack(true, false);
      view = null;
      return view;
    }


    // The instance kept its data from an earlier display, so the new views are rebuilt from the
    // cache with no request; the adapters must be attached again to the newly inflated lists. An
    // active month whose fetch never landed is fetched again.
    if (orderHistoryMap != null && activeMonthCode!=null) {

      if (!orderHistoryMap.containsKey(activeMonthCode)) {
        initializeMonthRecyclerView();
        initializeOrderRecyclerView();
        fetchOrderHistoryList(activeMonthCode);
      } else if (orderHistoryMap.get(activeMonthCode).isEmpty()) {
        rlNoOrderLayout.setVisibility(View.VISIBLE);
        rvOrderHistoryMonthList.setVisibility(View.GONE);
        rvOrderHistoryList.setVisibility(View.GONE);

      }else {
        initializeMonthRecyclerView();
        initializeOrderRecyclerView();
        rlNoOrderLayout.setVisibility(View.GONE);
        rvOrderHistoryMonthList.setVisibility(View.VISIBLE);
        rvOrderHistoryList.setVisibility(View.VISIBLE);
        monthRecyclerViewAdapter.notifyDataSetChanged();
        orderListRecyclerViewAdapter.notifyDataSetChanged();

      }
    } else {

      // The first display sends an empty month code and lets the server pick the month. If it
      // answers with active month "X", the cache becomes {"X": orders} and "X" becomes
      // activeMonthCode.
      orderHistoryMap = new HashMap<>();
      fetchOrderHistoryList("");

    }
    return view;
  }


  /**
   * The loading dialog opened here is closed in both callbacks. The requested code only goes into
   * the arguments, and the result is cached under the code the response carries.
   */
  public void fetchOrderHistoryList(String selectedMonthCode) {

    HashMap<String, String> hashMap = RestClient.defaultAPIArguments();
    hashMap.put("activeMonthCode", selectedMonthCode);
    showLoadingDialog();


    RestClient.get().getOrderHistory(hashMap).enqueue(new JBLRetrofitCallback<OrderHistoryResponse>() {

      @Override
      public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
        closeLoadingDialog();
        // Kept before the checks below; the checks decide whether it is used.
        orderHistoryResponse = response.body();

        // The response can land after the view was torn down, and the views touched below would
        // then be unusable.
        if (getView() == null) {
          Timber.e("It seems view has already destroyed, returning");
          return;
        }
        if (orderHistoryResponse == null) {
          Timber.e("Order History response is null, returning");
          return;
        }
        // Only status 1 counts as success. Any other status, or a null body, leaves the caches and
        // the current selection unchanged.
        if (orderHistoryResponse.getStatus() != 1) {
          Timber.e("Order History response status is not 1, returning");
          return;
        }
        invoiceType = orderHistoryResponse.getInvoiceType();
        activeMonthCode = orderHistoryResponse.getActiveMonthCode();

        // A response without months keeps the previous month list.
        if (orderHistoryResponse.getMonths() != null) {
          monthList.clear();
          monthList.addAll(Arrays.asList(orderHistoryResponse.getMonths()));
        }

        ArrayList<OrderHistoryItem> tempOrderList = new ArrayList<>();
        if (orderHistoryResponse.getOrders() != null) {
          tempOrderList.addAll(Arrays.asList(orderHistoryResponse.getOrders()));
        }
        // Missing orders are stored as an empty list, so the month still counts as fetched and
        // later shows the no-order layout instead of being requested again.
        orderHistoryMap.put(activeMonthCode, tempOrderList);

        // The adapters are built on the first successful response and reused after that.
        if (monthRecyclerViewAdapter == null) {
          initializeMonthRecyclerView();
        }

        // Both branches end in updateSelectedMonthOrders. The month was just put in the map, so
        // that call takes the cached path and does not fetch again.
        if (orderListRecyclerViewAdapter == null) {
          initializeOrderRecyclerView();
          updateSelectedMonthOrders(activeMonthCode);
        } else {
          updateSelectedMonthOrders(activeMonthCode);
        }
        // An empty month list hides both lists whatever the orders were.
        if (monthList.isEmpty()) {
          rlNoOrderLayout.setVisibility(View.VISIBLE);
          rvOrderHistoryMonthList.setVisibility(View.GONE);
          rvOrderHistoryList.setVisibility(View.GONE);
        }
      }

      @Override
      public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
        super.onFailure(call, t);
        closeLoadingDialog();
      }
    });
  }

  /**
   * Selects the month whose code matches activeMonthCode, ignoring case, or the last month when
   * activeMonthCode is null. For months [A, B, C], an active code "b" selects 1 and null selects
   * 2. If a code is set but matches nothing, no new adapter is built: the existing one is attached
   * again and the strip scrolls to the last month.
   */
  public void initializeMonthRecyclerView() {

    int defaultSelectionPosition = monthList.size() - 1;
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    if (activeMonthCode != null) {
      for (int i = 0; i < monthList.size(); i++) {
        if (monthList.get(i).getMonthCode().equalsIgnoreCase(activeMonthCode)) {
          defaultSelectionPosition = i;
          monthRecyclerViewAdapter = new OrderHistoryMonthRecyclerViewAdapter(this, monthList, defaultSelectionPosition);
          break;
        }
      }

    } else {
      defaultSelectionPosition = monthList.size() - 1;
      monthRecyclerViewAdapter = new OrderHistoryMonthRecyclerViewAdapter(this, monthList, defaultSelectionPosition);
    }

    rvOrderHistoryMonthList.setAdapter(monthRecyclerViewAdapter);
    rvOrderHistoryMonthList.setLayoutManager(layoutManager);
    rvOrderHistoryMonthList.scrollToPosition(defaultSelectionPosition);
  }

  /**
   * Each call adds another divider decoration to the list, which is why it runs only on a freshly
   * inflated list or when the adapter does not exist yet. The adapter receives invoiceType and
   * activeMonthCode as they are at this moment.
   */
  public void initializeOrderRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.item_decorator);
    rvOrderHistoryList.addItemDecoration(new DividerItemDecoration(dividerDrawable));
    orderListRecyclerViewAdapter = new OrderHistoryListRecyclerViewAdapter(getContext(), orderHistoryItemList, invoiceType, activeMonthCode);

    rvOrderHistoryList.setAdapter(orderListRecyclerViewAdapter);
    rvOrderHistoryList.setLayoutManager(layoutManager);
  }

  /**
   * Needs orderListRecyclerViewAdapter to exist, because every path calls it. The active month is
   * switched before anything else, so a fetch started below sees the new selection.
   */
  public void updateSelectedMonthOrders(String selectedMonthCode) {
    activeMonthCode = selectedMonthCode;

    if (orderHistoryMap.containsKey(selectedMonthCode)) {

      List<OrderHistoryItem> selectedOrderHistoryItems = orderHistoryMap.get(selectedMonthCode);

      // A cached empty month keeps the previous rows in the list but hides them behind the
      // no-order layout.
      if (!selectedOrderHistoryItems.isEmpty()) {

        orderHistoryItemList.clear();
        orderHistoryItemList.addAll(orderHistoryMap.get(selectedMonthCode));
        rlNoOrderLayout.setVisibility(View.GONE);
        rvOrderHistoryList.setVisibility(View.VISIBLE);

      } else {
        rlNoOrderLayout.setVisibility(View.VISIBLE);
        rvOrderHistoryList.setVisibility(View.GONE);
      }

      orderListRecyclerViewAdapter.updateMonthCode(selectedMonthCode);
      orderListRecyclerViewAdapter.notifyDataSetChanged();
    } else {
      // An uncached month empties the list at once, so the old month's rows are not shown while
      // its data loads.
      orderHistoryItemList.clear();
      orderListRecyclerViewAdapter.updateMonthCode(selectedMonthCode);
      orderListRecyclerViewAdapter.notifyDataSetChanged();
      fetchOrderHistoryList(selectedMonthCode);
    }
  }

  public void showOrderDetails(String orderId) {

    // Logs the order id with the number of cached months before opening the detail screen.
    Timber.v("Order ID = " + orderId + " Map Size = " + orderHistoryMap.size());
    OrderHistoryDetailFragment orderDetailFragment = OrderHistoryDetailFragment.newInstance(orderId);
    EventBus.getDefault().post(new MainFragmentReplaceEvent(orderDetailFragment));
  }


  public void showDownloadInvoice(String orderId) {
    // The invoice screen receives the invoice type and month of the selection now active.
    InvoiceDownloadFragment downloadInvoiceFragment = InvoiceDownloadFragment.newInstance(invoiceType, orderId, activeMonthCode);
    EventBus.getDefault().post(new MainFragmentReplaceEvent(downloadInvoiceFragment));
  }
}
