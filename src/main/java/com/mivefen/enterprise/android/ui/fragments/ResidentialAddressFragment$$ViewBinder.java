/*
 * Connects the residential address fragment's widget fields to the views of an inflated layout,
 * and lets them go again later. bind looks up each view by resource id through the supplied
 * Finder. It casts the view to the field's declared type, stores it on the target, and hooks the
 * signup view's taps to the fragment's signup method. unbind clears the same fields. So bind must
 * run before any of these fields are read, and after unbind each of them reads as null.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * The type parameter lets this binder serve ResidentialAddressFragment or any subclass of it,
 * because it only touches fields and one method declared on that class.
 */
public class ResidentialAddressFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.ResidentialAddressFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the Finder searches for views, and target receives them. Every lookup
     * here is required: findRequiredView fails with an exception that quotes the description when
     * the id is not in the layout. A layout that drops any of these ids therefore makes bind fail
     * outright rather than leave a field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The resource id and the field name are spelled differently here. The quoted description
        // names the field, so an error message points at et_fatherFirstName while the lookup still
        // uses the id as it stands in R.
        view = finder.findRequiredView(source, R.id.et_fatherFirsetName, "field 'et_fatherFirstName'");
        // castView turns the found View into the field's declared type, here EditText. A view of
        // some other class makes the cast fail, with the quoted description in the message.
        target.et_fatherFirstName = finder.castView(view, R.id.et_fatherFirsetName, "field 'et_fatherFirstName'");
        view = finder.findRequiredView(source, R.id.et_fatherLastName, "field 'et_fatherLastName'");
        target.et_fatherLastName = finder.castView(view, R.id.et_fatherLastName, "field 'et_fatherLastName'");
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
        // The linear_* group holds the LinearLayout row containers around each input, and they are
        // looked up the same way as the text fields.
        view = finder.findRequiredView(source, R.id.linear_fatherFirstName, "field 'linear_fatherFirstName'");
        target.linear_fatherFirstName = finder.castView(view, R.id.linear_fatherFirstName, "field 'linear_fatherFirstName'");
        view = finder.findRequiredView(source, R.id.linear_fatherLastName, "field 'linear_fatherlastName'");
        target.linear_fatherlastName = finder.castView(view, R.id.linear_fatherLastName, "field 'linear_fatherlastName'");
        view = finder.findRequiredView(source, R.id.linear_addressLine1, "field 'linear_addressline1'");
        target.linear_addressline1 = finder.castView(view, R.id.linear_addressLine1, "field 'linear_addressline1'");
        view = finder.findRequiredView(source, R.id.linear_addressLine2, "field 'linear_addressline2'");
        target.linear_addressline2 = finder.castView(view, R.id.linear_addressLine2, "field 'linear_addressline2'");
        view = finder.findRequiredView(source, R.id.linear_addressLine3, "field 'linear_addressline3'");
        target.linear_addressline3 = finder.castView(view, R.id.linear_addressLine3, "field 'linear_addressline3'");
        view = finder.findRequiredView(source, R.id.linear_pincode, "field 'linear_pincode'");
        target.linear_pincode = finder.castView(view, R.id.linear_pincode, "field 'linear_pincode'");
        view = finder.findRequiredView(source, R.id.linear_city, "field 'linear_city'");
        target.linear_city = finder.castView(view, R.id.linear_city, "field 'linear_city'");
        view = finder.findRequiredView(source, R.id.linear_state, "field 'linear_state'");
        target.linear_state = finder.castView(view, R.id.linear_state, "field 'linear_state'");
        // This description names both a field and a method because the one view feeds the signup
        // field and also the click handler set just below.
        view = finder.findRequiredView(source, R.id.tv_signup, "field 'signup' and method 'signup'");
        target.signup = finder.castView(view, R.id.tv_signup, "field 'signup'");
        // DebouncingOnClickListener is ButterKnife's listener for filtering rapid repeat taps.
        // doClick is the point where the fragment's own handler runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // signup has no access modifier in the fragment, so only code in the same package,
                // like this binder, can call it.
                target.signup();
            }
        });
        // The error labels start here. The fragment sets their text and typeface and toggles their
        // visibility while validating fields.
        view = finder.findRequiredView(source, R.id.tv_fathername_error, "field 'tvFathernameError'");
        target.tvFathernameError = finder.castView(view, R.id.tv_fathername_error, "field 'tvFathernameError'");
        view = finder.findRequiredView(source, R.id.tv_addressline1_error, "field 'tvAddressline1Error'");
        target.tvAddressline1Error = finder.castView(view, R.id.tv_addressline1_error, "field 'tvAddressline1Error'");
        view = finder.findRequiredView(source, R.id.tv_addressline2_error, "field 'tvAddressline2Error'");
        target.tvAddressline2Error = finder.castView(view, R.id.tv_addressline2_error, "field 'tvAddressline2Error'");
        view = finder.findRequiredView(source, R.id.tv_addressline3_error, "field 'tvAddressline3Error'");
        target.tvAddressline3Error = finder.castView(view, R.id.tv_addressline3_error, "field 'tvAddressline3Error'");
        view = finder.findRequiredView(source, R.id.tv_pincode_error, "field 'tvPincodeError'");
        target.tvPincodeError = finder.castView(view, R.id.tv_pincode_error, "field 'tvPincodeError'");
        view = finder.findRequiredView(source, R.id.tv_state_error, "field 'tvStateError'");
        target.tvStateError = finder.castView(view, R.id.tv_state_error, "field 'tvStateError'");
        view = finder.findRequiredView(source, R.id.tv_city_error, "field 'tvCityError'");
        target.tvCityError = finder.castView(view, R.id.tv_city_error, "field 'tvCityError'");
        view = finder.findRequiredView(source, R.id.tv_personaldLabel, "field 'tv_personaldLabel'");
        target.tv_personaldLabel = finder.castView(view, R.id.tv_personaldLabel, "field 'tv_personaldLabel'");
        view = finder.findRequiredView(source, R.id.currentResAddressLabel, "field 'currentResAddressLabel'");
        target.currentResAddressLabel = finder.castView(view, R.id.currentResAddressLabel, "field 'currentResAddressLabel'");
        // The *_Hint fields are TextInputLayout wrappers, and the fragment only changes their
        // typeface.
        view = finder.findRequiredView(source, R.id.city_Hint, "field 'city_Hint'");
        target.city_Hint = finder.castView(view, R.id.city_Hint, "field 'city_Hint'");
        view = finder.findRequiredView(source, R.id.fatherfirstname_Hint, "field 'fatherfirstname_Hint'");
        target.fatherfirstname_Hint = finder.castView(view, R.id.fatherfirstname_Hint, "field 'fatherfirstname_Hint'");
        view = finder.findRequiredView(source, R.id.state_Hint, "field 'state_Hint'");
        target.state_Hint = finder.castView(view, R.id.state_Hint, "field 'state_Hint'");
        view = finder.findRequiredView(source, R.id.Rpincode_Hint, "field 'Rpincode_Hint'");
        target.Rpincode_Hint = finder.castView(view, R.id.Rpincode_Hint, "field 'Rpincode_Hint'");
        view = finder.findRequiredView(source, R.id.addressline1_Hint, "field 'addressline1_Hint'");
        target.addressline1_Hint = finder.castView(view, R.id.addressline1_Hint, "field 'addressline1_Hint'");
        view = finder.findRequiredView(source, R.id.addressline2_Hint, "field 'addressline2_Hint'");
        target.addressline2_Hint = finder.castView(view, R.id.addressline2_Hint, "field 'addressline2_Hint'");
        view = finder.findRequiredView(source, R.id.addressline3_Hint, "field 'addressline3_Hint'");
        target.addressline3_Hint = finder.castView(view, R.id.addressline3_Hint, "field 'addressline3_Hint'");
    }

    /**
     * Clears each reference that bind set, in the same order, so the fragment no longer points at
     * these views. Any of these fields read after this call is null.
     */
    @Override public void unbind(T target) {
        target.et_fatherFirstName = null;
        target.et_fatherLastName = null;
        target.et_permanent_addressLine1 = null;
        target.et_permanent_addressLine2 = null;
        target.et_permanent_addressLine3 = null;
        target.et_pincode = null;
        target.et_city = null;
        target.et_state = null;
        target.linear_fatherFirstName = null;
        target.linear_fatherlastName = null;
        target.linear_addressline1 = null;
        target.linear_addressline2 = null;
        target.linear_addressline3 = null;
        target.linear_pincode = null;
        target.linear_city = null;
        target.linear_state = null;
        // Clearing the field does not remove the click listener from the view. That listener keeps
        // its own captured reference to target.
        target.signup = null;
        target.tvFathernameError = null;
        target.tvAddressline1Error = null;
        target.tvAddressline2Error = null;
        target.tvAddressline3Error = null;
        target.tvPincodeError = null;
        target.tvStateError = null;
        target.tvCityError = null;
        target.tv_personaldLabel = null;
        target.currentResAddressLabel = null;
        target.city_Hint = null;
        target.fatherfirstname_Hint = null;
        target.state_Hint = null;
        target.Rpincode_Hint = null;
        target.addressline1_Hint = null;
        target.addressline2_Hint = null;
        target.addressline3_Hint = null;
    }
}
