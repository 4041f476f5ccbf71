/*
 * Shows the delivery header of an order: member name, mobile and email, full delivery address and
 * the cart product count. updateDisplayViews reads the contact fields from the app's
 * SharedPreferences file on every call and counts items from the shared AppData. It applies fonts
 * through setFont, then overrides some of them, and finally writes the text.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;

public class OrderDeliveryAddressCellView extends JBLRecyclerCellView {
    @Bind(R.id.addressTextView)
    TextView addressTextView;

    @Bind(R.id.tvName)
    TextView tvName;

    @Bind(R.id.tv_no_of_items)
    TextView tv_no_of_items;

    @Bind(R.id.tv_model_no)
    TextView tv_model_no;

    @Bind(R.id.tv_infotext)
    TextView tv_infotext;

    @Bind(R.id.tv_mobileEmail)
    TextView tv_mobileEmail;

    AppData appData = App.appData();
    SharedPreferences preferences;
    String fulladdress, name, mobileno, email;

    public OrderDeliveryAddressCellView(Context context) {
        super(context);
    }

    public OrderDeliveryAddressCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDeliveryAddressCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void updateDisplayViews() {

        // Mode 0 is private mode. Every key falls back to an empty string, so a missing entry
        // shows as a blank field rather than failing.
        preferences = getContext().getSharedPreferences(JBLUtils.PREFERENCE, 0);
        fulladdress = preferences.getString("SPK_FULLDELIVERYADDRESS", "");
        name = preferences.getString("SPK_MEMBERNAME", "");
        email = preferences.getString("SPK_MEMBER_EMAIL", "");
        mobileno = preferences.getString("mobileno", "");


        // setFont runs before the typeface calls below, so those later calls win: tvName ends with
        // the 500 typeface even though setFont gives it 300.
        setFont();
        AppData appData = App.appData();
        int cartCount = appData.getCartCount();

        // The label reads "0 Product" for 0, "1 Product" for 1, and "N Products" for 2 or more; a
        // negative count would also take the plural branch.
        if (cartCount == 0) {
            tv_no_of_items.setText("0 Product");
        } else if (cartCount == 1) {
            tv_no_of_items.setText(cartCount + " Product");
        } else {
            tv_no_of_items.setText(cartCount + " Products");
        }
        tv_model_no.setTypeface(appData.getTypeface500());
        tvName.setTypeface(appData.getTypeface500());
        tv_no_of_items.setTypeface(appData.getTypeface300());
        addressTextView.setTypeface(appData.getTypeface300());
        tv_infotext.setTypeface(appData.getTypeface500());

        tvName.setText(name);
        // Mobile and email go on separate lines, followed by a trailing line break. This field
        // gets no typeface from this class.
        tv_mobileEmail.setText(mobileno + "\n" + email + "\n");
        addressTextView.setText(fulladdress);
    }

    /**
     * Uses the AppData field captured at construction, while updateDisplayViews uses its own
     * App.appData() local.
     */
    public void setFont() {
        addressTextView.setTypeface(appData.getTypeface300());
        tvName.setTypeface(appData.getTypeface300());
        tv_no_of_items.setTypeface(appData.getTypeface300());
        tv_model_no.setTypeface(appData.getTypeface500());
        tv_infotext.setTypeface(appData.getTypeface500());
    }
}
