/*
 * Fills the checkout header with the retailer name, the member's mobile number and email, and a
 * delivery address passed in by the caller. Its change address control posts an event on the
 * default EventBus asking the main fragment to be replaced by the delivery address selection
 * screen. updateDisplayViews has to run before a change address click, because appData is assigned
 * only there.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.SelectDeliveryAddressFragment;

import org.greenrobot.eventbus.EventBus;

public class CartCheckoutHeaderView {
    @Bind(R.id.addressTextView)
    TextView addressTextView;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tv_mobileEmail)
    TextView tv_mobileEmail;
    String name, email, mobileno;
    AppData appData;

    public CartCheckoutHeaderView(View v) {
        ButterKnife.bind(this, v);
    }

    public void updateDisplayViews(String fulladdress) {
        appData = App.appData();
        name = appData.getRetailerName();
        // A null value becomes an empty string so the text never reads "null", which the string
        // concatenation below would otherwise produce.
        if (name == null) {
            name = "";
        }
        email = appData.getMemberEmail();
        if (email == null) {
            email = "";
        }
        mobileno = appData.getMemberMobile();
        if (mobileno == null) {
            mobileno = "";
        }

        tvName.setText(name);
        // Mobile number and email go on separate lines followed by a trailing line break; with
        // both missing the view shows only line breaks.
        tv_mobileEmail.setText(mobileno +"\n"+ email+"\n");
        addressTextView.setText(fulladdress);
    }

    @OnClick(R.id.tvChangeAddress)
    void changeAddressClicked() {
        EventBus.getDefault().post(new MainFragmentReplaceEvent(SelectDeliveryAddressFragment.newInstance(true, true)));
        appData.setSaveproceedButton(true);
    }
}
