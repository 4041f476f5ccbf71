/*
 * Connects the fields of SignUpBusinessFragment to the widgets in an inflated layout, and forwards
 * six widgets' events to fragment methods. bind works through a fixed list of resource ids in
 * order. For each id it asks the finder for the view, casts it to the declared type of the target
 * field and assigns it. For the clickable or touchable widgets it also attaches a listener that
 * calls back into the fragment. unbind only clears those fields to null. bind has to run before
 * the fragment reads any of these fields, and after unbind they read as null until bind runs
 * again.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * Implements ButterKnife's ViewBinder contract with a generic target bounded by
 * SignUpBusinessFragment, so the same binder accepts any subclass. Every field is written directly
 * on target, so each field must be visible from this package, which means not private.
 */
public class SignUpBusinessFragment$$ViewBinder<T extends SignUpBusinessFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds in a single top-to-bottom pass, with no catch anywhere. If the layout behind source
     * lacks one of these ids, findRequiredView throws at that id. Fields assigned before it stay
     * set, later fields keep their old values, and listeners further down are never attached. A
     * partial failure therefore leaves the fragment half bound rather than rolled back.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. Each setOnClickListener or setOnTouchListener
        // call acts on whatever this variable holds at that moment, so a listener has to follow
        // the find for its own id directly, before the next reassignment. Moving a listener block
        // down a few lines would attach it to the wrong widget.
        View view;
        // The description names both the field and the method, so a missing-view failure message
        // mentions signUp as well. The next line casts the same view to tv_signup's declared type
        // and throws if the widget in the layout belongs to a different class.
        view = finder.findRequiredView(source, R.id.tv_signup, "field 'tv_signup' and method 'signUp'");
        target.tv_signup = finder.castView(view, R.id.tv_signup, "field 'tv_signup'");
        // DebouncingOnClickListener lets one click through and ignores further clicks until a
        // re-enable step posted to the main thread has run. A fast double tap on this view
        // therefore calls signUp once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final bind parameter captured by the anonymous class. This
                // listener keeps calling signUp on this same fragment instance for as long as the
                // view holds the listener, and unbind leaves it in place.
                target.signUp();
            }
        });
        // Labels, the two radio buttons and the check box get no listeners from this binder.
        // Anything that reacts to their state has to be set up by code that reads these fields
        // after bind.
        view = finder.findRequiredView(source, R.id.tv_genderLabel, "field 'tv_genderLabel'");
        target.tv_genderLabel = finder.castView(view, R.id.tv_genderLabel, "field 'tv_genderLabel'");
        view = finder.findRequiredView(source, R.id.deliveryaddressLabel, "field 'deliveryaddressLabel'");
        target.deliveryaddressLabel = finder.castView(view, R.id.deliveryaddressLabel, "field 'deliveryaddressLabel'");
        view = finder.findRequiredView(source, R.id.permanentAddressLabel, "field 'permanentAddressLabel'");
        target.permanentAddressLabel = finder.castView(view, R.id.permanentAddressLabel, "field 'permanentAddressLabel'");
        // radioMale and radioFemale are bound as separate fields, and their enclosing group is
        // bound much later, as radioGroupGender. Each lookup is independent of the others, so
        // their relative order here does not affect the result.
        view = finder.findRequiredView(source, R.id.radioMale, "field 'radioMale'");
        target.radioMale = finder.castView(view, R.id.radioMale, "field 'radioMale'");
        view = finder.findRequiredView(source, R.id.radioFemale, "field 'radioFemale'");
        target.radioFemale = finder.castView(view, R.id.radioFemale, "field 'radioFemale'");
        view = finder.findRequiredView(source, R.id.checkbox_same_as, "field 'checkbox_same_as'");
        target.checkbox_same_as = finder.castView(view, R.id.checkbox_same_as, "field 'checkbox_same_as'");
        // The id and the field name differ (linear_company_name versus linear_companyName). The
        // quoted string is only message text, so R.id decides which view is found and the
        // left-hand field decides where it is stored.
        view = finder.findRequiredView(source, R.id.linear_company_name, "field 'linear_companyName'");
        target.linear_companyName = finder.castView(view, R.id.linear_company_name, "field 'linear_companyName'");
        // The linear_ fields get their own views, separate from the et_ inputs bound further down.
        // The fragment can therefore reach both the wrapping view and the input for each entry.
        view = finder.findRequiredView(source, R.id.linear_name, "field 'linear_name'");
        target.linear_name = finder.castView(view, R.id.linear_name, "field 'linear_name'");
        view = finder.findRequiredView(source, R.id.linear_lastName, "field 'linear_lastName'");
        target.linear_lastName = finder.castView(view, R.id.linear_lastName, "field 'linear_lastName'");
        view = finder.findRequiredView(source, R.id.linear_gender, "field 'linear_gender'");
        target.linear_gender = finder.castView(view, R.id.linear_gender, "field 'linear_gender'");
        view = finder.findRequiredView(source, R.id.linear_birthdate, "field 'linear_birthdate'");
        target.linear_birthdate = finder.castView(view, R.id.linear_birthdate, "field 'linear_birthdate'");
        view = finder.findRequiredView(source, R.id.linear_mobile, "field 'linear_mobile'");
        target.linear_mobile = finder.castView(view, R.id.linear_mobile, "field 'linear_mobile'");
        view = finder.findRequiredView(source, R.id.linear_password, "field 'linear_password'");
        target.linear_password = finder.castView(view, R.id.linear_password, "field 'linear_password'");
        view = finder.findRequiredView(source, R.id.linear_confirm_password, "field 'linear_confirm_password'");
        target.linear_confirm_password = finder.castView(view, R.id.linear_confirm_password, "field 'linear_confirm_password'");
        view = finder.findRequiredView(source, R.id.linear_pan_no, "field 'linear_pan_no'");
        target.linear_pan_no = finder.castView(view, R.id.linear_pan_no, "field 'linear_pan_no'");
        view = finder.findRequiredView(source, R.id.linear_aadhaar_no, "field 'linear_aadhaar_no'");
        target.linear_aadhaar_no = finder.castView(view, R.id.linear_aadhaar_no, "field 'linear_aadhaar_no'");
        view = finder.findRequiredView(source, R.id.linear_email_address, "field 'linear_email_address'");
        target.linear_email_address = finder.castView(view, R.id.linear_email_address, "field 'linear_email_address'");
        // The permanent-address fields come from the plain addressLine ids, and the
        // business-address fields below use ids containing business. Because castView checks only
        // the type, swapping two ids of the same widget class would put the wrong view into a
        // field without any error.
        view = finder.findRequiredView(source, R.id.linear_addressLine1, "field 'linear_permanent_addressLine1'");
        target.linear_permanent_addressLine1 = finder.castView(view, R.id.linear_addressLine1, "field 'linear_permanent_addressLine1'");
        view = finder.findRequiredView(source, R.id.linear_addressLine2, "field 'linear_permanent_addressLine2'");
        target.linear_permanent_addressLine2 = finder.castView(view, R.id.linear_addressLine2, "field 'linear_permanent_addressLine2'");
        view = finder.findRequiredView(source, R.id.linear_addressLine3, "field 'linear_permanent_addressLine3'");
        target.linear_permanent_addressLine3 = finder.castView(view, R.id.linear_addressLine3, "field 'linear_permanent_addressLine3'");
        view = finder.findRequiredView(source, R.id.linear_pincode, "field 'linear_pincode'");
        target.linear_pincode = finder.castView(view, R.id.linear_pincode, "field 'linear_pincode'");
        view = finder.findRequiredView(source, R.id.linear_city, "field 'linear_city'");
        target.linear_city = finder.castView(view, R.id.linear_city, "field 'linear_city'");
        view = finder.findRequiredView(source, R.id.linear_state, "field 'linear_state'");
        target.linear_state = finder.castView(view, R.id.linear_state, "field 'linear_state'");
        // The business-address wrappers follow the same pattern as the permanent ones above, one
        // field per id. The permanent set ends in pincode, city and state, and this set ends in
        // businessAddress_pincode, businessAddress_city and businessAddress_state.
        view = finder.findRequiredView(source, R.id.linear_business_AddressLine1, "field 'linear_businessAddressLine1'");
        target.linear_businessAddressLine1 = finder.castView(view, R.id.linear_business_AddressLine1, "field 'linear_businessAddressLine1'");
        view = finder.findRequiredView(source, R.id.linear_business_AddressLine2, "field 'linear_businessAddressLine2'");
        target.linear_businessAddressLine2 = finder.castView(view, R.id.linear_business_AddressLine2, "field 'linear_businessAddressLine2'");
        view = finder.findRequiredView(source, R.id.linear_business_AddressLine3, "field 'linear_businessAddressLine3'");
        target.linear_businessAddressLine3 = finder.castView(view, R.id.linear_business_AddressLine3, "field 'linear_businessAddressLine3'");
        view = finder.findRequiredView(source, R.id.linear_businessAddress_pincode, "field 'linear_businessAddress_pincode'");
        target.linear_businessAddress_pincode = finder.castView(view, R.id.linear_businessAddress_pincode, "field 'linear_businessAddress_pincode'");
        view = finder.findRequiredView(source, R.id.linear_businessAddress_city, "field 'linear_businessAddress_city'");
        target.linear_businessAddress_city = finder.castView(view, R.id.linear_businessAddress_city, "field 'linear_businessAddress_city'");
        view = finder.findRequiredView(source, R.id.linear_businessAddress_state, "field 'linear_businessAddress_state'");
        target.linear_businessAddress_state = finder.castView(view, R.id.linear_businessAddress_state, "field 'linear_businessAddress_state'");
        // relative_Category gets a debounced click listener calling CategoryType1. et_Category,
        // bound further down, calls CategoryType2, so taps on the two views reach the fragment
        // through different methods.
        view = finder.findRequiredView(source, R.id.relative_Category, "field 'relative_Category' and method 'CategoryType1'");
        target.relative_Category = finder.castView(view, R.id.relative_Category, "field 'relative_Category'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CategoryType1();
            }
        });
        view = finder.findRequiredView(source, R.id.linear_Category, "field 'linear_Category'");
        target.linear_Category = finder.castView(view, R.id.linear_Category, "field 'linear_Category'");
        // relative_Firm forwards clicks to FirmType1, while et_FirmType below forwards to
        // FirmType2. The pairing mirrors the two category views: the wrapper and the input each
        // have their own handler.
        view = finder.findRequiredView(source, R.id.relative_Firm, "field 'relative_Firm' and method 'FirmType1'");
        target.relative_Firm = finder.castView(view, R.id.relative_Firm, "field 'relative_Firm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.FirmType1();
            }
        });
        // The id et_company_names differs from the field et_CompanyName. Renaming either side
        // means updating the R.id reference, not the quoted text, for the lookup to keep working.
        view = finder.findRequiredView(source, R.id.et_company_names, "field 'et_CompanyName'");
        target.et_CompanyName = finder.castView(view, R.id.et_company_names, "field 'et_CompanyName'");
        // The birth date input gets a touch listener rather than a click listener. Every
        // MotionEvent (down, move, up and so on) reaches birthdate, not just a completed tap, and
        // this path has no debouncing.
        view = finder.findRequiredView(source, R.id.et_birthdate, "field 'etBirthDate' and method 'birthdate'");
        target.etBirthDate = finder.castView(view, R.id.et_birthdate, "field 'etBirthDate'");
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // birthdate's boolean goes back to the view system unchanged. Returning true marks
                // the event consumed, so the EditText's own touch handling, such as focusing and
                // placing the cursor, is skipped for that event. Returning false lets that
                // handling run as usual.
                return target.birthdate(p0, p1);
            }

        });
        // The name and contact inputs are bound without listeners. Their text is read through
        // these fields by the fragment, so the cast types on the left must match the widget
        // classes used in the layout.
        view = finder.findRequiredView(source, R.id.et_firstName, "field 'et_firstName'");
        target.et_firstName = finder.castView(view, R.id.et_firstName, "field 'et_firstName'");
        view = finder.findRequiredView(source, R.id.et_middleName, "field 'et_middleName'");
        target.et_middleName = finder.castView(view, R.id.et_middleName, "field 'et_middleName'");
        view = finder.findRequiredView(source, R.id.et_lastName, "field 'et_LastName'");
        target.et_LastName = finder.castView(view, R.id.et_lastName, "field 'et_LastName'");
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
        target.et_mobile = finder.castView(view, R.id.et_mobile, "field 'et_mobile'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        // The id is et_confirm_passwords (plural), while the field is et_confirm_password. A
        // lookup failure would report the field name from the string, not the id.
        view = finder.findRequiredView(source, R.id.et_confirm_passwords, "field 'et_confirm_password'");
        target.et_confirm_password = finder.castView(view, R.id.et_confirm_passwords, "field 'et_confirm_password'");
        view = finder.findRequiredView(source, R.id.et_pan_no, "field 'et_pan_no'");
        target.et_pan_no = finder.castView(view, R.id.et_pan_no, "field 'et_pan_no'");
        view = finder.findRequiredView(source, R.id.et_aadhaar_no, "field 'et_aadhaar_no'");
        target.et_aadhaar_no = finder.castView(view, R.id.et_aadhaar_no, "field 'et_aadhaar_no'");
        view = finder.findRequiredView(source, R.id.et_email_address, "field 'et_email_address'");
        target.et_email_address = finder.castView(view, R.id.et_email_address, "field 'et_email_address'");
        // The category input forwards debounced clicks to CategoryType2. Because the debounce step
        // ignores clicks until its posted re-enable has run, a tap here that closely follows a tap
        // on another debounced view in this binder can be dropped.
        view = finder.findRequiredView(source, R.id.et_Category, "field 'et_CategoryType' and method 'CategoryType2'");
        target.et_CategoryType = finder.castView(view, R.id.et_Category, "field 'et_CategoryType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CategoryType2();
            }
        });
        // The firm-type input forwards debounced clicks to FirmType2, completing the set of six
        // forwarded events that bind attaches.
        view = finder.findRequiredView(source, R.id.et_FirmType, "field 'et_FirmType' and method 'FirmType2'");
        target.et_FirmType = finder.castView(view, R.id.et_FirmType, "field 'et_FirmType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.FirmType2();
            }
        });
        // The permanent-address inputs use ids without the word permanent (et_addressLine1 to
        // et_addressLine3), matching the linear_addressLine wrappers bound earlier.
        view = finder.findRequiredView(source, R.id.et_addressLine1, "field 'et_permanent_addressLine1'");
        target.et_permanent_addressLine1 = finder.castView(view, R.id.et_addressLine1, "field 'et_permanent_addressLine1'");
        view = finder.findRequiredView(source, R.id.et_addressLine2, "field 'et_permanent_addressLine2'");
        target.et_permanent_addressLine2 = finder.castView(view, R.id.et_addressLine2, "field 'et_permanent_addressLine2'");
        view = finder.findRequiredView(source, R.id.et_addressLine3, "field 'et_permanent_addressLine3'");
        target.et_permanent_addressLine3 = finder.castView(view, R.id.et_addressLine3, "field 'et_permanent_addressLine3'");
        view = finder.findRequiredView(source, R.id.et_pincode, "field 'et_pincode'");
        target.et_pincode = finder.castView(view, R.id.et_pincode, "field 'et_pincode'");
        view = finder.findRequiredView(source, R.id.et_city, "field 'et_city'");
        target.et_city = finder.castView(view, R.id.et_city, "field 'et_city'");
        view = finder.findRequiredView(source, R.id.et_state, "field 'et_state'");
        target.et_state = finder.castView(view, R.id.et_state, "field 'et_state'");
        // The business-address inputs mirror the permanent ones: three address lines, then
        // pincode, city and state, each taken from an id containing business or businessAddress.
        view = finder.findRequiredView(source, R.id.et_business_AddressLine1, "field 'et_businessAddressLine1'");
        target.et_businessAddressLine1 = finder.castView(view, R.id.et_business_AddressLine1, "field 'et_businessAddressLine1'");
        view = finder.findRequiredView(source, R.id.et_business_AddressLine2, "field 'et_businessAddressLine2'");
        target.et_businessAddressLine2 = finder.castView(view, R.id.et_business_AddressLine2, "field 'et_businessAddressLine2'");
        view = finder.findRequiredView(source, R.id.et_business_AddressLine3, "field 'et_businessAddressLine3'");
        target.et_businessAddressLine3 = finder.castView(view, R.id.et_business_AddressLine3, "field 'et_businessAddressLine3'");
        view = finder.findRequiredView(source, R.id.et_businessAddress_pincode, "field 'et_businessAddress_pincode'");
        target.et_businessAddress_pincode = finder.castView(view, R.id.et_businessAddress_pincode, "field 'et_businessAddress_pincode'");
        view = finder.findRequiredView(source, R.id.et_businessAddress_city, "field 'et_businessAddress_city'");
        target.et_businessAddress_city = finder.castView(view, R.id.et_businessAddress_city, "field 'et_businessAddress_city'");
        view = finder.findRequiredView(source, R.id.et_businessAddress_state, "field 'et_businessAddress_state'");
        target.et_businessAddress_state = finder.castView(view, R.id.et_businessAddress_state, "field 'et_businessAddress_state'");
        // The group is looked up by the id radioGender and stored in radioGroupGender. It holds a
        // view separate from the radioMale and radioFemale fields bound earlier.
        view = finder.findRequiredView(source, R.id.radioGender, "field 'radioGroupGender'");
        target.radioGroupGender = finder.castView(view, R.id.radioGender, "field 'radioGroupGender'");
        // One error view is bound per validated entry. This binder only stores references, and any
        // text or visibility changes on these views are made elsewhere through the fields.
        view = finder.findRequiredView(source, R.id.tv_companyname_error, "field 'tvCompanynameError'");
        target.tvCompanynameError = finder.castView(view, R.id.tv_companyname_error, "field 'tvCompanynameError'");
        view = finder.findRequiredView(source, R.id.tv_firstname_error, "field 'tvFirstnameError'");
        target.tvFirstnameError = finder.castView(view, R.id.tv_firstname_error, "field 'tvFirstnameError'");
        view = finder.findRequiredView(source, R.id.tv_lastname_error, "field 'tvLastnameError'");
        target.tvLastnameError = finder.castView(view, R.id.tv_lastname_error, "field 'tvLastnameError'");
        view = finder.findRequiredView(source, R.id.tv_dob_error, "field 'tvDobError'");
        target.tvDobError = finder.castView(view, R.id.tv_dob_error, "field 'tvDobError'");
        view = finder.findRequiredView(source, R.id.tv_mobile_no_error, "field 'tvMobileNoError'");
        target.tvMobileNoError = finder.castView(view, R.id.tv_mobile_no_error, "field 'tvMobileNoError'");
        view = finder.findRequiredView(source, R.id.tv_password_error, "field 'tvPasswordError'");
        target.tvPasswordError = finder.castView(view, R.id.tv_password_error, "field 'tvPasswordError'");
        view = finder.findRequiredView(source, R.id.tv_confirm_password_error, "field 'tvConfirmPasswordError'");
        target.tvConfirmPasswordError = finder.castView(view, R.id.tv_confirm_password_error, "field 'tvConfirmPasswordError'");
        view = finder.findRequiredView(source, R.id.tv_pan_error, "field 'tvPanError'");
        target.tvPanError = finder.castView(view, R.id.tv_pan_error, "field 'tvPanError'");
        view = finder.findRequiredView(source, R.id.tv_email_no_error, "field 'tvEmailNoError'");
        target.tvEmailNoError = finder.castView(view, R.id.tv_email_no_error, "field 'tvEmailNoError'");
        view = finder.findRequiredView(source, R.id.tv_categoryType_error, "field 'tv_categoryType_error'");
        target.tv_categoryType_error = finder.castView(view, R.id.tv_categoryType_error, "field 'tv_categoryType_error'");
        view = finder.findRequiredView(source, R.id.tv_firmType_error, "field 'tv_firmType_error'");
        target.tv_firmType_error = finder.castView(view, R.id.tv_firmType_error, "field 'tv_firmType_error'");
        // The permanent-address error views come in the same order as the permanent inputs: three
        // address lines, then pincode, then state and city. Note that state comes before city
        // here, the reverse of the input order above.
        view = finder.findRequiredView(source, R.id.tv_permanant_add1_error, "field 'tvPermanantAdd1Error'");
        target.tvPermanantAdd1Error = finder.castView(view, R.id.tv_permanant_add1_error, "field 'tvPermanantAdd1Error'");
        view = finder.findRequiredView(source, R.id.tv_permanant_add2_error, "field 'tvPermanantAdd2Error'");
        target.tvPermanantAdd2Error = finder.castView(view, R.id.tv_permanant_add2_error, "field 'tvPermanantAdd2Error'");
        view = finder.findRequiredView(source, R.id.tv_permanant_add3_error, "field 'tvPermanantAdd3Error'");
        target.tvPermanantAdd3Error = finder.castView(view, R.id.tv_permanant_add3_error, "field 'tvPermanantAdd3Error'");
        view = finder.findRequiredView(source, R.id.tv_pincode_error, "field 'tvPincodeError'");
        target.tvPincodeError = finder.castView(view, R.id.tv_pincode_error, "field 'tvPincodeError'");
        view = finder.findRequiredView(source, R.id.tv_state_error, "field 'tvStateError'");
        target.tvStateError = finder.castView(view, R.id.tv_state_error, "field 'tvStateError'");
        view = finder.findRequiredView(source, R.id.tv_city_error, "field 'tvCityError'");
        target.tvCityError = finder.castView(view, R.id.tv_city_error, "field 'tvCityError'");
        // The business-address error views follow the same pattern with business ids. The aadhaar
        // error view comes after them rather than next to the other identity entries.
        view = finder.findRequiredView(source, R.id.tv_business_add1_error, "field 'tvBusinessAdd1Error'");
        target.tvBusinessAdd1Error = finder.castView(view, R.id.tv_business_add1_error, "field 'tvBusinessAdd1Error'");
        view = finder.findRequiredView(source, R.id.tv_business_add2_error, "field 'tvBusinessAdd2Error'");
        target.tvBusinessAdd2Error = finder.castView(view, R.id.tv_business_add2_error, "field 'tvBusinessAdd2Error'");
        view = finder.findRequiredView(source, R.id.tv_business_add3_error, "field 'tvBusinessAdd3Error'");
        target.tvBusinessAdd3Error = finder.castView(view, R.id.tv_business_add3_error, "field 'tvBusinessAdd3Error'");
        view = finder.findRequiredView(source, R.id.tv_business_pincode_error, "field 'tvBusinessPincodeError'");
        target.tvBusinessPincodeError = finder.castView(view, R.id.tv_business_pincode_error, "field 'tvBusinessPincodeError'");
        view = finder.findRequiredView(source, R.id.tv_business_state_error, "field 'tvBusinessStateError'");
        target.tvBusinessStateError = finder.castView(view, R.id.tv_business_state_error, "field 'tvBusinessStateError'");
        view = finder.findRequiredView(source, R.id.tv_business_city_error, "field 'tvBusinessCityError'");
        target.tvBusinessCityError = finder.castView(view, R.id.tv_business_city_error, "field 'tvBusinessCityError'");
        view = finder.findRequiredView(source, R.id.tv_aadhar_error, "field 'tv_aadhar_error'");
        target.tv_aadhar_error = finder.castView(view, R.id.tv_aadhar_error, "field 'tv_aadhar_error'");
        // The referral input and its error view are bound here, between the error views and the
        // hint views. Like the other inputs, the referral field has no listener.
        view = finder.findRequiredView(source, R.id.et_referral, "field 'et_referral'");
        target.et_referral = finder.castView(view, R.id.et_referral, "field 'et_referral'");
        view = finder.findRequiredView(source, R.id.tv_referral_error, "field 'tv_referral_error'");
        target.tv_referral_error = finder.castView(view, R.id.tv_referral_error, "field 'tv_referral_error'");
        // The hint views are bound last. Their ids match their field names except for
        // middlename_Hint and conPass_Hint, which are stored in til_middle and pass_Hint.
        view = finder.findRequiredView(source, R.id.shopname_Hint, "field 'shopname_Hint'");
        target.shopname_Hint = finder.castView(view, R.id.shopname_Hint, "field 'shopname_Hint'");
        view = finder.findRequiredView(source, R.id.firstname_Hint, "field 'firstname_Hint'");
        target.firstname_Hint = finder.castView(view, R.id.firstname_Hint, "field 'firstname_Hint'");
        view = finder.findRequiredView(source, R.id.middlename_Hint, "field 'til_middle'");
        target.til_middle = finder.castView(view, R.id.middlename_Hint, "field 'til_middle'");
        view = finder.findRequiredView(source, R.id.lastname_Hint, "field 'lastname_Hint'");
        target.lastname_Hint = finder.castView(view, R.id.lastname_Hint, "field 'lastname_Hint'");
        view = finder.findRequiredView(source, R.id.birthday_Hint, "field 'birthday_Hint'");
        target.birthday_Hint = finder.castView(view, R.id.birthday_Hint, "field 'birthday_Hint'");
        view = finder.findRequiredView(source, R.id.mobileno_Hint, "field 'mobileno_Hint'");
        target.mobileno_Hint = finder.castView(view, R.id.mobileno_Hint, "field 'mobileno_Hint'");
        view = finder.findRequiredView(source, R.id.panno_Hint, "field 'panno_Hint'");
        target.panno_Hint = finder.castView(view, R.id.panno_Hint, "field 'panno_Hint'");
        view = finder.findRequiredView(source, R.id.aadhaarno_Hint, "field 'aadhaarno_Hint'");
        target.aadhaarno_Hint = finder.castView(view, R.id.aadhaarno_Hint, "field 'aadhaarno_Hint'");
        view = finder.findRequiredView(source, R.id.email_Hint, "field 'email_Hint'");
        target.email_Hint = finder.castView(view, R.id.email_Hint, "field 'email_Hint'");
        view = finder.findRequiredView(source, R.id.category_Hint, "field 'category_Hint'");
        target.category_Hint = finder.castView(view, R.id.category_Hint, "field 'category_Hint'");
        view = finder.findRequiredView(source, R.id.firm_Hint, "field 'firm_Hint'");
        target.firm_Hint = finder.castView(view, R.id.firm_Hint, "field 'firm_Hint'");
        // The conPass_Hint id goes into pass_Hint, while the password_Hint id goes into a field of
        // the same name. These are two different ids, so the two fields hold two distinct views.
        view = finder.findRequiredView(source, R.id.conPass_Hint, "field 'pass_Hint'");
        target.pass_Hint = finder.castView(view, R.id.conPass_Hint, "field 'pass_Hint'");
        view = finder.findRequiredView(source, R.id.password_Hint, "field 'password_Hint'");
        target.password_Hint = finder.castView(view, R.id.password_Hint, "field 'password_Hint'");
        // This group has underscored ids (shoporbuildingno_Hint through city_Hint). A second group
        // further down has unseparated ids (addressLine1Hint through city1Hint). Pairs such as
        // pincode_Hint and pincodeHint are different ids, and mixing them up would bind the wrong
        // view without an error.
        view = finder.findRequiredView(source, R.id.shoporbuildingno_Hint, "field 'shoporbuildingno_Hint'");
        target.shoporbuildingno_Hint = finder.castView(view, R.id.shoporbuildingno_Hint, "field 'shoporbuildingno_Hint'");
        view = finder.findRequiredView(source, R.id.stressno_Hint, "field 'stressno_Hint'");
        target.stressno_Hint = finder.castView(view, R.id.stressno_Hint, "field 'stressno_Hint'");
        view = finder.findRequiredView(source, R.id.landmark_Hint, "field 'landmark_Hint'");
        target.landmark_Hint = finder.castView(view, R.id.landmark_Hint, "field 'landmark_Hint'");
        view = finder.findRequiredView(source, R.id.pincode_Hint, "field 'pincode_Hint'");
        target.pincode_Hint = finder.castView(view, R.id.pincode_Hint, "field 'pincode_Hint'");
        view = finder.findRequiredView(source, R.id.state_Hint, "field 'state_Hint'");
        target.state_Hint = finder.castView(view, R.id.state_Hint, "field 'state_Hint'");
        view = finder.findRequiredView(source, R.id.city_Hint, "field 'city_Hint'");
        target.city_Hint = finder.castView(view, R.id.city_Hint, "field 'city_Hint'");
        view = finder.findRequiredView(source, R.id.addressLine1Hint, "field 'addressLine1Hint'");
        target.addressLine1Hint = finder.castView(view, R.id.addressLine1Hint, "field 'addressLine1Hint'");
        view = finder.findRequiredView(source, R.id.addressLine2Hint, "field 'addressLine2Hint'");
        target.addressLine2Hint = finder.castView(view, R.id.addressLine2Hint, "field 'addressLine2Hint'");
        view = finder.findRequiredView(source, R.id.addressLine3Hint, "field 'addressLine3Hint'");
        target.addressLine3Hint = finder.castView(view, R.id.addressLine3Hint, "field 'addressLine3Hint'");
        view = finder.findRequiredView(source, R.id.pincodeHint, "field 'pincodeHint'");
        target.pincodeHint = finder.castView(view, R.id.pincodeHint, "field 'pincodeHint'");
        view = finder.findRequiredView(source, R.id.state1Hint, "field 'state1Hint'");
        target.state1Hint = finder.castView(view, R.id.state1Hint, "field 'state1Hint'");
        view = finder.findRequiredView(source, R.id.city1Hint, "field 'city1Hint'");
        target.city1Hint = finder.castView(view, R.id.city1Hint, "field 'city1Hint'");
        // referralHint is the last lookup. Only once this line runs has every field been assigned
        // and all six listeners been attached.
        view = finder.findRequiredView(source, R.id.referralHint, "field 'referralHint'");
        target.referralHint = finder.castView(view, R.id.referralHint, "field 'referralHint'");
    }

    /**
     * unbind clears the fields in the same order bind set them. Any field added to bind needs a
     * matching line here, or it keeps referring to the old view after unbind.
     */
    @Override
    public void unbind(T target) {
        // Setting a field to null drops the fragment's reference to that widget only. Listeners
        // attached in bind stay on their views and still capture target, so taps on a view that is
        // still alive continue to reach the fragment.
        target.tv_signup = null;
        target.tv_genderLabel = null;
        target.deliveryaddressLabel = null;
        target.permanentAddressLabel = null;
        target.radioMale = null;
        target.radioFemale = null;
        target.checkbox_same_as = null;
        target.linear_companyName = null;
        target.linear_name = null;
        target.linear_lastName = null;
        target.linear_gender = null;
        target.linear_birthdate = null;
        target.linear_mobile = null;
        target.linear_password = null;
        target.linear_confirm_password = null;
        target.linear_pan_no = null;
        target.linear_aadhaar_no = null;
        target.linear_email_address = null;
        target.linear_permanent_addressLine1 = null;
        target.linear_permanent_addressLine2 = null;
        target.linear_permanent_addressLine3 = null;
        target.linear_pincode = null;
        target.linear_city = null;
        target.linear_state = null;
        target.linear_businessAddressLine1 = null;
        target.linear_businessAddressLine2 = null;
        target.linear_businessAddressLine3 = null;
        target.linear_businessAddress_pincode = null;
        target.linear_businessAddress_city = null;
        target.linear_businessAddress_state = null;
        target.relative_Category = null;
        target.linear_Category = null;
        target.relative_Firm = null;
        // After these lines run, fragment code that dereferences an input field, for example to
        // read its text, throws a NullPointerException until bind assigns it again.
        target.et_CompanyName = null;
        target.etBirthDate = null;
        target.et_firstName = null;
        target.et_middleName = null;
        target.et_LastName = null;
        target.et_mobile = null;
        target.et_password = null;
        target.et_confirm_password = null;
        target.et_pan_no = null;
        target.et_aadhaar_no = null;
        target.et_email_address = null;
        target.et_CategoryType = null;
        target.et_FirmType = null;
        target.et_permanent_addressLine1 = null;
        target.et_permanent_addressLine2 = null;
        target.et_permanent_addressLine3 = null;
        target.et_pincode = null;
        target.et_city = null;
        target.et_state = null;
        target.et_businessAddressLine1 = null;
        target.et_businessAddressLine2 = null;
        target.et_businessAddressLine3 = null;
        target.et_businessAddress_pincode = null;
        target.et_businessAddress_city = null;
        target.et_businessAddress_state = null;
        // The radio group is cleared separately from radioMale and radioFemale, matching bind,
        // where the group and the buttons were also separate lookups.
        target.radioGroupGender = null;
        target.tvCompanynameError = null;
        target.tvFirstnameError = null;
        target.tvLastnameError = null;
        target.tvDobError = null;
        target.tvMobileNoError = null;
        target.tvPasswordError = null;
        target.tvConfirmPasswordError = null;
        target.tvPanError = null;
        target.tvEmailNoError = null;
        target.tv_categoryType_error = null;
        target.tv_firmType_error = null;
        target.tvPermanantAdd1Error = null;
        target.tvPermanantAdd2Error = null;
        target.tvPermanantAdd3Error = null;
        target.tvPincodeError = null;
        target.tvStateError = null;
        target.tvCityError = null;
        target.tvBusinessAdd1Error = null;
        target.tvBusinessAdd2Error = null;
        target.tvBusinessAdd3Error = null;
        target.tvBusinessPincodeError = null;
        target.tvBusinessStateError = null;
        target.tvBusinessCityError = null;
        target.tv_aadhar_error = null;
        target.et_referral = null;
        target.tv_referral_error = null;
        // The hint fields are cleared in bind order, including til_middle and pass_Hint, whose ids
        // differ from their field names.
        target.shopname_Hint = null;
        target.firstname_Hint = null;
        target.til_middle = null;
        target.lastname_Hint = null;
        target.birthday_Hint = null;
        target.mobileno_Hint = null;
        target.panno_Hint = null;
        target.aadhaarno_Hint = null;
        target.email_Hint = null;
        target.category_Hint = null;
        target.firm_Hint = null;
        target.pass_Hint = null;
        target.password_Hint = null;
        target.shoporbuildingno_Hint = null;
        target.stressno_Hint = null;
        target.landmark_Hint = null;
        target.pincode_Hint = null;
        target.state_Hint = null;
        target.city_Hint = null;
        target.addressLine1Hint = null;
        target.addressLine2Hint = null;
        target.addressLine3Hint = null;
        target.pincodeHint = null;
        target.state1Hint = null;
        target.city1Hint = null;
        // This is the last assignment. After it runs, the fragment's bound fields from the hint
        // list no longer refer to the views bind looked up.
        target.referralHint = null;
    }
}
