/*
 * Shows an agreement web page with an acceptance checkbox and runs an OTP confirmation before
 * applying. onCreateView binds the views and loads the agreement link stored in AppData. Checking
 * the box turns the accept button orange. Tapping accept, once the box is checked and a link was
 * loaded, sends a timestamp call, opens the OTP dialog and requests an OTP if AppData's resend
 * rule allows. Submitting a verified OTP closes the dialog and re-fetches status with apply set to
 * 1, handing the result to AppData. An OTP arriving as an AppStatusEvent is typed into the open
 * dialog. The loaded flag, the dialog reference and AppData's resend-attempt count are shared
 * across these steps.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.ReligareDataResponse;
import com.mivefen.enterprise.android.webservice.response.ReligareGenerateOTPResponse;
import com.mivefen.enterprise.android.webservice.response.VerifyReligareOTPResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import timber.log.Timber;

public class AgreementFragment extends JBLEventRegisteredFragment {
    AppData appData = App.appData();
    /**
     * Set true only when a stored response supplied a link to load; while false, accept taps do
     * nothing even with the box checked.
     */
    boolean Agreementresponse;
    @Bind(R.id.ag_webview)
    WebView webView;
    @Bind(R.id.TC_checkBox)
    CheckBox checkbox;
    @Bind(R.id.tv_accept_agreement)
    TextView tv_accept_agreement;
    @Bind(R.id.tv_agreementLabel)
    TextView tv_agreementLabel;
    /**
     * Holds the dialog from the most recent accept tap; onEvent reads it to find the OTP field,
     * and each new tap replaces it.
     */
    Dialog religareOTPdialog;
    String source;
    /**
     * No arguments are set, so everything the screen shows comes from AppData at view creation.
     */
    public static AgreementFragment newInstance() {
        AgreementFragment fragment ;
        fragment = new AgreementFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.agreementfragment, container, false);
        // Binding must come first, because setFont and the web view calls below read fields that
        // are null until bound.
        ButterKnife.bind(this, rootView);
        setFont();
        // Any non-zero retailer status requests a back-stack pop; the method still carries on and
        // returns the inflated view.
        if(App.appData().getReligareRetailerStatus() != 0)
        {
            popBackStack();
        }
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);

        // Without all permissions, the main activity pops the back stack and null is returned, so
        // the fragment shows no view.
        if(!App.allPermissionGranted){
            MainActivity mainActivity = getMainActivity();
            mainActivity.popBackStack(true, false);
            rootView=null;

        }
        else {
            ReligareAgreement();
            // The accept button starts grey to match the unchecked box; onChecked switches it
            // between orange and grey afterwards.
            tv_accept_agreement.setBackgroundColor(getResources().getColor(R.color.filter_divider_color_grey));
        }
        return rootView;
    }

    public void setFont() {
        checkbox.setTypeface(appData.getTypeface300());
    }

    @OnCheckedChanged(R.id.TC_checkBox)
    void onChecked(boolean checked) {
        // Only the colour changes here; the real gate on accepting is the isChecked test in
        // Agreement.
        if (checked)
        {
            tv_accept_agreement.setBackgroundColor(getResources().getColor(R.color.orange));
        }
        else
        {
            tv_accept_agreement.setBackgroundColor(getResources().getColor(R.color.filter_divider_color_grey));
        }
    }
    public void ReligareAgreement() {
        // With no stored response, the page stays blank and the loaded flag stays false, which
        // disables the accept flow.
        ReligareDataResponse religareDataResponse = App.appData().getReligareResponse();
        if (religareDataResponse != null) {

            WebSettings webSettings = webView.getSettings();
            // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
            webSettings.setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.loadUrl(religareDataResponse.getLink());
            Agreementresponse = true;

        }
    }
    @OnClick(R.id.tv_accept_agreement)
    void Agreement()
    {

        // Both requests below are asynchronous, so the timestamp call and the OTP request run side
        // by side while the dialog is already on screen.
        if (checkbox.isChecked()) {
            if(Agreementresponse) {
                AnalyticsFeature.getInstance(App.getAppContext()).udhaarEvent("Digital Agreement");
                callwebserviceTimeStamp();
                showReligareOTPPopUp();
                // When resending is not allowed, the dialog still opens, but no OTP is requested
                // and a toast explains the limit.
                if (App.appData().shouldResendOTP()) {
                    callGenerateOTP();
                }
                else
                {
                    JBLUtils.showToastMessage(getActivity(), "You have reached maximum resend attempts, please try after 1 Hrs.", "S");
                }
            }
        } else {

            // An unchecked tap re-applies grey in case the colour was changed elsewhere.
            tv_accept_agreement.setBackgroundColor(getResources().getColor(R.color.filter_divider_color_grey));
        }
    }


    /**
     * Sends page_name "2", where the apply screen sends "1". The response is only checked and
     * logged; apart from the loader, nothing on screen changes.
     */
    public void callwebserviceTimeStamp() {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        arguments.put("page_name", "2");
        showLoadingDialog();
        RestClient.get().getTimeStamp(arguments).enqueue(new JBLRetrofitCallback<VerifyReligareOTPResponse>() {
            @Override
            public void onResponse(retrofit2.Call<VerifyReligareOTPResponse> call, Response<VerifyReligareOTPResponse> response) {
                closeLoadingDialog();
                // The fragment's view may be gone by the time the reply arrives, so the code stops
                // before touching any views.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                VerifyReligareOTPResponse responsedata = response.body();
                if (responsedata == null) {
                    Timber.e(" response is null, returning");
                    return;
                }
                if (responsedata.getStatus() != 1) {
                    Timber.e(" response status is not 1, returning");
                    return;
                }

            }

            @Override
            public void onFailure(retrofit2.Call<VerifyReligareOTPResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }

        });
    }

    /**
     * Called from the accept tap and from the resend link. A non-1 status or a network failure
     * lowers AppData's attempt count by one, for example from 3 to 2, while success leaves it
     * unchanged.
     */
    public void callGenerateOTP()
    {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        showLoadingDialog();
        RestClient.get().getReligareGenerateOTP(arguments).enqueue(new JBLRetrofitCallback<ReligareGenerateOTPResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ReligareGenerateOTPResponse> call, Response<ReligareGenerateOTPResponse> response) {
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                ReligareGenerateOTPResponse religaregenerateOTPResponse = response.body();

                if (religaregenerateOTPResponse == null) {
                    Timber.e("change retailer category response is null, returning");
                    return;
                }

                if (religaregenerateOTPResponse.getStatus() != 1) {
                    Timber.e("change retailer category response status is not 1, returning");
                    // The count is read and then written back minus one; a reply that reaches here
                    // never increases it.
                    App.appData().setOTPResendAttempts(App.appData().getOTPResendAttempts() - 1);
                    return;
                }

            }

            @Override
            public void onFailure(retrofit2.Call<ReligareGenerateOTPResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
                App.appData().setOTPResendAttempts(App.appData().getOTPResendAttempts()-1);
            }
        });
    }
    /**
     * The apply flag is sent as "1" or "0". The reply body, even if null, goes to AppData with
     * false and without a view or status check.
     */
    public void callWebService(boolean apply) {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        // The click source is added only when source matches the sidebar or top strings, ignoring
        // case; null, empty or other values leave it out.
        if (JBLUtils.isValidString(source)) {
            if (source.equalsIgnoreCase(getResources().getString(R.string.sidebar))) {
                arguments.put(getResources().getString(R.string.click_source), source);
            } else if (source.equalsIgnoreCase(getResources().getString(R.string.top))) {
                arguments.put(getResources().getString(R.string.click_source), source);
            }
        }
        if(apply)
            arguments.put("apply", "1");
        else
            arguments.put("apply", "0");
        showLoadingDialog();
        RestClient.get().getReligareStatus(arguments).enqueue(new JBLRetrofitCallback<ReligareDataResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ReligareDataResponse> call, Response<ReligareDataResponse> response) {
                closeLoadingDialog();
                ReligareDataResponse religareDataResponse = response.body();
                App.appData().handleReligareDataResponse(religareDataResponse, false);
            }

            @Override
            public void onFailure(retrofit2.Call<ReligareDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }
    public void showReligareOTPPopUp()
    {

        // Each call builds a fresh dialog; the previous reference is overwritten, not dismissed.
        religareOTPdialog = new Dialog(getContext());
        //remove background
        religareOTPdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        religareOTPdialog.setContentView(R.layout.religare_otp_confrimation_dialog);
        // Only touches outside are ignored; the dialog is still cancelable, so the back key can
        // close it.
        religareOTPdialog.setCanceledOnTouchOutside(false);

        TextView tv_verificationLabel =  (TextView)religareOTPdialog.findViewById(R.id.tv_verificationLabel);
        final TextView tv_otpmobileno = (TextView)religareOTPdialog.findViewById(R.id.tv_otpmobileno);
        final EditText et_religareotp_no = (EditText)religareOTPdialog.findViewById(R.id.et_religareotp_no);
        final TextView tv_guideMSG = (TextView)religareOTPdialog.findViewById(R.id.tv_guideMSG);
        final TextView tv_submit =  (TextView)religareOTPdialog.findViewById(R.id.tv_submit);
        final TextView tv_religareotp_errormsg =  (TextView)religareOTPdialog.findViewById(R.id.tv_religareotp_errormsg);
        final TextView tv_disclaimer =  (TextView)religareOTPdialog.findViewById(R.id.tv_disclaimer);

        // Shows the mobile number that the submit step also sends along with the OTP.
        tv_otpmobileno.setText(App.appData().getMemberMobile());
        // The whole label, not just the blue "Resend OTP" text, is the tap target set up below.
        tv_guideMSG.setText(Html.fromHtml("If you have not received OTP in 5 min, please <font color=\"blue\">Resend OTP</font>"));




        religareOTPdialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //send the entered OTP with the member's mobile number for verification
                final String otp = et_religareotp_no.getText().toString();
                // The OTP is sent exactly as typed, including empty text; there is no length or
                // format check.
                HashMap<String, String> hashMap = RestClient.defaultAPIArguments();
                hashMap.put("otpno", otp);
                hashMap.put("mobileno", App.appData().getMemberMobile());
                showLoadingDialog();
                RestClient.get().getVerifyReligareOTP(hashMap).enqueue(new JBLRetrofitCallback<VerifyReligareOTPResponse>() {


                    @Override
                    public void onResponse(retrofit2.Call<VerifyReligareOTPResponse> call, Response<VerifyReligareOTPResponse> response) {

                        closeLoadingDialog();
                        if (getView() == null) {
                            Timber.e("View seems to have been destroyed, not doing anything");
                            return;
                        }
                        VerifyReligareOTPResponse religareotpVerificationResponse = response.body();
                        if (religareotpVerificationResponse == null) {
                            Timber.e("otp validation response is null, not going to do anything");
                            return;
                        }

                        // On a non-1 status, the server's message appears in the dialog and the
                        // dialog stays open so the user can retry.
                        if (religareotpVerificationResponse.getStatus() != 1) {
                            Timber.e("Otp validation response status is not 1, not going to do anything");
                            tv_religareotp_errormsg.setText(religareotpVerificationResponse.getMessage());
                            return;
                        }
                        // On success, the dialog closes first, then the status is re-fetched with
                        // apply set to true and handed to AppData.
                        religareOTPdialog.dismiss();
                        tv_religareotp_errormsg.setText(religareotpVerificationResponse.getMessage());
                        callWebService(true);

                        AnalyticsFeature.getInstance(App.getAppContext()).udhaarEvent("Udhaar OTP Confirm");
                    }

                    @Override

                    public void onFailure(retrofit2.Call<VerifyReligareOTPResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        closeLoadingDialog();
                        // A network failure while verifying also lowers the resend-attempt count
                        // by one, as in callGenerateOTP.
                        App.appData().setOTPResendAttempts(App.appData().getOTPResendAttempts()-1);
                    }
                });
            }
        });
        // Resend clears the typed OTP and re-applies the light typeface. It then requests a new
        // OTP if allowed, or shows the limit message inside the dialog.
        religareOTPdialog.findViewById(R.id.tv_guideMSG).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                et_religareotp_no.setText("");
                et_religareotp_no.setTypeface(appData.getTypeface300());
                if (App.appData().shouldResendOTP()) {
                    callGenerateOTP();
                }
                else
                {
                    tv_religareotp_errormsg.setText("You have reached maximum resend attempts, please try after 1 Hrs.");
                }

            }
        });

        religareOTPdialog.show();
    }

    // fills the OTP read from an incoming SMS into the open OTP dialog
    @Subscribe
    public void onEvent (AppStatusEvent event){
        // Every other event type is only logged at verbose level.
        if (event.myEventType != AppStatusEvent.EventType.StatusOTPReceive) {
            Timber.v("Not OTP receive event,returning");
        } else {
            Bundle bundle = event.getExtras();
            if (bundle == null) {
                Timber.e("OTP not provided from SMSReceiver");
            } else {
                String otpNumber = bundle.getString("OTP");
                // The OTP is filled in only while a dialog exists and is showing; otherwise the
                // received value is dropped.
                if( JBLUtils.isValidString(otpNumber) &&
                        religareOTPdialog != null && religareOTPdialog.isShowing() )
                {

                    // The field is a local of the dialog-building method, so it is looked up again
                    // through the dialog.
                    EditText otpEditText = (EditText) religareOTPdialog.findViewById(R.id.et_religareotp_no);
                    if( otpEditText != null )
                        otpEditText.setText( otpNumber );
                }
            }
        }

    }
}
