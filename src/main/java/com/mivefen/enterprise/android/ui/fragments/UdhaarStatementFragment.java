/*
 * Shows a credit account's monthly statements: a horizontal strip of months, the chosen month's
 * history in a child fragment, and the available balance and amount due. onCreateView binds the
 * views and builds the month adapter over the current array, which is empty on first creation.
 * onViewCreated then redraws from data this instance already fetched, or calls the web service.
 * The response handler stores the months, selects the last one, and fills the strip, the child
 * fragment and the balances. Month taps arrive as UserActionEvent on the event bus and only swap
 * the child fragment. The chosen index is mirrored in App.appData() each time it changes.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.model.adapters.UdhaarStatementMonthListAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.ReligareDataResponse;
import com.mivefen.enterprise.android.webservice.response.UdhaarStatementResponseData;
import com.mivefen.enterprise.android.webservice.response.UdhaarStatementTupple;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class UdhaarStatementFragment extends JBLEventRegisteredFragment {

    @Bind(R.id.rv_monthList)
    RecyclerView rvMonthList;
    /**
     * Index of the shown month in udhaarStatementTupples. onCreateView reloads it from appData,
     * and it becomes the last index after a fetch.
     */
    int selectedMonthPosition = 0;
    @Bind(R.id.fl_udhaarStatementsContainer)
    FrameLayout flUdhaarStatementsContainer;
    @Bind(R.id.tv_availableBalanceLable)
    TextView tvAvailableBalanceLable;
    @Bind(R.id.tv_availableBalanceValue)
    TextView tvAvailableBalanceValue;
    @Bind(R.id.tv_paymentDueLable)
    TextView tvPaymentDueLable;
    @Bind(R.id.tv_paymentDueValue)
    TextView tvPaymentDueValue;
    @Bind(R.id.tv_noTransactionFound)
    TextView tvNoTransactionFound;
    @Bind(R.id.tv_keepShopping)
    TextView tvKeepShopping;
    @Bind(R.id.ll_noTransactionFound)
    LinearLayout llNoTransactionFound;
    @Bind(R.id.sv_noTransactionFound)
    ScrollView svNoTransactionFound;
    @Bind(R.id.ll_availableBalanceContainer)
    LinearLayout ll_availableBalanceContainer;
    @Bind(R.id.view_containerSeparator)
    View view_containerSeparator;
    @Bind(R.id.nsv_scrollView)
    NestedScrollView nsv_scrollView;
    UdhaarStatementMonthListAdapter udhaarStatementMonthListAdapter;
    /**
     * Starts as an empty array rather than null, so the length checks and the adapter work before
     * any response. Fields outlive the view, so a non-empty array here when the view is re-created
     * lets onViewCreated skip the network call.
     */
    UdhaarStatementTupple[] udhaarStatementTupples = new UdhaarStatementTupple[0];
    /**
     * The last successful response, assigned together with the array, so it is non-null whenever
     * the array is non-empty and the balances can be redrawn without a new fetch.
     */
    UdhaarStatementResponseData udhaarStatementResponseData;

    public static UdhaarStatementFragment newInstance() {
        Bundle args = new Bundle();
        UdhaarStatementFragment fragment = new UdhaarStatementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.udhaar_statement_fragment, container, false);
        ButterKnife.bind(this, view);
        initiateRecyclerView();
        // initiateRecyclerView has already read the same stored position for the adapter's
        // highlighted month.
        selectedMonthPosition = App.appData().getSelectedMonthPosition();
        ReligareDataResponse religareDataResponse = App.appData().getReligareResponse();
        // Missing data skips only the empty-state message. The view returned is still bound, and
        // onViewCreated runs either way.
        if (religareDataResponse == null) {
            Timber.e("No religare Data Available, returning");
            return view;
        }
        ReligareDataResponse.ReligareAccountDetails religareAccountDetails = religareDataResponse.getReligareAccountDetails();
        if (religareAccountDetails == null) {
            Timber.e("No Account detail present, returning");
            return view;
        }
        // The message appears inside svNoTransactionFound when a fetch returns zero months.
        tvNoTransactionFound.setText(religareDataResponse.getUdhaar_transactions_message());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The array is non-empty only after this instance has completed a fetch, so the cached
        // fields are redrawn here.
        if (udhaarStatementTupples.length > 0) {
            loadStatementHistoryFragment(selectedMonthPosition);
            setAvailableAndDueBalance(udhaarStatementResponseData);
            rvMonthList.scrollToPosition(App.appData().getSelectedMonthPosition());
        } else {
            callUdhaarStatementWebservice();
        }
    }

    /**
     * usrData must be non-null. The due-date text is parsed as HTML, so markup sent by the server
     * shows as formatting rather than as tags.
     */
    public void setAvailableAndDueBalance(UdhaarStatementResponseData usrData) {
        ll_availableBalanceContainer.setVisibility(View.VISIBLE);
        view_containerSeparator.setVisibility(View.VISIBLE);
        tvAvailableBalanceLable.setText("Available Balance");
        tvAvailableBalanceValue.setText(usrData.getUdhaarAccountBalance());
        tvPaymentDueLable.setText(Html.fromHtml(usrData.getUdhaarDueDate()));
        tvPaymentDueValue.setText(usrData.getUdhaarDueAmount());
    }

    /**
     * The adapter starts on whatever array is current and is refreshed later through updateData.
     * Nested scrolling is turned off, so the strip does not take part in a parent's nested
     * scrolling.
     */
    public void initiateRecyclerView() {
        udhaarStatementMonthListAdapter = new UdhaarStatementMonthListAdapter(getContext(),
                udhaarStatementTupples, App.appData().getSelectedMonthPosition());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvMonthList.setLayoutManager(layoutManager);
        rvMonthList.setNestedScrollingEnabled(false);
        rvMonthList.setAdapter(udhaarStatementMonthListAdapter);
    }

    /**
     * Puts the history fragment for one month in the container, replacing any earlier one.
     * position must be a valid index, because only an empty array is guarded.
     */
    public void loadStatementHistoryFragment(int position) {
        if (udhaarStatementTupples == null || udhaarStatementTupples.length <= 0)
            return;
        UdhaarStatementHistoryFragment fragmentToLoad = UdhaarStatementHistoryFragment.newInstance(udhaarStatementTupples[position]);
        // Once the view is destroyed the container no longer exists, so no transaction is
        // attempted.
        if (getView() == null) {
            return;
        }
        try {
            // commitAllowingStateLoss lets the swap happen even after state has been saved, for
            // example when a response arrives late. The change may then be missing after a
            // restore.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_udhaarStatementsContainer, fragmentToLoad,
                    JBLUtils.simpleClassName(fragmentToLoad)).commitAllowingStateLoss();
            Timber.v("Created UdhaarStatement fragment object %s", UdhaarStatementHistoryFragment.class);
        } catch (IllegalStateException e) {
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null)
                getMainActivity().supportFinishAfterTransition();
            else
                e.printStackTrace();
        }
    }

    public void callUdhaarStatementWebservice() {
        // Both onResponse and onFailure close this dialog.
        showLoadingDialog();
        Call<UdhaarStatementResponseData> call = RestClient.get().getUdhaarStatements(RestClient.defaultAPIArguments());
        call.enqueue(new JBLRetrofitCallback<UdhaarStatementResponseData>() {
            @Override
            public void onResponse(Call<UdhaarStatementResponseData> call, Response<UdhaarStatementResponseData> response) {
                closeLoadingDialog();
                // The reply can arrive after onDestroyView, when unbind has nulled the bound
                // fields, so using them would throw.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                UdhaarStatementResponseData usrData = response.body();
                if (usrData == null) {
                    Timber.e("Udhaar statment response data is null, returning");
                    return;
                }
                // Only status 1 counts as success. Any other status leaves the earlier data and
                // views as they were.
                if (usrData.getStatus() != 1) {
                    Timber.e("Udhaar statment response data status is not 1, returning");
                    return;
                }
                if (usrData.getUdhaarStatementTupples() == null) {
                    Timber.e("Udhaar Statements are null, returning");
                    return;
                }
                udhaarStatementTupples = usrData.getUdhaarStatementTupples();
                udhaarStatementResponseData = usrData;
                // With zero months the container is swapped for the no-transaction view, but the
                // flow below still runs.
                if (udhaarStatementTupples.length == 0) {
                    svNoTransactionFound.setVisibility(View.VISIBLE);
                    flUdhaarStatementsContainer.setVisibility(View.GONE);
                } else {
                    svNoTransactionFound.setVisibility(View.GONE);
                    flUdhaarStatementsContainer.setVisibility(View.VISIBLE);
                }
                // Selects the last entry: six months give index 5. Zero months give -1, which
                // loadStatementHistoryFragment ignores through its empty-array check.
                selectedMonthPosition = udhaarStatementTupples.length - 1;
                udhaarStatementMonthListAdapter.updateData(udhaarStatementTupples, selectedMonthPosition);
                loadStatementHistoryFragment(selectedMonthPosition);
                setAvailableAndDueBalance(usrData);
                // Stored so a re-created view and adapter start on the same month.
                App.appData().setSelectedMonthPosition(selectedMonthPosition);
                rvMonthList.scrollToPosition(selectedMonthPosition);
            }

            @Override
            public void onFailure(Call<UdhaarStatementResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    @OnClick(R.id.tv_keepShopping)
    public void keepShoppingClicked() {
        goHome();
    }

    /**
     * Only RequestStatementMonthClicked is handled. If the bundle has no "position" key,
     * Bundle.getInt returns 0 and the first month is loaded. appData's separate selected position
     * is also reset to 0.
     */
    @Subscribe
    public void onEvent(UserActionEvent event) {
        if (event.myEventType == UserActionEvent.EventType.RequestStatementMonthClicked) {
            Bundle bundle = event.getExtras();
            if (bundle == null) {
                return;
            }
            selectedMonthPosition = bundle.getInt("position");
            App.appData().setSelectedMonthPosition(selectedMonthPosition);
            App.appData().setSelectedPosition(0);
            loadStatementHistoryFragment(selectedMonthPosition);
        }
    }

    /**
     * Only the view fields are cleared. The statement data stays, so the next onViewCreated can
     * reuse it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
