/*
 * Lets a member enter a four-digit one-time code, verify it, or ask for a new one. A received-code
 * event fills the field automatically, the next button checks the field locally before sending the
 * code with the stored mobile number, and the resend button sends a new request while resends
 * remain allowed. A successful verification is stored in the app data and announced with a
 * StatusOtpValidated event, while server messages and local errors appear in the one error text.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.request.OtpResendDataToBeSend;
import com.mivefen.enterprise.android.webservice.response.OtpResentDataResponse;
import com.mivefen.enterprise.android.webservice.response.OtpVerificationResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class OtpValidationFragment extends JBLEventRegisteredFragment {

    @Bind(R.id.et_otp_no)
    EditText et_otp_no;
    @Bind(R.id.linear_mobile)
    LinearLayout linear_mobile;
    @Bind(R.id.tv_otpno_error)
    TextView tvOtpnoError;
    @Bind(R.id.tv_OTPLabel)
    TextView tv_OTPLabel;
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.tv_resend)
    TextView tv_resend;
    @Bind(R.id.txt_jbl_dicount)
    TextView txt_jbl_dicount;

    /**
     * No arguments are set; the screen reads everything it needs from the app data.
     */
    public static OtpValidationFragment newInstance() {
        OtpValidationFragment fragment = new OtpValidationFragment();
        return fragment;
    }

    @Override
    public boolean showTicker() {
        return false;
    }

    @Override
    public boolean showSearchBar() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_otp_screen, container, false);
        ButterKnife.bind(this, view);
        // The null check comes first so that equalsIgnoreCase is never called on null. A status of
        // "uv" sends the member home at once, but the inflated view is still returned.
        if (App.appData().getRatStatus()!=null && App.appData().getRatStatus().equalsIgnoreCase("uv")) {
            goHome();
            return view;
        }
        return view;
    }

    /**
     * Only StatusOTPReceive events are handled, and they fill the field with the bundle's "OTP"
     * string. The bundle is assumed to be present.
     */
    @Subscribe
    public void onEvent(AppStatusEvent event) {
        if (event.myEventType != AppStatusEvent.EventType.StatusOTPReceive) {
            Timber.v("Not OTP receive event,returning");
            return;
        }

        Bundle bundle = event.getExtras();
        Timber.v("OTP receive event bundle received");



        et_otp_no.setText(bundle.getString("OTP"));
        et_otp_no.setTypeface(App.appData().getTypeface300());

    }
    @OnClick(R.id.tv_next)
    void tv_next() {
        // No request is sent unless the local checks pass.
        if(fieldsvalidation()) {
            callOtpVerificationWS();
        }
    }

    @OnClick(R.id.tv_resend)
    void tv_resend() {
        // The app data decides whether another resend is allowed. Otherwise the fixed limit
        // message is shown and no request is made.
        if(App.appData().shouldResendOTP()){
            callResendOtpWS();
        } else {
            tvOtpnoError.setText("You have reached maximum resend attempts, please try after 1 hour");
            tvOtpnoError.setVisibility(View.VISIBLE);
        }
    }

    public void callOtpVerificationWS() {

        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();
        // The untrimmed field text is sent, although validation checked the trimmed text.
        hashMap.put("otpno", et_otp_no.getText().toString());
        hashMap.put("mobileno", App.appData().getMemberMobile());

        showLoadingDialog();

        RestClient.get().getOtpVerification(hashMap).enqueue(new JBLRetrofitCallback<OtpVerificationResponse>() {

            @Override
            public void onResponse(Call<OtpVerificationResponse> call, Response<OtpVerificationResponse> response) {

                closeLoadingDialog();

                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                OtpVerificationResponse otpVerificationResponse = response.body();

                if (otpVerificationResponse == null) {
                    Timber.e("otp validation response is null, not going to do anything");
                    return;
                }

                // For a status other than 1, the server's message is shown in the error text and
                // nothing is stored.
                if (otpVerificationResponse.getStatus() != 1) {
                    Timber.e("Otp validation response status is not 1, not going to do anything");
                    tvOtpnoError.setText(otpVerificationResponse.getMessage());
                    tvOtpnoError.setVisibility(View.VISIBLE);
                    return;
                }

                // The verified data is stored before the event is posted, so handlers of
                // StatusOtpValidated can read it.
                App.appData().successfulOtpValidated(otpVerificationResponse);
                EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusOtpValidated));
            }

            @Override
            public void onFailure(Call<OtpVerificationResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
                // A failed verification call lowers the stored resend-attempt count by one.
                App.appData().setOTPResendAttempts(App.appData().getOTPResendAttempts() - 1);
            }
        });
    }


    public void callResendOtpWS() {
        // The field is emptied before the request, so a code typed earlier is not sent with the
        // new one.
        et_otp_no.setText("");
        OtpResendDataToBeSend beSend = new OtpResendDataToBeSend();
        beSend.setMobileno(App.appData().getMemberMobile());

        showLoadingDialog();

        RestClient.get().getotpResentData(beSend).enqueue(new JBLRetrofitCallback<OtpResentDataResponse>() {

            @Override
            public void onResponse(Call<OtpResentDataResponse> call, Response<OtpResentDataResponse> response) {
                closeLoadingDialog();

                OtpResentDataResponse otpResentDataResponse = response.body();
                if (otpResentDataResponse == null) {
                    Timber.e("otp resent data is null, not oing to do anything");
                    return;
                }

                // The server's message is shown whatever the status.
                tvOtpnoError.setText(otpResentDataResponse.getMessage());
                tvOtpnoError.setVisibility(View.VISIBLE);

                // A status other than 1 lowers the stored resend-attempt count by one, as a
                // network failure does below.
                if (otpResentDataResponse.getStatus() != 1) {
                    Timber.e("status is not 1, not going to do anything");
                    App.appData().setOTPResendAttempts(App.appData().getOTPResendAttempts() - 1);
                }
            }

            @Override
            public void onFailure(Call<OtpResentDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
                App.appData().setOTPResendAttempts(App.appData().getOTPResendAttempts() - 1);
            }
        });
    }

    /**
     * The checks run on the trimmed text and show the first error found. Empty input asks for the
     * code, and any length other than 4 is rejected, so " 123 " trims to "123" and fails. A valid
     * "1234" restores the black border and hides the error.
     */
    private boolean fieldsvalidation() {
        Boolean validate_flag=true;
        String otpno;
        otpno = et_otp_no.getText().toString().trim();

        if (!JBLUtils.isValidString(otpno)) {
            linear_mobile.setBackgroundResource(R.drawable.border_bottom_red);
            tvOtpnoError.setText("Please enter your OTP");
            validate_flag=false;
            tvOtpnoError.setVisibility(View.VISIBLE);
        } else if (otpno.length() != 4) {
            linear_mobile.setBackgroundResource(R.drawable.border_bottom_red);
            tvOtpnoError.setText("Invalid OTP. Please enter a valid OTP");
            validate_flag=false;
            tvOtpnoError.setVisibility(View.VISIBLE);
        }else {
            linear_mobile.setBackgroundResource(R.drawable.border_bottom_black);
            tvOtpnoError.setVisibility(View.GONE);
        }

        return validate_flag;
        
    }
}
