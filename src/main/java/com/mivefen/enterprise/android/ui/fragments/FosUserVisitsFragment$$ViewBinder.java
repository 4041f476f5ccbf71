/*
 * Connects the views of an inflated fragment layout to the fields and handlers of a
 * FosUserVisitsFragment, and later releases them. bind looks up each view by id inside source and
 * stores it in the matching target field. It attaches listeners that forward selection changes on
 * two spinners, and clicks on the submit button, to the target's methods. unbind clears the same
 * fields so the target stops referring to those views.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class FosUserVisitsFragment$$ViewBinder<T extends FosUserVisitsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the field or method from its description string, if
   * the id is absent from source, so every id here must exist in the layout the fragment inflates.
   * castView then casts the view to the declared type of the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listSpinner, "field 'listSpinner' and method 'listSpinner'");
    // The same view is also treated as an AdapterView so a selection listener can be attached, and
    // every selection change is forwarded with all four arguments to the target's listSpinner
    // method.
    target.listSpinner = finder.castView(view, R.id.listSpinner, "field 'listSpinner'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.listSpinner(p0, p1, p2, p3);
      }

      // A cleared selection is ignored, so the fragment reacts only to positions actually chosen.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {}
    });
    view = finder.findRequiredView(source, R.id.leadReferenceNumber, "field 'leadReferenceNumber'");
    target.leadReferenceNumber = finder.castView(view, R.id.leadReferenceNumber, "field 'leadReferenceNumber'");
    // Registration status is wired like listSpinner: the field is set and each selection goes to
    // the target's listRegistrationStatus handler, which decides whether the non-registration
    // group is shown.
    view = finder.findRequiredView(source, R.id.listRegistrationStatus, "field 'listRegistrationStatus' and method 'listRegistrationStatus'");
    target.listRegistrationStatus = finder.castView(view, R.id.listRegistrationStatus, "field 'listRegistrationStatus'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.listRegistrationStatus(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {}
    });
    view = finder.findRequiredView(source, R.id.retailerMobileNo, "field 'retailerMobileNo'");
    target.retailerMobileNo = finder.castView(view, R.id.retailerMobileNo, "field 'retailerMobileNo'");
    view = finder.findRequiredView(source, R.id.listNonRegistrationReason, "field 'listNonRegistrationReason'");
    target.listNonRegistrationReason = finder.castView(view, R.id.listNonRegistrationReason, "field 'listNonRegistrationReason'");
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shopName, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.listShopCategory, "field 'listShopCategory'");
    target.listShopCategory = finder.castView(view, R.id.listShopCategory, "field 'listShopCategory'");
    view = finder.findRequiredView(source, R.id.shopContactPhone, "field 'shopContactPhone'");
    target.shopContactPhone = finder.castView(view, R.id.shopContactPhone, "field 'shopContactPhone'");
    view = finder.findRequiredView(source, R.id.shopContactPerson, "field 'shopContactPerson'");
    target.shopContactPerson = finder.castView(view, R.id.shopContactPerson, "field 'shopContactPerson'");
    view = finder.findRequiredView(source, R.id.shopLocality, "field 'shopLocality'");
    target.shopLocality = finder.castView(view, R.id.shopLocality, "field 'shopLocality'");
    view = finder.findRequiredView(source, R.id.shopPincode, "field 'shopPincode'");
    target.shopPincode = finder.castView(view, R.id.shopPincode, "field 'shopPincode'");
    view = finder.findRequiredView(source, R.id.nonRegistrationFields, "field 'nonRegistrationFields'");
    target.nonRegistrationFields = finder.castView(view, R.id.nonRegistrationFields, "field 'nonRegistrationFields'");
    view = finder.findRequiredView(source, R.id.leadReferenceFields, "field 'leadReferenceFields'");
    target.leadReferenceFields = finder.castView(view, R.id.leadReferenceFields, "field 'leadReferenceFields'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    // The submit button has no field on the target, only a click handler, so unbind has nothing to
    // clear for it. The debouncing listener drops further clicks that arrive before the first one
    // has been handled, which limits duplicate submissions.
    view = finder.findRequiredView(source, R.id.fosSubmit, "method 'fosSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fosSubmit();
      }
    });
  }

  /**
   * Nulls the fourteen fields set by bind, leaving the listeners attached to the views.
   */
  @Override public void unbind(T target) {
    target.listSpinner = null;
    target.leadReferenceNumber = null;
    target.listRegistrationStatus = null;
    target.retailerMobileNo = null;
    target.listNonRegistrationReason = null;
    target.shopName = null;
    target.listShopCategory = null;
    target.shopContactPhone = null;
    target.shopContactPerson = null;
    target.shopLocality = null;
    target.shopPincode = null;
    target.nonRegistrationFields = null;
    target.leadReferenceFields = null;
    target.remarks = null;
  }
}
