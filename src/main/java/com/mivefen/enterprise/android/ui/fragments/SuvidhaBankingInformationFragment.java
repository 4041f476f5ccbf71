/*
 * Shows a bank details form with four fields (account holder's name, account number, bank name and
 * IFSC code) and confirms the submitted details with a one-time password. Each field is checked
 * for empty text when it loses focus, and the IFSC field is also checked on the keyboard's done
 * action. Each check turns the row's border red or black and shows or hides its error text. In
 * edit mode 1 the form is filled from the server and locked. callGenerateOTP opens an OTP dialog
 * whose submit sends the OTP with the field values through callVerifyOTP, and an OTP that arrives
 * as an AppStatusEvent is typed into that dialog.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.BankInformationDataResponse;
import com.mivefen.enterprise.android.webservice.response.SuvidhaGenerateOtpResponse;
import com.mivefen.enterprise.android.webservice.response.VerifySuvidhaOTPResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class SuvidhaBankingInformationFragment extends JBLEventRegisteredFragment
{

    @Bind(R.id.ll_beneficiary_name) LinearLayout ll_beneficiary_name;
    @Bind(R.id.et_beneficiary_name) EditText et_beneficiary_name;
    @Bind(R.id.beneficiaryNameError) TextView beneficiaryNameError;

    @Bind(R.id.ll_account_number) LinearLayout ll_account_number;
    @Bind(R.id.et_account_number) EditText et_account_number;
    @Bind(R.id.accountNumberError) TextView accountNumberError;

    @Bind(R.id.ll_bank_name) LinearLayout ll_bank_name;
    @Bind(R.id.et_bankname) EditText et_bankname;
    @Bind(R.id.bankNameError) TextView bankNameError;

    @Bind(R.id.ll_ifsc_code) LinearLayout ll_ifsc_code;
    @Bind(R.id.et_ifsc_code) EditText et_ifsc_code;
    @Bind(R.id.ifscCodeError) TextView ifscCodeError;

    @Bind(R.id.hint_bankname) TextInputLayout hintBankname;
    @Bind(R.id.hint_accountnumber) TextInputLayout hintAccountnumber;
    @Bind(R.id.hint_beneficiary_name) TextInputLayout hintBranchname;
    @Bind(R.id.hint_ifsccode) TextInputLayout hintIfsccode;

    /**
     * Read from the arguments in onCreateView. A value of 1 loads and locks the saved details, and
     * it makes a verified OTP show the update dialog instead of moving on to
     * SuvidhaThankYouFragment. Any other value, including the default 0, leaves the form empty and
     * editable.
     */
    int editMode;

    /**
     * Puts editMode into the fragment arguments instead of a field so it survives fragment
     * recreation. onCreateView reads it back with a default of 0.
     */
    public static SuvidhaBankingInformationFragment newInstance(int editMode)
    {
        Bundle args = new Bundle();
        args.putInt("editMode", editMode);
        SuvidhaBankingInformationFragment bankingInformationFragment = new SuvidhaBankingInformationFragment();
        bankingInformationFragment.setArguments(args);
        return bankingInformationFragment;
    }
    /**
     * Stores disableEditing and showHeader under their own keys, alongside editMode.
     */
    public static SuvidhaBankingInformationFragment newInstance(int editMode,boolean disableEditing,boolean showHeader)
    {
        Bundle args = new Bundle();
        args.putInt("editMode", editMode);
        args.putBoolean("disableEditing", disableEditing);
        args.putBoolean("showHeader", showHeader);
        SuvidhaBankingInformationFragment bankingInformationFragment = new SuvidhaBankingInformationFragment();
        bankingInformationFragment.setArguments(args);
        return bankingInformationFragment;
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.bankinginformation_fragment, container, false);

        ButterKnife.bind(this, view);

        // Without every permission, the fragment asks MainActivity to pop it and returns no view,
        // so none of the setup below runs.
        if (App.allPermissionGranted==false)
        {
            MainActivity mainActivity = getMainActivity();
            mainActivity.popBackStack(true, false);
            return null;

        }
        // A missing key yields 0, which gives the editable, empty form.
        editMode = getArguments().getInt("editMode", 0);

        // The fields are locked right away, before the fetch answers, and they are locked again
        // once the response fills them.
        if(editMode==1)
        {
            callWebserviceToFetchBankDetails();
            disableAllFields();
        }
        setCustomFocusChangeListener();
        setFont();

        et_ifsc_code.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the done action validates. Returning false leaves the event unconsumed, so
                // the keyboard's default done handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    ifscCodeEmptyValidation();
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Each field gets its own listener instance, but the listener picks which check to run by
     * comparing the view it is given with the fragment's fields.
     */
    public void setCustomFocusChangeListener()
    {
        et_bankname.setOnFocusChangeListener(new FocusChangeListener(et_bankname));
        et_account_number.setOnFocusChangeListener(new FocusChangeListener(et_account_number));
        et_beneficiary_name.setOnFocusChangeListener(new FocusChangeListener(et_beneficiary_name));
        et_ifsc_code.setOnFocusChangeListener(new FocusChangeListener(et_ifsc_code));
    }
    /**
     * Inputs and error texts use the 100 typeface, while the floating hint layouts use the 300
     * one.
     */
    public void setFont()
    {
        AppData appData=App.appData();

        et_bankname.setTypeface(appData.getTypeface100());
        bankNameError.setTypeface(appData.getTypeface100());

        et_account_number.setTypeface(appData.getTypeface100());
        accountNumberError.setTypeface(appData.getTypeface100());

        et_beneficiary_name.setTypeface(appData.getTypeface100());
        beneficiaryNameError.setTypeface(appData.getTypeface100());

        et_ifsc_code.setTypeface(appData.getTypeface100());
        ifscCodeError.setTypeface(appData.getTypeface100());

        hintAccountnumber.setTypeface(appData.getTypeface300());
        hintBankname.setTypeface(appData.getTypeface300());
        hintBranchname.setTypeface(appData.getTypeface300());
        hintIfsccode.setTypeface(appData.getTypeface300());
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. An
     * invalid number, or no MainActivity because the fragment is detached, makes this do nothing.
     */
    public void dialCallCentreNumber(String tollFreeNumber)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL);

        if (JBLUtils.isValidString(tollFreeNumber))
        {
            String callUri = "tel:" + tollFreeNumber;
            MainActivity mainActivity=getMainActivity();
            if (mainActivity != null)
            {
                intent.setData(Uri.parse(callUri));
                getMainActivity().startActivity(intent);
            }
        }

    }

    /**
     * Runs all four checks without stopping at the first failure, so every empty field shows its
     * error at once. For example, with the name and IFSC blank, both rows turn red and false is
     * returned even though the account number and bank name pass.
     */
    public boolean allFieldValidation()
    {
        boolean validate=true;
        if (beneficiaryNameEmptyValidation()==false)
        {
            validate = false;
        }
        if (accountNumberEmptyValidation()==false)
        {
            validate = false;
        }
        if (bankNameEmptyValidation()==false)
        {
            validate = false;
        }
        if (ifscCodeEmptyValidation()==false)
        {
            validate = false;
        }

        return validate;
    }
    /**
     * The text is trimmed first, so a name made only of spaces reaches isValidString as an empty
     * string. A failing check paints the row's border red and shows the message. A passing check
     * restores the black border and hides the message, so running it again after the user types
     * clears an earlier error.
     */
    public boolean beneficiaryNameEmptyValidation()
    {
        boolean valid=false;
        String beneficiaryName=et_beneficiary_name.getText().toString().trim();
        if(JBLUtils.isValidString(beneficiaryName)==false)
        {
            ll_beneficiary_name.setBackgroundResource(R.drawable.border_bottom_red);
            beneficiaryNameError.setText("Please enter account holder's name");
            beneficiaryNameError.setVisibility(View.VISIBLE);
        }
        else
        {
            beneficiaryNameError.setVisibility(View.GONE);
            ll_beneficiary_name.setBackgroundResource(R.drawable.border_bottom_black);
            valid=true;
        }
        return valid;
    }
    /**
     * Uses the same trim and red/black border pattern as the name check, applied to the account
     * number row.
     */
    public boolean accountNumberEmptyValidation()
    {
        boolean valid=false;
        String accountNumber=et_account_number.getText().toString().trim();
        if(JBLUtils.isValidString(accountNumber)==false)
        {
            ll_account_number.setBackgroundResource(R.drawable.border_bottom_red);
            accountNumberError.setText("Please enter your account number");
            accountNumberError.setVisibility(View.VISIBLE);
        }
        else
        {
            accountNumberError.setVisibility(View.GONE);
            ll_account_number.setBackgroundResource(R.drawable.border_bottom_black);
            valid=true;
        }
        return valid;
    }
    /**
     * The bank name version of the same check. Its result feeds allFieldValidation, and it also
     * runs from the focus listener.
     */
    public boolean bankNameEmptyValidation()
    {
        boolean valid=false;
        String bankName=et_bankname.getText().toString().trim();
        if(JBLUtils.isValidString(bankName)==false)
        {
            ll_bank_name.setBackgroundResource(R.drawable.border_bottom_red);
            bankNameError.setText("Please enter your bank name");
            bankNameError.setVisibility(View.VISIBLE);
        }
        else
        {
            bankNameError.setVisibility(View.GONE);
            ll_bank_name.setBackgroundResource(R.drawable.border_bottom_black);
            valid=true;
        }
        return valid;
    }
    /**
     * After trimming, the matches("") test is true only for empty text. This check runs on focus
     * loss and on the keyboard's done action.
     */
    public boolean ifscCodeEmptyValidation()
    {
        boolean valid=false;
        String ifscCode=et_ifsc_code.getText().toString().trim();
        if(JBLUtils.isValidString(ifscCode)==false || ifscCode.matches("") )
        {
            ll_ifsc_code.setBackgroundResource(R.drawable.border_bottom_red);
            ifscCodeError.setText("Please enter your bank's IFSC code");
            ifscCodeError.setVisibility(View.VISIBLE);
        }
        else
        {
            ifscCodeError.setVisibility(View.GONE);
            ll_ifsc_code.setBackgroundResource(R.drawable.border_bottom_black);
            valid=true;
        }
        return valid;
    }
    /**
     * Requests the saved bank details with the default API arguments. On a response with status 1,
     * it copies them into the four fields and locks them.
     */
    public void callWebserviceToFetchBankDetails()
    {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();

        showLoadingDialog();
        RestClient.get().fetchBankingformation(arguments).enqueue(new JBLRetrofitCallback<BankInformationDataResponse>()
        {
            @Override public void onResponse(Call<BankInformationDataResponse> call, Response<BankInformationDataResponse> response)
            {
                // The loading dialog is closed before any early return, so it never stays up when
                // the view is gone or the body cannot be used.
                closeLoadingDialog();

                // The response can arrive after the view is destroyed, and then the bound fields
                // may no longer point at live views.
                if (getView() == null)
                {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                BankInformationDataResponse responsedata = response.body();
                if (responsedata == null)
                {
                    Timber.e(" response is null, returning");
                    return;
                }
                // Any status other than 1 leaves the fields as they are, still locked from
                // onCreateView.
                if (responsedata.getStatus() != 1)
                {
                    Timber.e(" response status is not 1, returning");
                    return;
                }
                et_beneficiary_name.setText(responsedata.getBeneficiary_name());
                // Only the account number is trimmed before it is shown.
                et_account_number.setText(responsedata.getAccountNumber().trim());
                et_bankname.setText(responsedata.getBankName());
                et_ifsc_code.setText(responsedata.getIfscNumber());
                disableAllFields();
             }

            @Override public void onFailure(Call<BankInformationDataResponse> call, Throwable t)
            {
                // The base callback's failure handling runs first, then the loading dialog is
                // closed.
                super.onFailure(call, t);

                closeLoadingDialog();
            }
        });
    }
    private void enableAllFileds()
    {
        et_beneficiary_name.setEnabled(true);
        et_account_number.setEnabled(true);
        et_bankname.setEnabled(true);
        et_ifsc_code.setEnabled(true);
        et_beneficiary_name.requestFocus();
    }
    /**
     * Turns off editing on the four inputs. The error texts and borders keep whatever state the
     * last check left them in.
     */
    private void disableAllFields()
    {
        et_beneficiary_name.setEnabled(false);
        et_account_number.setEnabled(false);
        et_bankname.setEnabled(false);
        et_ifsc_code.setEnabled(false);
    }
    /**
     * Asks the server to send an OTP using only the default API arguments. The form values are
     * sent later, together with the OTP, by callVerifyOTP.
     */
    public void callGenerateOTP()
    {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();

        showLoadingDialog();
        RestClient.get().getSuvidhaGenerateOTP(arguments).enqueue(new JBLRetrofitCallback<SuvidhaGenerateOtpResponse>()
        {
            @Override public void onResponse(Call<SuvidhaGenerateOtpResponse> call, Response<SuvidhaGenerateOtpResponse> response)
            {
                closeLoadingDialog();

                if (getView() == null)
                {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                SuvidhaGenerateOtpResponse suvidhaGenerateOtpResponse = response.body();
                if (suvidhaGenerateOtpResponse == null)
                {
                    Timber.e("response is null, returning");
                    return;
                }
                if (suvidhaGenerateOtpResponse.getStatus() != 1)
                {
                    Timber.e(" response status is not 1, returning");
                    return;
                }

                // Resend calls this method while the dialog is open, so this check keeps a second
                // dialog from stacking over the first. The first call, with no dialog yet, opens
                // it.
                if(suvidhOTPdialog == null || !suvidhOTPdialog.isShowing())
                    showsuvidhaOtpPopup();
            }

            @Override public void onFailure(Call<SuvidhaGenerateOtpResponse> call, Throwable t)
            {
                super.onFailure(call, t);

                closeLoadingDialog();
            }
        });

    }

    /**
     * Holds the most recent OTP dialog. The generate callback, the OTP event handler and the
     * verify callback all read it, and the verify callback dismisses it on success.
     */
    Dialog suvidhOTPdialog;
    /**
     * Builds a new dialog each time it is called and replaces the reference stored in
     * suvidhOTPdialog.
     */
    public void showsuvidhaOtpPopup()
    {
        suvidhOTPdialog = new Dialog(getContext(), R.style.JBLFadeInDialog);
        suvidhOTPdialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        suvidhOTPdialog.setCancelable(true);
        // Back can close the dialog, but a tap outside it cannot.
        suvidhOTPdialog.setCanceledOnTouchOutside(false);
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws.
        suvidhOTPdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        suvidhOTPdialog.setContentView(R.layout.suvidha_otp_confrimation_dialog);

        TextView tv_verificationLabel=(TextView) suvidhOTPdialog.findViewById(R.id.tv_verificationLabel);
        TextView tv_otpmobileno=(TextView) suvidhOTPdialog.findViewById(R.id.tv_otpmobileno);
        final EditText et_religareotp_no=(EditText) suvidhOTPdialog.findViewById(R.id.et_religareotp_no);
        TextView tv_submit=(TextView) suvidhOTPdialog.findViewById(R.id.tv_submit);
        TextView tv_resend=(TextView) suvidhOTPdialog.findViewById(R.id.tv_resend);
        final TextView tv_otp_error=(TextView) suvidhOTPdialog.findViewById(R.id.tv_otp_error);

        // Shows the member's mobile number, which is the same value sent as mobileno when
        // verifying.
        tv_otpmobileno.setText(App.appData().getMemberMobile());
        tv_resend.setText(Html.fromHtml("If you have not received OTP in 5 min, please click <font color=\"blue\">Resend OTP</font>"));

        suvidhOTPdialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener()
        {
             @Override public void onClick(View v)
            {
                 // Unlike the form fields, the OTP text is used untrimmed.
                 String otp=et_religareotp_no.getText().toString();
                if(JBLUtils.isValidString(otp))
                {
                    callVerifyOTP(tv_otp_error,otp);
                    // callVerifyOTP only queues the request, so this hide runs before the answer
                    // comes back. A rejected OTP shows the error again with the server's message.
                    tv_otp_error.setVisibility(View.GONE);
                }
                else
                {
                    tv_otp_error.setText("Please enter your OTP");
                    tv_otp_error.setVisibility(View.VISIBLE);
                }

            }
        });
        suvidhOTPdialog.findViewById(R.id.tv_resend).setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Clears the old entry before a new OTP is requested. The generate callback keeps
                // this dialog because it is still showing.
                et_religareotp_no.setText("");
                callGenerateOTP();
            }
        });
        suvidhOTPdialog.show();
    }

    /**
     * Receives AppStatusEvent posts from EventBus. Only StatusOTPReceive events are used, and only
     * when their extras hold an OTP string under the "OTP" key that passes isValidString. Every
     * other event is dropped, at most with a log line.
     */
    @Subscribe
    public void onEvent(AppStatusEvent event)
    {
        if(event.myEventType != AppStatusEvent.EventType.StatusOTPReceive)
        {
            Timber.v("Not OTP receive event,returning");
            return;
        }

        Bundle bundle = event.getExtras();
        if(bundle == null)
        {
            Timber.e("OTP not provided from SMSReceiver");
            return;
        }

        String otpNumber = bundle.getString("OTP");
        if (!JBLUtils.isValidString(otpNumber))
        {
            return;
        }

        // Only autofill while the OTP dialog is still showing
        if (suvidhOTPdialog == null || !suvidhOTPdialog.isShowing())
        {
            return;
        }

        // The input is found again by id because the popup's local reference is not kept on the
        // fragment. Filling it does not submit, so the user still has to tap submit.
        EditText suvidhaOtpEditText = (EditText)suvidhOTPdialog.findViewById(R.id.et_religareotp_no);
        if (suvidhaOtpEditText != null)
        {
            suvidhaOtpEditText.setText(otpNumber);
        }
    }

    /**
     * Sends the OTP with the member's mobile number and the current, untrimmed text of all four
     * fields. The details sent are therefore whatever the form shows at the moment of submit.
     */
    public void callVerifyOTP(final TextView otpErrorTV, String otp)
    {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        arguments.put("otpno", otp);
        arguments.put("mobileno", App.appData().getMemberMobile());
        arguments.put("bank_name", et_bankname.getText().toString());
        arguments.put("beneficiary_name", et_beneficiary_name.getText().toString());
        arguments.put("IFSC_number", et_ifsc_code.getText().toString());
        arguments.put("account_number", et_account_number.getText().toString());

        showLoadingDialog();
        RestClient.get().getVerifySuvidhaOTP(arguments).enqueue(new JBLRetrofitCallback<VerifySuvidhaOTPResponse>()
        {
            @Override public void onResponse(Call<VerifySuvidhaOTPResponse> call, Response<VerifySuvidhaOTPResponse> response)
            {
                closeLoadingDialog();

                if (getView() == null)
                {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                VerifySuvidhaOTPResponse verifySuvidhaOTPResponse = response.body();
                if (verifySuvidhaOTPResponse == null)
                {
                    Timber.e("otp validation response is null, not going to do anything");
                    return;
                }
                // A rejected OTP keeps the dialog open and shows the server's message in its error
                // text, so the user can retry or resend.
                if(verifySuvidhaOTPResponse.getStatus() != 1)
                {
                    Timber.e("Otp validation response status is not 1, not going to do anything");
                    otpErrorTV.setText(verifySuvidhaOTPResponse.getMessage());
                    otpErrorTV.setVisibility(View.VISIBLE);

                    return;
                }
                otpErrorTV.setVisibility(View.GONE);
                // Closing the OTP dialog before either next step keeps it from sitting over the
                // success dialog or the next fragment.
                suvidhOTPdialog.dismiss();
                // Edit mode 1 stays on this screen and shows a success dialog. Any other mode
                // posts a MainFragmentReplaceEvent carrying the thank-you fragment built with 3.
                if(editMode == 1)
                {
                    showSuccessfullyUpdatedDialog(verifySuvidhaOTPResponse.getMessage());
                    AnalyticsFeature.getInstance(App.getAppContext()).suvidha("Suvidha OTP Confirm");
                }
                else
                {
                    JBLBaseFragment agreementFragment = SuvidhaThankYouFragment.newInstance(3);
                    EventBus.getDefault().post(new MainFragmentReplaceEvent(agreementFragment));
                }
            }

            @Override public void onFailure(Call<VerifySuvidhaOTPResponse> call, Throwable t)
            {
                super.onFailure(call, t);

                closeLoadingDialog();
            }
        });
    }


    /**
     * The dialog cannot be cancelled at all, so OK is the only way out. OK dismisses it, passes 3
     * to updateSuvidhaStatus and pops this fragment off the back stack.
     */
    public void showSuccessfullyUpdatedDialog(String message)
    {
        final Dialog successUpdateDialog = new Dialog(getContext(), R.style.JBLFadeInDialog);
        successUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        successUpdateDialog.setCancelable(false);
        successUpdateDialog.setCanceledOnTouchOutside(false);
        successUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        successUpdateDialog.setContentView(R.layout.suvidha_success_update_dialog);

        AppData appData=App.appData();
        TextView message_to_show=(TextView) successUpdateDialog.findViewById(R.id.message_to_show);
        TextView tv_ok=(TextView) successUpdateDialog.findViewById(R.id.tv_ok);

        message_to_show.setTypeface(appData.getTypeface100());
        tv_ok.setTypeface(appData.getTypeface500());

        message_to_show.setText(message);

        tv_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                successUpdateDialog.dismiss();
                App.appData().updateSuvidhaStatus(3);
                popBackStack();
            }
        });

        successUpdateDialog.show();
    }

    /**
     * Validates only when focus leaves a field, so errors appear as the user moves on rather than
     * while typing.
     */
    public class FocusChangeListener implements View.OnFocusChangeListener
    {
        EditText editText;

        FocusChangeListener(EditText editText)
        {
            this.editText = editText;
        }
        @Override public void onFocusChange(View v, boolean hasFocus)
        {
            if (!hasFocus) {
                // An identity comparison against the bound fields picks the check. A view that is
                // none of the four is ignored.
                if (v == et_bankname) {
                    bankNameEmptyValidation();
                }
                else if (v == et_account_number) {
                    accountNumberEmptyValidation();
                }
                else if (v == et_beneficiary_name)
                {
                    beneficiaryNameEmptyValidation();
                }
                else if (v == et_ifsc_code)
                {
                    ifscCodeEmptyValidation();
                }
            }


        }
    }
}
