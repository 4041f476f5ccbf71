/*
 * Collects a business sign-up form in one fragment: the owner's name, birth date, mobile number
 * and password, PAN and Aadhaar numbers, email, retailer category and firm type, a business
 * address and a permanent address. Each field is checked when it loses focus through
 * FocusChnageListener, and all fields are checked again together by allValidation when the sign-up
 * button is pressed. Every validator shows or hides its own error label and returns whether the
 * field passed. Typing a six-digit pincode calls pinCodeData, which asks the server for the city
 * and state, fills them in and stores their ids in fields that callSignupWebservice later sends.
 * The "same as" checkbox copies the business address into the permanent one and locks it, and the
 * email is checked remotely, with the server's verdict cached in emailValidationStatus.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.aigestudio.wheelpicker.WheelPicker;
import com.baoyz.actionsheet.ActionSheet;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.request.PincodeDataToBeSend;
import com.mivefen.enterprise.android.webservice.response.AllMasterResponseData;
import com.mivefen.enterprise.android.webservice.response.CommonResponseData;
import com.mivefen.enterprise.android.webservice.response.PincodeDataResponce;
import com.mivefen.enterprise.android.webservice.response.RegistrationResponseData;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The view fields are bound by ButterKnife in onCreateView and unbound in onDestroyView. Code that
 * runs later, such as network callbacks, must therefore check getView() or null before it touches
 * them.
 */
public class SignUpBusinessFragment extends JBLEventRegisteredFragment {
    /**
     * Built in onCreateView with a translucent theme and its title feature removed.
     */
    Dialog OTPdialog;
    @Bind(R.id.category_Hint)
    TextView category_Hint;
    @Bind(R.id.firm_Hint)
    TextView firm_Hint;
    @Bind(R.id.deliveryaddressLabel)
    TextView deliveryaddressLabel;
    @Bind(R.id.permanentAddressLabel)
    TextView permanentAddressLabel;
    @Bind(R.id.radioGender)
    RadioGroup radioGroupGender = null;
    @Bind(R.id.checkbox_same_as)
    CheckBox checkbox_same_as;
    /**
     * Set to true by the business pincode watcher and to false by the permanent pincode watcher
     * just before they call pinCodeData. pinCodeData uses it to choose which pincode to look up
     * and which city and state fields to fill.
     */
    boolean address_flag = false;
    @Bind(R.id.linear_name)
    LinearLayout linear_name;
    @Bind(R.id.linear_lastName)
    LinearLayout linear_lastName;
    @Bind(R.id.linear_gender)
    LinearLayout linear_gender;

    @Bind(R.id.linear_mobile)
    LinearLayout linear_mobile;
    @Bind(R.id.linear_password)
    LinearLayout linear_password;
    @Bind(R.id.linear_confirm_password)
    LinearLayout linear_confirm_password;
    @Bind(R.id.linear_pan_no)
    LinearLayout linear_pan_no;
    @Bind(R.id.linear_aadhaar_no)
    LinearLayout linear_aadhaar_no;
    @Bind(R.id.linear_email_address)
    LinearLayout linear_email_address;
    @Bind(R.id.linear_company_name)
    LinearLayout linear_companyName;
    @Bind(R.id.linear_birthdate)
    LinearLayout linear_birthdate;
    @Bind(R.id.et_Category)
    EditText et_CategoryType;
    @Bind(R.id.et_FirmType)
    EditText et_FirmType;
    @Bind(R.id.linear_Category)
    LinearLayout linear_Category;

    @Bind(R.id.et_businessAddress_pincode)
    EditText et_businessAddress_pincode;

    @Bind(R.id.et_lastName)
    EditText et_LastName;

    @Bind(R.id.linear_business_AddressLine1)
    LinearLayout linear_businessAddressLine1;

    @Bind(R.id.linear_business_AddressLine2)
    LinearLayout linear_businessAddressLine2;

    @Bind(R.id.linear_business_AddressLine3)
    LinearLayout linear_businessAddressLine3;

    @Bind(R.id.linear_businessAddress_pincode)
    LinearLayout linear_businessAddress_pincode;

    @Bind(R.id.linear_businessAddress_state)
    LinearLayout linear_businessAddress_state;

    @Bind(R.id.linear_businessAddress_city)
    LinearLayout linear_businessAddress_city;

    @Bind(R.id.et_business_AddressLine1)
    EditText et_businessAddressLine1;

    @Bind(R.id.et_business_AddressLine2)
    EditText et_businessAddressLine2;

    @Bind(R.id.et_business_AddressLine3)
    EditText et_businessAddressLine3;

    @Bind(R.id.et_businessAddress_city)
    EditText et_businessAddress_city;

    @Bind(R.id.et_businessAddress_state)
    EditText et_businessAddress_state;

    /**
     * Holds the action sheet that is currently open. Every sheet listener sets it back to null in
     * onDismiss.
     */
    ActionSheet actionSheet = null;
    @Bind(R.id.birthday_Hint)
    TextInputLayout birthday_Hint;
    /**
     * Only getBirthDate creates this dialog.
     */
    private DatePickerDialog dpBirthDate;

    @Bind(R.id.linear_pincode)
    LinearLayout linear_pincode;

    @Bind(R.id.linear_addressLine1)
    LinearLayout linear_permanent_addressLine1;

    @Bind(R.id.linear_addressLine2)
    LinearLayout linear_permanent_addressLine2;

    @Bind(R.id.linear_addressLine3)
    LinearLayout linear_permanent_addressLine3;

    @Bind(R.id.linear_state)
    LinearLayout linear_state;

    @Bind(R.id.linear_city)
    LinearLayout linear_city;

    @Bind(R.id.et_addressLine1)
    EditText et_permanent_addressLine1;

    @Bind(R.id.et_addressLine2)
    EditText et_permanent_addressLine2;

    @Bind(R.id.et_addressLine3)
    EditText et_permanent_addressLine3;

    @Bind(R.id.et_pincode)
    EditText et_pincode;

    @Bind(R.id.et_state)
    EditText et_state;

    @Bind(R.id.et_city)
    EditText et_city;

    /**
     * Index into states of the business state. The state picker and a successful business pincode
     * lookup set it, and showBusinessCityList uses it to choose the city list. It is 0 until one
     * of those sets it.
     */
    int businessStatePosition;
    /**
     * The business state and city ids are sent as "businessstate" and "businesscity" at sign-up. A
     * pincode lookup or the pickers set them.
     */
    String businessstateId;
    String businessstate;
    String businesscity;
    String businesscityId;

    /**
     * These are the permanent-address versions of the business fields above. When the same-as
     * checkbox is ticked, their ids are copied from the business ids.
     */
    int personalStatePosition;
    String personalcity;
    String personalcityId;
    String personalstate;
    String personalstateId;

    @Bind(R.id.firstname_Hint)
    TextInputLayout firstname_Hint;

    @Bind(R.id.middlename_Hint)
    TextInputLayout til_middle;
    @Bind(R.id.lastname_Hint)
    TextInputLayout lastname_Hint;
    @Bind(R.id.et_mobile)
    EditText et_mobile;

    @Bind(R.id.et_middleName)
    EditText et_middleName;
    @Bind(R.id.mobileno_Hint)
    TextInputLayout mobileno_Hint;
    @Bind(R.id.et_password)
    EditText et_password;

    @Bind(R.id.password_Hint)
    TextInputLayout password_Hint;
    @Bind(R.id.et_confirm_passwords)
    EditText et_confirm_password;
    @Bind(R.id.conPass_Hint)
    TextInputLayout pass_Hint;
    @Bind(R.id.et_pan_no)
    EditText et_pan_no;
    @Bind(R.id.panno_Hint)
    TextInputLayout panno_Hint;

    @Bind(R.id.et_aadhaar_no)
    EditText et_aadhaar_no;
    @Bind(R.id.aadhaarno_Hint)
    TextInputLayout aadhaarno_Hint;

    @Bind(R.id.et_email_address)
    EditText et_email_address;
    @Bind(R.id.email_Hint)
    TextInputLayout email_Hint;
    @Bind(R.id.pincodeHint)
    TextInputLayout pincodeHint;
    @Bind(R.id.state1Hint)
    TextInputLayout state1Hint;
    @Bind(R.id.city1Hint)
    TextInputLayout city1Hint;
    @Bind(R.id.referralHint)
    TextInputLayout referralHint;
    @Bind(R.id.et_company_names)
    EditText et_CompanyName;

    @Bind(R.id.relative_Category)
    RelativeLayout relative_Category;
    @Bind(R.id.relative_Firm)
    RelativeLayout relative_Firm;
    @Bind(R.id.shopname_Hint)
    TextInputLayout shopname_Hint;
    @Bind(R.id.et_birthdate)
    EditText etBirthDate;
    @Bind(R.id.et_firstName)
    EditText et_firstName;
    @Bind(R.id.tv_mobile_no_error)
    TextView tvMobileNoError;
    @Bind(R.id.shoporbuildingno_Hint)
    TextInputLayout shoporbuildingno_Hint;
    @Bind(R.id.stressno_Hint)
    TextInputLayout stressno_Hint;
    @Bind(R.id.landmark_Hint)
    TextInputLayout landmark_Hint;
    @Bind(R.id.pincode_Hint)
    TextInputLayout pincode_Hint;
    @Bind(R.id.state_Hint)
    TextInputLayout state_Hint;
    @Bind(R.id.city_Hint)
    TextInputLayout city_Hint;
    @Bind(R.id.addressLine1Hint)
    TextInputLayout addressLine1Hint;
    @Bind(R.id.addressLine2Hint)
    TextInputLayout addressLine2Hint;
    @Bind(R.id.addressLine3Hint)
    TextInputLayout addressLine3Hint;

    @Bind(R.id.tv_genderLabel)
    TextView tv_genderLabel;
    @Bind(R.id.radioMale)
    RadioButton radioMale;
    @Bind(R.id.radioFemale)
    RadioButton radioFemale;
    @Bind(R.id.et_referral)
    EditText et_referral;
    @Bind(R.id.tv_firstname_error)
    TextView tvFirstnameError;

    @Bind(R.id.tv_companyname_error)
    TextView tvCompanynameError;
    @Bind(R.id.tv_lastname_error)
    TextView tvLastnameError;
    @Bind(R.id.tv_dob_error)
    TextView tvDobError;

    @Bind(R.id.tv_password_error)
    TextView tvPasswordError;
    @Bind(R.id.tv_confirm_password_error)
    TextView tvConfirmPasswordError;
    @Bind(R.id.tv_pan_error)
    TextView tvPanError;

    @Bind(R.id.tv_email_no_error)
    TextView tvEmailNoError;
    @Bind(R.id.tv_pincode_error)
    TextView tvPincodeError;
    @Bind(R.id.tv_business_pincode_error)
    TextView tvBusinessPincodeError;

