/*
 * Lists the transactions for one group and day. newInstance packs the two values into arguments,
 * onCreateView restores them and calls fetchOrderHistoryList, and that request's callback fills
 * the recycler view through initializeRecyclerView. A loading dialog opens before the request and
 * closes on every response or failure. A null or empty result, or a status other than 1, leaves
 * the list blank. Only a network failure reveals the failure text. onDestroyView unbinds the
 * views, so late callbacks check for a missing view first.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.SuvidhaDetailsChildItem;
import com.mivefen.enterprise.android.model.adapters.JustPayTransactionAdapter;
import com.mivefen.enterprise.android.webservice.response.SuvidhaTransDetailsDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class JustPayDayTransactionFragment extends JBLBaseFragment {

    @Bind(R.id.rv_justPayTransList)
    RecyclerView rvJustPayTransList;

    JustPayTransactionAdapter justPayTransactionAdapter;
    @Bind(R.id.tv_failedtext)
    TextView tv_failedtext;
    /**
     * Defaults kept when there is no arguments bundle.
     */
    String groupNumber = "0";
    String day = "0";

    public static JustPayDayTransactionFragment newInstance(String groupNumber, String day) {
        Bundle args = new Bundle();
        args.putString("groupNumber", groupNumber);
        args.putString("day", day);
        JustPayDayTransactionFragment fragment = new JustPayDayTransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.just_pay_day_trans_fragment, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null for a missing key, but newInstance always puts both keys.
            groupNumber = bundle.getString("groupNumber");
            day = bundle.getString("day");
        }
        fetchOrderHistoryList();
        return view;
    }

    public void fetchOrderHistoryList() {
        HashMap<String, String> oHArgs = RestClient.defaultAPIArguments();
        oHArgs.put("group_no", groupNumber);
        oHArgs.put("day", day);
        // Asks for up to 999 records on the first page, so one request brings the whole day.
        oHArgs.put("records_to_show", "999");
        oHArgs.put("page", "1");
        changeLoadingTo(true);
        RestClient.get().getSuvidhaTransDetails(oHArgs)
                .enqueue(new JBLRetrofitCallback<SuvidhaTransDetailsDataResponse>() {
                    @Override
                    public void onResponse(Call<SuvidhaTransDetailsDataResponse> call, Response<SuvidhaTransDetailsDataResponse> response) {
                        // Closed before any early return, so every outcome clears the dialog.
                        changeLoadingTo(false);

                        // After onDestroyView the bound fields are null, so filling the list would
                        // fail.
                        if (getView() == null) {
                            Timber.e("View seems to have been destroyed, not doing anything");
                            return;
                        }
                        SuvidhaTransDetailsDataResponse suvidhaTransDetailsListDataResponse = response.body();

                        if (suvidhaTransDetailsListDataResponse == null) {
                            Timber.e("Order History response is null, returning");
                            return;
                        }

                        // Any status other than 1 ends here, and the failure text stays hidden.
                        if (suvidhaTransDetailsListDataResponse.getStatus() != 1) {
                            Timber.e("Order History response status is not 1, returning");
                            return;
                        }
                        if (suvidhaTransDetailsListDataResponse.getTransactions() == null) {
                            Timber.e("Transactions are null, returning...");
                            return;
                        }

                        if (suvidhaTransDetailsListDataResponse.getTransactions().length == 0) {
                            Timber.e("no any order in the response list, returning");
                            return;
                        }
                        SuvidhaDetailsChildItem[] suvidhaDetailsChildItems = suvidhaTransDetailsListDataResponse.getTransactions();
                        // Copies the response-level swiped and receivable totals onto every item,
                        // so each row can show them. For example, a swiped total of 500 appears on
                        // all three rows of a three-item day.
                        for (int i = 0; i < suvidhaDetailsChildItems.length; i++) {
                            suvidhaDetailsChildItems[i].setSwipeAmount(suvidhaTransDetailsListDataResponse.getSwiped_amount());
                            suvidhaDetailsChildItems[i].setReceivableAmount(suvidhaTransDetailsListDataResponse.getRecieveable_amount());
                        }
                        initializeRecyclerView(suvidhaDetailsChildItems);
                    }

                    @Override
                    public void onFailure(Call<SuvidhaTransDetailsDataResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        changeLoadingTo(false);
                        // Checked because the callback can arrive after unbind has cleared the
                        // field.
                        if (tv_failedtext != null)
                            tv_failedtext.setVisibility(View.VISIBLE);
                    }
                });
    }


    public void initializeRecyclerView(SuvidhaDetailsChildItem[] suvidhaDetailsChildItems) {
        // Each call builds a new adapter, replacing any earlier one.
        justPayTransactionAdapter = new JustPayTransactionAdapter(getContext(), suvidhaDetailsChildItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvJustPayTransList.setLayoutManager(layoutManager);
        // Keeps the list out of nested scrolling with a scrolling parent.
        rvJustPayTransList.setNestedScrollingEnabled(false);
        rvJustPayTransList.setAdapter(justPayTransactionAdapter);
    }

    /**
     * Maps the loading flag onto the base class's show and close dialog calls.
     */
    private void changeLoadingTo(boolean loading) {
        if (loading) {
            showLoadingDialog();
        }
        else {
            closeLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls rvJustPayTransList and tv_failedtext.
        ButterKnife.unbind(this);
    }
}
