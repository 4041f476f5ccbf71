/*
 * Lists the member's swipe transactions in a RecyclerView, fetched from the server by mobile
 * number. onCreateView binds the views, installs an adapter over an empty array and then starts
 * the request, so the list exists before any response arrives. The response either swaps the
 * adapter's data or shows the no-transactions panel. A @Subscribe handler reruns the same request
 * when a StatusSuvidhaVoidSuccess AppStatusEvent arrives, refreshing the list.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.SwipeDetailAdapter;
import com.mivefen.enterprise.android.webservice.response.SwipeDetailResposeData;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class TodaySwipeDetailFragment extends JBLEventRegisteredFragment {

 @Bind(R.id.tv_swipeamount)
 TextView tvSwipeamount;
 @Bind(R.id.tv_cardtype)
 TextView tvCardtype;
 @Bind(R.id.tv_mobilenumber)
 TextView tvMobilenumber;
 @Bind(R.id.recycler_view)
 RecyclerView recyclerView;
 @Bind(R.id.ll_NoTransFound)
 LinearLayout ll_NoTransFound;
 SwipeDetailAdapter adapter;
 AppData appData;

 /**
  * Starts as an empty array rather than null, so the adapter created in initializeRecyclerView has
  * data to hold before the first response; each successful response replaces it.
  */
 SwipeDetailResposeData.Swipe_data[] swipeitem = new SwipeDetailResposeData.Swipe_data[0];

 /**
  * Provides instance of current fragment
  *
  * @return a new TodaySwipeDetailFragment
  */
 public static TodaySwipeDetailFragment newInstance() {
  Bundle args = new Bundle();
  TodaySwipeDetailFragment fragment = new TodaySwipeDetailFragment();
  fragment.setArguments(args);
  return fragment;
 }

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
  View view = inflater.inflate(R.layout.todayswipedetail_fragment, container, false);
  ButterKnife.bind(this, view);

  // ButterKnife binds first, so the views exist even when the fragment pops itself and returns no
  // view; in that case the request below is never sent.
  if (!App.allPermissionGranted) {
   getMainActivity().popBackStack(true, false);
   return null;
  }

  appData = App.appData();
  initializeRecyclerView();
  callwebservice();

  return view;
 }

 public void initializeRecyclerView() {
  // setHasFixedSize tells the RecyclerView that changes to its items will not change its own size,
  // so it can skip some layout passes.
  recyclerView.setHasFixedSize(true);
  // Use a linear layout manager
  LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
  recyclerView.setLayoutManager(mLayoutManager);
  adapter = new SwipeDetailAdapter(swipeitem, getContext());
  recyclerView.setAdapter(adapter);
 }

 /**
  * Sends the member's mobile number along with the default API arguments, and shows a loading
  * dialog that both callback paths close before doing anything else.
  */
 public void callwebservice() {
  AppData appData = App.appData();
  HashMap<String, String> requestMap = RestClient.defaultAPIArguments();
  requestMap.put("mobileno", appData.getMemberMobile());

  showLoadingDialog();
  Call<SwipeDetailResposeData> call = RestClient.get().swipeDetailTransaction(requestMap);
  call.enqueue(new JBLRetrofitCallback<SwipeDetailResposeData>() {
   @Override
   public void onResponse(Call<SwipeDetailResposeData> call, Response<SwipeDetailResposeData> response) {
    closeLoadingDialog();
    // The call is asynchronous, so the fragment's view may be gone when it returns; this check
    // keeps the bound views from being touched in that case.
    if (getView() == null) {
     Timber.e("View seems to have been destroyed, not doing anything");
     return;
    }

    // A null body, as Retrofit gives for an unsuccessful HTTP response, leaves both the list and
    // the empty panel as they were.
    SwipeDetailResposeData responsedata = response.body();
    if (responsedata == null) {
     Timber.e(" response is null, returning");
     return;
    }

    // Any status other than 1 shows the empty panel but keeps the previous rows in the adapter;
    // status 1 hides the panel and replaces the rows.
    if (responsedata.getStatus() != 1) {
     Timber.e(" response status is not 1, returning");
     ll_NoTransFound.setVisibility(View.VISIBLE);
     return;
    } else {
     ll_NoTransFound.setVisibility(View.GONE);
    }
    swipeitem = responsedata.getSwipe_data();

    // notifyDataSetChanged is needed after the data swap so the RecyclerView rebinds all visible
    // rows.
    adapter.updateAddressList(swipeitem);
    adapter.notifyDataSetChanged();
   }

   @Override
   public void onFailure(Call<SwipeDetailResposeData> call, Throwable t) {
    // super.onFailure runs the base callback's failure handling first; the list and the empty
    // panel stay unchanged.
    super.onFailure(call, t);
    closeLoadingDialog();
   }
  });


 }

 @Subscribe
 public void onEvent(AppStatusEvent event) {
  // Only StatusSuvidhaVoidSuccess triggers a refresh; every other AppStatusEvent type returns
  // without a request.
  if (event.myEventType != AppStatusEvent.EventType.StatusSuvidhaVoidSuccess) {
   Timber.v("Not a Suvidha void event, returning");
   return;
  }
  callwebservice();
 }
}
