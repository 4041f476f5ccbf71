/*
 * Runs the login screen: it checks the mobile number and password locally, then sends a login
 * request. The reply either shows a server message under the password field or stores the session
 * and goes home. Validation runs when a field loses focus, on the keyboard's done action, and
 * again before every submit, and each check shows or hides its own error label. fragmentDisposal
 * is cleared in onCreateView and set in onPause, which stops focus-loss checks while the fragment
 * is going away. Signup and forgot-password taps only post events on the default EventBus.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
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
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.request.LoginRequest;
import com.mivefen.enterprise.android.webservice.response.LoginResponseData;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class LoginFragment extends JBLBaseFragment implements UniqueFragmentNaming {

    @Bind(R.id.et_mobile)
    EditText et_mobileno;

    @Bind(R.id.et_password)
    EditText et_password;

    @Bind(R.id.linear_mobile)
    LinearLayout linear_mobile;

    @Bind(R.id.linear_password)
    LinearLayout linear_password;


    @Bind(R.id.tv_login)
    TextView tv_login;

    @Bind(R.id.tv_forgot_password)
    TextView tv_forgot_password;

    @Bind(R.id.tv_business_signup)
    TextView tv_business_signup;

    @Bind(R.id.tv_mobile_error)
    TextView mobileError;

    @Bind(R.id.tv_password_error)
    TextView passwordError;

    @Bind(R.id.mobileno_Hint)
    TextInputLayout mobileno_Hint;
    @Bind(R.id.password_Hint)
    TextInputLayout password_Hint;

    /**
     * False while the view is live, and true from onPause until the next onCreateView. Only the
     * two focus handlers read it.
     */
    boolean fragmentDisposal = false;


    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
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
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding has to come before setFont, which uses the bound views and would hit null fields
        // without it.
        ButterKnife.bind(this, view);
        setFont();
        // Clears a flag that an earlier onPause may have set, so focus validation works again on
        // the recreated view.
        fragmentDisposal = false;
        return view;
    }

    public void setFont() {
        AppData appData = App.appData();

        mobileno_Hint.setTypeface(appData.getTypeface300());
        password_Hint.setTypeface(appData.getTypeface300());
        mobileError.setTypeface(appData.getTypeface300());
        passwordError.setTypeface(appData.getTypeface300());
        et_mobileno.setTypeface(appData.getTypeface300());
        et_password.setTypeface(appData.getTypeface300());

    }

    // Validate mobileno & password fields
    private boolean validateFields() {
        // Both checks always run, with no short-circuit, so both error labels update in one pass.
        // For example, an empty mobile and a five-character password show two errors and return
        // false.
        boolean validate = true;

        if (!mobileNumberValidation())
            validate = false;

        if (!passwordEmptyValidation())
            validate = false;

        return validate;
    }

    // Check if mobile no is valid mobile.
    public boolean mobileNumberValidation() {
        boolean validate = true;
        // Leading and trailing spaces are removed before both checks.
        String mobile = et_mobileno.getText().toString().trim();

        if (!JBLUtils.isValidString(mobile)) {
            mobileError.setText("Please enter your mobile number");
            mobileError.setVisibility(View.VISIBLE);
            validate = false;
        } else if (!JBLUtils.MOBILE_PATTERN.matcher(mobile).matches()) {
            mobileError.setText("Invalid mobile number. Please re-enter");
            mobileError.setVisibility(View.VISIBLE);
            validate = false;
        } else {
            mobileError.setVisibility(View.GONE);
        }

        return validate;
    }

    // Check if password is valid.
    public boolean passwordEmptyValidation() {
        boolean validate = true;
        // The length is checked after trimming. " abc12 " trims to five characters and shows the
        // last branch's error, while "abc123" hides the label.
        String password = et_password.getText().toString().trim();

        if (!JBLUtils.isValidString(password)) {
            passwordError.setText("Please enter your password");
            passwordError.setVisibility(View.VISIBLE);
            validate = false;
        } else if (JBLUtils.isValidString(password) && password.length() >= 6) {
            passwordError.setVisibility(View.GONE);
        } else {
            passwordError.setText("Please enter your correct password");
            passwordError.setVisibility(View.VISIBLE);
            validate = false;
        }

        return validate;

    }

    // Show any server verification message at password field
    public void showMobileOrPasswordError(String msg) {
        // Uses the password error label for any server text, whichever field the server rejected.
        passwordError.setText(msg);
        passwordError.setVisibility(View.VISIBLE);
    }

    @OnFocusChange(R.id.et_mobile)
    void onMobileFocusChange(boolean focused) {
        // Validates only when the field loses focus, and not after onPause has set
        // fragmentDisposal.
        if (!focused && !fragmentDisposal) {
            mobileNumberValidation();
        }
    }

    @OnFocusChange(R.id.et_password)
    void onPasswordFocusChange(boolean focused) {
        if (!focused && !fragmentDisposal) {
            passwordEmptyValidation();
        }
    }

    @OnEditorAction(R.id.et_password)
    boolean onPasswordActionDone(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            passwordEmptyValidation();
        }
        // Returning false leaves the action unconsumed, so the editor's own handling of done still
        // runs.
        return false;
    }

    @OnClick(R.id.tv_login)
    void loginPressed() {
        // The keyboard is hidden first, even when validation then stops the submit.
        hideKeyboard();
        if (!validateFields()) {
            Timber.v("Fields validation failed, not proceeding");
            return;
        }

        showLoadingDialog();
        LoginRequest loginRequest = new LoginRequest();

        // mobile is final because the callback stores it with the session on success. It is
        // trimmed, but the password goes to JBLUtils.getMd5Hash untrimmed, exactly as typed.
        final String mobile = et_mobileno.getText().toString().trim();
        String password = et_password.getText().toString();

        loginRequest.setMobileno(mobile);
        loginRequest.setPwd(JBLUtils.getMd5Hash(password));

        RestClient.get().clientlogin(loginRequest).enqueue(new JBLRetrofitCallback<LoginResponseData>() {
            @Override
            public void onFailure(Call<LoginResponseData> call, Throwable t) {
                super.onFailure(call, t);
                // The dialog shown before the request is closed on both paths.
                closeLoadingDialog();
            }

            @Override
            public void onResponse(Call<LoginResponseData> call, Response<LoginResponseData> response) {
                // The dialog is closed before the view check, so it goes away even when the view
                // was destroyed during the request.
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                LoginResponseData loginResponseData = response.body();

                if (loginResponseData == null) {
                    Timber.e("Login response data is null, returning");
                    return;
                } else if (loginResponseData.getStatus() != 1) {
                    String msg = loginResponseData.getMessage();
                    if (!JBLUtils.isValidString(msg)) {
                        Timber.e("Login failed without reason!?");
                    } else {
                        Timber.e("Login failed :%s", msg);
                        showMobileOrPasswordError(msg);
                    }
                    return;
                } else {
                    // On success, the session is stored with the trimmed mobile, the launch-fetch
                    // timestamp is reset, and the notification count is updated. A sign-in event
                    // is then sent, MainActivity refreshes its fragments, and the user goes home.
                    App.appData().doLogin(loginResponseData, mobile);
                    App.appData().resetAppLaunchedDataFetchedTimestamp();
                    App.appData().updateNotificationCount(loginResponseData.getNotification_count());

                    AnalyticsFeature.getInstance(App.getAppContext()).sendSignInEvent();
                    MainActivity mainActivity = getMainActivity();
                    if (mainActivity != null)
                        mainActivity.onResumeFragments();
                    goHome();

                }

            }
        });

    }

    @OnClick(R.id.tv_business_signup)
    void signupPressed() {
        Timber.v("Signup");

        // Setting the resend timestamp and attempt count to zero gives the signup flow a fresh OTP
        // resend budget before the event is posted.
        App.appData().setOTPResendTimestamp(0L);
        App.appData().setOTPResendAttempts(0);

        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestSignup));

    }

    @OnClick(R.id.tv_forgot_password)
    void forgotPasswordPressed() {
        Timber.v("Forgot password");
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestForgotPassword));
    }


    @Override
    public void onPause() {
        // From here on, focus-loss events skip validation, so fields that lose focus as the screen
        // goes away show no error labels.
        fragmentDisposal = true;
        super.onPause();
    }
}
