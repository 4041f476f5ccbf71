/*
 * Displays the client's profile fetched from the server and, for FOS users, lets the business
 * pincode be changed through a chain of three steps. onCreateView binds the views, sets the header
 * from the showHeader argument and calls callMyProfileWS, whose callback fills the views and
 * stores the response in App.appData(). changePin enables editing; save checks for six characters,
 * callPincodeWebservice resolves the pincode to a city and state, and only on success does
 * callfospincodechangeWebservice send the change. Every callback checks getView() because
 * onDestroyView unbinds the views.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.request.PincodeDataToBeSend;
import com.mivefen.enterprise.android.webservice.response.FosUserPincodeChangeResponse;
import com.mivefen.enterprise.android.webservice.response.MyProfileDataResponse;
import com.mivefen.enterprise.android.webservice.response.PincodeDataResponce;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Shows the user's profile and lets FOS users change the business pincode.
 */
public class MyProfileFragment extends JBLBaseFragment {

    @Bind(R.id.tv_company_name)
    TextView tv_company_name;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_birthdate)
    TextView tv_birthdate;
    @Bind(R.id.tv_mobile_no)
    TextView tv_mobile_no;
    @Bind(R.id.tv_pan_no)
    TextView tv_pan_no;
    @Bind(R.id.llGstinBlock)
    LinearLayout llGstinBlock;
    @Bind(R.id.tv_gstinNumber)
    TextView tv_gstinNumber;
    @Bind(R.id.tv_aadhar_no)
    TextView tv_aadhar_no;
    @Bind(R.id.tv_email_no)
    TextView tv_email;
    @Bind(R.id.tv_retailertype)
    TextView tv_retailertype;
    @Bind(R.id.tv_firmtype)
    TextView tv_firmtype;
    @Bind(R.id.ll_firmtype)
    LinearLayout ll_firmtype;
    @Bind(R.id.ll_retailertype)
    LinearLayout ll_retailertype;
    @Bind(R.id.pincode_et)
    EditText pincode_et;
    @Bind(R.id.change_pincode_iv)
    ImageView change_pincode_iv;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.rl_pincode)
    RelativeLayout rl_pincode;
    @Bind(R.id.llHeader)
    LinearLayout llHeader;
    @Bind(R.id.tv_bussinessdetail)
    TextView tvBussinessdetail;
    @Bind(R.id.tv_lablecompanyname)
    TextView tvLablecompanyname;
    @Bind(R.id.tv_lablename)
    TextView tvLablename;
    @Bind(R.id.tv_lablebirthday)
    TextView tvLablebirthday;
    @Bind(R.id.tv_lablemobilenumber)
    TextView tvLablemobilenumber;
    @Bind(R.id.tv_lablepannumber)
    TextView tvLablepannumber;
    @Bind(R.id.tv_lableuddhar)
    TextView tvLableuddhar;
    @Bind(R.id.tv_lableemail)
    TextView tvLableemail;
    @Bind(R.id.tv_lablecategory)
    TextView tvLablecategory;
    @Bind(R.id.tv_lablefirm)
    TextView tvLablefirm;
    /**
     * These are filled by a successful lookup in callPincodeWebservice. StateId and CityId are
     * then sent by callfospincodechangeWebservice, so they must be set before it runs.
     */
    String CityName, State;
    String StateId, CityId;
    /**
     * Holds the latest profile body as received. It is assigned before the null and status checks,
     * so it may be null or carry a status other than 1.
     */
    MyProfileDataResponse myProfileDataResponse;
    int retailerType;
    /**
     * Taken from App.appData() when the fragment object is constructed; the callbacks below call
     * App.appData() directly instead.
     */
    AppData appData = App.appData();

    /**
     * creates new My Profile Fragment
     *
     * @return returns the created fragment
     */
    public static MyProfileFragment newInstance(boolean showHeader) {
        // The flag goes into the arguments so that it survives the system recreating the fragment,
        // and onCreateView reads it back from there.
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        MyProfileFragment frag = new MyProfileFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_myprofile, container, false);
        // Binding happens before the permission check so that llHeader is already set when the
        // else branch uses it.
        ButterKnife.bind(this,view);
        // Without all permissions, the fragment pops itself off the back stack and returns no
        // view, so the profile request is never made.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return null;
        } else {
            Bundle args = getArguments();
            // Missing arguments or a false flag both hide the header.
            if (args != null && args.getBoolean("showHeader")) {
                llHeader.setVisibility(View.VISIBLE);
            } else {
                llHeader.setVisibility(View.GONE);
            }

        }
        callMyProfileWS();
        return view;

    }

    public void callMyProfileWS() {
        // The loading dialog shown here is closed in both onResponse and onFailure.
        showLoadingDialog();

        Call<MyProfileDataResponse> call = RestClient.get().getMyProfileData(RestClient.defaultAPIArguments());
        call.enqueue(new JBLRetrofitCallback<MyProfileDataResponse>() {

            @Override
            public void onResponse(Call<MyProfileDataResponse> call, Response<MyProfileDataResponse> response) {

                // The dialog is closed before the view check, so it does not stay up when the
                // fragment has gone away.
                closeLoadingDialog();
                // The response arrives asynchronously. If the view was destroyed in the meantime,
                // unbind has nulled the fields and writing to them would throw.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                myProfileDataResponse = response.body();
                if (myProfileDataResponse == null) {
                    Timber.e("Couldn't get my profile data response");
                    return;
                }
                // Only status 1 counts as success. Any other value leaves the views unfilled and
                // appData unchanged.
                if (myProfileDataResponse.getStatus() != 1) {
                    Timber.e("Client profile response status is not 1, returning");
                    return;
                }

                App.appData().updateClientProfileData(myProfileDataResponse, false);

                // setting up views
                retailerType = myProfileDataResponse.getRetailerTypeId();
                tv_user_name.setText(myProfileDataResponse.getClientName());
                tv_company_name.setText(myProfileDataResponse.getCompanyName());
                tv_birthdate.setText(myProfileDataResponse.getDOB());
                tv_mobile_no.setText(myProfileDataResponse.getMobileNo());
                tv_pan_no.setText(myProfileDataResponse.getPanNumber());
                // The GstIn and Aadhar values are written only when they pass isValidString;
                // otherwise those views keep whatever text the layout gives them.
                if (JBLUtils.isValidString(myProfileDataResponse.getGstIn())) {
                    tv_gstinNumber.setText(myProfileDataResponse.getGstIn());;
                }
                if (JBLUtils.isValidString(myProfileDataResponse.getAadharNumber())) {
                    // A 12-character value is split into three groups of four, so 111122223333
                    // becomes 1111-2222-3333. Any other length is shown as received.
                    if(myProfileDataResponse.getAadharNumber().length() == 12) {
                        tv_aadhar_no.setText(myProfileDataResponse.getAadharNumber().substring(0, 4) + "-"
                                + myProfileDataResponse.getAadharNumber().substring(4, 8) + "-"
                                + myProfileDataResponse.getAadharNumber().substring(8, 12));
                    } else {
                        tv_aadhar_no.setText(myProfileDataResponse.getAadharNumber());
                    }
                }
                tv_email.setText(myProfileDataResponse.getEmail());
                // The field starts read-only, and changePin is the only place here that enables
                // it. The pincode arrives as an int and is turned into text, so 560001 shows as
                // 560001.
                pincode_et.setEnabled(false);
                pincode_et.setText(Integer.toString(myProfileDataResponse.getBusinessPinCode()));
                String retailerTypeObj = myProfileDataResponse.getRetailerType();

                // A row whose value fails isValidString is hidden entirely rather than shown
                // blank.
                if (!JBLUtils.isValidString(retailerTypeObj)) {
                    ll_retailertype.setVisibility(View.GONE);
                } else {
                    tv_retailertype.setText(retailerTypeObj);
                }

                String firmTypeObj = myProfileDataResponse.getCompanyFirmTypeName();

                if (!JBLUtils.isValidString(firmTypeObj)) {
                    ll_firmtype.setVisibility(View.GONE);
                } else {
                    tv_firmtype.setText(firmTypeObj);
                }

                // The pincode row, with its edit icon and save button, is shown only when appData
                // reports a FOS user.
                if (App.appData().isFOSUser()) {
                    rl_pincode.setVisibility(View.VISIBLE);

                } else {
                    rl_pincode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MyProfileDataResponse> call, Throwable t) {
                // The shared JBLRetrofitCallback failure handling runs first, and this override
                // only adds closing the dialog.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });

    }

    @OnClick(R.id.change_pincode_iv)
    public void changePin() {
        // Swaps the edit icon for the save button. callPincodeWebservice swaps them back only
        // after a successful lookup.
        change_pincode_iv.setVisibility(View.GONE);
        tv_save.setVisibility(View.VISIBLE);
        pincode_et.setEnabled(true);
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        pincode_et.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(pincode_et, InputMethodManager.SHOW_IMPLICIT);

    }

    @OnClick(R.id.tv_save)
    public void save() {
        // Comparing with an empty string is an emptiness test. Empty text hides the keyboard and
        // shows a toast, and the field stays editable.
        if (pincode_et.getText().toString().equalsIgnoreCase("")) {
            InputMethodManager imm = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(pincode_et.getWindowToken(), 0);
            JBLUtils.showToastMessage(getContext(), "Please enter pincode", "S");
        } else if (pincode_et.getText().toString().length() == 6) {
            callPincodeWebservice();
        } else {
            InputMethodManager imm = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(pincode_et.getWindowToken(), 0);
            JBLUtils.showToastMessage(getContext(), "Please enter 6 digit pincode ", "S");
        }
    }

    /**
     * The entered pincode is read when the request is built, so later edits to the field do not
     * change what is sent.
     */
    public void callPincodeWebservice() {
        PincodeDataToBeSend pindata = new PincodeDataToBeSend();
        pindata.setPincode(pincode_et.getText().toString());

        showLoadingDialog();
        Call<PincodeDataResponce> call = RestClient.get().getPincodeData(pindata);
        call.enqueue(new JBLRetrofitCallback<PincodeDataResponce>() {
            @Override
            public void onResponse(Call<PincodeDataResponce> call, Response<PincodeDataResponce> response) {
                PincodeDataResponce pinCodeResponse = response.body();
                closeLoadingDialog();
                hideKeyboard();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                if (pinCodeResponse == null) {
                    Timber.v("pincode response is null, not going to do anything");
                    return;
                }
                // On a null body or a status other than 1, the field stays enabled and the save
                // button stays visible, so the user can correct the pincode and tap save again.
                if (pinCodeResponse.getStatus() != 1) {
                    Timber.v("pincode data response status is not 1, not going to do anything");
                    return;
                }
                CityName = pinCodeResponse.getCityName();
                // The ids are stored as strings because they go straight into the String map of
                // the change request.
                CityId = Integer.toString(pinCodeResponse.getCityId());
                State = pinCodeResponse.getStateName();
                StateId = Integer.toString(pinCodeResponse.getStateId());
                // Editing mode ends only here, after the lookup has succeeded; the change request
                // then goes out with the ids just stored.
                change_pincode_iv.setVisibility(View.VISIBLE);
                tv_save.setVisibility(View.GONE);
                pincode_et.setEnabled(false);
                callfospincodechangeWebservice();

            }
            @Override
            public void onFailure(Call<PincodeDataResponce> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }

        });
    }

    public void callfospincodechangeWebservice() {
        // Starts from the default API arguments and adds the pincode plus the state and city ids
        // from the preceding lookup. pincode_et is read again here, but it was disabled before
        // this call, so it still holds the value that was looked up.
        HashMap<String, String> params = RestClient.defaultAPIArguments();
        params.put("businesspincode", pincode_et.getText().toString());
        params.put("businessstate", StateId);
        params.put("businesscity", CityId);
        showLoadingDialog();
        Call<FosUserPincodeChangeResponse> call = RestClient.get().getfosPinCodeChange(params);
        call.enqueue(new JBLRetrofitCallback<FosUserPincodeChangeResponse>() {
            @Override
            public void onResponse(Call<FosUserPincodeChangeResponse> call, Response<FosUserPincodeChangeResponse> response) {
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                FosUserPincodeChangeResponse fosUserPincodeChanggeResponse = response.body();
                if (fosUserPincodeChanggeResponse == null) {
                    Timber.e("fosUserPincodeChanggeResponse  data is null, not going to do anything");
                    return;
                }
                // Either status shows the server's message as a toast, and a status other than 1
                // is also logged. Nothing else on the screen changes, so the field keeps showing
                // the entered pincode in both cases.
                if (fosUserPincodeChanggeResponse.getStatus() != 1) {
                    Timber.e("Error:%s", fosUserPincodeChanggeResponse.getMessage());
                    JBLUtils.showToastMessage(getContext(), fosUserPincodeChanggeResponse.getMessage(), "S");
                } else {
                    JBLUtils.showToastMessage(getContext(), fosUserPincodeChanggeResponse.getMessage(), "S");
                }
            }
            @Override
            public void onFailure(Call<FosUserPincodeChangeResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }


    @Override
    public void onDestroyView() {
        // unbind nulls every bound field, which is why the asynchronous callbacks check getView()
        // before they use those fields.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
