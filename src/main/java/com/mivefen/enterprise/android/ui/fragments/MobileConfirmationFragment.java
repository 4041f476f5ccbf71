/*
 * Shows the member's stored mobile number in a disabled field. When OK is tapped, it either asks
 * the server to resend an OTP or, once resend attempts are used up, shows a toast and still moves
 * to the OTP validation screen. Screen changes go out as a MainFragmentReplaceEvent on the default
 * EventBus. The resend attempt count lives in App.appData(), and this class lowers it by one
 * whenever a resend request fails or is refused.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.request.OtpResendDataToBeSend;
import com.mivefen.enterprise.android.webservice.response.OtpResentDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class MobileConfirmationFragment extends JBLBaseFragment {

    @Bind(R.id.et_otpNumber)
    EditText tv_mobile_no;

    @Bind(R.id.tv_ok)
    TextView tv_ok;

    @Bind(R.id.txt_jbl_dicount)
    TextView txt_jbl_dicount;

    @Override
    public boolean showTicker() {
        return false;
    }

    @Override
    public boolean showSearchBar() {
        return false;
    }


    public static MobileConfirmationFragment newInstance() {
        MobileConfirmationFragment fragment = new MobileConfirmationFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_mobileno, container, false);
        ButterKnife.bind(this, view);
        tv_ok.setTypeface(App.appData().getTypeface500());
        // The number comes from stored app data, and disabling the field makes it read-only on
        // this screen.
        tv_mobile_no.setText(App.appData().getMemberMobile());
        tv_mobile_no.setEnabled(false);
        return view;
    }

    @OnClick(R.id.tv_ok)
    void OtpOK() {
        // If there is no valid stored mobile number, the tap does nothing.
        if (JBLUtils.isValidString(App.appData().getMemberMobile())) {
            if (App.appData().shouldResendOTP()) {
                callSignUpDataWS();
            } else {
                // Even when the limit blocks a resend, the user still goes on to OTP validation,
                // without a new request.
                JBLUtils.showToastMessage(getActivity(), "You have reached maximum resend attempts, please try after 1 hour", "S");
                JBLBaseFragment otpValidation = OtpValidationFragment.newInstance();
                EventBus.getDefault().post(new MainFragmentReplaceEvent(otpValidation));
            }
        }
    }

    protected void callSignUpDataWS() {
        OtpResendDataToBeSend otpResendDataToBeSend = new OtpResendDataToBeSend();
        otpResendDataToBeSend.setMobileno(App.appData().getMemberMobile());

        showLoadingDialog();

        RestClient.get().getotpResentData(otpResendDataToBeSend).enqueue(new JBLRetrofitCallback<OtpResentDataResponse>() {
            @Override
            public void onResponse(Call<OtpResentDataResponse> call, Response<OtpResentDataResponse> response) {
                OtpResentDataResponse otpResentDataResponse = response.body();

                // The dialog is closed before the view check, so it goes away even if the view is
                // already gone.
                closeLoadingDialog();

                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                if (otpResentDataResponse == null) {
                    Timber.e("otp resent data is null, not oing to do anything");
                    return;
                } else {

                    // The server message is shown whether the status is success or failure.
                    JBLUtils.showToastMessage(getContext(), otpResentDataResponse.getMessage(), "S");

                    if (otpResentDataResponse.getStatus() != 1) {
                        Timber.e("status is not 1, not going to do anything");
                        // A refused resend lowers the stored attempt count by one and keeps the
                        // user on this screen to try again.
                        App.appData().setOTPResendAttempts(App.appData().getOTPResendAttempts() - 1);
                        return;
                    } else {
                        JBLBaseFragment otpValidationFragment = OtpValidationFragment.newInstance();
                        EventBus.getDefault().post(new MainFragmentReplaceEvent(otpValidationFragment));
                    }

                }
            }

            @Override
            public void onFailure(Call<OtpResentDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
                // A failed request also lowers the stored attempt count by one, and the user stays
                // on this screen.
                App.appData().setOTPResendAttempts(App.appData().getOTPResendAttempts() - 1);
            }
        });
    }
}
