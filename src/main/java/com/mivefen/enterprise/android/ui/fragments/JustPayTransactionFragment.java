/*
 * Shows a horizontal row of month tabs and hosts a JustPayMonthTransactionFragment for the
 * selected month. onCreateView leaves via the back stack if permissions are missing, and otherwise
 * fetches every group with group and day "0". Each group number becomes a key in keyTitles and a
 * month name in titles, and the last month is selected and loaded. Month clicks arrive as
 * UserActionEvent and swap in the fragment for the clicked key. Responses that arrive after
 * onDestroyView are ignored through getView() checks.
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

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.model.adapters.JustPayMonthListAdapter;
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

public class JustPayTransactionFragment extends JBLEventRegisteredFragment {
    @Bind(R.id.ll_monthTransContainer)
    LinearLayout llMonthTransContainer;
    @Bind(R.id.rv_justPayTransMonthList)
    RecyclerView rvJustPayTransMonthList;

    //TextView
    @Bind(R.id.tv_failedtext) TextView tv_failedtext;

    /**
     * Shown when the response has a bad status or no groups. Its tv_failedtext then carries the
     * server message.
     */
    @Bind(R.id.ll_NoTransFound) LinearLayout ll_NoTransFound;
    JustPayMonthListAdapter justPayMonthListAdapter;


    //variable
    String[] titles=new String[0];
    /**
     * Parallel to titles: index i holds the raw group number whose month name is titles[i].
     */
    String[] keyTitles=new String[0];
    /**
     * Set to the last month after each response and to the clicked position on month events.
     */
    int selectedMonthPosition=0;

    public JustPayTransactionFragment(){
    }

    /**
     * The arguments bundle is empty; the fragment needs no input.
     */
    public static JustPayTransactionFragment newInstance() {

        Bundle args = new Bundle();

        JustPayTransactionFragment fragment = new JustPayTransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.just_pay_transaction_fragment, container, false);
        ButterKnife.bind(this, view);
        // Without all permissions, the fragment pops itself off the back stack and returns no
        // view, so no fetch is made.
        if (!App.allPermissionGranted){
            getMainActivity().popBackStack(true,false);
            return null;
        }

        fetchSuvidhaTransactionList();
        return view;
    }



    /**
     * Must run after titles and keyTitles are filled, because the adapter is built from them.
     */
    public void initiateRecyclerView(){

        justPayMonthListAdapter = new JustPayMonthListAdapter(getContext(), titles, selectedMonthPosition,keyTitles);
        LinearLayoutManager layoutManager= new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        rvJustPayTransMonthList.setLayoutManager(layoutManager);
        rvJustPayTransMonthList.setNestedScrollingEnabled(false);
        rvJustPayTransMonthList.setAdapter(justPayMonthListAdapter);
        // Scrolls to the last tab, the one selected by default after a response.
        rvJustPayTransMonthList.scrollToPosition(titles.length-1);
    }

    public void fetchSuvidhaTransactionList() {
        HashMap<String, String> oHArgs = RestClient.defaultAPIArguments();
        // Group and day "0" request the full list of groups instead of one month's days.
        oHArgs.put("group_no", "0");
        oHArgs.put("day", "0");
        oHArgs.put("records_to_show", "999");
        oHArgs.put("page", "1");


        changeLoadingTo(true);
        RestClient.get().getSuvidhaTransDetails(oHArgs).enqueue(new JBLRetrofitCallback<SuvidhaTransDetailsDataResponse>() {

            @Override
            public void onResponse(Call<SuvidhaTransDetailsDataResponse> call, final Response<SuvidhaTransDetailsDataResponse> response) {
                // Closes the dialog before the view check, so it never stays open after the view
                // is destroyed.
                changeLoadingTo(false);

                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                SuvidhaTransDetailsDataResponse suvidhaTransDetailsListDataResponse = response.body();

                if (suvidhaTransDetailsListDataResponse == null) {
                    Timber.e("Suvidha Trans Detail response is null, returning");
                    return;
                }

                // make sure that the overall response status was valid
                if (suvidhaTransDetailsListDataResponse.getStatus() != 1) {
                    // The server message is shown in place of a list.
                    Timber.e("Suvidha Trans Detail response status is not 1, returning");
                    ll_NoTransFound.setVisibility(View.VISIBLE);
                    tv_failedtext.setText(suvidhaTransDetailsListDataResponse.getMessage());
                    return;
                }
                SuvidhaTransDetailsDataResponse.Group [] groups = suvidhaTransDetailsListDataResponse.getGroups();
                // Null and empty groups both show the panel with the server message.
                if (groups==null){
                    Timber.e("Suvidha Trans Detail response tabs group is null, can't proceed");
                    ll_NoTransFound.setVisibility(View.VISIBLE);
                    tv_failedtext.setText(suvidhaTransDetailsListDataResponse.getMessage());
                    return;
                }
                if (groups.length==0){
                    Timber.e("Suvidha Trans Detail response tabs group length is 0, can't proceed");
                    ll_NoTransFound.setVisibility(View.VISIBLE);
                    tv_failedtext.setText(suvidhaTransDetailsListDataResponse.getMessage());
                    return;
                }
                ll_NoTransFound.setVisibility(View.GONE);
                // Group numbers are split on "-" and the part after the first dash is parsed as
                // the month. For {"A-11","A-12","B-01"} this gives getMonth(11), getMonth(12) and
                // getMonth(1), with the raw strings kept in keyTitles.
                titles = new String[groups.length];
                keyTitles = new String[groups.length];
                for (int i=0;i<groups.length;i++){
                    keyTitles[i]=groups[i].getGroup_number();
                    String [] arr = groups[i].getGroup_number().split("-");
                    String month =JBLUtils.getMonth(Integer.parseInt(arr[1]));
                    titles[i]=month;
                }
                // Picks the last group. In the example above that is index 2, group "B-01".
                selectedMonthPosition=titles.length-1;
                String group =keyTitles[selectedMonthPosition];
                initiateRecyclerView();
                // The month fragment is loaded only while this view exists.
                if (getView()!=null)
                    loadJustPayFragments(selectedMonthPosition,group);

            }

            @Override
            public void onFailure(Call<SuvidhaTransDetailsDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                changeLoadingTo(false);
            }
        });
    }

    @Subscribe()
    public void onEvent(UserActionEvent event) {
        if (event.myEventType == UserActionEvent.EventType.RequestJustPayMonthClicked){
            Bundle bundle = event.getExtras();
            if (bundle != null){
                selectedMonthPosition = bundle.getInt("position");
                // The clicked position indexes keyTitles to recover the group number from the last
                // response.
                String group = keyTitles[selectedMonthPosition];
                if (getView() != null)
                loadJustPayFragments(selectedMonthPosition,group);

            }
        }
    }

    /**
     * Passes both the index and the group number. The month fragment keeps the index as
     * monthPosition and uses the group number for its own request.
     */
    public void loadJustPayFragments(int position,String group) {
        JBLBaseFragment fragmentToInclude = JustPayMonthTransactionFragment.newInstance(position,group);

        // A null llMonthTransContainer means the views are unbound, so no transaction is started.
        if (fragmentToInclude != null && llMonthTransContainer!=null) {
            try {
                // Replaces the previous month fragment in ll_monthTransContainer, tagged with its
                // simple class name. commitAllowingStateLoss tolerates a commit after state
                // saving.
                getSupportFragmentManager().beginTransaction().replace(R.id.ll_monthTransContainer, fragmentToInclude, JBLUtils.simpleClassName(fragmentToInclude)).commitAllowingStateLoss();
                Timber.v("Created UdhaarStatement fragment object %s", UdhaarStatementHistoryFragment.class);
            } catch (IllegalStateException e) {
                // an IllegalStateException may be thrown in case this fragment isn't completely attached to the parent
                MainActivity mainActivity = getMainActivity();
                if (mainActivity != null) {
                    // If MainActivity is available, an IllegalStateException from the transaction
                    // finishes the activity with its exit transition.
                    getMainActivity().supportFinishAfterTransition();
                } else {
                    e.printStackTrace();
                }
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
        // Nulls the bound views. The callbacks check getView() or the container first, so late
        // responses do nothing.
        ButterKnife.unbind(this);

    }
}
