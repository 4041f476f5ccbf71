/*
 * Shows a form for recording a visit to a retailer and posts it to a web service. onCreateView
 * inflates the form and binds its views, and two spinner handlers toggle optional field groups:
 * lead reference fields and shop/reason fields. The submit click calls callFosSubmitWebService,
 * which first runs fieldValidation, then copies the inputs into a DataToBeSentForFos and sends it
 * asynchronously. Spinner positions act as shared state: position 1 of listSpinner, position 3 of
 * listRegistrationStatus and position 0 of any spinner (nothing chosen) drive visibility,
 * validation and which fields are sent, so all three places must agree.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.request.DataToBeSentForFos;
import com.mivefen.enterprise.android.webservice.response.FosDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The type Fos user visits fragment.
 */
public class FosUserVisitsFragment extends JBLBaseFragment {

    /**
     * These views are null until onCreateView binds them, and every handler and the validation
     * dereference them.
     */
    @Bind(R.id.retailerMobileNo)
    EditText retailerMobileNo;
    @Bind(R.id.shopName)
    EditText shopName;
    @Bind(R.id.leadReferenceNumber)
    EditText leadReferenceNumber;
    @Bind(R.id.listSpinner)
    Spinner listSpinner;
    @Bind(R.id.remarks)
    EditText remarks;
    @Bind(R.id.nonRegistrationFields)
    LinearLayout nonRegistrationFields;
    @Bind(R.id.shopPincode)
    EditText shopPincode;
    @Bind(R.id.shopLocality)
    EditText shopLocality;
    @Bind(R.id.shopContactPerson)
    EditText shopContactPerson;
    @Bind(R.id.shopContactPhone)
    EditText shopContactPhone;
    @Bind(R.id.listShopCategory)
    Spinner listShopCategory;
    @Bind(R.id.listNonRegistrationReason)
    Spinner listNonRegistrationReason;
    @Bind(R.id.listRegistrationStatus)
    Spinner listRegistrationStatus;
    @Bind(R.id.leadReferenceFields)
    LinearLayout leadReferenceFields;

    /**
     * Instantiates a new Fos user visits fragment.
     */
    public FosUserVisitsFragment() {
        // Required empty public constructor
    }

    /**
     * New instance of fos user visits fragment.
     *
     * @return the fos user visits fragment
     */
    public static FosUserVisitsFragment newInstance() {
        FosUserVisitsFragment fragment = new FosUserVisitsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fos_user, container, false);
        // Binding must follow inflation and precede any handler call, since the handlers read the
        // bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnItemSelected(R.id.listSpinner)
    void listSpinner(AdapterView<?> parent, View view, int position, long id) {
        // Position 1 is the only choice that shows the lead reference group; fieldValidation and
        // callFosSubmitWebService test the same position to require and send the number.
        if (position ==1){
            leadReferenceFields.setVisibility(View.VISIBLE);
        }else {
            leadReferenceFields.setVisibility(View.GONE);
        }
    }

