/*
 * Shows Suvidha contact details: a logo from the cached status response, an email address that
 * opens a send chooser, and a customer-care number. A tap on the number posts a UserActionEvent
 * asking for the call-us popup. All of the wiring happens in onCreateView after the views are
 * bound, and it stops early when permissions are missing.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.utils.URLSpanNoUnderline;
import com.mivefen.enterprise.android.webservice.response.SuvidhaStatusDataResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class SuvidhaMoreDetailsFragment extends JBLBaseFragment {
    @Bind(R.id.iv_suvidha_popup_logo) ImageView iv_suvidha_popup_logo;
    @Bind(R.id.message_to_show) TextView message_to_show;
    @Bind(R.id.tv_suvidhaEmail) TextView tv_suvidhaEmail;
    @Bind(R.id.call_centre_text) TextView call_centre_text;
    @Bind(R.id.tv_suvidhaCustomerCareNumber) TextView tv_suvidhaCustomerCareNumber;

    public static SuvidhaMoreDetailsFragment newInstance() {
        // An empty arguments bundle is attached, and this fragment reads nothing from it.
        final Bundle args = new Bundle();
        final SuvidhaMoreDetailsFragment fragment = new SuvidhaMoreDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.suvidha_more_details_fragment, container, false);
        ButterKnife.bind(this, v);
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return null;
        }
        // Strips the link underline from the email text in place; the cast requires that text to
        // already be Spannable.
        URLSpanNoUnderline.removeUnderlines((Spannable) tv_suvidhaEmail.getText());
        SuvidhaStatusDataResponse suvidhaStatusDataResponse = App.appData().getSuvidhaStatusDataResponse();
        // The logo is loaded only when a status response is cached; otherwise the image view keeps
        // what the layout gives it.
        if(suvidhaStatusDataResponse != null) {
            ImageLoader.getInstance().displayImage(App.appData().getSuvidhaStatusDataResponse().getImage1_path(), iv_suvidha_popup_logo, App.defaultDisplayImageOptions());
        }

        tv_suvidhaEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with a text/plain type, shown through a chooser, lets the user pick
                // any app that handles plain-text sending.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");
                // The displayed email text is used as the recipient address.
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{tv_suvidhaEmail.getText().toString()});
                startActivity(Intent.createChooser(email, "Send Email By"));
            }
        });

        tv_suvidhaCustomerCareNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The number is passed under the key callNumber exactly as shown on screen;
                // showing the popup is left to whatever handles the event.
                bundle.putString("callNumber", tv_suvidhaCustomerCareNumber.getText().toString());
                EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestCallUsPopup, bundle));

            }
        });
        return v;
    }

}
