/*
 * Connects MyProfileFragment's annotated view fields and two click handlers to the views of an
 * inflated layout, and later drops those references. ButterKnife.bind(this, view) in the
 * fragment's onCreateView reaches bind, which finds each id in the source view, casts it to the
 * field's declared type and stores it on the target. ButterKnife.unbind in onDestroyView reaches
 * unbind, which sets the same 28 fields back to null. The two methods must stay in step: a field
 * added to bind needs a matching null in unbind, or the fragment keeps a reference into a
 * destroyed view tree.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import com.mivefen.enterprise.android.R;

public class MyProfileFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.MyProfileFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView throws if the id is absent from source and puts the
   * quoted description in the message, and castView throws if the view is not of the field's type.
   * A layout missing any of these ids therefore fails the whole bind at the first gap instead of
   * leaving a null field. The one local view is reused for every id, so each click listener below
   * must be attached before the local is reassigned.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tv_company_name'");
    target.tv_company_name = finder.castView(view, R.id.tv_company_name, "field 'tv_company_name'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tv_birthdate'");
    target.tv_birthdate = finder.castView(view, R.id.tv_birthdate, "field 'tv_birthdate'");
    view = finder.findRequiredView(source, R.id.tv_mobile_no, "field 'tv_mobile_no'");
    target.tv_mobile_no = finder.castView(view, R.id.tv_mobile_no, "field 'tv_mobile_no'");
    view = finder.findRequiredView(source, R.id.tv_pan_no, "field 'tv_pan_no'");
    target.tv_pan_no = finder.castView(view, R.id.tv_pan_no, "field 'tv_pan_no'");
    view = finder.findRequiredView(source, R.id.llGstinBlock, "field 'llGstinBlock'");
    target.llGstinBlock = finder.castView(view, R.id.llGstinBlock, "field 'llGstinBlock'");
    view = finder.findRequiredView(source, R.id.tv_gstinNumber, "field 'tv_gstinNumber'");
    target.tv_gstinNumber = finder.castView(view, R.id.tv_gstinNumber, "field 'tv_gstinNumber'");
    view = finder.findRequiredView(source, R.id.tv_aadhar_no, "field 'tv_aadhar_no'");
    target.tv_aadhar_no = finder.castView(view, R.id.tv_aadhar_no, "field 'tv_aadhar_no'");
    // The field tv_email is filled from id tv_email_no, so the id and the field name differ here.
    // The description string names the field, and that field name is what a lookup error reports.
    view = finder.findRequiredView(source, R.id.tv_email_no, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email_no, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tv_retailertype, "field 'tv_retailertype'");
    target.tv_retailertype = finder.castView(view, R.id.tv_retailertype, "field 'tv_retailertype'");
    view = finder.findRequiredView(source, R.id.tv_firmtype, "field 'tv_firmtype'");
    target.tv_firmtype = finder.castView(view, R.id.tv_firmtype, "field 'tv_firmtype'");
    view = finder.findRequiredView(source, R.id.ll_firmtype, "field 'll_firmtype'");
    target.ll_firmtype = finder.castView(view, R.id.ll_firmtype, "field 'll_firmtype'");
    view = finder.findRequiredView(source, R.id.ll_retailertype, "field 'll_retailertype'");
    target.ll_retailertype = finder.castView(view, R.id.ll_retailertype, "field 'll_retailertype'");
    view = finder.findRequiredView(source, R.id.pincode_et, "field 'pincode_et'");
    target.pincode_et = finder.castView(view, R.id.pincode_et, "field 'pincode_et'");
    // The description names both the field and the changePin handler because a missing view breaks
    // both of them.
    view = finder.findRequiredView(source, R.id.change_pincode_iv, "field 'change_pincode_iv' and method 'changePin'");
    target.change_pincode_iv = finder.castView(view, R.id.change_pincode_iv, "field 'change_pincode_iv'");
    // The listener goes on the view just found, while the local still refers to it.
    // DebouncingOnClickListener filters rapid repeated taps, so a burst of taps reaches changePin
    // once rather than several times.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changePin();
      }
    });
    // Same pattern as the pincode icon: the save view is stored and also wired to save, which
    // starts the pincode check and lookup chain.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.save();
      }
    });
    // The fragment shows or hides this row depending on whether the user is a FOS user.
    view = finder.findRequiredView(source, R.id.rl_pincode, "field 'rl_pincode'");
    target.rl_pincode = finder.castView(view, R.id.rl_pincode, "field 'rl_pincode'");
    // The fragment sets this view's visibility from its showHeader argument right after binding,
    // so it has to be bound by then.
    view = finder.findRequiredView(source, R.id.llHeader, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.llHeader, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.tv_bussinessdetail, "field 'tvBussinessdetail'");
    target.tvBussinessdetail = finder.castView(view, R.id.tv_bussinessdetail, "field 'tvBussinessdetail'");
    view = finder.findRequiredView(source, R.id.tv_lablecompanyname, "field 'tvLablecompanyname'");
    target.tvLablecompanyname = finder.castView(view, R.id.tv_lablecompanyname, "field 'tvLablecompanyname'");
    view = finder.findRequiredView(source, R.id.tv_lablename, "field 'tvLablename'");
    target.tvLablename = finder.castView(view, R.id.tv_lablename, "field 'tvLablename'");
    view = finder.findRequiredView(source, R.id.tv_lablebirthday, "field 'tvLablebirthday'");
    target.tvLablebirthday = finder.castView(view, R.id.tv_lablebirthday, "field 'tvLablebirthday'");
    view = finder.findRequiredView(source, R.id.tv_lablemobilenumber, "field 'tvLablemobilenumber'");
    target.tvLablemobilenumber = finder.castView(view, R.id.tv_lablemobilenumber, "field 'tvLablemobilenumber'");
    view = finder.findRequiredView(source, R.id.tv_lablepannumber, "field 'tvLablepannumber'");
    target.tvLablepannumber = finder.castView(view, R.id.tv_lablepannumber, "field 'tvLablepannumber'");
    view = finder.findRequiredView(source, R.id.tv_lableuddhar, "field 'tvLableuddhar'");
    target.tvLableuddhar = finder.castView(view, R.id.tv_lableuddhar, "field 'tvLableuddhar'");
    view = finder.findRequiredView(source, R.id.tv_lableemail, "field 'tvLableemail'");
    target.tvLableemail = finder.castView(view, R.id.tv_lableemail, "field 'tvLableemail'");
    view = finder.findRequiredView(source, R.id.tv_lablecategory, "field 'tvLablecategory'");
    target.tvLablecategory = finder.castView(view, R.id.tv_lablecategory, "field 'tvLablecategory'");
    view = finder.findRequiredView(source, R.id.tv_lablefirm, "field 'tvLablefirm'");
    target.tvLablefirm = finder.castView(view, R.id.tv_lablefirm, "field 'tvLablefirm'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no reference to the destroyed views.
   * Because of this, the fragment's response callbacks check getView() before they touch these
   * fields. The click listeners are not removed here; they stay on views that are no longer
   * referenced.
   */
  @Override public void unbind(T target) {
    target.tv_company_name = null;
    target.tv_user_name = null;
    target.tv_birthdate = null;
    target.tv_mobile_no = null;
    target.tv_pan_no = null;
    target.llGstinBlock = null;
    target.tv_gstinNumber = null;
    target.tv_aadhar_no = null;
    target.tv_email = null;
    target.tv_retailertype = null;
    target.tv_firmtype = null;
    target.ll_firmtype = null;
    target.ll_retailertype = null;
    target.pincode_et = null;
    target.change_pincode_iv = null;
    target.tv_save = null;
    target.rl_pincode = null;
    target.llHeader = null;
    target.tvBussinessdetail = null;
    target.tvLablecompanyname = null;
    target.tvLablename = null;
    target.tvLablebirthday = null;
    target.tvLablemobilenumber = null;
    target.tvLablepannumber = null;
    target.tvLableuddhar = null;
    target.tvLableemail = null;
    target.tvLablecategory = null;
    target.tvLablefirm = null;
  }
}
