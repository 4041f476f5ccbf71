/*
 * Lets a user ask for a password reset by mobile number. A tap on the reset row validates the
 * number and, only if it passes, sends it with the default API arguments to the forgot-password
 * service. On status 1 the server message is shown in a dialog and the screen is popped. On any
 * other status the message appears under the field instead. The keyboard's Done action only
 * validates and never sends the request.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.ForgetPasswordResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ForgotPasswordFragment extends JBLBaseFragment {

    @Bind(R.id.linearMobile)
    LinearLayout linearMobile;
    @Bind(R.id.relativeResetPassword)
    RelativeLayout relativeResetPassword;
    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.forgotLabel)
    TextView forgotLabel;
    @Bind(R.id.tvResetPassword)
    TextView tvResetPassword;
    @Bind(R.id.tv_mobile_error)
    TextView mobileError;
    @Bind(R.id.shopname_Hint)
    TextInputLayout shopname_Hint;
    /**
     * Holds the inflated layout returned from onCreateView.
     */
    private View view = null;
    AppData appData = App.appData();


    public static ForgotPasswordFragment newInstance() {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, view);
        // Must run after bind, because setFont uses the bound etMobile and shopname_Hint fields.
        setFont();
        return view;
    }

    public void setFont() {
        etMobile.setTypeface(App.appData().getTypeface300());
        shopname_Hint.setTypeface(App.appData().getTypeface300());

    }

    @OnClick(R.id.relativeResetPassword)
    public void ResetPasswordClicked() {
        // Errors are already shown by validateMobileNumber, so a failed check just stops here
        // without a request.
        if (validateMobileNumber()) {
            initForgotPasswordWebService();
        }
    }


    @OnEditorAction(R.id.etMobile)
    boolean onMobileNumberActionDone(int actionId) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE: {
                validateMobileNumber();
                break;
            }
        }
        return false;
    }


    /**
     * Runs two checks in order. The first checks the trimmed text with isValidString, so input of
     * only spaces trims to an empty string. The second matches the untrimmed text against
     * MOBILE_PATTERN, so leading or trailing spaces reach the pattern there. Each failure sets its
     * own message and returns false.
     */
    public boolean validateMobileNumber() {
        boolean validate = true;
        String mobileNumber = etMobile.getText().toString().trim();
        if (!JBLUtils.isValidString(mobileNumber)) {
            mobileError.setText("Please enter your mobile number");
            mobileError.setVisibility(View.VISIBLE);
            validate = false;
        } else if (!JBLUtils.MOBILE_PATTERN.matcher(etMobile.getText().toString()).matches()) {
            mobileError.setText("Invalid mobile number. Please re-enter ");
            mobileError.setVisibility(View.VISIBLE);
            validate = false;
        } else {
            // Hiding the label on success clears any message left by an earlier failed check or
            // server reply.
            mobileError.setVisibility(View.GONE);
        }
        return validate;
    }


    private void initForgotPasswordWebService() {

        showLoadingDialog();
        HashMap<String, String> args = RestClient.defaultAPIArguments();
        // The number is sent as typed, without the trim used in validation, and is added under the
        // key mobileno to the shared default arguments.
        args.put("mobileno", etMobile.getText().toString());
        RestClient.get().getForgetPasswordData(args).enqueue(new JBLRetrofitCallback<ForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                // The dialog is closed before the view check, so it is dismissed even when the
                // view is already gone.
                closeLoadingDialog();

                if (ForgotPasswordFragment.this.getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                ForgetPasswordResponse forgetPasswordResponse = response.body();

                if (forgetPasswordResponse == null) {
                    Timber.e("Couldn't get forgot password data response");

                } else if (forgetPasswordResponse.getStatus() == 1) {
                    // The popup is shown first, then the fragment pops itself off the back stack.
                    showPopUp(forgetPasswordResponse.getMessage());
                    popBackStack();

                } else {
                    // Any status other than 1 shows the server's message inline, reusing the
                    // validation error label.
                    mobileError.setText(forgetPasswordResponse.getMessage());
                    mobileError.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                super.onFailure(call, t);

                closeLoadingDialog();
            }
        });

    }


    /**
     * Builds a title-less dialog with a transparent window background from the forgotpasswordpopup
     * layout, puts the given text in it, and dismisses it on the OK button. Any exception while
     * building or showing it is logged and swallowed, so the caller carries on.
     */
    public void showPopUp(final String errorMessage) {
        try {
            final Dialog offerDialog = new Dialog(getContext());
            offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            offerDialog.setContentView(R.layout.forgotpasswordpopup);
            TextView textView = (TextView) offerDialog.findViewById(R.id.textview);
            textView.setText(errorMessage);
            offerDialog.findViewById(R.id.okbutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offerDialog.dismiss();
                }
            });
            offerDialog.show();

        } catch (Exception e) {
            Timber.e(e, "ReligareActivity :: showIdProofDocumentList() : ");
        }

    }


}