    @Bind(R.id.tv_permanant_add1_error)
    TextView tvPermanantAdd1Error;
    @Bind(R.id.tv_permanant_add2_error)
    TextView tvPermanantAdd2Error;
    @Bind(R.id.tv_permanant_add3_error)
    TextView tvPermanantAdd3Error;
    @Bind(R.id.tv_business_add1_error)
    TextView tvBusinessAdd1Error;
    @Bind(R.id.tv_business_add2_error)
    TextView tvBusinessAdd2Error;
    @Bind(R.id.tv_business_add3_error)
    TextView tvBusinessAdd3Error;
    @Bind(R.id.tv_state_error)
    TextView tvStateError;
    @Bind(R.id.tv_business_city_error)
    TextView tvBusinessCityError;

    @Bind(R.id.tv_business_state_error)
    TextView tvBusinessStateError;
    @Bind(R.id.tv_city_error)
    TextView tvCityError;
    @Bind(R.id.tv_aadhar_error)
    TextView tv_aadhar_error;
    @Bind(R.id.tv_categoryType_error)
    TextView tv_categoryType_error;
    @Bind(R.id.tv_firmType_error)
    TextView tv_firmType_error;
    @Bind(R.id.tv_referral_error)
    TextView tv_referral_error;
    /**
     * Holds the last server error for the business pincode. While it is non-null,
     * businessAddressPincodeEmptyValidation fails even for six characters. Only a successful
     * lookup clears it, through businessAddressPincodeApiValidation with status 1.
     */
    String businessValidationMessage = null;
    /**
     * Holds the last server error for the permanent pincode. pincodeEmptyValidation uses it in the
     * same way.
     */
    String permanantValidationMessage = null;
    /**
     * Inserts hyphens into the Aadhaar field as digits are typed. It always reads and writes
     * et_aadhaar_no directly, not the editText passed to the constructor. len holds the text
     * length from just before the change, so the watcher reformats only when text grows and
     * deleting a hyphen is never undone.
     */
    public class MyTextWatcher implements TextWatcher{
        EditText editText;
        int len;
        MyTextWatcher(  EditText editText){
            this.editText = editText;
            len= 0;
        }
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            // Records the length before the edit. afterTextChanged compares against it to tell
            // typing from deleting.
            String str = et_aadhaar_no.getText().toString();
            len = str.length();
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        // Inserts hyphens after every 4 digits while the user is typing
        public void afterTextChanged(Editable s) {
            // Hyphens are removed before counting, so the checks below count digits only.
            String str = et_aadhaar_no.getText().toString();
            String data = removedhyphen(str);


            // For example, typing a fourth digit turns "123" into "1234" (4 digits, length grew)
            // and the field becomes "1234-". An eighth digit gives "1234-5678", which becomes
            // "1234-5678-". The twelfth digit rebuilds the full 14-character "1234-5678-9012" form
            // that aadharEmptyValidation expects.
            if(data.length()==4 && len < str.length()){
                // The watcher detaches itself before setText. Otherwise its own edit would fire
                // afterTextChanged again. A new watcher with len 0 is attached afterwards.
                et_aadhaar_no.removeTextChangedListener(this);
                et_aadhaar_no.setText(str+"-");
                // setText leaves the cursor at the start, so it is moved to the end for typing to
                // continue.
                et_aadhaar_no.setSelection(et_aadhaar_no.getText().toString().length());
                et_aadhaar_no.addTextChangedListener(new MyTextWatcher(et_aadhaar_no));
            }
            else if(data.length()==8 && len < str.length()){
                et_aadhaar_no.removeTextChangedListener(this);
                // With exactly 8 digits, substring(8, 8) is empty, so the result ends in a
                // trailing hyphen ready for the last group.
                et_aadhaar_no.setText(data.substring(0, 4)+ "-" +data.substring(4, 8)+ "-" +data.substring(8,data.length()));
                et_aadhaar_no.setSelection(et_aadhaar_no.getText().toString().length());
                et_aadhaar_no.addTextChangedListener(new MyTextWatcher(et_aadhaar_no));
            }else if(data.length()==12 && len < str.length()){
                et_aadhaar_no.removeTextChangedListener(this);
                et_aadhaar_no.setText(data.substring(0, 4)+ "-" +data.substring(4, 8)+ "-" +data.substring(8,data.length()));
                et_aadhaar_no.setSelection(et_aadhaar_no.getText().toString().length());
                et_aadhaar_no.addTextChangedListener(new MyTextWatcher(et_aadhaar_no));
            }
        }
    }
    /**
     * Characters that the name-field InputFilter below removes from input.
     */
    private String blockCharacterSet = "0123456789";

    /**
     * Calls updateDisplayViews to refresh the mirrored permanent address whenever the view it is
     * attached to loses focus.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus) {
                updateDisplayViews();
            }
        }
    };

    /**
     * Creates the fragment with no arguments bundle. Everything it needs is read from AppData in
     * onCreateView.
     */
    public static SignUpBusinessFragment newInstance() {
        SignUpBusinessFragment fragment = new SignUpBusinessFragment();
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

    public SignUpBusinessFragment() {
        // Required empty public constructor
    }
    /**
     * Refreshed from App.appData() in onCreateView and again in callSignupWebservice. The font and
     * error-label code reads typefaces from it.
     */
    AppData appData;
    @Bind(R.id.tv_signup)
    TextView tv_signup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_sign_up_business, container, false);
        // Binding must come first, because every call below touches bound views.
        ButterKnife.bind(this, view);

        // setFont and the validators read typefaces from appData, so it must be assigned before
        // setFont runs.
        appData = App.appData();

        setFont();
        states = appData.getStates();
        retailerType=appData.getRetailerCategoryTypes();
        firmType=appData.getRetailerFirmTypes();
        // Only states is checked here. If the masters are missing, checkMasters is called, and
        // onEvent reloads all three arrays when StatusNeedsToFetchMastersChanged arrives. Until
        // then the pickers do nothing because of the isXxxAvailable guards.
        if (states == null) {
            appData.checkMasters();
        }
        OTPdialog = new Dialog(getContext(), android.R.style.Theme_Translucent);
        OTPdialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The single format for birth dates shown in etBirthDate, for example "05 Mar" plus a
        // four-digit year. dobEmptyValidation, callSignupWebservice and showDatePicker all parse
        // the field with it, so any text written there must keep this pattern.
        dateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        // TYPE_NULL stops the soft keyboard from typing into the birth-date field. A date can only
        // arrive through the picker opened by the onTouch handler or through onEvent.
        etBirthDate.setInputType(InputType.TYPE_NULL);
        etBirthDate.requestFocus();

