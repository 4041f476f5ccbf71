/*
 * Collects a father's name, three residential address lines and a pincode, fills in city and state
 * from a pincode lookup, and submits the form to a web service. onCreateView binds the views and
 * loads the shared AppData and its states array. It then installs the digit filter, the pincode
 * watcher and the focus listeners. When the pincode reaches six characters, a lookup runs. Its
 * reply either fills the city and state fields plus personalcityId and personalstateId, or stores
 * an error text in pincodeValidationMessage. Tapping signup runs every field check, and only when
 * all pass does it post the form. A successful reply swaps the screen for EulaFragment through
 * EventBus.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.baoyz.actionsheet.ActionSheet;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.request.PincodeDataToBeSend;
import com.mivefen.enterprise.android.webservice.response.AllMasterResponseData;
import com.mivefen.enterprise.android.webservice.response.PincodeDataResponce;
import com.mivefen.enterprise.android.webservice.response.ResidentialAddressResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ResidentialAddressFragment extends JBLBaseFragment {

    /**
     * The id and the field name are spelled differently, and both are used as they stand in R.
     */
    @Bind(R.id.et_fatherFirsetName)
    EditText et_fatherFirstName;

    @Bind(R.id.et_fatherLastName)
    EditText et_fatherLastName;

    @Bind(R.id.et_addressLine1)
    EditText et_permanent_addressLine1;

    @Bind(R.id.et_addressLine2)
    EditText et_permanent_addressLine2;

    @Bind(R.id.et_addressLine3)
    EditText et_permanent_addressLine3;

    @Bind(R.id.et_pincode)
    EditText et_pincode;

    @Bind(R.id.et_city)
    EditText et_city;

    @Bind(R.id.et_state)
    EditText et_state;

    @Bind(R.id.linear_fatherFirstName)
    LinearLayout linear_fatherFirstName;

    @Bind(R.id.linear_fatherLastName)
    LinearLayout linear_fatherlastName;

    @Bind(R.id.linear_addressLine1)
    LinearLayout linear_addressline1;

    @Bind(R.id.linear_addressLine2)
    LinearLayout linear_addressline2;

    @Bind(R.id.linear_addressLine3)
    LinearLayout linear_addressline3;

    @Bind(R.id.linear_pincode)
    LinearLayout linear_pincode;

    @Bind(R.id.linear_city)
    LinearLayout linear_city;

    @Bind(R.id.linear_state)
    LinearLayout linear_state;

    @Bind(R.id.tv_signup)
    TextView signup;

    @Bind(R.id.tv_fathername_error)
    TextView tvFathernameError;

    @Bind(R.id.tv_addressline1_error)
    TextView tvAddressline1Error;

    @Bind(R.id.tv_addressline2_error)
    TextView tvAddressline2Error;

    @Bind(R.id.tv_addressline3_error)
    TextView tvAddressline3Error;

    @Bind(R.id.tv_pincode_error)
    TextView tvPincodeError;

    @Bind(R.id.tv_state_error)
    TextView tvStateError;

    @Bind(R.id.tv_city_error)
    TextView tvCityError;

    @Bind(R.id.tv_personaldLabel)
    TextView tv_personaldLabel;

    @Bind(R.id.currentResAddressLabel)
    TextView currentResAddressLabel;

    @Bind(R.id.city_Hint)
    TextInputLayout city_Hint;

    @Bind(R.id.fatherfirstname_Hint)
    TextInputLayout fatherfirstname_Hint;

    @Bind(R.id.state_Hint)
    TextInputLayout state_Hint;

    @Bind(R.id.Rpincode_Hint)
    TextInputLayout Rpincode_Hint;

    @Bind(R.id.addressline1_Hint)
    TextInputLayout addressline1_Hint;

    @Bind(R.id.addressline2_Hint)
    TextInputLayout addressline2_Hint;

    @Bind(R.id.addressline3_Hint)
    TextInputLayout addressline3_Hint;


    /**
     * Shared application data, fetched in onCreateView. setFont, the validators and the pincode
     * callbacks all read typefaces or states from it.
     */
    AppData appData;

    String CompletePermanentAddress;

    String permanentAddressLine1;
    String permanentAddressLine2;
    String permanentAddressLine3;

    ActionSheet actionSheet = null;

    /**
     * Holds the error text from the last rejected pincode lookup, and is null after a lookup with
     * status 1. While it holds text, pincodeValidation shows that text and returns false. A
     * six-character pincode the server refused therefore blocks submission until a later lookup
     * succeeds.
     */
    String pincodeValidationMessage = null;

    /**
     * The states list taken from AppData. When it is null, a successful pincode lookup fills
     * nothing in.
     */
    AllMasterResponseData.States[] states;
    /**
     * The index in states whose id matches the looked-up state id. If no entry matches, it keeps
     * its previous value.
     */
    int statePosition;

    /**
     * These ids are sent as city_id and state_id on submit. They stay null until a pincode lookup
     * succeeds while states is non-null.
     */
    String personalcityId, personalstateId;
    String personalcity, personalstate;

    @Override
    public boolean showTicker() {
        return false;
    }

    @Override
    public boolean showSearchBar() {
        return false;
    }

    /**
     * No arguments bundle is attached, so all the data comes from AppData and from user input.
     */
    public static ResidentialAddressFragment newInstance() {
        ResidentialAddressFragment fragment = new ResidentialAddressFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.residential_address_fragment,
                container, false);
        // This must come first: it fills every @Bind field, and setFont, initGetAddress and
        // addFocusChnageListener all dereference those fields.
        ButterKnife.bind(this, view);
        appData = App.appData();

        setFont();

        // Read once for each view creation; the pincode callback searches this array.
        states = appData.getStates();

        initGetAddress();
        addFocusChnageListener();
        return view;
    }

    /**
     * Uses getTypeface100 for the two section labels, getTypeface300 for the hints and input text,
     * and getTypeface500 for signup. et_fatherLastName keeps the typeface from its layout.
     */
    public void setFont() {
        tv_personaldLabel.setTypeface(appData.getTypeface100());
        currentResAddressLabel.setTypeface(appData.getTypeface100());

        city_Hint.setTypeface(appData.getTypeface300());
        state_Hint.setTypeface(appData.getTypeface300());
        Rpincode_Hint.setTypeface(appData.getTypeface300());
        addressline3_Hint.setTypeface(appData.getTypeface300());
        addressline2_Hint.setTypeface(appData.getTypeface300());
        addressline1_Hint.setTypeface(appData.getTypeface300());
        fatherfirstname_Hint.setTypeface(appData.getTypeface300());


        et_fatherFirstName.setTypeface(appData.getTypeface300());
        et_permanent_addressLine1.setTypeface(appData.getTypeface300());
        et_permanent_addressLine2.setTypeface(appData.getTypeface300());
        et_permanent_addressLine3.setTypeface(appData.getTypeface300());
        et_pincode.setTypeface(appData.getTypeface300());
        et_state.setTypeface(appData.getTypeface300());
        et_city.setTypeface(appData.getTypeface300());


        signup.setTypeface(appData.getTypeface500());
    }

    /**
     * The characters that filter rejects. Each typed character is tested with contains against
     * this string.
     */
    private String blockCharacterSet = "0123456789";
    /**
     * Strips digits from text typed or pasted into the father's first name. Returning null accepts
     * the inserted slice unchanged; any other return value replaces source[start, end). For
     * example, pasting "Ra2m" leaves "Ram".
     */
    InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            boolean keepOriginal = true;
            // The capacity is the length of the inserted slice, which is the most the filtered
            // result can hold.
            StringBuilder sb = new StringBuilder(end - start);
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isCharAllowed(c))
                    sb.append(c);
                else
                    keepOriginal = false;
            }
            if (keepOriginal)
                return null;
            else {
                // Input that carries spans gets a SpannableString back so the spans can be copied
                // across; plain input just returns the builder.
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(sb);
                    TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                    return sp;
                } else {
                    return sb;
                }
            }
        }

        private boolean isCharAllowed(char c) {
            return !blockCharacterSet.contains(String.valueOf(c));
        }
    };

    private void initGetAddress() {
        // setFilters replaces whatever filters the field already had with this single one.
        et_fatherFirstName.setFilters(new InputFilter[]{filter});
        et_pincode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Acts only when the pincode is exactly six characters long; at any other length, only
            // the length is logged. A new lookup starts every time the text becomes six
            // characters, including after deleting back down to six.
            @Override
            public void afterTextChanged(Editable s) {
                int pincodelen = et_pincode.getText().toString().length();

                if (pincodelen == 6) {

                    // Cleared before the request goes out, so a city and state from an earlier
                    // pincode never sit beside the new one while the reply is pending.
                    et_city.setText("");
                    et_state.setText("");

                    final PincodeDataToBeSend beSend = new PincodeDataToBeSend();
                    beSend.setPincode(et_pincode.getText().toString());
                    // The loading dialog is closed again in both onResponse and onFailure.
                    showLoadingDialog();
                    RestClient.get().getPincodeData(beSend).enqueue(new JBLRetrofitCallback<PincodeDataResponce>() {
                        @Override
                        public void onResponse(Call<PincodeDataResponce> call, Response<PincodeDataResponce> response) {
                            closeLoadingDialog();
                            // The reply can arrive after the fragment's view is gone, so it
                            // returns early instead of updating views that are off screen.
                            if (getView() == null) {
                                Timber.e("View seems to have been destroyed, not doing anything");
                                return;
                            }
                            PincodeDataResponce pincodeDataResponce = response.body();
                            hideKeyboard();
                            if (pincodeDataResponce == null) {
                                Timber.v("pincode response is null, not going to do anything");
                                return;
                            }
                            // Any status other than 1 means a rejected pincode. The value is
                            // reported to analytics, and city and state stay empty. A non-empty
                            // server message is shown and remembered through pincodeApiValidation.
                            // With no message, the label is hidden and pincodeValidationMessage
                            // keeps its previous value.
                            if (pincodeDataResponce.getStatus() != 1) {
                                Timber.v("pincode data response status is not 1, not going to do anything");
                                AnalyticsFeature.getInstance(App.getAppContext()).invalidPincode(et_pincode.getText().toString());
                                et_city.setText("");
                                et_state.setText("");
                                String tempMessage = pincodeDataResponce.getMessage();
                                if (JBLUtils.isValidString(tempMessage)) {
                                    pincodeApiValidation(tempMessage, pincodeDataResponce.getStatus());
                                } else {
                                    tvPincodeError.setVisibility(View.GONE);
                                }
                                return;
                            }

                            // Status is 1 at this point, so this call hides the pincode error and
                            // clears pincodeValidationMessage.
                            pincodeApiValidation(null, pincodeDataResponce.getStatus());

                            String CityName = pincodeDataResponce.getCityName();
                            // The ids arrive as ints and are kept as strings because the submit
                            // request is a String map.
                            String CityId = Integer.toString(pincodeDataResponce.getCityId());
                            String State = pincodeDataResponce.getStateName();
                            String StateId = Integer.toString(pincodeDataResponce.getStateId());

                            // Without a states array, the lookup result is dropped: the fields
                            // stay empty and the ids are not updated.
                            if (isStateAvailable()) {

                                int numberOfStates = states.length;
                                // A linear search that compares the response's state id with each
                                // entry's id as an int.
                                for (int i = 0; i < numberOfStates; i++) {
                                    if (states[i].getStateId() == pincodeDataResponce.getStateId()) {
                                        statePosition = i;
                                        break;
                                    }
                                }

                                et_city.setText(CityName);
                                et_state.setText(State);

                                personalcity = CityName;
                                personalcityId = CityId;
                                personalstate = State;
                                personalstateId = StateId;

                                // Re-running the pincode check refreshes its error label; the city
                                // and state checks here only compute a result that nothing reads.
                                pincodeValidation();
                                cityValidation();
                                stateValidation();
                            }
                        }

                        @Override
                        public void onFailure(Call<PincodeDataResponce> call, Throwable t) {
                            super.onFailure(call, t);
                            closeLoadingDialog();
                        }
                    });
                } else {
                    Timber.v("" + pincodelen);
                }
            }
        });

        et_pincode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard re-checks the pincode. Returning false lets the
                // default Done action run as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    pincodeValidation();
                }

                return false;
            }
        });
    }

    //Sign Up..................................
    @OnClick(R.id.tv_signup)
    void signup() {
        // Submits only when fieldsvalidation passes; otherwise the error labels it set stay
        // visible.
        if (fieldsvalidation() == true) {
            callResidetialAddressDataWS();
        }
    }

    /**
     * Builds the request on top of RestClient.defaultAPIArguments and posts it. Each address line
     * is trimmed and loses one trailing comma, so "abc," is sent as "abc" and "abc,," as "abc,".
     */
    private void callResidetialAddressDataWS() {
        final String FatherFirstName = et_fatherFirstName.getText().toString().trim();
        String FatherLastName = et_fatherLastName.getText().toString().trim();
        String PinCode = et_pincode.getText().toString().trim();

        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();
        hashMap.put("father_first_name", FatherFirstName);
        hashMap.put("father_last_name", FatherLastName);
        String tempString = et_permanent_addressLine1.getText().toString().trim();
        // This test matches when the last character is a comma, because lastIndexOf then equals
        // length - 1.
        if (tempString.lastIndexOf(",") == tempString.length() - 1) {
            tempString = tempString.substring(0, tempString.length() - 1);
        }
        hashMap.put("residential_address_line1", tempString);
        tempString = et_permanent_addressLine2.getText().toString().trim();
        if (tempString.lastIndexOf(",") == tempString.length() - 1) {
            tempString = tempString.substring(0, tempString.length() - 1);
        }
        hashMap.put("residential_address_line2", tempString);
        tempString = et_permanent_addressLine3.getText().toString().trim();
        if (tempString.lastIndexOf(",") == tempString.length() - 1) {
            tempString = tempString.substring(0, tempString.length() - 1);
        }
        hashMap.put("residential_address_line3", tempString);
        hashMap.put("pincode", PinCode);
        // Both ids come from the last successful pincode lookup and are null if none has
        // succeeded.
        hashMap.put("city_id", personalcityId);
        hashMap.put("state_id", personalstateId);
        showLoadingDialog();
        RestClient.get().getResidentialAddress(hashMap).enqueue(new JBLRetrofitCallback<ResidentialAddressResponse>() {
            @Override
            public void onResponse(Call<ResidentialAddressResponse> call, Response<ResidentialAddressResponse> response) {
                final ResidentialAddressResponse residentialAddresResponse = response.body();
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                if (residentialAddresResponse == null) {
                    Timber.e("residential address response is null, not going to do anything");
                    return;
                }
                // A status other than 1 shows the server's message as a toast and leaves the form
                // as it is. Status 1 moves on to EulaFragment.
                if (residentialAddresResponse.getStatus() != 1) {
                    JBLUtils.showToastMessage(getContext(), residentialAddresResponse.getMessage(), "S");
                } else {
                    final EulaFragment eulaFragment = EulaFragment.newInstance();
                    // The fragment does not replace itself; it posts an event for the subscriber
                    // of MainFragmentReplaceEvent to act on.
                    EventBus.getDefault().post(new MainFragmentReplaceEvent(eulaFragment));
                }
            }

            @Override
            public void onFailure(Call<ResidentialAddressResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * The field checks share one pattern: read the trimmed text, test it with
     * JBLUtils.isValidString, show or hide the matching label, and return whether it passed.
     */
    private boolean fathernameEmptyValidation() {
        boolean valid = false;
        String FatherFirstName = et_fatherFirstName.getText().toString().trim();
        if (!JBLUtils.isValidString(FatherFirstName)) {
            tvFathernameError.setText("Please enter your father's name");
            tvFathernameError.setTypeface(appData.getTypeface300());
            tvFathernameError.setVisibility(View.VISIBLE);
        } else {
            tvFathernameError.setVisibility(View.GONE);
            valid = true;
        }
        return valid;
    }

    /**
     * There are three outcomes. A length other than six fails, with one message for empty input
     * and another for any other length. Six characters with a stored lookup error fails and shows
     * that error again. Six characters with no stored error passes. Length is counted after
     * trimming, and digits are not checked here.
     */
    private boolean pincodeValidation() {
        boolean valid = false;
        String PinCode = et_pincode.getText().toString().trim();
        if (PinCode.length() != 6) {

            if (!JBLUtils.isValidString(PinCode)) {
                tvPincodeError.setText("Please enter your pincode");
                tvPincodeError.setTypeface(appData.getTypeface300());
                tvPincodeError.setVisibility(View.VISIBLE);
            } else {
                tvPincodeError.setText("Please enter 6 digit pincode");
                tvPincodeError.setTypeface(appData.getTypeface300());
                tvPincodeError.setVisibility(View.VISIBLE);
            }
        } else if (JBLUtils.isValidString(pincodeValidationMessage)) {
            // Status 0 makes pincodeApiValidation treat this as a failure and show the stored
            // message again.
            pincodeApiValidation(pincodeValidationMessage, 0);
        } else {

            tvPincodeError.setVisibility(View.GONE);
            valid = true;
        }
        return valid;
    }

    /**
     * Any status other than 1 records message as the current pincode error, even when it is null,
     * and shows it. Status 1 hides the label and clears the stored message.
     */
    public void pincodeApiValidation(String message, int status) {

        if (status != 1) {
            pincodeValidationMessage = message;
            tvPincodeError.setText(message);
            tvPincodeError.setTypeface(appData.getTypeface300());
            tvPincodeError.setVisibility(View.VISIBLE);
        } else {
            tvPincodeError.setVisibility(View.GONE);
            pincodeValidationMessage = null;
        }
    }

    private boolean permanentAddress1Validation() {
        boolean valid = false;
        String PermanentAddress1 = et_permanent_addressLine1.getText().toString().trim();
        if (!JBLUtils.isValidString(PermanentAddress1)) {
            // The address-line error texts come from string resources, while the father and
            // pincode texts are written inline.
            tvAddressline1Error.setText(getResources().getString(R.string.AddressLine1));
            tvAddressline1Error.setTypeface(appData.getTypeface300());
            tvAddressline1Error.setVisibility(View.VISIBLE);
        } else {
            tvAddressline1Error.setVisibility(View.GONE);
            valid = true;
        }
        return valid;
    }

    private boolean permanentAddress2Validation() {
        boolean valid = false;
        String PermanentAddress2 = et_permanent_addressLine2.getText().toString().trim();
        if (!JBLUtils.isValidString(PermanentAddress2)) {
            tvAddressline2Error.setText(getResources().getString(R.string.AddressLine2));
            tvAddressline2Error.setTypeface(appData.getTypeface300());
            tvAddressline2Error.setVisibility(View.VISIBLE);
        } else {
            tvAddressline2Error.setVisibility(View.GONE);
            valid = true;
        }
        return valid;
    }

    private boolean permanentAddress3Validation() {
        boolean valid = false;
        String PermanentAddress3 = et_permanent_addressLine3.getText().toString().trim();
        if (!JBLUtils.isValidString(PermanentAddress3)) {
            tvAddressline3Error.setText(getResources().getString(R.string.AddressLine3));
            tvAddressline3Error.setTypeface(appData.getTypeface300());
            tvAddressline3Error.setVisibility(View.VISIBLE);
        } else {
            tvAddressline3Error.setVisibility(View.GONE);
            valid = true;
        }
        return valid;
    }

    /**
     * The state and city checks set no label; they only report whether the field has text, and
     * that result matters only inside fieldsvalidation.
     */
    private boolean stateValidation() {
        String State = et_state.getText().toString().trim();
        return JBLUtils.isValidString(State);
    }

    private boolean cityValidation() {
        String City = et_city.getText().toString().trim();
        return JBLUtils.isValidString(City);
    }

    /**
     * et_fatherLastName gets no focus listener and no check of its own.
     */
    public void addFocusChnageListener() {

        //add foucsChange listener on EditText
        et_fatherFirstName.setOnFocusChangeListener(new FocusChangeListener(et_fatherFirstName));
        et_permanent_addressLine1.setOnFocusChangeListener(new FocusChangeListener(et_permanent_addressLine1));
        et_permanent_addressLine2.setOnFocusChangeListener(new FocusChangeListener(et_permanent_addressLine2));
        et_permanent_addressLine3.setOnFocusChangeListener(new FocusChangeListener(et_permanent_addressLine3));

        et_pincode.setOnFocusChangeListener(new FocusChangeListener(et_pincode));
        et_state.setOnFocusChangeListener(new FocusChangeListener(et_state));
        et_city.setOnFocusChangeListener(new FocusChangeListener(et_city));
    }

    /**
     * Picks the check to run by comparing v by identity with the fragment's bound fields.
     */
    public class FocusChangeListener implements View.OnFocusChangeListener {
        EditText editText;

        FocusChangeListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus does nothing, so errors only appear once the user leaves a field.
            if (!hasFocus) {
                if (v == et_fatherFirstName) {
                    fathernameEmptyValidation();
                } else if (v == et_permanent_addressLine1) {
                    permanentAddress1Validation();
                } else if (v == et_permanent_addressLine2) {
                    permanentAddress2Validation();
                } else if (v == et_permanent_addressLine3) {
                    permanentAddress3Validation();
                } else if (v == et_pincode) {
                    pincodeValidation();
                } else if (v == et_state) {
                    stateValidation();
                } else if (v == et_city) {
                    cityValidation();
                }
            }
        }
    }

    /**
     * Runs every check even after one fails, so all the error labels update in a single tap. The
     * result is true only when all seven checks pass.
     */
    private boolean fieldsvalidation() {
        boolean validate_flag = true;
        if (!fathernameEmptyValidation()) {
            validate_flag = false;
        }
        if (!permanentAddress1Validation()) {
            validate_flag = false;
        }
        if (!permanentAddress2Validation()) {
            validate_flag = false;
        }
        if (!permanentAddress3Validation()) {
            validate_flag = false;
        }
        if (!stateValidation()) {
            validate_flag = false;
        }
        if (!cityValidation()) {
            validate_flag = false;
        }
        if (!pincodeValidation()) {
            validate_flag = false;
        }
        return validate_flag;

    }

    /**
     * Returns true whenever AppData supplied a states array, even an empty one.
     */
    public boolean isStateAvailable() {
        if (states == null) {
            return false;
        } else {
            return true;
        }
    }
}
