/*
 * Fragment screen that collects a three-line address and a six-digit pincode, looks the pincode up
 * on the server to fill in the city, state and their ids, and then creates or updates the address.
 * The launch arguments prefill the form and choose between the create and update requests. A
 * focus-loss listener and the save click share the same per-field checks, which show or hide the
 * error labels. After a successful save the screen pops, unless the app's save-and-proceed flag is
 * set; in that case a second request makes the saved address the selected one, and that reply's
 * status decides between going to checkout and asking the user to confirm a forced change that
 * leads to the cart. The ids sent on save come from the last successful lookup or from the launch
 * arguments.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.Add_New_Address_ResponseData;
import com.mivefen.enterprise.android.webservice.response.CheckPincodeResonseData;
import com.mivefen.enterprise.android.webservice.response.UpdateAddressDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class Add_AddressFragment extends JBLBaseFragment implements UniqueFragmentNaming {
    /**
     * Shared app data read in onCreateView. It supplies the save-and-proceed flag and the
     * typefaces used by setFont, so it must be set before setFont runs.
     */
    AppData appdata;
    /**
     * Status of the last pincode lookup. It starts at 0 and becomes 1 only after a successful
     * lookup, and pincodeEmptyValidation uses it only to decide whether the pincode error stays
     * visible.
     */
    int pincodestatusChange;
    @Bind(R.id.pageHeader)
    TextView pageHeader;
    @Bind(R.id.et_addressLine1)
    EditText etAddressLine1;
    @Bind(R.id.et_addressLine2)
    EditText etAddressLine2;
    @Bind(R.id.et_addressLine3)
    EditText etAddressLine3;
    @Bind(R.id.et_pincode)
    EditText etPincode;
    @Bind(R.id.et_state)
    EditText etState;
    @Bind(R.id.et_city)
    EditText etCity;

    @Bind(R.id.tv_addressline1_error)
    TextView tvAddressline1Error;
    @Bind(R.id.tv_addressline2_error)
    TextView tvAddressline2Error;
    @Bind(R.id.tv_addressline3_error)
    TextView tvAddressline3Error;
    @Bind(R.id.tv_pincode_error)
    TextView tvPincodeError;
    @Bind(R.id.tv_save)
    TextView tv_save;
    /**
     * Address values from the launch arguments. Each successful pincode lookup overwrites the ids
     * and country, and a successful create overwrites address_id. The save requests send the id
     * and country fields from here, not from the screen.
     */
    String pincode, pincode_id, state_name, state_id, city_name, city_id,
            add_line1, add_line2, add_line3,
            country_name, country_id, address_id;
    /**
     * When true, save sends the update request instead of create. It is read from the launch
     * arguments and is false when the key is absent.
     */
    boolean isEditaddressclick = false;
    /**
     * Copied from AppData when the view is created. When true, a successful save is followed by
     * making the address the selected one instead of just closing the screen.
     */
    boolean saveproceed = false;
    /**
     * Set on a save click in save-and-proceed mode. If this same fragment instance later builds
     * its view again, onCreateView pops it right away.
     */
    boolean jumpToCartSummary = false;

    /**
     * The arguments passed here are read in onCreateView, and any non-null bundle gives the screen
     * its update look.
     */
    public static Add_AddressFragment newInstance(Bundle bundle) {
        Add_AddressFragment addAddressFragment = new Add_AddressFragment();
        addAddressFragment.setArguments(bundle);
        return addAddressFragment;
    }

    @Override
    public boolean showNavigationBar() {
        return false;
    }

    @Override
    public boolean showCartBar() {
        return false;
    }

    @Override
    public boolean showSearchBar() {
        return false;
    }

    @Override
    public boolean showTicker() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflaterView = inflater.inflate(R.layout.fragment_add_address, container, false);
        ButterKnife.bind(this, inflaterView);

        // Without the app-wide permission flag, the screen pops itself and returns no view,
        // skipping every setup step below.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return null;
        }

        // popBackStack here does not return early, so the rest of the setup still runs on the view
        // being dismissed.
        if (jumpToCartSummary) {
            popBackStack();
        }

        appdata = App.appData();

        // Read once per view creation, so a later change to the flag does not affect how the
        // current screen saves.
        saveproceed = appdata.getSaveproceedButton();

        if (saveproceed) {
            tv_save.setText("Save & Proceed");
        }

        setFont();


        Bundle bundle = getArguments();


        // Any non-null bundle sets the header to Update Address and fills the form, even when
        // isEditaddressclick is false. Missing keys give null strings, which leave those fields
        // empty.
        if (bundle != null) {
            add_line1 = bundle.getString("add_line1");
            add_line2 = bundle.getString("add_line2");
            add_line3 = bundle.getString("add_line3");
            state_id = bundle.getString("state_id");
            state_name = bundle.getString("state_name");
            city_id = bundle.getString("city_id");
            city_name = bundle.getString("city_name");
            pincode_id = bundle.getString("pincode_id");
            pincode = bundle.getString("pincode");
            country_id = bundle.getString("country_id");
            country_name = bundle.getString("country_name");
            address_id = bundle.getString("address_id");

            isEditaddressclick = bundle.getBoolean("isEditaddressclick");


            pageHeader.setText("Update Address");
            etAddressLine1.setText(add_line1);
            etAddressLine2.setText(add_line2);
            etAddressLine3.setText(add_line3);
            etPincode.setText(pincode);
            etCity.setText(city_name);
            etState.setText(state_name);

        }

        // Registered after the prefill above, so setting the saved pincode does not start a
        // lookup; only later edits do.
        etPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                int pincodelen = etPincode.getText().toString().length();
                // Each time the text reaches exactly six characters, for example by typing the
                // sixth digit or deleting from seven back to six, the old city and state are
                // cleared and a new lookup starts. Any other length only logs.
                if (pincodelen == 6) {

                    etCity.setText("");
                    etState.setText("");
                    callwebservicePincodeValidation();
                } else {
                    Timber.v("" + pincodelen);
                }

            }
        });

        addFocusChangeListner();

        return inflaterView;
    }


    /**
     * Uses the lighter AppData typeface for the inputs and error labels and the heavier one for
     * the save label. It needs appdata, so it runs after App.appData() has been read.
     */
    public void setFont() {
        etAddressLine1.setTypeface(appdata.getTypeface300());
        etAddressLine2.setTypeface(appdata.getTypeface300());
        etAddressLine3.setTypeface(appdata.getTypeface300());
        etPincode.setTypeface(appdata.getTypeface300());
        etState.setTypeface(appdata.getTypeface300());
        etCity.setTypeface(appdata.getTypeface300());

        tvAddressline1Error.setTypeface(appdata.getTypeface300());
        tvAddressline2Error.setTypeface(appdata.getTypeface300());
        tvAddressline3Error.setTypeface(appdata.getTypeface300());
        tvPincodeError.setTypeface(appdata.getTypeface300());

        tv_save.setTypeface(appdata.getTypeface500());

    }

    /**
     * Only the three address lines and the pincode get a listener, so each of them is checked when
     * it loses focus.
     */
    public void addFocusChangeListner() {
        etAddressLine1.setOnFocusChangeListener(new FocusChangeListener(etAddressLine1));
        etAddressLine2.setOnFocusChangeListener(new FocusChangeListener(etAddressLine2));
        etAddressLine3.setOnFocusChangeListener(new FocusChangeListener(etAddressLine3));
        etPincode.setOnFocusChangeListener(new FocusChangeListener(etPincode));

    }

    public class FocusChangeListener implements View.OnFocusChangeListener {

        EditText editText;

        FocusChangeListener(EditText edt) {
            editText = edt;
        }

        /**
         * Checks run only when focus leaves a field. The view is matched against the fragment's
         * fields by identity to pick the check, and the check's result is discarded here because
         * only its error label matters.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (v == etAddressLine1) {
                    address1EmptyValidation();
                } else if (v == etAddressLine2) {
                    address2EmptyValidation();
                } else if (v == etAddressLine3) {
                    address3EmptyValidation();
                } else if (v == etPincode) {
                    pincodeEmptyValidation();

                } else if (v == etState) {
                    stateEmptyValidation();
                }

            }
        }
    }


    /**
     * Sends the pincode typed so far along with the default API arguments. The reply fills in city
     * and state, stores the returned ids and country for the save requests, and sets
     * pincodestatusChange.
     */
    public void callwebservicePincodeValidation() {
        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();
        hashMap.put("pincode", etPincode.getText().toString());

        showLoadingDialog();
        RestClient.get().getCheckPincode(hashMap).enqueue(new JBLRetrofitCallback<CheckPincodeResonseData>() {
            @Override
            public void onResponse(Call<CheckPincodeResonseData> call, Response<CheckPincodeResonseData> response) {
                // Closed before any check, so the loading dialog goes away on every reply,
                // including when the view is already gone.
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                CheckPincodeResonseData checkPincodeResonseData = response.body();
                if (checkPincodeResonseData == null) {
                    Timber.e("checkPincodeResonseData is null, returning");
                    return;
                }
                // A status other than 1 shows the server's message under the pincode and restores
                // the city and state hints, whose text was cleared when the lookup started. It
                // also records the status and reports the pincode to analytics.
                if (checkPincodeResonseData.getStatus() != 1) {
                    Timber.e("checkPincodeResonseData response status is not 1, returning");

                    tvPincodeError.setVisibility(View.VISIBLE);
                    tvPincodeError.setText(checkPincodeResonseData.getMessage());

                    etCity.setHint("City");
                    etState.setHint("State");


                    pincodestatusChange = checkPincodeResonseData.getStatus();
                    AnalyticsFeature.getInstance(App.getAppContext()).invalidPincode(etPincode.getText().toString());

                    return;
                }
                // The ids are stored as strings because the save requests send them in the same
                // string map. The country is known only from this reply or from the launch
                // arguments.
                etCity.setText(checkPincodeResonseData.getCity_name());
                etState.setText(checkPincodeResonseData.getState_name());
                state_id = String.valueOf(checkPincodeResonseData.getState_id());
                city_id = String.valueOf(checkPincodeResonseData.getCity_id());
                pincode_id = String.valueOf(checkPincodeResonseData.getPincode_id());
                country_id = String.valueOf(checkPincodeResonseData.getCountry_id());
                country_name = checkPincodeResonseData.getCountry_name();
                pincodestatusChange = checkPincodeResonseData.getStatus();
                tvPincodeError.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CheckPincodeResonseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Pops this screen without validating or saving anything.
     */
    @OnClick(R.id.ivBackFromFragment)
    public void backButtonClicked() {
        popBackStack();
    }

    /**
     * Runs every field check first. If any check fails nothing is sent, and the error labels set
     * by the checks show the user what to fix.
     */
    @OnClick(R.id.tv_save)
    public void onClick() {

        // check empty
        if (fieldsvalidation()) {

            // Set before the request is sent, so the flag is true even when the save later fails.
            if (saveproceed) {
                jumpToCartSummary = true;
            }

            if (isEditaddressclick) {

                callUpdateAddressWebservice();

            } else {
                callAddAddressWebservice();
            }
        }

    }

    /**
     * Each check is called even after an earlier one fails, so every field's error label is
     * updated on a single click. The result is true only when all five checks pass.
     */
    private boolean fieldsvalidation() {
        boolean validate_flag = true;
        if (!address1EmptyValidation()) {
            validate_flag = false;
        }
        if (!address2EmptyValidation()) {
            validate_flag = false;
        }
        if (!address3EmptyValidation()) {
            validate_flag = false;
        }
        if (!pincodeEmptyValidation()) {
            validate_flag = false;
        }
        if (!stateEmptyValidation()) {
            validate_flag = false;
        }

        return validate_flag;
    }

    /**
     * The text is trimmed first, so an entry of only spaces is judged by JBLUtils.isValidString on
     * the trimmed value. The label is shown or hidden to match the result.
     */
    private boolean address1EmptyValidation() {
        boolean valid = false;

        String address = etAddressLine1.getText().toString().trim();

        if (!JBLUtils.isValidString(address)) {
            tvAddressline1Error.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            tvAddressline1Error.setVisibility(View.GONE);
            valid = true;
        }

        return valid;
    }

    private boolean address2EmptyValidation() {
        boolean valid = false;

        String address2 = etAddressLine2.getText().toString().trim();

        if (!JBLUtils.isValidString(address2)) {
            tvAddressline2Error.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            tvAddressline2Error.setVisibility(View.GONE);
            valid = true;
        }

        return valid;
    }

    private boolean address3EmptyValidation() {
        boolean valid = false;

        String address3 = etAddressLine3.getText().toString().trim();

        if (!JBLUtils.isValidString(address3)) {
            tvAddressline3Error.setVisibility(View.VISIBLE);

            valid = false;
        } else {
            tvAddressline3Error.setVisibility(View.GONE);

            valid = true;
        }

        return valid;
    }

    /**
     * Length decides validity: any six-character pincode passes, even before a lookup has
     * succeeded, and pincodestatusChange only controls whether the error label is visible. For
     * example, with a status of 0 after a prefilled pincode is kept, the label shows, yet the
     * method still returns true.
     */
    private boolean pincodeEmptyValidation() {
        boolean valid = false;

        String pincoderaw = etPincode.getText().toString().trim();

        if (pincoderaw.length() == 6) {

            //check status

            if (pincodestatusChange == 1) {
                tvPincodeError.setVisibility(View.GONE);
            } else {
                tvPincodeError.setVisibility(View.VISIBLE);
            }
            valid = true;
        } else {
            // A wrong length sets one of two messages: an entry that fails isValidString asks for
            // a pincode, while something like 12345 is reported as invalid.
            if (!JBLUtils.isValidString(pincoderaw)) {
                tvPincodeError.setText("Please enter your pincode");
                tvPincodeError.setVisibility(View.VISIBLE);
                valid = false;
            } else {
                tvPincodeError.setText("Invalid pincode.Please re-enter");
                tvPincodeError.setVisibility(View.VISIBLE);
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Unlike the other checks, this one changes no label, so an empty state blocks saving without
     * any message of its own.
     */
    private boolean stateEmptyValidation() {
        boolean valid = false;

        String stateRaw = etState.getText().toString().trim();

        if (!JBLUtils.isValidString(stateRaw)) {
            valid = false;
        } else {
            valid = true;
        }

        return valid;
    }


    //---------Add address webservice call

    // Strips a single trailing comma from the address line
    public String getRemovecollan(String addressLine) {

        // Only the last character is checked: 'Road,,' becomes 'Road,' and 'Road, ' is returned
        // unchanged because the space comes last.
        if (addressLine.charAt(addressLine.length() - 1) == ',') {
            return addressLine.substring(0, addressLine.length() - 1);
        } else {
            return addressLine;

        }


    }

    /**
     * Sends the address lines with their trailing comma removed, the city, state and pincode as
     * shown on screen, and the ids and country kept from the last lookup or the launch arguments.
     */
    public void callAddAddressWebservice() {
        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();

        hashMap.put("add_line1", getRemovecollan(etAddressLine1.getText().toString()));
        hashMap.put("add_line2", getRemovecollan(etAddressLine2.getText().toString()));
        hashMap.put("add_line3", getRemovecollan(etAddressLine3.getText().toString()));
        hashMap.put("state_name", etState.getText().toString());
        hashMap.put("city_name", etCity.getText().toString());
        hashMap.put("pincode", etPincode.getText().toString());
        hashMap.put("state_id", state_id);
        hashMap.put("city_id", city_id);
        hashMap.put("pincode_id", pincode_id);
        hashMap.put("country_id", country_id);
        hashMap.put("country_name", country_name);

        showLoadingDialog();
        RestClient.get().getNewAddress(hashMap).enqueue(new JBLRetrofitCallback<Add_New_Address_ResponseData>() {
            @Override
            public void onResponse(Call<Add_New_Address_ResponseData> call, Response<Add_New_Address_ResponseData> response) {

                // Each early exit closes the loading dialog itself. Only the save-and-proceed
                // success path leaves it open for the follow-up request to close.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");

                    closeLoadingDialog();
                    return;
                }
                Add_New_Address_ResponseData addNewAddressResponseData = response.body();
                if (addNewAddressResponseData == null) {
                    Timber.e("addNewAddressResponseData is null, returning");

                    closeLoadingDialog();
                    return;
                }

                if (addNewAddressResponseData.getStatus() != 1) {
                    Timber.e("addNewAddressResponseData response status is not 1, returning");

                    JBLUtils.showAlertMessage(getContext(), addNewAddressResponseData.getMessage());

                    closeLoadingDialog();
                    return;
                }


                // Without save-and-proceed, a successful create just closes the screen. Otherwise
                // the new address goes on to become the selected one.
                if (!saveproceed) {
                    closeLoadingDialog();
                    popBackStack();
                } else {

                    // Joins the raw field text, commas included, as line one, two, three, city,
                    // and state-pincode such as State-123456, each followed by a comma and a line
                    // break, and then the country.
                    String fulladdress = etAddressLine1.getText().toString() + ",\n" + etAddressLine2.getText().toString() + ",\n" + etAddressLine3.getText().toString() + ",\n" + etCity.getText().toString() + ",\n" + etState.getText().toString() + "-" + etPincode.getText().toString() + ",\n" + country_name;
                    // The id of the address just created replaces address_id, so the follow-up
                    // request selects this new address.
                    address_id = String.valueOf(addNewAddressResponseData.getAddress_id());
                    callChangeAddressWebservice(address_id, fulladdress);

                }
            }

            @Override
            public void onFailure(Call<Add_New_Address_ResponseData> call, Throwable t) {
                super.onFailure(call, t);

                closeLoadingDialog();
            }
        });
    }


    /**
     * Same request body as create plus address_id, which comes from the launch arguments. The
     * reply is handled the same way, except that address_id is kept instead of being taken from
     * the reply.
     */
    public void callUpdateAddressWebservice() {
        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();

        hashMap.put("address_id", address_id);
        hashMap.put("add_line1", getRemovecollan(etAddressLine1.getText().toString()));
        hashMap.put("add_line2", getRemovecollan(etAddressLine2.getText().toString()));
        hashMap.put("add_line3", getRemovecollan(etAddressLine3.getText().toString()));
        hashMap.put("state_name", etState.getText().toString());
        hashMap.put("city_name", etCity.getText().toString());
        hashMap.put("pincode", etPincode.getText().toString());
        hashMap.put("state_id", state_id);
        hashMap.put("city_id", city_id);
        hashMap.put("pincode_id", pincode_id);
        hashMap.put("country_id", country_id);
        hashMap.put("country_name", country_name);

        showLoadingDialog();
        RestClient.get().getUpdateAddress(hashMap).enqueue(new JBLRetrofitCallback<UpdateAddressDataResponse>() {
            @Override
            public void onResponse(Call<UpdateAddressDataResponse> call, Response<UpdateAddressDataResponse> response) {
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");

                    closeLoadingDialog();
                    return;
                }
                UpdateAddressDataResponse addNewAddressResponseData = response.body();
                if (addNewAddressResponseData == null) {
                    Timber.e("addNewAddressResponseData is null, returning");

                    closeLoadingDialog();
                    return;
                }

                if (addNewAddressResponseData.getStatus() != 1) {
                    Timber.e("addNewAddressResponseData response status is not 1, returning");
                    JBLUtils.showAlertMessage(getContext(), addNewAddressResponseData.getMessage());

                    closeLoadingDialog();
                    return;
                }


                if (!saveproceed) {
                    closeLoadingDialog();
                    popBackStack();
                } else {
                    String fulladdress = etAddressLine1.getText().toString() + ",\n" + etAddressLine2.getText().toString() + ",\n" + etAddressLine3.getText().toString() + ",\n" + etCity.getText().toString() + ",\n" + etState.getText().toString() + "-" + etPincode.getText().toString() + ",\n" + country_name;

                    callChangeAddressWebservice(address_id, fulladdress);

                }

            }

            @Override
            public void onFailure(Call<UpdateAddressDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }


    /**
     * Shows no loading dialog of its own. It is called from the save replies, which leave their
     * dialog open, and it closes that dialog when its own reply or failure arrives.
     */
    public void callChangeAddressWebservice(String addressid, String fullAddress) {


        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();

        hashMap.put("address_id", addressid);


        RestClient.get().getChangeAddress(hashMap).enqueue(new JBLRetrofitCallback<UpdateAddressDataResponse>() {
            @Override
            public void onResponse(Call<UpdateAddressDataResponse> call, Response<UpdateAddressDataResponse> response) {


                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                UpdateAddressDataResponse addressListDataResponse = response.body();
                if (addressListDataResponse == null) {
                    Timber.e("addressListDataResponse response is null, returning");

                    return;
                }
                int responseStatus = addressListDataResponse.getStatus();
                // The status picks the next step: 0 or below shows the server message, 1 replaces
                // the main fragment with checkout, 2 asks the user to confirm a forced change, and
                // any higher value does nothing further.
                if (responseStatus < 1) {
                    Timber.e("addressListDataResponse response status is not 1, returning");
                    JBLUtils.showAlertMessage(getContext(), addressListDataResponse.getMessage());
                    return;
                }
                if (responseStatus == 1) {
                    EventBus.getDefault().post(new MainFragmentReplaceEvent(CartCheckoutFragment.newInstance()));
                } else if (responseStatus == 2) {
                    showForceChangeConfirmationDialog(addressListDataResponse.getMessage(), addressid);
                    return;
                }
            }

            @Override
            public void onFailure(Call<UpdateAddressDataResponse> call, Throwable t) {
                super.onFailure(call, t);

                closeLoadingDialog();
            }
        });
    }

    /**
     * The back key can dismiss the dialog but a touch outside cannot. Cancel just closes it, while
     * OK closes it and sends the forced change for the same address id.
     */
    public void showForceChangeConfirmationDialog(String messageToshow, final String addressId) {
        final Dialog forceChangeAdressDialog = new Dialog(getContext());
        forceChangeAdressDialog.setCancelable(true);
        forceChangeAdressDialog.setCanceledOnTouchOutside(false);
        forceChangeAdressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the default dialog background so only the inflated layout is drawn.
        forceChangeAdressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        forceChangeAdressDialog.setContentView(R.layout.force_change_address);

        TextView tvPopupMessage = (TextView) forceChangeAdressDialog.findViewById(R.id.tvPopupMessage);
        TextView tv_cancel = (TextView) forceChangeAdressDialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) forceChangeAdressDialog.findViewById(R.id.tv_ok);
        tvPopupMessage.setText(messageToshow);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forceChangeAdressDialog.dismiss();

            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forceChangeAdressDialog.dismiss();
                callForceChangeWebservice(addressId);
            }
        });
        forceChangeAdressDialog.show();

    }

    /**
     * Confirms the forced change for the address. On status 1 the main fragment is replaced with
     * the cart; any other status, a null body or a failure only closes the loading dialog.
     */
    public void callForceChangeWebservice(String addressId) {

        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();

        hashMap.put("address_id", addressId);

        showLoadingDialog();
        RestClient.get().confirmForceChangeAddress(hashMap).enqueue(new JBLRetrofitCallback<UpdateAddressDataResponse>() {
            @Override
            public void onResponse(Call<UpdateAddressDataResponse> call, Response<UpdateAddressDataResponse> response) {
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                UpdateAddressDataResponse checkPincodeResonseData = response.body();
                if (checkPincodeResonseData == null) {
                    Timber.e("forceChangeAddressDataResponse response is null, returning");
                    return;
                }
                if (checkPincodeResonseData.getStatus() != 1) {
                    Timber.e("forceChangeAddressDataResponse response status is not 1, returning");
                    return;
                }
                EventBus.getDefault().post(new MainFragmentReplaceEvent(MyCartFragment.newInstance()));
            }

            @Override
            public void onFailure(Call<UpdateAddressDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

}