    @OnItemSelected(R.id.listRegistrationStatus)
    void listRegistrationStatus(AdapterView<?> parent, View view, int position, long id) {
        // Only position 3 reveals the reason and shop fields; for any other status they are hidden
        // and both validation and submission skip them.
        if (position ==3){
            nonRegistrationFields.setVisibility(View.VISIBLE);
        }else {
            nonRegistrationFields.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fosSubmit)
    void fosSubmit() {
        callFosSubmitWebService();
    }

    /**
     * Checks inputs in a fixed order, stops at the first failure, shows one toast for it and
     * returns false. Shop fields are checked only when registration status is at position 3. For
     * example, a pin code of " 5600 " trims to 4 characters and fails the length test, while an
     * empty one fails the earlier check with its own message.
     */
    public boolean fieldValidation(){
        if (listSpinner.getSelectedItemPosition() == 0) {
            JBLUtils.showToastMessage(getContext(), "Please select in list or not", "L");
            return false;
        }else if (listSpinner.getSelectedItemPosition() == 1
                && leadReferenceNumber.getText().toString().trim().length() == 0) {
            JBLUtils.showToastMessage(getContext(), "Please enter lead reference no", "L");
            return false;
        }else if (listRegistrationStatus.getSelectedItemPosition() == 0) {
            JBLUtils.showToastMessage(getContext(), "Please select registration status", "L");
            return false;
        }else if (listRegistrationStatus.getSelectedItemPosition() == 3) {
            if (listNonRegistrationReason.getSelectedItemPosition() == 0) {
                JBLUtils.showToastMessage(getContext(), "Please select non-registration reason", "L");
                return false;
            }
            if (listShopCategory.getSelectedItemPosition() == 0) {
                JBLUtils.showToastMessage(getContext(), "Please select shop category", "L");
                return false;
            }
            if (shopName.getText().toString().trim().length() == 0) {
                JBLUtils.showToastMessage(getContext(), "Please enter shop name", "L");
                return false;
            }
            if (shopContactPerson.getText().toString().trim().length() == 0) {
                JBLUtils.showToastMessage(getContext(), "Please enter contact person name", "L");
                return false;
            }
           if (shopLocality.getText().toString().trim().length() == 0) {
                JBLUtils.showToastMessage(getContext(), "Please enter shop locality", "L");
                return false;
            }
            if (shopPincode.getText().toString().trim().length() == 0) {
                JBLUtils.showToastMessage(getContext(), "Please enter shop pin code", "L");
                return false;
            }
            if (shopPincode.getText().toString().trim().length() <6) {
                JBLUtils.showToastMessage(getContext(), "Shop pin code is too short", "L");
                return false;
            }
        }
        return true;
    }

    /**
     * Fos Submit Web Service call.
     */
    public void callFosSubmitWebService() {
        // The request object is created before validation but is filled and sent only when
        // validation passes.
        DataToBeSentForFos postData = new DataToBeSentForFos();
        if (fieldValidation()) {
            // The lead reference is sent as typed, without the trim used in validation, and is
            // omitted unless position 1 is selected.
            if (listSpinner.getSelectedItemPosition() == 1) {
                postData.setLeadReferenceNumber(leadReferenceNumber.getText().toString());
            }
            // The status is sent as its spinner position rather than its label; for example, the
            // fourth item goes as "3".
            postData.setRegistrationStatus(String.valueOf(listRegistrationStatus.getSelectedItemPosition()));
            postData.setRetailerMobileNumber(retailerMobileNo.getText().toString());
            postData.setFosId(App.appData().MemberId());
            postData.setRemarks(remarks.getText().toString());

            if (listRegistrationStatus.getSelectedItemPosition() == 3) {
                // The reason is sent as the selected item's text, whereas the shop category is
                // sent as an id taken from a parallel array.
                postData.setNonRegistrationReason(listNonRegistrationReason.getSelectedItem().toString());
                postData.setShopName(shopName.getText().toString());
                String[] fos_shop_category_id = getResources().getStringArray(R.array.fos_shop_category_ids);
                // Position minus one indexes the id array because position 0 is the prompt; for
                // example, position 2 sends fos_shop_category_ids[1]. Validation ensures the
                // position is at least 1 here, so the index is never -1, but the array needs an
                // entry for each selectable item.
                postData.setShopCat(fos_shop_category_id[listShopCategory.getSelectedItemPosition() - 1]);
                postData.setShopContactPerson(shopContactPerson.getText().toString());
                postData.setShopContactPhone(shopContactPhone.getText().toString());
                postData.setShopLocality(shopLocality.getText().toString());
                postData.setShopPincode(shopPincode.getText().toString());
            }

                // The request runs asynchronously, and the callback may arrive after the user has
                // left the screen.
                RestClient.get().submitFosUserForm(postData).enqueue(new JBLRetrofitCallback<FosDataResponse>() {
                    @Override
                    public void onResponse(Call<FosDataResponse> call,
                                             Response<FosDataResponse> response) {
                         // A null view means the fragment's layout is gone, so the result is only
                         // logged instead of being shown or popping the back stack.
                         if (getView() == null) {
                             Timber.e("View seems to have been destroyed, not doing anything");
                             return;
                         }
                        FosDataResponse responseMessage = response.body();
                        if (responseMessage != null) {
                            // Status 1 counts as success: the server's message is shown and
                            // popBackStack leaves the form. Any other status keeps the form open
                            // with the message so the user can correct it and resubmit.
                            if (responseMessage.getFosResult().getStatus()==1){
                                JBLUtils.showToastMessage(getContext(), responseMessage.getFosResult().getMessage(), "L");
                                popBackStack();
                            }else {
                                JBLUtils.showToastMessage(getContext(), responseMessage.getFosResult().getMessage(), "L");
                            }
                        } else {
                            // A missing body, as Retrofit gives for a non-success HTTP status,
                            // gets a generic message.
                            JBLUtils.showToastMessage(getContext(), "Some error occured", "L");
                        }


                    }
                });

        } else {
            // This runs after fieldValidation has already shown its specific message, so a failed
            // submit shows two toasts in a row.
            JBLUtils.showToastMessage(getContext(), "Field empty", "L");
        }
    }

}