        // Ticking the box copies the business address into the permanent fields and locks them.
        // Unticking unlocks them but keeps the copied text.
        checkbox_same_as.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateDisplayViews();
            }
        });
        // Attaches the Aadhaar and pincode watchers. It must run after binding, and before any
        // text is restored into those fields if those edits are to trigger lookups.
        initGetAddress();
        loadRetailerCategoryAndFirmType();

        addFocusChnageListener();
        // The shared filter drops digits from the first, middle and last name fields.
        et_firstName.setFilters(new InputFilter[]{filter});

        et_middleName.setFilters(new InputFilter[]{filter});

        et_LastName.setFilters(new InputFilter[]{filter});
        return view;
    }

    /**
     * Applies the light (300) typeface to labels, hints and inputs, and the medium (500) typeface
     * to the sign-up title. Error labels get their typeface separately inside each validator.
     */
    public void setFont() {
        tv_genderLabel.setTypeface(appData.getTypeface300());
        checkbox_same_as.setTypeface(appData.getTypeface300());
        deliveryaddressLabel.setTypeface(appData.getTypeface300());
        permanentAddressLabel.setTypeface(appData.getTypeface300());
        tv_signup.setTypeface(appData.getTypeface500());
        shopname_Hint.setTypeface(appData.getTypeface300());
        firstname_Hint.setTypeface(appData.getTypeface300());
        til_middle.setTypeface(appData.getTypeface300());
        lastname_Hint.setTypeface(appData.getTypeface300());
        birthday_Hint.setTypeface(appData.getTypeface300());
        radioMale.setTypeface(appData.getTypeface300());
        radioFemale.setTypeface(appData.getTypeface300());
        mobileno_Hint.setTypeface(appData.getTypeface300());
        pass_Hint.setTypeface(appData.getTypeface300());
        password_Hint.setTypeface(appData.getTypeface300());
        panno_Hint.setTypeface(appData.getTypeface300());
        aadhaarno_Hint.setTypeface(appData.getTypeface300());
        email_Hint.setTypeface(appData.getTypeface300());
        category_Hint.setTypeface(appData.getTypeface300());
        firm_Hint.setTypeface(appData.getTypeface300());
        shoporbuildingno_Hint.setTypeface(appData.getTypeface300());
        stressno_Hint.setTypeface(appData.getTypeface300());
        landmark_Hint.setTypeface(appData.getTypeface300());
        pincode_Hint.setTypeface(appData.getTypeface300());
        state_Hint.setTypeface(appData.getTypeface300());
        city_Hint.setTypeface(appData.getTypeface300());
        addressLine1Hint.setTypeface(appData.getTypeface300());
        addressLine2Hint.setTypeface(appData.getTypeface300());
        addressLine3Hint.setTypeface(appData.getTypeface300());
        pincodeHint.setTypeface(appData.getTypeface300());
        state1Hint.setTypeface(appData.getTypeface300());
        city1Hint.setTypeface(appData.getTypeface300());
        referralHint.setTypeface(appData.getTypeface300());

        et_firstName.setTypeface(appData.getTypeface300());
        et_CompanyName.setTypeface(appData.getTypeface300());
        et_pan_no.setTypeface(appData.getTypeface300());
        et_LastName.setTypeface(appData.getTypeface300());
        et_mobile.setTypeface(appData.getTypeface300());
        et_middleName.setTypeface(appData.getTypeface300());
        et_email_address.setTypeface(appData.getTypeface300());
        et_aadhaar_no.setTypeface(appData.getTypeface300());
        et_CategoryType.setTypeface(appData.getTypeface300());
        et_FirmType.setTypeface(appData.getTypeface300());
        et_referral.setTypeface(appData.getTypeface300());


        et_businessAddressLine1.setTypeface(appData.getTypeface300());
        et_businessAddressLine2.setTypeface(appData.getTypeface300());
        et_businessAddressLine3.setTypeface(appData.getTypeface300());
        et_businessAddress_pincode.setTypeface(appData.getTypeface300());
        et_businessAddress_city.setTypeface(appData.getTypeface300());
        et_businessAddress_state.setTypeface(appData.getTypeface300());


        et_permanent_addressLine1.setTypeface(appData.getTypeface300());
        et_permanent_addressLine2.setTypeface(appData.getTypeface300());
        et_permanent_addressLine3.setTypeface(appData.getTypeface300());
        et_pincode.setTypeface(appData.getTypeface300());
        et_state.setTypeface(appData.getTypeface300());
        et_city.setTypeface(appData.getTypeface300());



    }

    /**
     * Tapping either the category field or its surrounding layout opens the same category action
     * sheet.
     */
    @OnClick(R.id.et_Category)
    public void CategoryType1() {
        showCategoryType();
    }
    @OnClick(R.id.linear_Category)
    public void CategoryType2() {
        showCategoryType();
    }

    /**
     * Tapping the firm-type field or relative_Firm opens the same firm-type sheet.
     */
    @OnClick(R.id.et_FirmType)
    public void FirmType1() {
        showFirmType();
    }

    @OnClick(R.id.relative_Firm)
    public void FirmType2() {
        showFirmType();
    }

    /**
     * The first field that failed during the current allValidation pass. signUp moves focus to it.
     */
    View errorView = null;

    /**
     * Only the first call after a reset takes effect. The field that gets focus is therefore the
     * earliest failing one in the order allValidation checks them, not the one nearest the top of
     * the screen.
     */
    void setErrorView( View view){
        if(errorView == null){
            errorView = view;
        }
    }


    /**
     * Runs every validator without stopping early, so all error labels are refreshed in one press.
     * It returns true only if all of them pass. errorView is reset first so that an earlier
     * attempt's field cannot receive focus.
     */
    private boolean allValidation(){

        boolean validateAllFieldFlag = true;
        errorView = null;


        //Company Name
        if (!companyNameEmptyValidation()) {
            validateAllFieldFlag = false;
            setErrorView(et_CompanyName);
        }

        //First Name
        if (!firstNameEmptyValidation()) {
            validateAllFieldFlag = false;
            setErrorView(et_firstName);
        }

        //Last Name
        if(!lastNameEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_LastName);
        }

        //Date Of Birth
        if(!dobEmptyValidation(null)){
            validateAllFieldFlag = false;
            setErrorView(etBirthDate);
        }

        //Mobile number
        if(!mobileEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_mobile);
        }

        //password
        if(!passwordEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_password);
        }

        //confirm password
        if(!confirmPasswordEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_confirm_password);
        }

        //pan number
        if(!panEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_pan_no);
        }

        //aadhar number
        if(!aadharEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_aadhaar_no);
        }

        //email
        if(!emailEmptyValidation() ){
            validateAllFieldFlag = false;
            setErrorView(et_email_address);
        }else if(!emailAPIValidation(0)){
            validateAllFieldFlag = false;
            setErrorView(et_email_address);
            verifyEmailUsingAPI(1);
        }

        //category
        if(!categoryEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_CategoryType);
        }
        //firm type
        if(!firmTypeEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_FirmType);
        }

        //bussiness address line 1
        if(!businessAddressLine1EmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_businessAddressLine1);
        }

        //business address line 2
        if(!businessAddressLine2EmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_businessAddressLine2);
        }

        //business address line 3
        if(!businessAddressLine3EmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_businessAddressLine3);
        }

        //business address pincode
        if(!businessAddressPincodeEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_businessAddress_pincode);
        }

        //bussiness Address State
        if(!businessAddressStateEmptyValidation(null)){
            validateAllFieldFlag = false;
            setErrorView(et_businessAddress_state);
        }

        //bussiness Address city
        if(!businessAddressCityEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_businessAddress_city);
        }

        //permanent address line 1
        if(!permanentAddressLine1EmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_permanent_addressLine1);
        }

        //permanent address line 2
        if(!permanentAddressLine2EmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_permanent_addressLine2);
        }

        //permanent address line 3
        if(!permanentAddressLine3EmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_permanent_addressLine3);
        }

        //permanent address pincode
        if(!pincodeEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_pincode);
        }

        //permanent address state
        if(!stateEmptyValidation(null)){
            validateAllFieldFlag = false;
            setErrorView(et_state);
        }

        //permanent address city
        if(!cityEmptyValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_city);
        }

        //referral
        if(!referralCodeValidation()){
            validateAllFieldFlag = false;
            setErrorView(et_referral);
        }

        return validateAllFieldFlag;
    }


    /**
     * Trims before checking, so a name made only of spaces counts as empty when
     * JBLUtils.isValidString rejects the trimmed text.
     */
    private boolean companyNameEmptyValidation(){

        boolean validate = false;
        String companyName = et_CompanyName.getText().toString().trim();

        if (!JBLUtils.isValidString(companyName)) {
            tvCompanynameError.setVisibility(View.VISIBLE);
            tvCompanynameError.setText(getResources().getString(R.string.Company_Name));
            tvCompanynameError.setTypeface(appData.getTypeface300());
        }else{
            tvCompanynameError.setVisibility(View.GONE);
            validate = true;
        }

        return validate;
    }

    /**
     * Uses the same trim-then-isValidString rule as the company name, with its own error label.
     */
    private boolean firstNameEmptyValidation(){
        boolean validate = false;
        String FirstName = et_firstName.getText().toString().trim();

        if (!JBLUtils.isValidString(FirstName)) {
            tvFirstnameError.setText(getResources().getString(R.string.First_Name));
            tvFirstnameError.setTypeface(appData.getTypeface300());
            tvFirstnameError.setVisibility(View.VISIBLE);

        }else{
            tvFirstnameError.setVisibility(View.GONE);
            validate = true;
        }

        return validate;
    }

    private boolean lastNameEmptyValidation(){

        boolean validate = false;
        String LastName = et_LastName.getText().toString().trim();

        if (!JBLUtils.isValidString(LastName)) {
            tvLastnameError.setText(getResources().getString(R.string.Last_Name));
            tvLastnameError.setTypeface(appData.getTypeface300());
            tvLastnameError.setVisibility(View.VISIBLE);
        }else{
            tvLastnameError.setVisibility(View.GONE);
            validate=true;
        }
        return validate;
    }

    /**
     * msgToShow replaces only the message for an empty field. A non-empty date is parsed with
     * dateFormatter and passes only if it is strictly before the current moment minus 18 years. A
     * parsed date sits at midnight while c2 keeps today's time of day, so someone turning 18 today
     * passes. If parsing throws, the method returns false and leaves the label as it was.
     */
    private boolean dobEmptyValidation( @Nullable String msgToShow ){
        boolean validate = false;
        tvDobError.setTypeface(appData.getTypeface300());

        String BirthDate = etBirthDate.getText().toString().trim();

        if (!JBLUtils.isValidString(BirthDate)) {

            if(msgToShow != null ){
                tvDobError.setText(msgToShow);
            }else{
                tvDobError.setText(getResources().getString(R.string.Date_of_Birth));
            }
            tvDobError.setVisibility(View.VISIBLE);

        }else{
            try{
                Date tempDate = dateFormatter.parse(BirthDate);
                Calendar c2 = Calendar.getInstance();
                c2.add(Calendar.YEAR, -18);

                if( tempDate.before(c2.getTime()) ){
                    tvDobError.setVisibility(View.GONE);
                    validate = true;
                }else{
                    tvDobError.setText(getResources().getString(R.string.dob_18_val));
                    tvDobError.setVisibility(View.VISIBLE);
                }
            }catch(Exception e){
                Timber.e("unable to validate date of birth",e);
            }
        }

        return validate;
    }

    /**
     * Checks emptiness first, then JBLUtils.MOBILE_PATTERN against the trimmed number. Each case
     * has its own message.
     */
    private boolean mobileEmptyValidation(){

        boolean validate = false;
        String Mobile = et_mobile.getText().toString().trim();

        if (!JBLUtils.isValidString(Mobile)) {
            tvMobileNoError.setText(getResources().getString(R.string.Mobile_No));
            tvMobileNoError.setTypeface(appData.getTypeface300());
            tvMobileNoError.setVisibility(View.VISIBLE);
        } else if (!JBLUtils.MOBILE_PATTERN.matcher(Mobile).matches()) {
            tvMobileNoError.setText(getResources().getString(R.string.Invalid_Mobile_No));
            tvMobileNoError.setTypeface(appData.getTypeface300());
            tvMobileNoError.setVisibility(View.VISIBLE);

        }else{
            tvMobileNoError.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    /**
     * The password is not trimmed, so spaces count toward the minimum. For example, "abc12" has 5
     * characters and fails, while "abc123" passes.
     */
    private boolean passwordEmptyValidation(){

        boolean validate = false;
        String Password = et_password.getText().toString();

        if (!JBLUtils.isValidString(Password)) {
            tvPasswordError.setText(getResources().getString(R.string.Password_empty));
            tvPasswordError.setTypeface(appData.getTypeface300());
            tvPasswordError.setVisibility(View.VISIBLE);
        } else{
            if (Password.length() < 6) {
                tvPasswordError.setText(getResources().getString(R.string.Password_minimum_6_Characters));
                tvPasswordError.setTypeface(appData.getTypeface300());
                tvPasswordError.setVisibility(View.VISIBLE);
            }else{
                tvPasswordError.setVisibility(View.GONE);
                validate = true;
            }
        }

        return validate;
    }
    /**
     * Compares the untrimmed confirm text with the untrimmed password. A confirmation shorter than
     * 6 characters shows the mismatch message before any comparison is made.
     */
    private boolean confirmPasswordEmptyValidation(){

        boolean validate = false;
        String Password = et_password.getText().toString();
        String ConfirmPassword = et_confirm_password.getText().toString();

        if (!JBLUtils.isValidString(ConfirmPassword)) {
            tvConfirmPasswordError.setText(getResources().getString(R.string.Confirm_Password_empty));
            tvConfirmPasswordError.setTypeface(appData.getTypeface300());
            tvConfirmPasswordError.setVisibility(View.VISIBLE);

        } else{

            if (ConfirmPassword.length() < 6) {
                tvConfirmPasswordError.setText(getResources().getString(R.string.Password_Does_not_Match));
                tvConfirmPasswordError.setTypeface(appData.getTypeface300());
                tvConfirmPasswordError.setVisibility(View.VISIBLE);

            } else if (!ConfirmPassword.equals(Password)) {
                tvConfirmPasswordError.setText(getResources().getString(R.string.Password_Does_not_Match));
                tvConfirmPasswordError.setTypeface(appData.getTypeface300());
                tvConfirmPasswordError.setVisibility(View.VISIBLE);
            }else{
                tvConfirmPasswordError.setVisibility(View.GONE);
                validate = true;
            }
        }
        return validate;
    }

    /**
     * Only the pattern match is case-insensitive, because the text is upper-cased just for
     * matching. callSignupWebservice sends the PAN trimmed but as typed.
     */
    private boolean panEmptyValidation(){

        boolean validate = false;
        String Pan_No = et_pan_no.getText().toString().trim();

        if (!JBLUtils.isValidString(Pan_No)) {
            tvPanError.setText(getResources().getString(R.string.Enter_Pancard_No));
            tvPanError.setTypeface(appData.getTypeface300());
            tvPanError.setVisibility(View.VISIBLE);
        } else if (!JBLUtils.PANCARD_PATTERN.matcher(Pan_No.toUpperCase()).matches()) {
            tvPanError.setText(getResources().getString(R.string.Invalid_pancard));
            tvPanError.setTypeface(appData.getTypeface300());
            tvPanError.setVisibility(View.VISIBLE);
        }else{
            tvPanError.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    /**
     * Aadhaar is optional, so an empty field passes. Non-empty text must be at least 14 characters
     * long, the length of the hyphenated "1234-5678-9012" form that MyTextWatcher produces. The
     * text is not trimmed.
     */
    private boolean aadharEmptyValidation(){
        boolean validate = true;
        String aadharNumber = et_aadhaar_no.getText().toString();
        tv_aadhar_error.setVisibility(View.GONE);
        if(JBLUtils.isValidString(aadharNumber)) {

            if (aadharNumber.length()<14) {
                tv_aadhar_error.setText(getResources().getString(R.string.Correct_Aadhar_Num));
                tv_aadhar_error.setTypeface(appData.getTypeface300());
                tv_aadhar_error.setVisibility(View.VISIBLE);
                validate = false;
            }else{
                tv_aadhar_error.setVisibility(View.GONE);
            }
        }
        return validate;
    }

    /**
     * Trims, then checks emptiness and Android's Patterns.EMAIL_ADDRESS regular expression. This
     * covers the format only. The server check is handled by verifyEmailUsingAPI and
     * emailAPIValidation.
     */
    private boolean emailEmptyValidation(){

        boolean validate = false;
        String Email_Address = et_email_address.getText().toString().trim();
        tvEmailNoError.setTypeface(appData.getTypeface300());
        if (Email_Address.length() == 0) {
            tvEmailNoError.setText(getResources().getString(R.string.Enter_Email_Id));
            tvEmailNoError.setVisibility(View.VISIBLE);

        } else if (!Patterns.EMAIL_ADDRESS.matcher(Email_Address).matches()) {
            tvEmailNoError.setText(getResources().getString(R.string.Invalid_Email_Id));
            tvEmailNoError.setVisibility(View.VISIBLE);

        }else{
            tvEmailNoError.setVisibility(View.GONE);
            validate=true;
        }
        return validate;
    }

    /**
     * Checks only that the field shows text. categoryTypeId is set at the same moment by the
     * category sheet, so the two stay in step.
     */
    private boolean categoryEmptyValidation(){
        boolean validate = false;
        String Category_Type= et_CategoryType.getText().toString().trim();

        if (Category_Type.length() == 0) {
            tv_categoryType_error.setText(getResources().getString(R.string.Category_Type));
            tv_categoryType_error.setTypeface(appData.getTypeface300());
            tv_categoryType_error.setVisibility(View.VISIBLE);
        } else {
            tv_categoryType_error.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    /**
     * Checks the firm-type text the same way. firmTypeId is set alongside it by showFirmType.
     */
    private boolean firmTypeEmptyValidation(){
        boolean validate = false;
        String Firm_Type= et_FirmType.getText().toString().trim();

        if (Firm_Type.length() == 0) {
            tv_firmType_error.setText(getResources().getString(R.string.Firm_Type));
            tv_firmType_error.setTypeface(appData.getTypeface300());
            tv_firmType_error.setVisibility(View.VISIBLE);
        } else {
            tv_firmType_error.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    /**
     * The three business address lines are required and checked separately. Each one is trimmed,
     * then tested with JBLUtils.isValidString.
     */
    private boolean businessAddressLine1EmptyValidation(){

        boolean validate = false;
        String businessAddressLine1 = et_businessAddressLine1.getText().toString().trim();

        if (!JBLUtils.isValidString(businessAddressLine1)) {
            tvBusinessAdd1Error.setText(getResources().getString(R.string.Delivery_Address_1));
            tvBusinessAdd1Error.setTypeface(appData.getTypeface300());
            tvBusinessAdd1Error.setVisibility(View.VISIBLE);
        } else {
            tvBusinessAdd1Error.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    private boolean businessAddressLine2EmptyValidation(){
        boolean validate = false;
        String businessAddressLine2 = et_businessAddressLine2.getText().toString().trim();

        if (!JBLUtils.isValidString(businessAddressLine2)) {
            tvBusinessAdd2Error.setText(getResources().getString(R.string.Delivery_Address_2));
            tvBusinessAdd2Error.setTypeface(appData.getTypeface300());
            tvBusinessAdd2Error.setVisibility(View.VISIBLE);
        } else {
            tvBusinessAdd2Error.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    private boolean businessAddressLine3EmptyValidation(){
        boolean validate = false;
        String businessAddressLine3 = et_businessAddressLine3.getText().toString().trim();

        if (!JBLUtils.isValidString(businessAddressLine3)) {
            tvBusinessAdd3Error.setText(getResources().getString(R.string.Delivery_Address_3));
            tvBusinessAdd3Error.setTypeface(appData.getTypeface300());
            tvBusinessAdd3Error.setVisibility(View.VISIBLE);
        } else {
            tvBusinessAdd3Error.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    private boolean businessAddressPincodeEmptyValidation(){
        boolean validate = false;
        String BusinessAddressPincode= et_businessAddress_pincode.getText().toString().trim();
        // The length is taken from the untrimmed text, so exactly six characters are required. For
        // example, "40001" is non-empty and gets the 6-digit message, while an empty field gets
        // the required-field message.
        if (et_businessAddress_pincode.getText().toString().length() != 6) {

            if (!JBLUtils.isValidString(BusinessAddressPincode)) {
                tvBusinessPincodeError.setText(getResources().getString(R.string.Delivery_pin_code));
                tvBusinessPincodeError.setTypeface(appData.getTypeface300());
                tvBusinessPincodeError.setVisibility(View.VISIBLE);
            } else {
                tvBusinessPincodeError.setText(getResources().getString(R.string.Enter_6_digit_pin_code));
                tvBusinessPincodeError.setTypeface(appData.getTypeface300());
                tvBusinessPincodeError.setVisibility(View.VISIBLE);
            }
        }else if ( JBLUtils.isValidString(businessValidationMessage) ){
            businessAddressPincodeApiValidation( businessValidationMessage , 0);
        } else {
            tvBusinessPincodeError.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    /**
     * Status 1 hides the label and clears the stored message. Any other status stores the message,
     * so later calls to pincodeEmptyValidation keep failing until a successful lookup.
     */
    public void permanantAddressPincodeApiValidation( String message, int status ){

        if( status != 1 ) {
            permanantValidationMessage = message;
            tvPincodeError.setText(message);
            tvPincodeError.setTypeface(appData.getTypeface300());
            tvPincodeError.setVisibility(View.VISIBLE);
        }else{
            tvPincodeError.setVisibility(View.GONE);
            permanantValidationMessage = null;
        }
    }

    /**
     * The business-address counterpart: it stores the message in businessValidationMessage or
     * clears it, in the same way.
     */
    public void businessAddressPincodeApiValidation( String message, int status ){

        if( status != 1 ) {
            businessValidationMessage = message;
            tvBusinessPincodeError.setText(message);
            tvBusinessPincodeError.setTypeface(appData.getTypeface300());
            tvBusinessPincodeError.setVisibility(View.VISIBLE);
        }else{
            tvBusinessPincodeError.setVisibility(View.GONE);
            businessValidationMessage = null;
        }
    }

    /**
     * Shows no error label. It only reports whether the state text is present, which the state
     * picker or a business pincode lookup supply.
     */
    private boolean businessAddressStateEmptyValidation( @Nullable String msgToShow ){

        String BusinessAddressState= et_businessAddress_state.getText().toString().trim();

        return JBLUtils.isValidString(BusinessAddressState);
    }

    /**
     * Reports only whether the business city text is present, without touching any label.
     */
    private boolean businessAddressCityEmptyValidation(){

        String BusinessAddressCity= et_businessAddress_city.getText().toString().trim();

        return JBLUtils.isValidString(BusinessAddressCity);
    }

    /**
     * The permanent address lines follow the same required, trimmed rule as the business lines,
     * each with its own label.
     */
    private boolean permanentAddressLine1EmptyValidation(){

        boolean validate = false;
        String permanentAddressLine1 = et_permanent_addressLine1.getText().toString().trim();

        if (!JBLUtils.isValidString(permanentAddressLine1)) {
            tvPermanantAdd1Error.setText(getResources().getString(R.string.Permanent_address_1));
            tvPermanantAdd1Error.setTypeface(appData.getTypeface300());
            tvPermanantAdd1Error.setVisibility(View.VISIBLE);
        } else {
            tvPermanantAdd1Error.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    private boolean permanentAddressLine2EmptyValidation(){

        boolean validate = false;
        String permanentAddressLine2 = et_permanent_addressLine2.getText().toString().trim();

        if (!JBLUtils.isValidString(permanentAddressLine2)) {
            tvPermanantAdd2Error.setText(getResources().getString(R.string.Permanent_address_2));
            tvPermanantAdd2Error.setTypeface(appData.getTypeface300());
            tvPermanantAdd2Error.setVisibility(View.VISIBLE);
        } else {
            tvPermanantAdd2Error.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    private boolean permanentAddressLine3EmptyValidation(){

        boolean validate = false;
        String permanentAddressLine3 = et_permanent_addressLine3.getText().toString().trim();

        if (!JBLUtils.isValidString(permanentAddressLine3)) {
            tvPermanantAdd3Error.setText(getResources().getString(R.string.Permanent_address_3));
            tvPermanantAdd3Error.setTypeface(appData.getTypeface300());
            tvPermanantAdd3Error.setVisibility(View.VISIBLE);
        } else {
            tvPermanantAdd3Error.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    /**
     * Mirrors businessAddressPincodeEmptyValidation for the permanent pincode. It requires exactly
     * six untrimmed characters and fails while permanantValidationMessage holds a server error.
     */
    private boolean pincodeEmptyValidation(){

        boolean validate = false;
        String PinCode= et_pincode.getText().toString().trim();
        if (et_pincode.getText().toString().length() != 6) {

            if (!JBLUtils.isValidString(PinCode)) {
                tvPincodeError.setText(getResources().getString(R.string.Enter_Pin_Code));
                tvPincodeError.setTypeface(appData.getTypeface300());
                tvPincodeError.setVisibility(View.VISIBLE);
            } else {
                tvPincodeError.setText(getResources().getString(R.string.Enter_6_digit_pin_code));
                tvPincodeError.setTypeface(appData.getTypeface300());
                tvPincodeError.setVisibility(View.VISIBLE);
            }
        } else if ( JBLUtils.isValidString(permanantValidationMessage) ){
            permanantAddressPincodeApiValidation( permanantValidationMessage , 0);
        } else {
            tvPincodeError.setVisibility(View.GONE);
            validate = true;
        }
        return validate;
    }

    /**
     * Reports only whether the permanent state text is present, without touching any label.
     */
    private boolean stateEmptyValidation( @Nullable String msgToShow  ){
        String State= et_state.getText().toString().trim();

        return JBLUtils.isValidString(State);
    }

    private boolean cityEmptyValidation(){

        String City= et_city.getText().toString().trim();

        return JBLUtils.isValidString(City);
    }

    /**
     * The referral code is optional. Empty text passes, and any non-empty untrimmed text must have
     * at least 6 characters. For example, "AB12" fails.
     */
    private boolean referralCodeValidation(){
        boolean validate = false;
        String referralCode = et_referral.getText().toString();

        if (referralCode.length() > 0) {
            if ( referralCode.length() < 6) {
                tv_referral_error.setText(getResources().getString(R.string.Referral_Code));
                tv_referral_error.setTypeface(appData.getTypeface300());
                tv_referral_error.setVisibility(View.VISIBLE);
            } else {
                tv_referral_error.setVisibility(View.GONE);
                validate = true;
            }
        }else {
            tv_referral_error.setVisibility(View.GONE);
            validate = true;
        }

        return validate;
    }

    /**
     * The results are ignored. It is used after copying the business address to refresh every
     * permanent-address error label at once.
     */
    public void validateAllPermanentAddressFields(){
        permanentAddressLine1EmptyValidation();
        permanentAddressLine2EmptyValidation();
        permanentAddressLine3EmptyValidation();
        pincodeEmptyValidation();
        stateEmptyValidation( null );
        cityEmptyValidation();
    }

    public void validateAllBusinessAddressFields(){
        businessAddressLine1EmptyValidation();
        businessAddressLine2EmptyValidation();
        businessAddressLine3EmptyValidation();
        businessAddressPincodeEmptyValidation();
        businessAddressStateEmptyValidation( null );
        businessAddressCityEmptyValidation();
    }

    /**
     * Gives each field its own FocusChnageListener. The listener picks the validator by comparing
     * the view it receives. et_middleName matches no branch, so losing focus there runs nothing.
     */
    public void addFocusChnageListener(){
        et_CompanyName.setOnFocusChangeListener(new FocusChnageListener(et_CompanyName));
        et_firstName.setOnFocusChangeListener(new FocusChnageListener(et_firstName));
        et_middleName.setOnFocusChangeListener(new FocusChnageListener(et_middleName));
        et_LastName.setOnFocusChangeListener(new FocusChnageListener(et_LastName));
        et_mobile.setOnFocusChangeListener(new FocusChnageListener(et_mobile));
        et_password.setOnFocusChangeListener(new FocusChnageListener(et_password));
        et_confirm_password.setOnFocusChangeListener(new FocusChnageListener(et_confirm_password));
        et_pan_no.setOnFocusChangeListener(new FocusChnageListener(et_pan_no));
        et_aadhaar_no.setOnFocusChangeListener(new FocusChnageListener(et_aadhaar_no));
        et_email_address.setOnFocusChangeListener(new FocusChnageListener(et_email_address));
        et_pincode.setOnFocusChangeListener(new FocusChnageListener(et_pincode));
        et_permanent_addressLine1.setOnFocusChangeListener(new FocusChnageListener(et_permanent_addressLine1));
        et_permanent_addressLine2.setOnFocusChangeListener(new FocusChnageListener(et_permanent_addressLine2));
        et_permanent_addressLine3.setOnFocusChangeListener(new FocusChnageListener(et_permanent_addressLine3));
        et_businessAddressLine1.setOnFocusChangeListener(new FocusChnageListener(et_businessAddressLine1));
        et_businessAddressLine2.setOnFocusChangeListener(new FocusChnageListener(et_businessAddressLine2));
        et_businessAddressLine3.setOnFocusChangeListener(new FocusChnageListener(et_businessAddressLine3));
        et_businessAddress_pincode.setOnFocusChangeListener(new FocusChnageListener(et_businessAddress_pincode));
        et_referral.setOnFocusChangeListener(new FocusChnageListener(et_referral));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields no longer point at views. That is why callbacks check
        // getView() before using them.
        ButterKnife.unbind(this);
    }
    /**
     * Builds the registration request from the form and sends it. On success it stores the
     * returned member id and API key with the same arguments and moves to
     * ResidentialAddressFragment. It relies on allValidation having passed, and on the city and
     * state ids set by lookups or pickers.
     */
    public void callSignupWebservice() {

        final HashMap<String, String> args = RestClient.defaultAPIArguments();

        String middleName = et_middleName.getText().toString().trim();

        // Hyphens are removed, so the server receives the 12 bare digits.
        String aadhar = removedhyphen(et_aadhaar_no.getText().toString().trim());

        int selected = radioGroupGender.getCheckedRadioButtonId();
        // The gender radio button is looked up through the fragment's root view. The method stops
        // before building anything else if the view is gone.
        View view = getView();
        if (view == null) {
            Timber.e("getView() returned null");
            return;
        }

        RadioButton radioBtnGender = (RadioButton) view.findViewById(selected);
        String gender = radioBtnGender.getText().toString();
        appData = App.appData();

        args.put("middle_name", middleName);
        args.put("aadharno", aadhar);
        args.put("companyname", et_CompanyName.getText().toString().trim());
        args.put("first_name", et_firstName.getText().toString().trim());
        args.put("username", et_firstName.getText().toString().trim());
        args.put("last_name", et_LastName.getText().toString().trim());
        args.put("gender", gender);
        // Converts the shown birth date from "dd MMM yyyy" to "dd-MM-yyyy" before sending. If
        // parsing fails, the "dob" key is left out of the request.
        try {
            Date tempDate = dateFormatter.parse(etBirthDate.getText().toString().trim());
            SimpleDateFormat tempDateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            args.put("dob", tempDateFormatter.format(tempDate.getTime()));
        } catch (Exception e) {
            Timber.e("Unable parse & set date of birth", e);
        }
        args.put("mobileno", et_mobile.getText().toString().trim());
        // The confirm field is hashed with JBLUtils.getMd5Hash. After validation it always equals
        // the password field.
        args.put("password", JBLUtils.getMd5Hash(et_confirm_password.getText().toString()));
        args.put("panno", et_pan_no.getText().toString().trim());
        args.put("email", et_email_address.getText().toString().trim());
        args.put("retailer_type", categoryTypeId);
        args.put("company_firm_type", firmTypeId);

        // Trailing commas are stripped from each address line
        String tempString = et_permanent_addressLine1.getText().toString().trim();
        // Only one final comma is removed, so "Shop 5," becomes "Shop 5" and ",," becomes ",".
        // Commas inside the line are kept. The same step is repeated for each address line below.
        if (tempString.lastIndexOf(",") == tempString.length() - 1) {
            tempString = tempString.substring(0, tempString.length() - 1);
        }
        args.put("personal_address_line1", tempString);
        tempString = et_permanent_addressLine2.getText().toString().trim();
        if (tempString.lastIndexOf(",") == tempString.length() - 1) {
            tempString = tempString.substring(0, tempString.length() - 1);
        }
        args.put("personal_address_line2", tempString);
        tempString = et_permanent_addressLine3.getText().toString().trim();
        if (tempString.lastIndexOf(",") == tempString.length() - 1) {
            tempString = tempString.substring(0, tempString.length() - 1);
        }
        args.put("personal_address_line3", tempString);
        args.put("personalpincode", et_pincode.getText().toString().trim());
        // These ids come from a permanent pincode lookup, the permanent state or city pickers, or
        // a copy of the business ids when the checkbox is ticked.
        args.put("personalstate", personalstateId);
        args.put("personalcity", personalcityId);

        tempString = et_businessAddressLine1.getText().toString().trim();
        if (tempString.lastIndexOf(",") == tempString.length() - 1) {
            tempString = tempString.substring(0, tempString.length() - 1);
        }
        args.put("business_address_line1", tempString);
        tempString = et_businessAddressLine2.getText().toString().trim();
        if (tempString.lastIndexOf(",") == tempString.length() - 1) {
            tempString = tempString.substring(0, tempString.length() - 1);
        }
        args.put("business_address_line2", tempString);
        tempString = et_businessAddressLine3.getText().toString().trim();
        if (tempString.lastIndexOf(",") == tempString.length() - 1) {
            tempString = tempString.substring(0, tempString.length() - 1);
        }
        args.put("business_address_line3", tempString);
        args.put("businesspincode", et_businessAddress_pincode.getText().toString().trim());
        args.put("businessstate", businessstateId);
        args.put("businesscity", businesscityId);
        args.put("referral_code", et_referral.getText().toString().trim());
        // The loading dialog is closed in both onResponse and onFailure.
        showLoadingDialog();
        RestClient.get().registerUserStep1(args).enqueue(new JBLRetrofitCallback<RegistrationResponseData>() {
            @Override
            public void onResponse(Call<RegistrationResponseData> call, final Response<RegistrationResponseData> response) {

                closeLoadingDialog();
                // The response can arrive after the view is destroyed. Bound fields are unusable
                // then, so the reply is dropped.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                RegistrationResponseData regResData = response.body();
                if (regResData == null) {
                    Timber.e("registration response data is null, not going to do anything");
                    return;
                }

                // Any status other than 1 is treated as a rejection, and the server's message is
                // shown in a toast.
                if (regResData.getStatus() != 1) {
                    Timber.e("Error:%s", regResData.getMessage());
                    JBLUtils.showToastMessage(getContext(), regResData.getMessage(), "S");
                } else {
                    // args is the same map that was sent. It is extended with the member id and
                    // API key before it is handed to AppData.
                    args.put("memberid", String.valueOf(regResData.getMemberId()));
                    args.put("apikey", regResData.getApiKey());
                    App.appData().successfulSignupStep1WithArgs(args);
                    App.appData().saveRetailerCityStateAndCategory(et_businessAddress_city.getText().toString(),et_businessAddress_state.getText().toString(),categoryTypeId);
                    ResidentialAddressFragment residentialAddressFragment = ResidentialAddressFragment.newInstance();
                    // Navigation is requested through EventBus rather than a direct transaction. A
                    // subscriber elsewhere replaces the fragment.
                    EventBus.getDefault().post(new MainFragmentReplaceEvent(residentialAddressFragment));
                }

            }

            @Override
            public void onFailure(Call<RegistrationResponseData> call, Throwable t) {

                super.onFailure(call, t);
                closeLoadingDialog();
            }

        });

    }
    /**
     * Submits only when every validator passes. Otherwise it focuses the first failing field.
     * emailAPIValidation also calls it after a successful server email check requested with retry
     * 1.
     */
    @OnClick(R.id.signup_button)
    public void signUp() {

        if ( allValidation() ) {
            callSignupWebservice();
        }else{

            if( errorView == null ){
                Timber.e("unable to set focus on view having error");
            }else {
                // Asking the parent to take the child's focus lets a scrolling container bring the
                // field into view before it is focused.
                errorView.getParent().requestChildFocus(errorView, errorView);
                errorView.requestFocus();
            }
        }
    }

    /**
     * Opens the host activity's date picker on ACTION_DOWN. Returning true consumes every touch,
     * so the field never gets a cursor. onEvent writes a date received in a
     * StatusCalendarDateSelected event into this field.
     */
    @OnTouch(R.id.et_birthdate)
    public boolean birthdate(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                MainActivity mainActivity = getMainActivity();
                if (mainActivity != null) {
                    mainActivity.showDatePicker( getContext(), etBirthDate.getText().toString(), 1, 100, 18 );
                }
                break;
        }
        return true;
    }


    /**
     * Does nothing while retailerType is null. The sheet buttons are built in array order, so the
     * tapped index maps straight back to the same retailerType entry.
     */
    private void showCategoryType() {
        if (isCategoryAvailable()) {

            String[] value = new String[retailerType.length];

            for (int i = 0; i < retailerType.length; i++) {
                value[i] = retailerType[i].getRetailerTypeName();
            }
            actionSheet = ActionSheet.createBuilder(getContext(), getSupportFragmentManager()).setCancelButtonTitle("Cancel")
                    .setOtherButtonTitles(value).setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheetObj, boolean isCancel) {
                            Timber.v("Dismissed");
                            actionSheet = null;
                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheetObj, int index) {
                            // Sets the display name and categoryTypeId together, then re-runs the
                            // validator so the error label clears.
                            et_CategoryType.setText(retailerType[index].getRetailerTypeName().toString());
                            categoryTypeId = String.valueOf(retailerType[index].getRetailerTypeId());
                            categoryEmptyValidation();
                        }
                    }).show();
        }

    }

    /**
     * Works like showCategoryType but for firmType, setting firmTypeId from the tapped index.
     */
    private void showFirmType() {
        if (isFirmTypeAvailable()) {

            String[] value = new String[firmType.length];

            for (int i = 0; i < firmType.length; i++) {
                value[i] = firmType[i].getFirmName();
            }
            actionSheet = ActionSheet.createBuilder(getContext(), getSupportFragmentManager()).setCancelButtonTitle("Cancel")
                    .setOtherButtonTitles(value).setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheetObj, boolean isCancel) {
                            Timber.v("Dismissed");
                            actionSheet = null;
                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheetObj, int index) {
                            et_FirmType.setText(firmType[index].getFirmName().toString());
                            firmTypeId = String.valueOf(firmType[index].getFirmId());
                            firmTypeEmptyValidation();
                        }
                    }).show();
        }

    }

    /**
     * Picking a business state stores its id and index and clears the business city text, because
     * cities depend on the state. When the checkbox is ticked, the permanent state is updated the
     * same way.
     */
    private void showBusinessStateList() {
        if (isStateAvailable()) {

            String[] value = new String[states.length];

            for (int i = 0; i < states.length; i++) {
                value[i] = states[i].getStateName();
            }
            actionSheet = ActionSheet.createBuilder(getContext(), getSupportFragmentManager()).setCancelButtonTitle("Cancel")
                    .setOtherButtonTitles(value).setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheetObj, boolean isCancel) {
                            Timber.v("Dismissed");
                            actionSheet = null;
                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheetObj, int index) {
                            et_businessAddress_state.setText(states[index].getStateName());
                            businessstateId = String.valueOf(states[index].getStateId());
                            businessStatePosition = index;

                            et_businessAddress_city.setText("");
                            businessAddressStateEmptyValidation( null );
                            if(checkbox_same_as.isChecked()){
                                personalstateId = businessstateId;
                                et_state.setText(states[index].getStateName());

                                et_city.setText("");
                                stateEmptyValidation( null );
                            }
                        }
                    }).show();
        }

    }

    /**
     * Lists the cities of states[businessStatePosition]. That index must have been set by the
     * state picker or a pincode lookup, or the first state's cities are shown. Without state text
     * no sheet opens.
     */
    private void showBusinessCityList() {
        if (isStateAvailable()) {

            if (et_businessAddress_state.getText().length() != 0) {
                final AllMasterResponseData.States state = states[businessStatePosition];
                final AllMasterResponseData.States.Cities[] cities = state.getCities();
                String[] value = new String[cities.length];

                for (int i = 0; i < cities.length; i++) {
                    value[i] = cities[i].getCityName();
                }
                actionSheet = ActionSheet.createBuilder(getContext(), getSupportFragmentManager()).setCancelButtonTitle("Cancel")
                        .setOtherButtonTitles(value).setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheetObj, boolean isCancel) {
                                Timber.v("Dismissed");
                                actionSheet = null;
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheetObj, int index) {
                                et_businessAddress_city.setText(cities[index].getCityName());
                                businesscityId = String.valueOf(cities[index].getCityId());
                                businessAddressCityEmptyValidation();
                                if(checkbox_same_as.isChecked()){
                                    personalcityId = businesscityId;
                                    et_city.setText(cities[index].getCityName());
                                    cityEmptyValidation();
                                }
                            }
                        }).show();
            }else{
                businessAddressStateEmptyValidation( "Please select the state" );
            }
        }
    }

    /**
     * Disabled while the checkbox is ticked, because the permanent city is then copied from the
     * business address. It uses personalStatePosition in the same way the business list does.
     */
    private void showCityList() {
        if (isStateAvailable() && !checkbox_same_as.isChecked()) {

            if (et_state.getText().length() != 0) {
                final AllMasterResponseData.States state = states[personalStatePosition];
                final AllMasterResponseData.States.Cities[] cities = state.getCities();
                String[] value = new String[cities.length];

                for (int i = 0; i < cities.length; i++) {
                    value[i] = cities[i].getCityName();
                }
                actionSheet = ActionSheet.createBuilder(getContext(), getSupportFragmentManager()).setCancelButtonTitle("Cancel")
                        .setOtherButtonTitles(value).setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheetObj, boolean isCancel) {
                                Timber.v("Dismissed");
                                actionSheet = null;
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheetObj, int index) {
                                et_city.setText(cities[index].getCityName());
                                personalcityId = String.valueOf(cities[index].getCityId());
                                cityEmptyValidation();
                            }
                        }).show();
            }else{
                stateEmptyValidation("Please select the state");
            }
        }
    }


    /**
     * Also disabled while the checkbox is ticked. A pick stores the state id and index and clears
     * the permanent city text.
     */
    private void showstateList() {
        if (isStateAvailable() && !checkbox_same_as.isChecked()) {

            String[] value = new String[states.length];

            for (int i = 0; i < states.length; i++) {
                value[i] = states[i].getStateName();
            }
            actionSheet = ActionSheet.createBuilder(getContext(), getSupportFragmentManager()).setCancelButtonTitle("Cancel")
                    .setOtherButtonTitles(value).setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheetObj, boolean isCancel) {
                            Timber.v("Dismissed");
                            actionSheet = null;
                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheetObj, int index) {
                            et_state.setText(states[index].getStateName());
                            personalstateId = String.valueOf(states[index].getStateId());
                            personalStatePosition = index;

                            et_city.setText("");
                            stateEmptyValidation( null );
                        }
                    }).show();
        }

    }
    /**
     * Removes every hyphen, so "1234-5678-9012" becomes "123456789012".
     */
    private String removedhyphen(String aadharcard){

        String data = aadharcard.replace("-", "");
        return data;
    }

    // Drops digits typed into the name fields
    InputFilter filter = new InputFilter() {
        // Returning null accepts the input unchanged. If any character was blocked, only the
        // allowed ones are returned, so typing "Ra9j" into a name field leaves "Raj". Spanned
        // input gets its spans copied onto the filtered text so that formatting is kept.
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            boolean keepOriginal = true;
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

    /**
     * Attaches the Aadhaar hyphen watcher, a lookup watcher on each pincode, and a
     * validate-on-Done action for the permanent pincode.
     */
    private void initGetAddress() {

        //aadhar card input
        et_aadhaar_no.addTextChangedListener(new MyTextWatcher(et_aadhaar_no));

        et_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped while the checkbox is ticked. In that state updateDisplayViews writes
                // the business pincode here, and the business lookup has already filled the
                // permanent city and state.
                if (!checkbox_same_as.isChecked()) {
                    address_flag = false;
                    int pincodelen = et_pincode.getText().toString().length();
                    // A lookup starts only at exactly six characters. The old city and state are
                    // cleared first so that stale values cannot be sent if the lookup fails.
                    if (pincodelen == 6) {
                        et_city.setText("");
                        et_state.setText("");

                        pinCodeData(address_flag);

                        // This runs before the server replies, so it reflects
                        // permanantValidationMessage from the previous lookup, not from this one.
                        pincodeEmptyValidation();
                    } else {
                        Timber.v("" + pincodelen);
                    }
                }
            }

        });

        et_businessAddress_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the permanent watcher, this one runs whatever the checkbox state. The
                // business address is the source that gets mirrored.
                address_flag = true;
                int pincodelen = et_businessAddress_pincode.getText().toString().length();
                if (pincodelen == 6) {

                    et_businessAddress_city.setText("");
                    et_businessAddress_state.setText("");
                    pinCodeData(address_flag);

                    businessAddressPincodeEmptyValidation();
                } else {
                    Timber.v("" + pincodelen);
                }
            }
        });

        et_pincode.setOnEditorActionListener(
                new EditText.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Returning false lets the keyboard still perform its default Done
                        // handling after validation.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            pincodeEmptyValidation();
                        }
                        return false;
                    }
                });

    }

    /**
     * Looks up city and state for whichever pincode addressflag selects: true for business, false
     * for permanent. A failure clears that address's city and state, shows the server message,
     * stores it for the pincode validators and reports the pincode to analytics. A success clears
     * the stored message and fills in names, ids and the state index.
     */
    private void pinCodeData(final boolean addressflag) {

        final PincodeDataToBeSend beSend = new PincodeDataToBeSend();

        if (addressflag) {
            beSend.setPincode(et_businessAddress_pincode.getText().toString());
        } else {
            beSend.setPincode(et_pincode.getText().toString());
        }

        showLoadingDialog();
        RestClient.get().getPincodeData(beSend)
                .enqueue(new JBLRetrofitCallback<PincodeDataResponce>() {
                    @Override
                    public void onResponse(Call<PincodeDataResponce> call,Response<PincodeDataResponce> response) {
                        final PincodeDataResponce pincodeDataResponce = response.body();
                        closeLoadingDialog();
                        // The keyboard is hidden before the destroyed-view check.
                        hideKeyboard();

                        if( getView() == null ){
                            Timber.e("View seems to have been destroyed, not doing anything");
                            return;
                        }

                        if( pincodeDataResponce == null ) {
                            Timber.v("pincode response is null, not going to do anything");
                            return;
                        }

                        if(pincodeDataResponce.getStatus()!=1) {

                            Timber.v("pincode data response status is not 1, not going to do anything");
                            if (addressflag) {

                                et_businessAddress_city.setText("");
                                et_businessAddress_state.setText("");

                                String tempMessage = pincodeDataResponce.getMessage();

                                // When the server gives no message, the label is hidden and
                                // businessValidationMessage keeps whatever it held before.
                                if( JBLUtils.isValidString(tempMessage) ){
                                    businessAddressPincodeApiValidation( tempMessage, pincodeDataResponce.getStatus());
                                }else {
                                    tvBusinessPincodeError.setVisibility(View.GONE);
                                }

                                AnalyticsFeature.getInstance(App.getAppContext()).invalidPincode(beSend.getPincode());
                            }
                            else {

                                et_city.setText("");
                                et_state.setText("");

                                String tempMessage = pincodeDataResponce.getMessage();

                                if( JBLUtils.isValidString(tempMessage) ){
                                    permanantAddressPincodeApiValidation( tempMessage, pincodeDataResponce.getStatus() );
                                }else{
                                    tvPincodeError.setVisibility(View.GONE);
                                }

                                AnalyticsFeature.getInstance(App.getAppContext()).invalidPincode(beSend.getPincode());
                            }
                        }
                        else {

                            String CityName = pincodeDataResponce.getCityName();
                            String CityId = Integer.toString(pincodeDataResponce.getCityId());
                            String State = pincodeDataResponce.getStateName();
                            String StateId = Integer.toString(pincodeDataResponce.getStateId());

                            if (addressflag) {

                                // A null message with status 1 hides the label and clears
                                // businessValidationMessage, so the pincode validator can pass
                                // again.
                                businessAddressPincodeApiValidation( null, pincodeDataResponce.getStatus() );

                                et_businessAddress_city.setText(CityName);
                                et_businessAddress_state.setText(State);

                                businesscity = CityName;
                                businesscityId = CityId;
                                businessstate = State;
                                businessstateId = StateId;

                                // When the checkbox is ticked, the new business city and state are
                                // copied into the permanent fields straight away.
                                if(checkbox_same_as!=null) {
                                    if (checkbox_same_as.isChecked()) {
                                        updateDisplayViews();
                                    }
                                }

                                Timber.v("" + StateId);
                                // A linear search matches the returned state id against the master
                                // list. If no state matches, the previous position is kept. When
                                // the master list is null, the method returns before the state and
                                // city validators run.
                                if (isStateAvailable()) {
                                    int numberOfStates = states.length;
                                    for (int i = 0; i < numberOfStates; ++i) {
                                        if (states[i].getStateId() == pincodeDataResponce.getStateId()) {
                                            businessStatePosition = i;
                                            break;
                                        }
                                    }
                                }else{
                                    return;
                                }
                                businessAddressStateEmptyValidation( null );
                                businessAddressCityEmptyValidation();

                            }
                            else {

                                // The permanent-address branch mirrors the business one: it clears
                                // the stored error, fills the text and ids, and finds
                                // personalStatePosition.
                                permanantAddressPincodeApiValidation( null , pincodeDataResponce.getStatus());

                                et_city.setText(CityName);
                                et_state.setText(State);

                                personalcity = CityName;
                                personalcityId = CityId;
                                personalstate = State;
                                personalstateId = StateId;
                                if (isStateAvailable()) {
                                    int numberOfCities = states.length;
                                    for (int i = 0; i < numberOfCities; ++i) {
                                        if (states[i].getStateId() == pincodeDataResponce.getStateId() ) {
                                            personalStatePosition = i;
                                            break;
                                        }
                                    }
                                }else{
                                    return;
                                }
                                stateEmptyValidation( null );
                                cityEmptyValidation();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PincodeDataResponce> call, Throwable t) {
                        super.onFailure(call, t);
                        closeLoadingDialog();
                    }

                });
    }


    /**
     * Opens the platform date picker positioned 18 years before today. Dates later than today
     * minus 18 years leave the field empty and show an age message through dobEmptyValidation's
     * custom text. Other dates are written in dateFormatter's pattern.
     */
    private void getBirthDate(){

        Calendar newCalendar = Calendar.getInstance();
        dpBirthDate = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The field is cleared first, so the validator calls in the rejection branches hit
                // their empty-field case and show the message passed in.
                etBirthDate.getText().clear();
                Calendar currentDate = Calendar.getInstance();
                Calendar userDate = Calendar.getInstance();
                userDate.set(year, monthOfYear, dayOfMonth);
                Calendar minAdultAge = Calendar.getInstance();
                minAdultAge.add(Calendar.YEAR, -18);

                if (minAdultAge.before(userDate)) {

                    dobEmptyValidation("Your age should be minimum 18");
                }
                else if (currentDate.before(userDate)) {

                    dobEmptyValidation("Enter valid date of birth");
                }
                else {
                    userDate.set(year, monthOfYear, dayOfMonth);
                    etBirthDate.setText(dateFormatter.format(userDate.getTime()));

                    dobEmptyValidation(null);
                }

            }

        },newCalendar.get(Calendar.YEAR),newCalendar.get(Calendar.MONTH),newCalendar.get(Calendar.DAY_OF_MONTH));
        dpBirthDate.getDatePicker().updateDate(newCalendar.get(Calendar.YEAR) - 18, newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        dpBirthDate.show();
    }

    /**
     * While the checkbox is ticked, copies the business text and ids into the permanent fields,
     * disables them and re-validates both addresses. Writing et_pincode fires its watcher, which
     * skips the lookup because the box is ticked. When unticked, the fields are only re-enabled.
     */
    private void updateDisplayViews() {

        // A null check, because this can run from a network callback or focus change after
        // ButterKnife has unbound the views.
        if( checkbox_same_as == null ){
            Timber.e("Checkbox same is null, not doing anything");
            return;
        }

        if (checkbox_same_as.isChecked()) {

            personalstateId = businessstateId;
            personalcityId = businesscityId;

            et_permanent_addressLine1.setText(et_businessAddressLine1.getText());
            et_permanent_addressLine2.setText(et_businessAddressLine2.getText());
            et_permanent_addressLine3.setText(et_businessAddressLine3.getText());
            et_pincode.setText(et_businessAddress_pincode.getText());
            et_city.setText(et_businessAddress_city.getText().toString());
            et_state.setText(et_businessAddress_state.getText().toString());

            et_permanent_addressLine1.setEnabled(false);
            et_permanent_addressLine2.setEnabled(false);
            et_permanent_addressLine3.setEnabled(false);
            et_pincode.setEnabled(false);
            et_city.setEnabled(false);
            et_state.setEnabled(false);

            et_city.setClickable(false);
            et_state.setClickable(false);

            validateAllPermanentAddressFields();
            validateAllBusinessAddressFields();

        } else {

            et_permanent_addressLine1.setEnabled(true);
            et_permanent_addressLine2.setEnabled(true);
            et_permanent_addressLine3.setEnabled(true);
            et_pincode.setEnabled(true);
            et_city.setEnabled(true);
            et_state.setEnabled(true);

            et_city.setClickable(true);
            et_state.setClickable(true);
        }
    }

    @NonNull
    public void onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * Only logs whether the category and firm lists are present. The arrays themselves are read in
     * onCreateView and onEvent.
     */
    public void loadRetailerCategoryAndFirmType() {
        if (App.appData().getRetailerCategoryTypes() == null) {
            Timber.v("Retailer category types in master result is null, not going to anything");
        } else {
            Timber.v("Going to load retailerTypes");
        }

        if (App.appData().getRetailerFirmTypes() == null) {
            Timber.v("Retailer firm types in master result is null, not going to anything");
        } else {
            Timber.v("Going to load firmTypes");
        }
    }

    /**
     * Handles two events. A calendar selection writes the "dateInString" extra into the birth-date
     * field and validates it. A masters change reloads states, categories and firm types from
     * AppData so that the pickers start working.
     */
    @Subscribe
    public void onEvent(AppStatusEvent event) {
        if (event.myEventType == AppStatusEvent.EventType.StatusCalendarDateSelected) {
            Bundle bundle = event.getExtras();
            if (bundle != null) {
                String dateInString = bundle.getString("dateInString");
                etBirthDate.setText(dateInString);
                dobEmptyValidation(null);
            }
        } else if (event.myEventType == AppStatusEvent.EventType.StatusNeedsToFetchMastersChanged) {
            //Master loaded, use it
            this.states = App.appData().getStates();
            this.retailerType = App.appData().getRetailerCategoryTypes();
            this.firmType = App.appData().getRetailerFirmTypes();
        }
    }

    private SimpleDateFormat dateFormatter;
    /**
     * These master arrays come from AppData and may be null until the masters are loaded. The
     * isXxxAvailable checks below guard every use.
     */
    AllMasterResponseData.States[] states;
    AllMasterResponseData.RetailerType[] retailerType;
    AllMasterResponseData.FirmType[] firmType;
    String categoryTypeId;
    int categoryTypePosition;
    String firmTypeId;
    int firmTypePosition;

    /**
     * Checks only for null, so an empty array counts as available and produces an empty sheet.
     */
    public boolean isStateAvailable() {
        boolean result = true;
        if (states == null) {
            result = false;
        }
        return result;
    }

    public boolean isCategoryAvailable() {
        boolean CategoryResult = true;
        if (retailerType == null) {
            CategoryResult = false;
        }
        return CategoryResult;
    }

    public boolean isFirmTypeAvailable() {
        boolean FirmTypeResult = true;
        if (firmType == null) {
            FirmTypeResult = false;
        }
        return FirmTypeResult;
    }

    /**
     * Validates whichever field lost focus. The field is chosen by comparing the view passed in,
     * not the stored editText. Business address fields call updateDisplayViews after passing, to
     * keep the mirrored permanent address current. A valid email format starts a server check with
     * retry 0, which caches the result without resubmitting.
     */
    public class FocusChnageListener implements View.OnFocusChangeListener {

        EditText editText;
        FocusChnageListener(EditText editText){
            this.editText=editText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if(!hasFocus) {
                if( v ==  et_CompanyName){
                    companyNameEmptyValidation();
                }else if( v == et_firstName){
                    firstNameEmptyValidation();
                }else if( v == et_LastName){
                    lastNameEmptyValidation();
                }else if( v == et_mobile){
                    mobileEmptyValidation();
                }else if( v == et_password){
                    passwordEmptyValidation();
                }else if( v == et_confirm_password){
                    confirmPasswordEmptyValidation();
                }else if( v == et_pan_no){
                    panEmptyValidation();
                }else if( v == et_aadhaar_no){
                    aadharEmptyValidation();
                }else if( v == et_email_address){
                    if(emailEmptyValidation()){
                        verifyEmailUsingAPI(0);
                    }
                }else if( v == et_businessAddressLine1 ){

                    if(  businessAddressLine1EmptyValidation() ) {
                        updateDisplayViews();
                    }
                }else if( v == et_businessAddressLine2 ){

                    if(  businessAddressLine2EmptyValidation() ) {
                        updateDisplayViews();
                    }
                }else if( v == et_businessAddressLine3 ){

                    if(  businessAddressLine3EmptyValidation() ){
                        updateDisplayViews();
                    }
                }else if( v == et_businessAddress_pincode ){

                    if( businessAddressPincodeEmptyValidation() ){
                        updateDisplayViews();
                    }

                }else if(v == et_permanent_addressLine1 ){
                    permanentAddressLine1EmptyValidation();
                }else if(v == et_permanent_addressLine2) {
                    permanentAddressLine2EmptyValidation();
                }else if(v == et_permanent_addressLine3) {
                    permanentAddressLine3EmptyValidation();
                }else if( v == et_pincode){
                    pincodeEmptyValidation();
                }
                else if( v == et_referral)
                {
                    referralCodeValidation();
                }
            }
        }
    }
    /**
     * Shows a three-wheel day, month and year dialog that starts from the date in the field, or
     * from today if the field is empty or cannot be parsed. OK writes the chosen date back in
     * dateFormatter's pattern and validates it.
     */
    public void showDatePicker() {


            final Dialog datePickerDialog = new Dialog( getContext() , R.style.JBLFadeInDialog);
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
            datePickerDialog.setContentView(R.layout.dialog_date_picker);
            datePickerDialog.setCanceledOnTouchOutside(false);
            datePickerDialog.setCancelable(true);
            final WheelPicker dateWheel = (WheelPicker) datePickerDialog.findViewById(R.id.date_wheel_left);
            final WheelPicker monthWheel = (WheelPicker) datePickerDialog.findViewById(R.id.month_wheel_center);
            final WheelPicker yearWheel = (WheelPicker) datePickerDialog.findViewById(R.id.year_wheel_right);
            final TextView tv_cancel = (TextView) datePickerDialog.findViewById(R.id.tv_cancel);
            final TextView tv_ok = (TextView) datePickerDialog.findViewById(R.id.tv_ok);

        String dateOfBirth = etBirthDate.getText().toString();
        Date selectedDate;

        if( JBLUtils.isValidString(dateOfBirth) ){
            try{
                selectedDate = dateFormatter.parse( dateOfBirth );
            }catch(Exception e) {
                Timber.e("Unable to parse date from string");
                selectedDate = new Date(System.currentTimeMillis());
            }
        }else{
            selectedDate = new Date(System.currentTimeMillis());
        }

        // netDate is taken as "now" and used only to build the year range.
        Date netDate = new Date(System.currentTimeMillis());

            //Creating lists to be passed to the wheel
            List<String> months = Arrays.asList("January","February","March","April","May","June","July","August","September","October","November","December");
            // The wheel position is the month number minus one. Both the OK button and the
            // listeners add 1 back.
            monthWheel.setData(months);

        DateFormat sdf = new SimpleDateFormat("MM",Locale.US);
        // "MM" gives 1 to 12, so the month wheel index is that number minus one.
        int selectedMonth = Integer.parseInt(sdf.format(selectedDate));
        monthWheel.setSelectedItemPosition(selectedMonth-1);


            DateFormat sdf1 = new SimpleDateFormat("yyyy",Locale.US);

            int currentYear = Integer.parseInt(sdf1.format(netDate));

            final ArrayList<String> years = new ArrayList<>();
            // Years run from currentYear-100 to currentYear-18 inclusive, which makes 83 entries.
            // Anyone who picks from this list is at least 18 by calendar year.
            for( int i  = currentYear - 100 ; i <= currentYear-18 ; ++i ){
                years.add(String.valueOf(i));
            }
            yearWheel.setData(years);

        String selectedYear = sdf1.format(selectedDate);
        // The search runs from the newest year down. If the selected year is not in the list, for
        // example today's year when the field is empty, the i == 0 step selects the last entry,
        // currentYear-18.
        for( int i = years.size()-1 ; i >= 0 ; --i ){
            if( years.get(i).equals(selectedYear) ){
                yearWheel.setSelectedItemPosition(i);
                break;
            }
            if( i == 0 ){
                yearWheel.setSelectedItemPosition(years.size() - 1);
            }
        }


            //PopulateDate
        DateFormat sdf2 = new SimpleDateFormat("dd",Locale.US);

        // The day wheel is filled for the starting month and year, and the selected day is kept
        // when that month has it.
        addDays(dateWheel,selectedMonth,Integer.parseInt(selectedYear),Integer.parseInt(sdf2.format(selectedDate)));


            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePickerDialog.dismiss();
                }
            });

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Wheel positions are zero-based, so 1 is added to get the day and the month.
                    // The year is read from the years list by index.
                    int day = dateWheel.getCurrentItemPosition()+1;
                    int month = monthWheel.getCurrentItemPosition()+1;
                    int year = Integer.parseInt(years.get(yearWheel.getCurrentItemPosition()));

                    // The unpadded day, for example "5", is parsed and then formatted again, so
                    // the field always shows dateFormatter's padded form such as "05".
                    String tempDateString = String.valueOf(day) + " " + JBLUtils.getShortMonth(month)
                            + " " + String.valueOf(year);

                    try {
                        Date tempDate = dateFormatter.parse(tempDateString);
                        etBirthDate.setText(dateFormatter.format(tempDate.getTime()));
                    } catch (Exception e) {
                        Timber.e("Unable parse & set date of birth", e);
                    }
                    dobEmptyValidation(null);
                    datePickerDialog.dismiss();
                }
            });

            //Acting upon wheel selection
            monthWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    // Changing the month rebuilds the day list for that month and keeps the
                    // current day if it still exists.
                    int day = dateWheel.getCurrentItemPosition()+1;
                    int month = position+1;
                    int year = Integer.parseInt(years.get(yearWheel.getCurrentItemPosition()));
                    addDays(dateWheel,month,year,day);
                }
            });

            //To fill the days when year is selected
            yearWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    // Only February's length depends on the year here, so other months skip the
                    // rebuild when the year changes.
                    int year = Integer.parseInt(years.get(position));

                    int month = monthWheel.getCurrentItemPosition()+1;
                    //If February is selected, repopulate its days for the chosen year
                    if(month==2){
                        int day = dateWheel.getCurrentItemPosition()+1;
                        addDays(dateWheel,month,year,day);

                    }

                }
            });


            datePickerDialog.show();
        }

        /**
         * Fills the day wheel with 1 to the month's length and keeps selectedDay when it fits.
         * Otherwise it falls back to day 1. For example, day 31 with April (30 days) selects
         * position 0.
         */
        public void addDays(WheelPicker dateWheel,int month,int year,int selectedDay){
            int numberOfDays;
            //Getting the number of days for the month
            numberOfDays = daysInMonth(month,year);

            //Creating dates to be passed to the dates wheel
            ArrayList<String> days = new ArrayList<>();
            for(int i=0;i<numberOfDays;i++){
                days.add(String.valueOf(i+1));
            }
            dateWheel.setData(days);
            if( selectedDay <= numberOfDays ){
                dateWheel.setSelectedItemPosition(selectedDay-1);
            }else{
                dateWheel.setSelectedItemPosition(0);
            }
        }

        /**
         * Returns the day count for a month from 1 to 12. February gets 29 when the year is
         * divisible by 4 and 28 otherwise, and any value outside 1 to 12 gives 30.
         */
        public int daysInMonth(int monthNumber,int year){
            int numberOfDays;

            switch (monthNumber){
                case 1:
                    numberOfDays = 31;
                    break;
                case 2:
                    if (year%4==0){
                        numberOfDays = 29;
                    } else{
                        numberOfDays = 28;
                    }
                    break;
                case 3:
                    numberOfDays = 31;
                    break;
                case 4:
                    numberOfDays = 30;
                    break;
                case 5:
                    numberOfDays = 31;
                    break;
                case 6:
                    numberOfDays = 30;
                    break;
                case 7:
                    numberOfDays = 31;
                    break;
                case 8:
                    numberOfDays = 31;
                    break;
                case 9:
                    numberOfDays = 30;
                    break;
                case 10:
                    numberOfDays = 31;
                    break;
                case 11:
                    numberOfDays = 30;
                    break;
                case 12:
                    numberOfDays = 31;
                    break;
                default:
                    numberOfDays = 30;
                    break;
            }
            return numberOfDays;
        }

    /**
     * Asks the server whether the email is acceptable and caches the status and message for
     * emailAPIValidation. When offline it shows a network message and sends nothing, leaving the
     * cached status unchanged. With retry 1, a successful reply leads to signUp being called
     * again.
     */
    public void verifyEmailUsingAPI( final int retry ) {

        if(!JBLUtils.connectedToInternet()){
            tvEmailNoError.setText("Please check your network connection");
            tvEmailNoError.setVisibility(View.VISIBLE);
            return ;
        }else{
            tvEmailNoError.setVisibility(View.GONE);
        }

        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        // The email is sent untrimmed, although local validation checks the trimmed text.
        arguments.put("email", et_email_address.getText().toString());
        showLoadingDialog();
        RestClient.get().validateEmail(arguments).enqueue(new JBLRetrofitCallback<CommonResponseData>() {

            @Override
            public void onResponse(Call<CommonResponseData> call, final Response<CommonResponseData> response) {

                closeLoadingDialog();
                if(getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                final CommonResponseData commonResponseData = response.body();

                if ( commonResponseData == null ) {
                    Timber.e("Email verification response is null, returning");
                    return;
                }
                // The verdict is cached, so later calls to allValidation can check it without
                // another request. onFailure leaves the previous values in place.
                emailValidationStatus = commonResponseData.getStatus();
                emailValidationMessage = commonResponseData.getMessage();
                emailAPIValidation( retry );
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }

        });
    }

    /**
     * Stays 0 until a server reply arrives. Only 1 is treated as accepted, so an unchecked email
     * fails emailAPIValidation.
     */
    int emailValidationStatus = 0;
    String  emailValidationMessage = null;

    /**
     * Reads only the cached verdict. A rejection shows the server's message, or a generic
     * invalid-email message if there is none. Acceptance hides the label and, when retry is 1,
     * resubmits the form through signUp.
     */
    public boolean emailAPIValidation( int retry ){

        boolean validate = true;
        if ( emailValidationStatus != 1) {
            tvEmailNoError.setTypeface(appData.getTypeface300());
            if( JBLUtils.isValidString(emailValidationMessage) ){
                tvEmailNoError.setText(emailValidationMessage);
            }else {
                tvEmailNoError.setText(getResources().getString(R.string.Invalid_Email_Id));
            }

            tvEmailNoError.setVisibility(View.VISIBLE);
            validate = false;
        }else{
            tvEmailNoError.setVisibility(View.GONE);
            if( retry == 1 ) {
                signUp();
            }
        }
        return validate;
    }
}
