/*
 * Shows the cart's account summary: grand total, discount, payable amount and total unit count.
 * updateDisplayViews reads every figure from the shared AppData returned by App.appData() rather
 * than from a bound item. It gives all ten bound fields the 300 typeface, then writes formatted
 * text.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CartResponse;

import timber.log.Timber;

public class AccountDetailCellView extends JBLRecyclerCellView {

    @Bind(R.id.tv_total_quantitys)
    TextView tv_total_quantitys;

    @Bind(R.id.tv_live_totales)
    TextView tv_live_total;

    @Bind(R.id.tv_amt_payable)
    TextView tv_amt_payable;

    @Bind(R.id.tv_amt_discount)
    TextView tv_amt_discount;

    @Bind(R.id.tv_total_quantity_lable)
    TextView tv_total_quantity_lable;

    @Bind(R.id.tv_delivery_charges_info_lable)
    TextView tv_delivery_charges_info_lable;

    @Bind(R.id.tv_live_total_lable)
    TextView tv_live_total_lable;

    @Bind(R.id.tv_discount_info_lable)
    TextView tv_discount_info_lable;

    @Bind(R.id.tv_amt_payable_info_lable)
    TextView tv_amt_payable_info_lable;

    @Bind(R.id.tv_delivery_charges)
    TextView tv_delivery_charges;

    public AccountDetailCellView(Context context) {
        super(context);
    }

    public AccountDetailCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountDetailCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void updateDisplayViews() {

        AppData appData = App.appData();
        int cartCount = appData.getCartCount();
        int totalQuantity = 0;
        // The doubles are truncated toward zero, not rounded, before formatting, so a cart amount
        // of 1299.75 becomes 1299.
        long cartAmount = new Double(appData.getCartAmount()).longValue();
        long grandTotal = new Double(App.appData().getGrandTotal()).longValue();
        long discountAmount = new Double(App.appData().getCartDiscount()).longValue();
        tv_total_quantity_lable.setTypeface(appData.getTypeface300());
        tv_delivery_charges_info_lable.setTypeface(appData.getTypeface300());
        tv_live_total_lable.setTypeface(appData.getTypeface300());
        tv_discount_info_lable.setTypeface(appData.getTypeface300());
        tv_amt_payable_info_lable.setTypeface(appData.getTypeface300());

        tv_total_quantitys.setTypeface(appData.getTypeface300());
        tv_live_total.setTypeface(appData.getTypeface300());
        tv_amt_payable.setTypeface(appData.getTypeface300());
        tv_delivery_charges.setTypeface(appData.getTypeface300());
        tv_amt_discount.setTypeface(appData.getTypeface300());

        // With an empty cart the discount field is not written, so it keeps whatever text it
        // already held, such as a value from an earlier update.
        if (cartCount > 0) {
            tv_live_total.setText(JBLUtils.getFormattedPayableAmount(grandTotal));
            tv_amt_discount.setText("- " + JBLUtils.getFormattedPayableAmount(discountAmount));
        } else {
            tv_live_total.setText(JBLUtils.getFormattedPayableAmount(grandTotal));
        }
        tv_amt_payable.setText(JBLUtils.getFormattedPayableAmount(cartAmount));

        // The units total sums quantity times carton size over the cart items. The carton size is
        // parsed with Integer.parseInt, which throws on a non-numeric string. Example: 3 cartons
        // of "12" and 1 carton of "6" give 36 + 6 = 42, shown as "42 units".
        for (int i = 0; i < cartCount; i++) {
            // If the cart count disagrees with the item list size, the loop exits on its first
            // pass and the total stays 0 units rather than a partial sum. An empty cart also shows
            // 0 units.
            if (cartCount == appData.getMyCartItemList().size()) {
                CartResponse.CartItems cartItem = (CartResponse.CartItems) appData.getMyCartItemList().get(i);
                totalQuantity = totalQuantity + cartItem.getQuantity() * Integer.parseInt(cartItem.getMaster_carton_quantity());
            } else {
                Timber.v("No more product in cart");
                break;
            }

        }
        tv_total_quantitys.setText(totalQuantity + " units");
    }
}
