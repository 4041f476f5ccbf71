/*
 * Shows the end-user licence in a web view and lets the user continue to mobile confirmation. When
 * the view is created, it leaves at once unless App.allPermissionGranted is set. Otherwise it asks
 * the server for the licence URL, loads it into the web view and sets eularesponse. That flag
 * gates the agree tap, which posts a MainFragmentReplaceEvent carrying a new
 * MobileConfirmationFragment for the event bus to act on.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.EulaResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class EulaFragment extends JBLBaseFragment {
    @Bind(R.id.webview_Eula)
    WebView webView;
    @Bind(R.id.tv_agreementLabel)
    TextView tv_agreementLabel;
    @Bind(R.id.tv_signupEula)
    TextView tv_signupEula;
    /**
     * Starts false and becomes true only after a status-1 response has loaded the licence page;
     * until then the agree tap does nothing.
     */
    boolean eularesponse;


    @Override
    public boolean showTicker() {
        return false;
    }

    @Override
    public boolean showSearchBar() {
        return false;
    }

    public static EulaFragment newInstance() {
        EulaFragment fragment = new EulaFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_eula, container, false);
        // Binding happens before the permission check, so the fields are set in both branches.
        ButterKnife.bind(this, view);
        // Without all permissions the EULA screen is left immediately
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            // In this branch onCreateView returns null, so the fragment has no view and getView()
            // stays null for the request callbacks.
            view = null;
        } else {
            eulaAgree();
        }
        return view;
    }

    /**
     * Sends an empty object as the request body; the loading dialog shown here is closed in
     * onFailure and in onResponse.
     */
    public void eulaAgree() {
        showLoadingDialog();


        Object requestbody = new Object();


        RestClient.get().getEulaMessage(requestbody).enqueue(new JBLRetrofitCallback<EulaResponse>() {
            @Override
            public void onResponse(Call<EulaResponse> call, Response<EulaResponse> response) {
                // If the view is gone it returns before anything else, so neither the dialog nor
                // webView is touched after the view has been torn down.
                if (EulaFragment.this.getView() == null) return;
                closeLoadingDialog();


                EulaResponse eulaResponse = response.body();

                // A null body is only logged; eularesponse stays false, so the agree label stays
                // inert.
                if (eulaResponse == null) {
                    Timber.e("eula response is null, returning");

                } else if (eulaResponse.getStatus() == 1) {



                    String res = eulaResponse.getEnduserlicense_url();
                    webView.loadUrl(res);
                    eularesponse = true;
                } else {
                    JBLUtils.showToastMessage(getContext(), "Server connection failed", "S");

                }
            }

            @Override
            public void onFailure(Call<EulaResponse> call, Throwable t) {
                super.onFailure(call, t);

                closeLoadingDialog();
            }
        });


    }

    /**
     * Reached through the click binding on tv_signupEula.
     */
    @OnClick(R.id.tv_signupEula)
    void EulaAgree() {
        if (eularesponse) {
            JBLBaseFragment fragment = MobileConfirmationFragment.newInstance();
            EventBus.getDefault().post(new MainFragmentReplaceEvent(fragment));

        }

    }






}
