/*
 * Shows the end-user agreement for the Suvidha flow and records the user's acceptance.
 * onCreateView leaves at once when permissions are missing; otherwise fetchAgreement requests the
 * agreement HTML and, on a status-1 reply, loads it into the web view and sets Agreementresponse.
 * Ticking the check box recolours the accept text, and tapping that text calls callAcceptAgreement
 * only while the box is ticked and the agreement has loaded. A status-1 accept reply logs an
 * analytics event and posts a MainFragmentReplaceEvent that opens
 * SuvidhaBankingInformationFragment.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.webservice.response.SuvidhaAcceptAgreementResponseData;
import com.mivefen.enterprise.android.webservice.response.SuvidhaAgreementDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class SuvidhaAgreementFragment extends JBLBaseFragment {
    @Bind(R.id.ag_webview) WebView webView;
    @Bind(R.id.TC_checkBox) CheckBox checkbox;
    @Bind(R.id.tv_accept_agreement) TextView tv_accept_agreement;
    @Bind(R.id.tv_agreementLabel) TextView tv_agreementLabel;

    /**
     * Shared app data; this fragment reads it only for the check box typeface.
     */
    AppData appData = App.appData();
    String source;
    /**
     * Set to true only after a status-1 agreement reply has been loaded into webView, and never
     * set back to false here. Agreement checks it so that acceptance cannot be sent for text the
     * user has not been shown.
     */
    boolean Agreementresponse;

    public static SuvidhaAgreementFragment newInstance() {
        final SuvidhaAgreementFragment fragment = new SuvidhaAgreementFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.suvidha_agreement_fragment, container, false);
        ButterKnife.bind(this, v);
        // Without every permission the fragment pops itself off the back stack and returns no
        // view, so fetchAgreement never starts.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return null;
        }
        fetchAgreement();
        // The accept text starts grey, to match the unticked check box; onChecked turns it orange
        // once the box is ticked.
        tv_accept_agreement.setBackgroundColor(getResources().getColor(R.color.filter_divider_color_grey));
        checkbox.setTypeface(appData.getTypeface300());
        return v;

    }

    /**
     * Each call shows the loading dialog, and both callbacks close it as their first step,
     * whatever the outcome.
     */
    public void fetchAgreement() {
        final HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        showLoadingDialog();
        RestClient.get().getSuvidhaAgreement(arguments).enqueue(new JBLRetrofitCallback<SuvidhaAgreementDataResponse>() {

            @Override
            public void onResponse(Call<SuvidhaAgreementDataResponse> call, Response<SuvidhaAgreementDataResponse> response) {
                closeLoadingDialog();
                // The reply can arrive after the view has gone, in which case the callback stops
                // without touching any view.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                SuvidhaAgreementDataResponse responsedata = response.body();
                if (responsedata == null) {
                    Timber.e(" response is null, returning");
                    return;
                }
                // A status other than 1, like an empty body, leaves the web view blank and
                // Agreementresponse unchanged, so accept taps keep doing nothing.
                if (responsedata.getStatus() != 1) {
                    Timber.e(" response status is not 1, returning");
                    return;
                }
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setSupportZoom(false);
                webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                // The agreement arrives as an HTML string and is loaded directly as text/html in
                // UTF-8, with JavaScript enabled and zoom turned off.
                webView.loadData(responsedata.getEnduserlicense(), "text/html", "UTF-8");
                Agreementresponse = true;
            }

            @Override
            public void onFailure(Call<SuvidhaAgreementDataResponse> call, Throwable t) {
                // The parent callback handles the failure first, and then the dialog is closed so
                // the screen is not left blocked.
                super.onFailure(call, t);
                closeLoadingDialog();
            }

        });

    }

    @OnCheckedChanged(R.id.TC_checkBox)
    void onChecked(boolean checked) {
        if (checked) {
            tv_accept_agreement.setBackgroundColor(getResources().getColor(R.color.orange));
        } else {
            tv_accept_agreement.setBackgroundColor(getResources().getColor(R.color.filter_divider_color_grey));
        }
    }

    @OnClick(R.id.tv_accept_agreement)
    void Agreement() {
        // A tap with the box ticked before the agreement has loaded is ignored. A tap with the box
        // unticked only resets the accept text to grey.
        if (checkbox.isChecked() == true) {
            if (Agreementresponse) {
                callAcceptAgreement();
            }
        } else {
            tv_accept_agreement.setBackgroundColor(getResources().getColor(R.color.filter_divider_color_grey));
        }

    }

    /**
     * Sends the acceptance with only the default API arguments; the server reply decides which
     * banking-information screen comes next.
     */
    public void callAcceptAgreement() {
        final HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        showLoadingDialog();
        RestClient.get().acceptSuvidhaAgreement(arguments).enqueue(new JBLRetrofitCallback<SuvidhaAcceptAgreementResponseData>() {

                                                                       @Override
                                                                       public void onResponse(Call<SuvidhaAcceptAgreementResponseData> call, Response<SuvidhaAcceptAgreementResponseData> response) {
                                                                           closeLoadingDialog();
                                                                           if (getView() == null) {
                                                                               Timber.e("View seems to have been destroyed, not doing anything");
                                                                               return;
                                                                           }
                                                                            SuvidhaAcceptAgreementResponseData responsedata = response.body();


                                                                           if (responsedata == null) {
                                                                               Timber.e(" response is null, returning");
                                                                               return;
                                                                           }
                                                                           if (responsedata.getStatus() != 1) {
                                                                               Timber.e(" response status is not 1, returning");
                                                                               return;
                                                                           }
                                                                           // Analytics is logged only after a status-1
                                                                           // acceptance, not at the moment of the tap.
                                                                           AnalyticsFeature.getInstance(App.getAppContext())
                                                                                   .suvidha("Agreement");
                                                                           JBLBaseFragment nextFragment;
                                                                           // A prefill flag of 1 opens the banking screen with
                                                                           // argument 2; any other value, such as 0 or 3, opens
                                                                           // it with argument 0.
                                                                           if (responsedata.getPrefill_flag() == 1) {
                                                                                nextFragment = SuvidhaBankingInformationFragment.newInstance(2);
                                                                           }
                                                                           else {
                                                                                nextFragment = SuvidhaBankingInformationFragment.newInstance(0);
                                                                           }
                                                                           // The fragment posts the replacement on the event
                                                                           // bus instead of performing the fragment transaction
                                                                           // itself.
                                                                           EventBus.getDefault().post(new MainFragmentReplaceEvent(nextFragment));


                                                                       }

                                                                       @Override
                                                                       public void onFailure(Call<SuvidhaAcceptAgreementResponseData> call, Throwable t) {
                                                                           super.onFailure(call, t);
                                                                           closeLoadingDialog();
                                                                       }

                                                                   }
        );

    }
}
