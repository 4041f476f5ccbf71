/*
 * Shows the transactions of one month, with a row of day tabs and a container for the selected
 * day's detail. newInstance stores the month's position and group number in the arguments, and
 * onCreateView reads them back and fetches that group's days from getSuvidhaTransDetails. A
 * successful response fills daysList, and initiateDaysRecyclerView then picks the "today" entry,
 * or else the first day. It loads that day into the container through loadJustPayFragments. Later
 * day clicks arrive as UserActionEvent on onEvent and load the chosen day the same way. Each
 * asynchronous step checks getView() first, because onDestroyView unbinds the views.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.model.adapters.JustPayDaysListAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.SuvidhaTransDetailsDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class JustPayMonthTransactionFragment extends JBLEventRegisteredFragment {

    @Bind(R.id.ll_justPayDayTransContainer)
    LinearLayout llJustPayDayTransContainer;
    @Bind(R.id.rv_justPayTransDayList)
    RecyclerView rvJustPayTransDayList;

    //TextView
    @Bind(R.id.tv_failedtext) TextView tv_failedtext;

    /**
     * Rebuilt on every successful response, with the starting selection passed in.
     */
    JustPayDaysListAdapter justPayDaysListAdapter;

    //variable
    String tabGroupName = "0";
    /**
     * Sent as the "day" request argument. It starts at "0" and is not reassigned in this class, so
     * responses take the days branch in fetchOrderHistoryList.
     */
    String groupName = "0";
    int monthPosition=0;
    /**
     * Index into daysList of the day now shown. It is set by the "today" search and by day clicks.
     */
    int selectedDayPosition=0;
    /**
     * Starts empty so that the length checks in onEvent hold before the first response arrives.
     */
    String[] daysList = new String[0];

    public JustPayMonthTransactionFragment(){
    }

    /**
     * The group argument is stored under "groupName" but is read into tabGroupName, not into
     * groupName.
     */
    public static JustPayMonthTransactionFragment newInstance(int position,String group) {

        Bundle args = new Bundle();
        args.putInt("position",position);
        args.putString("groupName",group);

        JustPayMonthTransactionFragment fragment = new JustPayMonthTransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.just_pay_month_transaction_fragment, container, false);
        // Binding happens before the fetch, because the response callback writes to tv_failedtext
        // and the recycler view.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments, tabGroupName stays "0". initiateDaysRecyclerView would then fail when
        // it splits on "-".
        if (bundle != null){
            tabGroupName = bundle.getString("groupName");
            monthPosition= bundle.getInt("position");
        }

        fetchOrderHistoryList();
        return view;


    }



    public void initiateDaysRecyclerView(){

        // The month number is the part after the first dash of the group number. For example,
        // "A-07" splits into {"A","07"} and 7 goes to getShortMonth.
        String tabName = JBLUtils.getShortMonth(Integer.parseInt(tabGroupName.split("-")[1]));
        boolean todayExist=false;
        // Finds the first entry equal to "today", ignoring case. For {"01","02","Today"} it stops
        // with selectedDayPosition 2.
        for (int i=0;i<daysList.length;i++){
            if (daysList[i].equalsIgnoreCase("today")){
                todayExist=true;
                selectedDayPosition=i;
                break;
            }
        }

        // daysList is never empty here because fetchOrderHistoryList returns on zero days, so
        // index 0 is valid in the else branch.
        if (todayExist) {
            justPayDaysListAdapter = new JustPayDaysListAdapter(getContext(), daysList, selectedDayPosition,tabName);
            // The adapter is built either way, but a child fragment is loaded only while the view
            // exists.
            if (getView() != null){
                    loadJustPayFragments(tabGroupName, daysList[selectedDayPosition]);
            }
        }else {
            justPayDaysListAdapter = new JustPayDaysListAdapter(getContext(), daysList, 0,tabName);
            if (getView() != null){
                loadJustPayFragments(tabGroupName, daysList[0]);
            }
        }
        // Horizontal list, so the days scroll sideways as tabs. Nested scrolling is off so the
        // tabs do not take part in the parent's scrolling.
        LinearLayoutManager layoutManager= new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        rvJustPayTransDayList.setLayoutManager(layoutManager);
        rvJustPayTransDayList.setNestedScrollingEnabled(false);
        rvJustPayTransDayList.setAdapter(justPayDaysListAdapter);
    }

    @Subscribe()
    public void onEvent(UserActionEvent event) {
        // The position from the event indexes daysList only if it lies within the list from the
        // last response. getInt yields 0 if the key is missing.
        if (event.myEventType == UserActionEvent.EventType.RequestJustPayDayClicked){
            Bundle bundle = event.getExtras();
            if (bundle != null){
                selectedDayPosition = bundle.getInt("position");
                if (getView() != null && selectedDayPosition >= 0 && selectedDayPosition < daysList.length)
                loadJustPayFragments(tabGroupName, daysList[selectedDayPosition]);
            }
        }
    }


    /**
     * Asks for up to 999 records on page 1 of the current group. tabGroupName must already hold
     * the argument, so this runs from onCreateView after the bundle is read.
     */
    public void fetchOrderHistoryList() {
        HashMap<String, String> oHArgs = RestClient.defaultAPIArguments();
        oHArgs.put("group_no", tabGroupName);
        oHArgs.put("day", groupName);
        oHArgs.put("records_to_show", "999");
        oHArgs.put("page", "1");


        showLoadingDialog();
        RestClient.get().getSuvidhaTransDetails(oHArgs).enqueue(new JBLRetrofitCallback<SuvidhaTransDetailsDataResponse>() {

            @Override
            public void onResponse(Call<SuvidhaTransDetailsDataResponse> call, final Response<SuvidhaTransDetailsDataResponse> response) {
                // The dialog is closed before the view check, so it is dismissed even if the view
                // was destroyed meanwhile.
                closeLoadingDialog();

                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                SuvidhaTransDetailsDataResponse suvidhaTransDetailsListDataResponse = response.body();

                if (suvidhaTransDetailsListDataResponse == null) {
                    Timber.e("Order History response is null, returning");
                    return;
                }

                // make sure that the overall response status was valid
                if (suvidhaTransDetailsListDataResponse.getStatus() != 1) {
                    // A status other than 1 shows the failure text and keeps the previous
                    // daysList.
                    Timber.e("Order History response status is not 1, returning");
                    tv_failedtext.setVisibility(View.VISIBLE);
                    return;
                }


                // Only the days list is used from the response. With groupName at "0", this branch
                // runs on every valid response.
                if (groupName.equals("0")) {
                    String [] groups = suvidhaTransDetailsListDataResponse.getDays();
                    if (groups == null) {
                        Timber.e("No groups provided, returning");
                        return;
                    }

                    // A null days array returns without changing the failure text. An empty one
                    // shows it.
                    if (groups.length == 0) {
                        Timber.e("Groups length is 0, returning");
                        tv_failedtext.setVisibility(View.VISIBLE);
                        return;
                    }
                    tv_failedtext.setVisibility(View.GONE);
                    // daysList must be assigned before initiateDaysRecyclerView, which searches
                    // and indexes it.
                    daysList=groups;
                    initiateDaysRecyclerView();
                }
            }


            @Override
            public void onFailure(Call<SuvidhaTransDetailsDataResponse> call, Throwable t) {
                // tv_failedtext is null here if the view was already unbound, hence the check.
                super.onFailure(call, t);
                closeLoadingDialog();
                if (tv_failedtext != null){
                    tv_failedtext.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Picks the child fragment from the day label. "today", in any case, gets
     * TodaySwipeDetailFragment, and any other label gets JustPayDayTransactionFragment for that
     * group and day.
     */
    public void loadJustPayFragments(String group, String day) {

        JBLBaseFragment fragmentToInclude = null;
        if (day.equalsIgnoreCase("today")){
            fragmentToInclude = TodaySwipeDetailFragment.newInstance();
        }else{
            fragmentToInclude = JustPayDayTransactionFragment.newInstance(group,day);
        }

        if (fragmentToInclude != null) {

            try {
                // Uses the child fragment manager, so the day detail is nested inside this
                // fragment's container and replaces any earlier day. commitAllowingStateLoss lets
                // a commit that arrives after state saving go through. The fragment's simple class
                // name serves as its tag.
                getChildFragmentManager().beginTransaction().replace(R.id.ll_justPayDayTransContainer, fragmentToInclude, JBLUtils.simpleClassName(fragmentToInclude)).commitAllowingStateLoss();
                Timber.v("Created UdhaarStatement fragment object %s", UdhaarStatementHistoryFragment.class);
            } catch (IllegalStateException e) {
                // an IllegalStateException may be thrown in case this fragment isn't completely attached to the parent
                MainActivity mainActivity = getMainActivity();
                if (mainActivity != null) {
                    // If the transaction still throws IllegalStateException while MainActivity is
                    // available, the activity is finished with its exit transition.
                    getMainActivity().supportFinishAfterTransition();
                } else {
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps true to showLoadingDialog and false to closeLoadingDialog.
     */
    private void changeLoadingTo(boolean loading){
        if (loading) {
            showLoadingDialog();
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Callbacks that arrive later see getView() return null
        // and stop before touching them.
        ButterKnife.unbind(this);

    }
}
