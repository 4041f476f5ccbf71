/*
 * Runs a change-password screen with fields for the old password, new password and confirmation.
 * Each field is checked when it loses focus, and the confirm field is also checked on the
 * keyboard's Done action. Tapping the submit row re-checks all three fields. If they all pass, the
 * old and new passwords are hashed and sent to the web service; otherwise focus jumps to the first
 * invalid field. allValidation and changePassword share that field through errorView. onCreateView
 * must bind the views before setFont and addFocusChangeListener use them.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.ChangePasswordDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The bound fields are package-private so that the generated binder can assign them.
 */
public class FragmentChangePassword extends JBLBaseFragment {

    @Bind(R.id.linear_old_password)
    LinearLayout linear_old_password;
    @Bind(R.id.linear_new_password)
    LinearLayout linear_new_password;
    @Bind(R.id.linear_confirm_password)
    LinearLayout linear_confirm_password;
    @Bind(R.id.linear_changepassword)
    LinearLayout linear_changepassword;
    @Bind(R.id.header)
    LinearLayout header;

    @Bind(R.id.tv_changePassLabel)
    TextView tv_changePassLabel;
    @Bind(R.id.tv_oldPassword_error)
    TextView tv_oldPassword_error;
    @Bind(R.id.tv_newPassword_error)
    TextView tv_newPassword_error;
    @Bind(R.id.tv_confirm_password_error)
    TextView tv_confirm_password_error;
    @Bind(R.id.tv_business_signup)
    TextView business_signup;


    @Bind(R.id.et_old_password)
    EditText et_old_password;
    @Bind(R.id.et_new_password)
    EditText et_new_password;
    @Bind(R.id.et_confirm_password)
    EditText et_confirm_password;


    @Bind(R.id.oldPassword_Hint)
    TextInputLayout oldPassword_Hint;
    @Bind(R.id.newPassword_Hint)
    TextInputLayout newPassword_Hint;
    @Bind(R.id.confirmNewPassword_Hint)
    TextInputLayout confirmNewPassword_Hint;

    boolean validate_flag = false;
    /**
     * Taken once when the fragment is constructed and used only in setFont to supply typefaces.
     */
    AppData appData = App.appData();
    /**
     * Holds the first failing field from the most recent allValidation, or null when every field
     * passed.
     */
    View errorView = null;

    /**
     * Factory method
     *
     */
    public static FragmentChangePassword newInstance(boolean showHeader) {
        // The "showHeader" key must match the one onCreateView reads; storing it in the arguments
        // lets the flag survive when the fragment is re-created.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showHeader", showHeader);
        FragmentChangePassword fragmentChangePassword = new FragmentChangePassword();
        fragmentChangePassword.setArguments(bundle);
        return fragmentChangePassword;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Every field stays null until this call, so the header, font and listener steps below
        // must come after it.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments, the header keeps whatever visibility the layout gives it.
        if (bundle != null) {
            boolean showHeader = bundle.getBoolean("showHeader");
            if (showHeader) {
                header.setVisibility(View.VISIBLE);
            } else {
                header.setVisibility(View.GONE);
            }
        }
        setFont();
        addFocusChangeListener();
        return view;
    }

