/*
 * Shows the cart totals footer at checkout. The constructor binds the views from a passed-in
 * layout, then updateDisplayViews reads counts and amounts from the shared AppData and writes the
 * subtotal, discount, overdue amount, unit count and payable total into the text views. The
 * overdue row is hidden when the overdue amount is zero, and tapping it posts an event on the
 * default EventBus asking for the overdue details popup. The texts change only when
 * updateDisplayViews is called; nothing here observes the cart.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CartResponse;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CartCheckoutFooterView {
    AppData appData;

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
    @Bind(R.id.tv_overdue)
    TextView tv_overdue;
    @Bind(R.id.tv_viewdetail_overdue)
    TextView tv_viewdetail_overdue;
    @Bind(R.id.tv_overdueamount)
    TextView tv_overdueamount;
    @Bind(R.id.ll_overduepop)
    LinearLayout ll_overduepop;

    public CartCheckoutFooterView(View v) {
        appData = App.appData();
        ButterKnife.bind(this, v);
    }

    public void updateDisplayViews() {
        setFont();
        final int prodCount = appData.getCartCount();
        // longValue truncates toward zero, so a cart amount of 1299.75 becomes 1299; all three
        // amounts lose their fraction before formatting.
        final long grandTotal = new Double(appData.getCartAmount()).longValue();
        long subTotalGrandDouble = new Double(App.appData().getGrandTotal()).longValue();
        long discount = new Double(App.appData().getCartDiscount()).longValue();

        // The subtotal text is the same in both branches; only the discount depends on a non-empty
        // cart, so with zero products the discount view keeps whatever it showed before.
        if (prodCount > 0) {
            tv_live_total.setText(JBLUtils.getFormattedPayableAmount(subTotalGrandDouble));

            // A positive discount gets a leading minus sign, e.g. 150 shows as "- " followed by
            // the formatted 150; zero or a negative value is shown without a prefix.
            if (discount > 0) {
                tv_amt_discount.setText("- " + JBLUtils.getFormattedPayableAmount(discount));
            } else {
                tv_amt_discount.setText(JBLUtils.getFormattedPayableAmount(discount));
            }
        } else {
            tv_live_total.setText(JBLUtils.getFormattedPayableAmount(subTotalGrandDouble));
        }
        if (App.appData().getOverdueAmount() == 0) {
            ll_overduepop.setVisibility(View.GONE);
        } else {
            ll_overduepop.setVisibility(View.VISIBLE);
        }

        int totalQuantity = 0;
        for (int i = 0; i < prodCount; i++) {
            // The sum is built only when the cart count equals the size of the item list; on any
            // mismatch the loop breaks on its first pass and the total stays 0.
            if (prodCount == appData.getMyCartItemList().size()) {
                final CartResponse.CartItems item = (CartResponse.CartItems) appData.getMyCartItemList().get(i);
                // Units per line are quantity times the carton size parsed from a string; for
                // lines (2, "12") and (1, "6") the total is 24 + 6 = 30. A non-numeric carton
                // string makes parseInt throw NumberFormatException.
                totalQuantity = totalQuantity + item.getQuantity() * Integer.parseInt(item.getMaster_carton_quantity());
            } else {
                Timber.v("No more product in cart");
                break;
            }
        }

        // Only totals above one get the plural, so a total of 0 shows as "0 Unit".
        if (totalQuantity > 1) {
            tv_total_quantitys.setText(totalQuantity + " Units");
        } else {
            tv_total_quantitys.setText(totalQuantity + " Unit");
        }
        tv_overdueamount.setText(JBLUtils.getFormattedPayableAmount(appData.getOverdueAmount()));
        // Payable is the truncated cart amount plus the overdue amount, e.g. 1299 + 500 = 1799;
        // the discount is shown separately and not subtracted here.
        tv_amt_payable.setText(JBLUtils.getFormattedPayableAmount(grandTotal + appData.getOverdueAmount()));

    }

    /**
     * Applies the same typeface to six views; the remaining labels keep the font set by the
     * layout.
     */
    public void setFont() {
        tv_amt_payable.setTypeface(appData.getTypeface300());
        tv_overdueamount.setTypeface(appData.getTypeface300());
        tv_amt_discount.setTypeface(appData.getTypeface300());
        tv_live_total.setTypeface(appData.getTypeface300());
        tv_delivery_charges_info_lable.setTypeface(appData.getTypeface300());
        tv_total_quantitys.setTypeface(appData.getTypeface300());
    }

    @OnClick(R.id.ll_overduepop)
    public void showPopup() {
        // The click is ignored when nothing is overdue, which also covers taps that land before
        // updateDisplayViews has hidden the row.
        if (App.appData().getOverdueAmount() != 0) {
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.RequestShowOverDueDetailPopup));
        }
    }
}
