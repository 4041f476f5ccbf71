/*
 * Entry screen for the apply flow. Each time its view is created, it resets AppData's OTP resend
 * timestamp and attempt count to zero. The button sends a timestamp call with page_name "1", and
 * only a status-1 reply moves on to AgreementFragment. It does this by posting a fragment-replace
 * event and logging an analytics event.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.webservice.response.VerifyReligareOTPResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

public class ApplyForReligareFragment extends JBLBaseFragment implements UniqueFragmentNaming {
    @Bind(R.id.udhaarAbhiButton)
    TextView udhaarAbhiButton;
    AppData appData = App.appData();
    @Bind(R.id.tv_prcessingtext)
    TextView tv_prcessingtext;
    String source;

    public static ApplyForReligareFragment newInstance() {
        ApplyForReligareFragment fragment = new ApplyForReligareFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView;
        rootView = inflater.inflate(R.layout.apply_for_religare, container, false);
        ButterKnife.bind(this, rootView);

        // Any non-zero retailer status requests a back-stack pop, but the view is still set up and
        // returned.
        if (App.appData().getReligareRetailerStatus() != 0) {
            popBackStack();
        }
        // Resetting here gives AgreementFragment's resend checks a fresh count and timestamp for
        // every visit to this screen.
        App.appData().setOTPResendTimestamp(0L);
        App.appData().setOTPResendAttempts(0);
        udhaarAbhiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not navigate directly; navigation waits for the timestamp reply.
                callwebserviceTimeStamp();
            }
        });

        return rootView;
    }

    public void callwebserviceTimeStamp() {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        arguments.put("page_name", "1");
        showLoadingDialog();
        RestClient.get().getTimeStamp(arguments).enqueue(new JBLRetrofitCallback<VerifyReligareOTPResponse>() {
            @Override
            public void onResponse(retrofit2.Call<VerifyReligareOTPResponse> call, Response<VerifyReligareOTPResponse> response) {
                closeLoadingDialog();
                // The view may have been destroyed while the request was pending, so nothing is
                // posted in that case.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                VerifyReligareOTPResponse responsedata = response.body();
                if (responsedata == null) {
                    Timber.e(" response is null, returning");
                    return;
                }
                // A null body or non-1 status keeps the user on this screen with only a log entry.
                if (responsedata.getStatus() != 1) {
                    Timber.e(" response status is not 1, returning");
                    return;
                }
                JBLBaseFragment baseFragment;
                baseFragment = AgreementFragment.newInstance();
                // The swap is done by whichever subscriber handles MainFragmentReplaceEvent on the
                // default EventBus, not by this fragment.
                EventBus.getDefault().post(new MainFragmentReplaceEvent(baseFragment));
                AnalyticsFeature.getInstance(App.getAppContext()).udhaarEvent("Apply Now");


            }

            @Override
            public void onFailure(retrofit2.Call<VerifyReligareOTPResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }

        });
    }
}