    public void addFocusChangeListener() {
        // Each field gets its own listener instance, but the listener finds the right validator by
        // comparing the view it receives.
        et_old_password.setOnFocusChangeListener(new focusChnageListener(et_old_password));
        et_new_password.setOnFocusChangeListener(new focusChnageListener(et_new_password));
        et_confirm_password.setOnFocusChangeListener(new focusChnageListener(et_confirm_password));
        et_confirm_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Validation runs on the keyboard's Done action, or when an Enter key event is
                // present.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    confirmNewPasswordValidation();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @OnClick(R.id.linear_changepassword)
    void changePassword() {
        // allValidation runs all three checks, so every error label updates even when the first
        // field fails.
        if (allValidation()) {
            callChangePassWordWS();
        } else {
            if (errorView == null) {
                Timber.e("unable to set focus on view having error");
            } else {
                // The parent is asked to bring the field into view before it takes focus, so a
                // field scrolled off screen still becomes visible.
                errorView.getParent().requestChildFocus(errorView, errorView);
                errorView.requestFocus();
            }
        }
    }

    private void callChangePassWordWS() {
        // The confirmation is not sent because validation has already ensured it equals the new
        // password.
        HashMap<String, String> params = RestClient.defaultAPIArguments();
        // Both passwords pass through JBLUtils.getMd5Hash before they go into params, so this
        // method never places the typed text there.
        params.put("old_password", JBLUtils.getMd5Hash(et_old_password.getText().toString()));
        params.put("new_password", JBLUtils.getMd5Hash(et_new_password.getText().toString()));
        // Both callbacks close this dialog, so it never outlives the request.
        showLoadingDialog();
        Call<ChangePasswordDataResponse> callBackPriceList = RestClient.get().getChangePasswordData(params);
        callBackPriceList.enqueue(new JBLRetrofitCallback<ChangePasswordDataResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordDataResponse> call, Response<ChangePasswordDataResponse> response) {
                // The dialog is closed before the view check, so it is dismissed even when the
                // view is gone and handling stops.
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                try {
                    ChangePasswordDataResponse changePasswordResponce = response.body();
                    if (changePasswordResponce == null) {
                        Timber.e("Couldn't get change password data response");
                        return;
                    }
                    String msg = changePasswordResponce.getMessage();
                    // A status of 1 counts as success and shows the server message as a toast; any
                    // other status shows the same message in an alert.
                    if (changePasswordResponce.getStatus() == 1) {
                        JBLUtils.showToastMessage(getContext(), msg, "S");
                        // Focus moves to the old-password field before the fields are cleared. The
                        // field losing focus is therefore validated while it still holds text. For
                        // example, if confirm held "secret1", it passes and its error stays
                        // hidden; clearing first would show "Please confirm your new password".
                        et_old_password.requestFocus();
                        et_old_password.setText("");
                        et_new_password.setText("");
                        et_confirm_password.setText("");

                    } else {
                        showalert(msg);
                    }


                } catch (Exception e) {
                    Timber.e(e, "Caught exception!");
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordDataResponse> call, Throwable t) {
                // The base callback's failure handling runs first, then the loading dialog is
                // closed.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });

    }



    /**
     * Shows a simple dialog whose OK button only dismisses it.
     */
    public void showalert(String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setMessage(msg);
        alert.setPositiveButton("OK", null);
        alert.show();
    }


    /**
     * Labels, error texts and hint layouts use getTypeface300, while business_signup uses
     * getTypeface500.
     */
    public void setFont() {
        tv_changePassLabel.setTypeface(appData.getTypeface300());
        tv_oldPassword_error.setTypeface(appData.getTypeface300());
        tv_newPassword_error.setTypeface(appData.getTypeface300());
        tv_confirm_password_error.setTypeface(appData.getTypeface300());
        business_signup.setTypeface(appData.getTypeface500());
        oldPassword_Hint.setTypeface(appData.getTypeface300());
        newPassword_Hint.setTypeface(appData.getTypeface300());
        confirmNewPassword_Hint.setTypeface(appData.getTypeface300());
        business_signup.setTypeface(appData.getTypeface500());
    }


    /**
     * Only the first failing rule is shown: invalid or empty text first, then a length under 6.
     * For example, "abc12" has length 5, so the minimum-length message appears. The method returns
     * true only when the error label is hidden.
     */
    private boolean oldPasswordEmptyValidation() {
        boolean validateFlag = false;
        String Password = et_old_password.getText().toString();
        if (!JBLUtils.isValidString(Password)) {
            tv_oldPassword_error.setText("Please enter your old password");
            tv_oldPassword_error.setVisibility(TextView.VISIBLE);
        } else if (Password.length() < 6) {
            tv_oldPassword_error.setText(getResources().getString(R.string.Password_minimum_6_Characters));
            tv_oldPassword_error.setVisibility(TextView.VISIBLE);
        } else {
            tv_oldPassword_error.setVisibility(TextView.GONE);
            validateFlag = true;
        }
        return validateFlag;
    }

    /**
     * Applies the same two rules as the old-password check, using the new-password field's own
     * label and text.
     */
    private boolean newPasswordEmptyValidation() {
        boolean validateFlag = false;
        String Password = et_new_password.getText().toString();
        if (!JBLUtils.isValidString(Password)) {
            tv_newPassword_error.setText("Please enter a new password");
            tv_newPassword_error.setVisibility(TextView.VISIBLE);
        } else if (Password.length() < 6) {
            tv_newPassword_error.setText(getResources().getString(R.string.Password_minimum_6_Characters));
            tv_newPassword_error.setVisibility(TextView.VISIBLE);
        } else {
            tv_newPassword_error.setVisibility(TextView.GONE);
            validateFlag = true;
        }
        return validateFlag;
    }

    /**
     * Adds a third rule after the empty and length checks. For example, new "secret1" and confirm
     * "secret2" both pass the length check, so the mismatch message is shown.
     */
    private boolean confirmNewPasswordValidation() {
        boolean validateFlag = false;
        String Password = et_confirm_password.getText().toString();
        if (!JBLUtils.isValidString(Password)) {
            tv_confirm_password_error.setText("Please confirm your new password");
            tv_confirm_password_error.setVisibility(TextView.VISIBLE);
        } else if (Password.length() < 6) {
            tv_confirm_password_error.setText(getResources().getString(R.string.Password_minimum_6_Characters));
            tv_confirm_password_error.setVisibility(TextView.VISIBLE);
        } else if (!Password.equals(et_new_password.getText().toString())) {
            tv_confirm_password_error.setText("Confirm password doesn't match");
            tv_confirm_password_error.setVisibility(TextView.VISIBLE);
        } else {
            tv_confirm_password_error.setVisibility(TextView.GONE);
            validateFlag = true;
        }
        return validateFlag;
    }


    /**
     * Keeps only the first view it is given. Because allValidation checks fields top to bottom,
     * errorView ends up as the topmost failing field. For example, if the new and confirm fields
     * both fail, it is et_new_password.
     */
    void setErrorView(View v) {
        if (errorView == null) {
            errorView = v;
        }
    }

    private boolean allValidation() {
        boolean validateAllFieldFlag = true;
        // Resetting here stops a field from an earlier attempt from being focused.
        errorView = null;
        // The checks are separate ifs rather than a short-circuit chain, so all three labels
        // refresh on every submit.
        if (!oldPasswordEmptyValidation()) {
            validateAllFieldFlag = false;
            setErrorView(et_old_password);
        }
        if (!newPasswordEmptyValidation()) {
            validateAllFieldFlag = false;
            setErrorView(et_new_password);
        }
        if (!confirmNewPasswordValidation()) {
            validateAllFieldFlag = false;
            setErrorView(et_confirm_password);
        }
        return validateAllFieldFlag;
    }


    /**
     * An inner, non-static class, so it can reach the fragment's fields and validators.
     */
    public class focusChnageListener implements View.OnFocusChangeListener {
        EditText editText;

        focusChnageListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Checks run only when a field loses focus, so no error appears while the user is
            // still typing.
            if (!hasFocus) {
                if (v == et_old_password) {
                    oldPasswordEmptyValidation();
                } else if (v == et_new_password) {
                    newPasswordEmptyValidation();
                } else if (v == et_confirm_password) {
                    confirmNewPasswordValidation();
                }
            }
        }
    }


}
