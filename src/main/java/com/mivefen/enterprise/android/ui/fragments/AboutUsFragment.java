/*
 * Shows the About Us screen: an app version label, contact entries that become tappable after a
 * contact-us request succeeds, and links to the EULA and privacy policy screens. onCreateView
 * inflates and binds the layout, fills the version label, then either pops the back stack and
 * returns no view when App.allPermissionGranted is false, or starts the request and strips link
 * underlines. The request callback closes the loading dialog and attaches listeners only if the
 * view still exists and the response has status 1. Navigation and the call prompt are done by
 * posting EventBus events that other components handle.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.URLSpanNoUnderline;
import com.mivefen.enterprise.android.webservice.response.ContactUsResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class AboutUsFragment extends JBLBaseFragment {

    @Bind(R.id.tvContactDetails)
    TextView tvContactDetails;

    @Bind(R.id.tvAppVersion)
    TextView tvAppVersion;

    @Bind(R.id.tv_udhaarEmail)
    TextView tv_udhaarEmail;

    /**
     * phoneno is the tappable row; Phoneno supplies the number text read at tap time.
     */
    @Bind(R.id.LlPhoneno)
    LinearLayout phoneno;

    @Bind(R.id.tv_phoneno)
    TextView Phoneno;

    @Bind(R.id.tv_contactLabel)
    TextView tv_contactLabel;


    @Bind(R.id.tv_enquiryLabel)
    TextView tv_enquiryLabel;

    @Bind(R.id.tv_regardingLabel)
    TextView tv_regardingLabel;

    @Bind(R.id.tvContactUsLabel)
    TextView tvContactUsLabel;

    @Bind(R.id.tvPhoneno1)
    TextView tvPhoneno1;

    @Bind(R.id.tvEula)
    TextView tvEula;

    @Bind(R.id.tvPolicy)
    TextView tvPolicy;


    AppData appData = App.appData();

    public AboutUsFragment() {
    }

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.aboutus_fragment, container, false);
        // Binding must come before init(), which writes to tvAppVersion.
        ButterKnife.bind(this, v);

        init();

        // Without permissions the fragment removes itself and returns null, so no request is sent
        // and the bound views are never shown.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            v = null;
        } else {
            getContactDeatils();

            // These casts hold only if the text views carry Spannable text; plain String text
            // would throw ClassCastException here.
            URLSpanNoUnderline.removeUnderlines((Spannable) tvContactDetails.getText());
            URLSpanNoUnderline.removeUnderlines((Spannable) tv_udhaarEmail.getText());
        }

        return v;
    }

    private void getContactDeatils() {
        // A bare Object is sent as the request body, so nothing from this screen is passed to the
        // server.
        final Object request = new Object();
        // The dialog opened here is closed in both onResponse and onFailure.
        showLoadingDialog();


        RestClient.get().getContactUsMessge(request).enqueue(new JBLRetrofitCallback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {

                // Closing first keeps the dialog from staying open on any of the early returns
                // below.
                closeLoadingDialog();

                // A null view means the fragment's view was destroyed while the request was in
                // flight, so the bound fields must not be touched.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                ContactUsResponse contactUsDetails = response.body();
                if (contactUsDetails == null) {
                    Timber.e("contact us response is null, not going to do anything");
                    return;
                }
                // Any status other than 1 returns before the listeners are set, leaving the
                // contact views without click handling.
                if (contactUsDetails.getStatus() != 1) {
                    Timber.e("contact us response status is not 1, returning");
                    return;
                }

                contactUsDetails.getContactus();

                tvContactDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_SEND with EXTRA_EMAIL pre-fills the recipient, and the chooser
                        // lets the user pick which app sends it.
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("text/plain");
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"retail@company.example"});
                        startActivity(Intent.createChooser(email, "Send Email By"));
                    }
                });
                tv_udhaarEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("text/plain");
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"credit@company.example"});
                        startActivity(Intent.createChooser(email, "Send Email By"));
                    }
                });
                phoneno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle data = new Bundle();
                        // The number is read when tapped, so it is whatever tv_phoneno shows at
                        // that moment; a RequestCallUsPopup subscriber shows the call prompt.
                        data.putString("callNumber", Phoneno.getText().toString());
                        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestCallUsPopup, data));

                    }
                });

            }

            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                // After base failure handling the dialog closes and the contact views remain
                // without listeners.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });

    }

    /**
     * Reads versionName and versionCode for the app's own package, e.g. name 1.2 and code 12 give
     * "Version : 1.2/12"; on NameNotFoundException the trace is printed and the label keeps its
     * layout text.
     */
    public void init() {

        try {
            String v = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            int actualVersionCode = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
            int shownVersionCode = actualVersionCode;
            tvAppVersion.setText("Version : " + v + "/" + shownVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * Reached through the binder's click listener; a MainFragmentReplaceEvent subscriber performs
     * the actual fragment swap.
     */
    @OnClick(R.id.tvEula)
    void Eula() {
        AboutUsEulaFragment fragment = AboutUsEulaFragment.newInstance();
        EventBus.getDefault().post(new MainFragmentReplaceEvent(fragment));

    }

    @OnClick(R.id.tvPolicy)
    void Policy() {
        Privacy_policyFragment fragment = Privacy_policyFragment.newInstance();
        EventBus.getDefault().post(new MainFragmentReplaceEvent(fragment));
    }


}
