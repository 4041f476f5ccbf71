/*
 * Shows a thank-you screen built from cached app data and offers three actions from its text
 * views: a call-us request posted on the EventBus, a switch to the banking information fragment,
 * and an email chooser. newInstance packs a status into the arguments. onCreateView inflates and
 * binds the layout through ButterKnife, then reads the cached thank-you message. The click
 * handlers are wired by the @OnClick annotations, so they act only after binding. If permissions
 * are not all granted, the screen backs out before showing anything.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.utils.URLSpanNoUnderline;

import org.greenrobot.eventbus.EventBus;

public class SuvidhaThankYouFragment extends JBLBaseFragment {

    @Bind(R.id.tv_thank_you_label)
    TextView tv_thank_you_label;

    @Bind(R.id.tv_contact_info)
    TextView tv_contact_info;

    @Bind(R.id.tv_contact_number)
    TextView tv_contact_number;

    @Bind(R.id.tv_click_to_know_more)
    TextView tv_click_to_know_more;

    @Bind(R.id.tv_suvidhaEmail)
    TextView tv_suvidhaEmail;

    @Bind(R.id.tv_queries_mail_text)
    TextView tv_queries_mail_text;

    /**
     * Keeps the status in the arguments Bundle, which the platform restores when it re-creates the
     * fragment, rather than in a plain field.
     */
    public static SuvidhaThankYouFragment newInstance(int suvidhaStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("suvidhaStatus", suvidhaStatus);
        SuvidhaThankYouFragment fragment = new SuvidhaThankYouFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.thankupagesuvidha, container, false);
        ButterKnife.bind(this, view);

        // Binding happens before this check, so the fields are set even when the fragment pops
        // itself off the back stack and returns no view.
        if(!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return null;
        }

        // Relies on a status response already being cached in App.appData() before this fragment
        // is shown, since the thank-you text is read from it rather than fetched here.
        tv_contact_info.setText(App.appData().getSuvidhaStatusDataResponse().getThankyou_message());
        tv_contact_number.setText(getResources().getString(R.string.suvidhacustomercare));

        // The cast needs the email view's text to be Spannable. removeUnderlines is given that
        // same text object and its result is not used, so any change it makes is in place, with no
        // setText afterwards.
        Spannable emailSpan = (Spannable) tv_suvidhaEmail.getText();
        URLSpanNoUnderline.removeUnderlines(emailSpan);

        AnalyticsFeature.getInstance(App.getAppContext()).suvidha("Thank You Page");
        return view;
    }

    @OnClick(R.id.tv_contact_number)
    public void contactNumberClicked(){
        Bundle bundle = new Bundle();
        bundle.putString("callNumber", "1800 000 0000");
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestCallUsPopup, bundle));
    }

    @OnClick(R.id.tv_click_to_know_more)
    public void knowMoreClicked(){
        JBLBaseFragment agreementFragment = SuvidhaBankingInformationFragment.newInstance(1);
        EventBus.getDefault().post(new MainFragmentReplaceEvent(agreementFragment));
    }

    @OnClick(R.id.tv_suvidhaEmail)
    public void suvidhaEmailClicked(){
        // Uses ACTION_SEND with text/plain and takes the view's current text as the single
        // EXTRA_EMAIL recipient. Wrapping it in a chooser makes the user pick an app each time.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{tv_suvidhaEmail.getText().toString()});
        startActivity(Intent.createChooser(emailIntent, "Send Email By"));
    }

    /**
     * Builds a tel: URI from the number and opens the dialer with ACTION_DIAL, which fills in the
     * number without placing the call. An invalid string or a missing MainActivity leaves the
     * method doing nothing.
     */
    public void dialCallCentreNumber(String tollFreeNumber) {
        Intent call = new Intent(Intent.ACTION_DIAL);

        if (JBLUtils.isValidString(tollFreeNumber)) {

            String uri = "tel:" + tollFreeNumber;
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null){
                call.setData(Uri.parse(uri));
                getMainActivity().startActivity(call);
            }
        }
    }
}
