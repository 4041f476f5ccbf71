/*
 * Collects a user id, PIN, customer mobile number and amount, checks them locally, and hands the
 * payment to JARClass inside frameContainer. The PIN area is shown only when the cached
 * SuvidhaStatusDataResponse holds a user PIN hash; otherwise only a set-PIN entry is offered. That
 * entry opens a dialog where the user requests an OTP and sets a new PIN, which on success updates
 * the cache and reveals the PIN area. Proceed runs validation, asks the server for a unique
 * transaction id and starts the payment only on status 1. Event bus messages clear the form after
 * a completed transaction and paste a received OTP into the open PIN dialog.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.SuvidhaUniqueTransIDResponseData;
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.activities.JARClass;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CommonResponseData;
import com.mivefen.enterprise.android.webservice.response.ForgotPinResponseData;
import com.mivefen.enterprise.android.webservice.response.JustPayMPinOtpResponseData;
import com.mivefen.enterprise.android.webservice.response.SuvidhaStatusDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class SwipeDetailFragment extends JBLEventRegisteredFragment implements UniqueFragmentNaming {

    @Bind(R.id.et_userid)
    EditText etUserid;
    @Bind(R.id.useridError)
    TextView useridError;
    @Bind(R.id.et_pin)
    EditText etPin;
    @Bind(R.id.pinError)
    TextView pinError;
    @Bind(R.id.tv_note_text)
    TextView tvNoteText;
    @Bind(R.id.et_mobilenumber)
    EditText etMobilenumber;
    @Bind(R.id.mobileError)
    TextView mobileError;
    @Bind(R.id.amountError)
    TextView amountError;
    @Bind(R.id.tv_proceed)
    TextView tvProceed;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.tv_forgot_pin)
    TextView tv_forgot_pin;
    @Bind(R.id.frameContainer)
    FrameLayout frameContainer;
    @Bind(R.id.hintuserid)
    TextInputLayout hintuserid;
    @Bind(R.id.hintpin)
    TextInputLayout hintpin;
    @Bind(R.id.hintmobilenumber)
    TextInputLayout hintmobilenumber;
    @Bind(R.id.hintamount)
    TextInputLayout hintamount;
    @Bind(R.id.tv_bottomNote)
    TextView tv_bottomNote;

    @Bind(R.id.ll_pinBox)
    LinearLayout llPinBox;

    @Bind(R.id.tv_setYourPin)
    JBLTextView tvSetYourPin;

    @Bind(R.id.ll_setYourPin)
    LinearLayout llSetYourPin;

    /**
     * Holds the most recently created PIN dialog. setYourPINDialog replaces it on each open, and
     * the OTP event and the verify callback act only on the dialog stored here.
     */
    Dialog setPINDialog = null;

    /**
     * Message from a successful transaction-id response, passed on to JARClass. It is reset to
     * null at the start of every request, so a failed attempt never carries the previous message
     * forward.
     */
    String transactionSuccessMessage;

    public SwipeDetailFragment() {

    }

    /**
     * Passes an empty arguments bundle; the fragment reads no arguments.
     */
    public static SwipeDetailFragment newInstance() {
        Bundle args = new Bundle();
        SwipeDetailFragment fragment = new SwipeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        // Binding comes before setFont and the visibility calls below, because they all use the
        // bound fields.
        View v = inflater.inflate(R.layout.swipedetail_fragment, container, false);
        ButterKnife.bind(this, v);

        // if app does not have all permission previously, pop back and exit from screen
        if (!App.allPermissionGranted) {
            // Returning null gives the fragment no view, so callbacks that check getView() treat
            // the screen as gone.
            getMainActivity().popBackStack(true,false);
            return null;
        }

        setFont();

        // The user id field is prefilled with the member's mobile number.
        etUserid.setText(App.appData().getMemberMobile());


        SuvidhaStatusDataResponse suvidhaStatusDataResponse = App.appData().getSuvidhaStatusDataResponse();

        // When no status response is cached, both PIN sections keep the visibility set in the
        // layout.
        if(suvidhaStatusDataResponse != null) {

            String userMpin = suvidhaStatusDataResponse.getUser_set_pin();

            // A non-empty user_set_pin means a PIN already exists, so PIN entry, forgot-PIN and
            // Proceed are shown. Otherwise only the set-PIN action is shown, so Proceed cannot be
            // tapped before a PIN is set.
            if(JBLUtils.isValidString(userMpin)) {

                llPinBox.setVisibility(View.VISIBLE);
                llSetYourPin.setVisibility(View.GONE);
                tv_forgot_pin.setVisibility(View.VISIBLE);
                tvProceed.setVisibility(View.VISIBLE);
            } else {

                llPinBox.setVisibility(View.GONE);
                llSetYourPin.setVisibility(View.VISIBLE);
                tv_forgot_pin.setVisibility(View.GONE);
                tvProceed.setVisibility(View.GONE);
            }
        }
        return v;
    }

    /**
     * Applies the same typeface to the inputs and to their TextInputLayouts, so the floating hints
     * match the entered text.
     */
    public void setFont() {
        // Set Font Type
        AppData appData = App.appData();
        etUserid.setTypeface(appData.getTypeface300());
        etAmount.setTypeface(appData.getTypeface300());
        etMobilenumber.setTypeface(appData.getTypeface300());
        etPin.setTypeface(appData.getTypeface300());
        hintamount.setTypeface(appData.getTypeface300());
        hintmobilenumber.setTypeface(appData.getTypeface300());
        hintpin.setTypeface(appData.getTypeface300());
        hintuserid.setTypeface(appData.getTypeface300());
    }

    /**
     * The stored PIN is checked first; if none exists, a toast is shown and the method returns
     * false without touching the field errors. Otherwise every check runs without
     * short-circuiting, so all error labels refresh in one tap even when an earlier field already
     * failed.
     */
    public boolean allFieldValidation() {
        boolean success = true;

        SuvidhaStatusDataResponse suvidhaStatusDataResponse = App.appData().getSuvidhaStatusDataResponse();

        String userMpin = null;

        if(suvidhaStatusDataResponse != null) {
            userMpin = suvidhaStatusDataResponse.getUser_set_pin();
        }

        if(!JBLUtils.isValidString(userMpin)) {
            // set pin
            JBLUtils.showToastMessage(getContext(),"Please set your PIN","L");
            return false;
        }

        // userid validation
        if (!userIdEmptyValidation()) {
            success = false;
        }
        // pin validation
        if (!pinEmptyValidation()) {
            success = false;
        }

        // mobilenumber validation
        if (!mobilenumberEmptyValidation()) {
            success = false;
        }

        // payable amount validation
        if (!payableAmountValidation()) {
            success = false;
        }
        return success;
    }

    /*
    for userid empty validation
     */
    public boolean userIdEmptyValidation() {
        String id = etUserid.getText().toString().trim();
        if (!JBLUtils.isValidString(id)) {
            useridError.setText("Please enter your user id name");
            useridError.setVisibility(View.VISIBLE);
            return false;
        } else {
            useridError.setVisibility(View.GONE);
            return true;
        }
    }

    /*
   for pin empty validation
    */
    public boolean pinEmptyValidation() {
        // Compares the JBLUtils.getMd5Hash result of the trimmed entry with the cached hash. For
        // example, typing 1234 passes only if getMd5Hash("1234") equals user_set_pin. When no hash
        // is cached, any non-empty PIN passes here, but allFieldValidation has already returned
        // false in that case.
        String pin = etPin.getText().toString().trim();

        SuvidhaStatusDataResponse suvidhaStatusDataResponse = App.appData().getSuvidhaStatusDataResponse();

        String userPinFromAPI = "";
        if(suvidhaStatusDataResponse != null) {
            userPinFromAPI = suvidhaStatusDataResponse.getUser_set_pin();
        }

        if (!JBLUtils.isValidString(pin)) {
            pinError.setText("Please enter your pin number");
            pinError.setVisibility(View.VISIBLE);
            return false;
        } else if(JBLUtils.isValidString(userPinFromAPI)) {
            if(!JBLUtils.getMd5Hash(pin).equals(userPinFromAPI)) {
                pinError.setText("Please enter valid pin");
                pinError.setVisibility(View.VISIBLE);
                return false;
            }
            pinError.setVisibility(View.GONE);
            return true;
        } else {
            pinError.setVisibility(View.GONE);
            return true;
        }
    }

    /*
   for mobilenumber empty validation
    */
    public boolean mobilenumberEmptyValidation() {
        // Only the length is checked after trimming. "9876543210" passes, while "98765 43210" (11
        // characters) fails; the characters are not checked to be digits.
        String number = etMobilenumber.getText().toString().trim();
        if (!JBLUtils.isValidString(number)) {
            mobileError.setText("Please enter your mobile number");
            mobileError.setVisibility(View.VISIBLE);
            return false;
        } else if(number.length() != 10) {
            mobileError.setText("Please enter valid mobile number");
            mobileError.setVisibility(View.VISIBLE);
            return false;
        } else {
            mobileError.setVisibility(View.GONE);
            return true;
        }
    }

    /*
   for amountError empty validation
    */
    public boolean payableAmountValidation() {
        // Amounts below 1 are rejected: "0.5" fails and "1" passes. Text that Double.parseDouble
        // cannot read throws NumberFormatException, which leaves allFieldValidation and ends the
        // tap in onClick's catch.
        String amount = etAmount.getText().toString().trim();
        if (!JBLUtils.isValidString(amount)) {
            amountError.setText("Please enter your amount");
            amountError.setVisibility(View.VISIBLE);
            return false;
        }else if(Double.parseDouble(amount) < 1) {
            amountError.setText("Please enter valid amount");
            amountError.setVisibility(View.VISIBLE);
            return false;
        } else {
            amountError.setVisibility(View.GONE);
            return true;
        }
    }

    @OnClick(R.id.tv_proceed)
    public void onClick() {
        try {
            if (allFieldValidation()) {
                // The user id text is stored once validation passes and before the network check,
                // so it is saved even when there is no connection.
                App.appData().saveCustomerMobileNumberForSuvidha(etUserid.getText().toString().trim());
                if (JBLUtils.connectedToInternet()) {
                    SuvidhaStatusDataResponse suvidhaStatusDataResponse = App.appData().getSuvidhaStatusDataResponse();
                    if (suvidhaStatusDataResponse != null) {
                        // The username and pin_no come from the cached status response, while the
                        // typed PIN, amount and mobile number come from the form. With no cached
                        // response, nothing is sent.
                        generateUniqueTransId(suvidhaStatusDataResponse.getUsername(),
                                suvidhaStatusDataResponse.getPin_no(),
                                etPin.getText().toString(),
                                Double.parseDouble(etAmount.getText().toString()),
                                etMobilenumber.getText().toString());
                    }
                } else {
                    Timber.e("No internet connection!");
                    JBLUtils.showToastMessage(getContext(), "Please check your internet connection", "L");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request asynchronously with the loading dialog shown. The amount goes out in
     * Double's string form, so 250 becomes "250.0", and the typed PIN is sent only as its hash.
     * defaultPin is not sent here; it is carried into doPayment on success.
     */
    public void generateUniqueTransId(String userId, String defaultPin, String userPin, double amount, String mobileNumber) {
        transactionSuccessMessage = null;
        HashMap<String, String> apiArguments = RestClient.defaultAPIArguments();
        apiArguments.put("userId", userId);
        apiArguments.put("amount", String.valueOf(amount));
        apiArguments.put("user_mobile", mobileNumber);
        apiArguments.put("user_pin", JBLUtils.getMd5Hash(userPin));
        showLoadingDialog();
        Call<SuvidhaUniqueTransIDResponseData> call = RestClient.get().generateUniqueTransId(apiArguments);
        call.enqueue(new JBLRetrofitCallback<SuvidhaUniqueTransIDResponseData>() {
            @Override
            public void onResponse(Call<SuvidhaUniqueTransIDResponseData> call, Response<SuvidhaUniqueTransIDResponseData> response) {
                // The loader is closed before any early return so it never stays on screen. The
                // view check covers a response that arrives after the fragment's view is gone.
                closeLoadingDialog();

                SuvidhaUniqueTransIDResponseData suvidhaUniqueTransIDResponseData = response.body();

                if (getView() == null) {
                    Timber.e("OOPS... It seems, fragment view has destroyed");
                    return;
                } else if (suvidhaUniqueTransIDResponseData == null) {
                    Timber.e("SuvidhaUniqueTransID ResponseData is null, returning");
                    return;
                } else if (suvidhaUniqueTransIDResponseData.getStatus() != 1) {
                    Timber.e("SuvidhaUniqueTransID ResponseData status is not 1, returning");

                    getMainActivity().showSingleMessagePopUp(suvidhaUniqueTransIDResponseData.getMessage(), 0, "OK");

                } else {
                    transactionSuccessMessage = suvidhaUniqueTransIDResponseData.getTransaction_success_message();
                    // The unique reference code becomes secureKey, defaultPin fills the userPin
                    // slot, and mpos_trans_id becomes muid.
                    doPayment(
                            suvidhaUniqueTransIDResponseData.getUnique_reference_code(),
                            userId,
                            defaultPin,
                            amount,
                            mobileNumber,
                            suvidhaUniqueTransIDResponseData.getMpos_trans_id()
                    );
                }
            }

            @Override
            public void onFailure(Call<SuvidhaUniqueTransIDResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Starts the payment inside frameContainer through a new JARClass instance.
     * transactionSuccessMessage must already be set by the transaction-id response. Exceptions are
     * only logged, so a failure here leaves the screen unchanged.
     */
    public void doPayment(String secureKey, String userId, String userPin, double amount, String mobileNumber, String muid) {
        try {
            JARClass jarClass = new JARClass();
            jarClass.setContext(getContext());
            jarClass.startProcess(frameContainer, secureKey, userId, userPin, amount, mobileNumber, muid, transactionSuccessMessage);
        } catch (Exception e) {
            Timber.e("SwipeDetailFragment : error while doing payment" + e);
        }
    }

    @OnClick(R.id.tv_setYourPin)
    public void setYourPin () {

        setYourPINDialog(1);
    }

    @OnClick(R.id.tv_forgot_pin)
    public void forgotPinClicked() {

        // The PIN field is cleared before the reset dialog opens, and type 2 selects the Forgot
        // PIN header.
        etPin.setText("");

        setYourPINDialog(2);
    }

    @Subscribe
    public void onEvent(UserActionEvent event) {

        // Only a completed transaction clears the form, and the user id field is kept. Every other
        // event type is just logged.
        switch (event.myEventType) {
            case RequestMosTransactionComplete: {

                etPin.setText("");
                etMobilenumber.setText("");
                etAmount.setText("");


                break;
            }
            default:
                Timber.v("Not a Rennetix transaction event, returning");
                break;
        }

    }

    @Subscribe
    public void onEvent(AppStatusEvent event) {

        switch (event.myEventType) {
            case StatusOTPReceive: {

                // The event is ignored when no dialog exists or it has been dismissed. Otherwise
                // the OTP string from the extras under "OTP" is written into the dialog's code
                // field.
                if (setPINDialog == null || !setPINDialog.isShowing())
                    break;

                EditText etCode = ((EditText) setPINDialog.findViewById(R.id.et_code));
                etCode.setText(event.getExtras().getString("OTP"));

                break;
            }
            default:
                Timber.v("Not a OTP received event");
                break;
        }

    }

    public void callforgotpinWebservice() {

        HashMap<String,String> hashMap = RestClient.defaultAPIArguments();

        showLoadingDialog();

        Call<ForgotPinResponseData> call = RestClient.get().forgotPin(hashMap);

        call.enqueue(new JBLRetrofitCallback<ForgotPinResponseData>() {
            @Override
            public void onResponse(Call<ForgotPinResponseData> call, Response<ForgotPinResponseData> response) {

                closeLoadingDialog();

                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                ForgotPinResponseData responseData = response.body();

                if (responseData == null) {
                    Timber.e(" response is null, returning");
                } else if (responseData.getStatus() != 1) {
                    Timber.e(" status not 1, returning");
                    JBLUtils.showToastMessage(getContext(), responseData.getMessage(), "L");
                } else {

                    MainActivity mainActivity = getMainActivity();
                    mainActivity.showSingleMessagePopUp(responseData.getMessage(), 0, "OK");
                }
            }

            @Override
            public void onFailure(Call<ForgotPinResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    public void setYourPINDialog(int transactionType) {

        // A new dialog is built on every call and replaces setPINDialog, so the OTP event and
        // verify callback always target the latest one. Back press may cancel it, but taps outside
        // do not.
        setPINDialog = new Dialog(getContext(),R.style.JBLFadeInDialog);
        setPINDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        setPINDialog.setContentView(R.layout.set_your_pin_dialog);
        setPINDialog.setCanceledOnTouchOutside(false);
        setPINDialog.setCancelable(true);


        TextView tvHeader = (TextView) setPINDialog.findViewById(R.id.tv_header);
        EditText etUserPin = (EditText)setPINDialog.findViewById(R.id.et_userPin);
        TextView tv_userPINError = (TextView)setPINDialog.findViewById(R.id.tv_userPINError);
        EditText etUserConfirmPin = (EditText)setPINDialog.findViewById(R.id.et_userConfirmPin);
        TextView tvUserConfirmPINError = (TextView)setPINDialog.findViewById(R.id.tv_userConfirmPINError);
        EditText etCode = (EditText)setPINDialog.findViewById(R.id.et_code);
        TextView tvCodeError = (TextView)setPINDialog.findViewById(R.id.tv_codeError);

        TextView tvResendCode = (TextView)setPINDialog.findViewById(R.id.tv_resendCode);
        TextView tvOk = (TextView)setPINDialog.findViewById(R.id.tv_ok);

        // set header
        if(transactionType == 1) { // new pin
            tvHeader.setText("Set Your PIN");
        } else { // old pin
            tvHeader.setText("Forgot PIN?");
        }

        String resendMessage = "If you have not received Code in 5 min,\nPlease click <font color='blue'> Resend Code</font>";
        tvResendCode.setText(Html.fromHtml(resendMessage));

        // Values are read at tap time. Only when all three fields validate are the PIN and OTP
        // sent for verification, and the dialog stays open until that verification succeeds.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String userPin = etUserPin.getText().toString();
                String userConfirmPin = etUserConfirmPin.getText().toString();
                String otpNo = etCode.getText().toString();

                boolean isValidated = validateFields(userPin,
                        userConfirmPin,
                        otpNo,
                        tv_userPINError,
                        tvUserConfirmPINError,
                        tvCodeError);

                if(isValidated) {
                    callVerifyOTP(userPin,otpNo);
                }

            }
        });

        tvResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                callResendOTP();

            }
        });

        // An OTP is requested as soon as the dialog opens, so the user does not have to tap Resend
        // first.
        callResendOTP();
        setPINDialog.show();

    }

    /**
     * Each field is checked independently, so all three error labels update together. The confirm
     * check compares the raw text, so "1234" and "1234 " do not match. No length or digit rule is
     * applied beyond isValidString.
     */
    public boolean validateFields(
            String userPin,
            String userConfirmPin,
            String otpNo,
            TextView tvUserPINError,
            TextView tvUserConfirmPINError,
            TextView tvOTPError) {
        
        boolean isValid = true;
        
        if(!JBLUtils.isValidString(userPin)) {
            isValid = false;
            tvUserPINError.setText("Please enter valid PIN");
            tvUserPINError.setVisibility(View.VISIBLE);
        } else {
            tvUserPINError.setVisibility(View.GONE);
        }
        
        if(!JBLUtils.isValidString(userConfirmPin)) {
            isValid = false;
            tvUserConfirmPINError.setText("Please enter valid PIN");
            tvUserConfirmPINError.setVisibility(View.VISIBLE);
        } else if(!userPin.equals(userConfirmPin)) {
            isValid = false;
            tvUserConfirmPINError.setText("Both PIN should match");
            tvUserConfirmPINError.setVisibility(View.VISIBLE);
        } else {
            tvUserConfirmPINError.setVisibility(View.GONE);
        }
        
        if(!JBLUtils.isValidString(otpNo)) {
            isValid = false;
            tvOTPError.setText("Please enter valid code");
            tvOTPError.setVisibility(View.VISIBLE);
        } else {
            tvOTPError.setVisibility(View.GONE);
        }
        
        return  isValid;
    }

    /**
     * Requests a new OTP using only the default arguments. A status other than 1 shows the server
     * message as a toast; a null body or a success gives no feedback.
     */
    public void callResendOTP() {

        HashMap<String,String> hashMap = RestClient.defaultAPIArguments();

        showLoadingDialog();

        Call<CommonResponseData> call = RestClient.get().generateMPinOTP(hashMap);

        call.enqueue(new JBLRetrofitCallback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {

                closeLoadingDialog();

                CommonResponseData commonResponseData = response.body();

                if(commonResponseData != null) {

                    if(commonResponseData.getStatus() != 1) {
                        JBLUtils.showToastMessage(
                                getContext(),
                                commonResponseData.getMessage(),
                                "L");
                    }
                }

            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * The new PIN is sent only as its getMd5Hash result, together with the OTP as typed.
     */
    public void callVerifyOTP(String mPin,String otpNo) {

        HashMap<String,String> hashMap = RestClient.defaultAPIArguments();

        hashMap.put("user_mpin_no", JBLUtils.getMd5Hash(mPin));
        hashMap.put("otpno",otpNo);

        showLoadingDialog();

        Call<JustPayMPinOtpResponseData> call = RestClient.get().verifyMPinOtp(hashMap);

        call.enqueue(new JBLRetrofitCallback<JustPayMPinOtpResponseData>() {
            @Override
            public void onResponse(Call<JustPayMPinOtpResponseData> call, Response<JustPayMPinOtpResponseData> response) {

                closeLoadingDialog();
                JustPayMPinOtpResponseData justPayMPinOtpResponseData = response.body();
                if(justPayMPinOtpResponseData != null) {
                    if(justPayMPinOtpResponseData.getStatus() != 1) {
                        JBLUtils.showToastMessage(
                                getContext(),
                                justPayMPinOtpResponseData.getMessage(),
                                "L"
                        );
                    } else {

                        // close dialog
                        if (setPINDialog != null && setPINDialog.isShowing()) {
                            setPINDialog.dismiss();
                        }

                        // update mpin in cache
                        SuvidhaStatusDataResponse suvidhaStatusDataResponse = App.appData().getSuvidhaStatusDataResponse();
                        if(suvidhaStatusDataResponse != null) {

                            // Caching the hash of the new PIN is what lets pinEmptyValidation
                            // accept it. It is stored only when a status response is already
                            // cached.
                            App.appData().updateUserMPIN(JBLUtils.getMd5Hash(mPin));
                        }

                        if (getView() == null) {
                            Timber.e("View seems to have been destroyed, not updating views");
                            return;
                        }

                        // Matches the PIN-set branch of onCreateView, so Proceed becomes available
                        // without reopening the screen.
                        llPinBox.setVisibility(View.VISIBLE);
                        llSetYourPin.setVisibility(View.GONE);
                        tv_forgot_pin.setVisibility(View.VISIBLE);
                        tvProceed.setVisibility(View.VISIBLE);

                    }
                }

            }

            @Override
            public void onFailure(Call<JustPayMPinOtpResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no references to the destroyed view.
        ButterKnife.unbind(this);
    }

}
