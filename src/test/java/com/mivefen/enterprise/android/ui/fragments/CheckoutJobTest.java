/*
 * Runs checkout against a stub server created fresh before each test, so a test can change server
 * state before the app launches. buyTheNovaphone and openNewProducts launch, log in and reach the
 * product, and pay() fills the amount field of one payment type found by its tag. Results are
 * checked on screen and in the server's last order, whose paid map holds each tag's amount. The
 * net banking test drives the gateway activity by hand between pausing and resuming the main
 * activity.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ccavenu.WebViewActivity;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopStubServer;

/** Checkout: the delivery address, the order, and the payment split (cash on delivery, wallet, Udhaar, net banking). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {

    private static final String MOBILE = "9812345670";
    private ShopStubServer server;
    /**
     * Set by openNewProducts and read by every helper.
     */
    private MainActivity activity;

    @Before
    public void startTheShop() {
        server = ShopRun.server();
    }

    @Test
    public void cashOnDeliveryPlacesTheOrder() {
        buyTheNovaphone();
        // One carton of the first product costs 38,400.00, so Just Pay shows that amount.
        assertTrue(ShopRun.visibleTexts(activity).contains("Just Pay  ₹ 38,400.00"));
        ShopRun.tap(activity.findViewById(R.id.tv_proceed_pay));
        assertTrue(ShopRun.topFragment(activity) instanceof DynamicPaymentFragment);
        // The whole amount goes to cash on delivery, which is within the cash limit.
        pay("cod", "38400");
        ShopRun.tap(activity.findViewById(R.id.tv_proceed_pay));

        assertTrue(ShopRun.visibleTexts(activity).contains("Transaction Successful!"));
        Map<String, Object> order = server.state().lastOrder(MOBILE);
        assertEquals("placed", order.get("status"));
        // paid maps each payment tag to its amount as a double.
        assertEquals(Collections.singletonMap("cod", 38400.0), order.get("paid"));
        assertTrue(server.state().cart(MOBILE).isEmpty());
        // OK leads Home; the order placed shows in the order history.
        ShopRun.tap(ShopRun.shownDialog().findViewById(R.id.tv_ok));
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.viewWithText(activity, "Order History"));
        // The order number the server stored must appear in the history list.
        assertTrue(ShopRun.visibleTexts(activity).contains(order.get("number")));
    }

    @Test
    public void anOrderOverTheCashLimitIsSplitWithTheWalletAndUdhaar() {
        openNewProducts();
        ShopRun.tap(activity.findViewById(R.id.rl_add_to_cart));
        ShopRun.tap(ShopRun.shownDialog().findViewById(R.id.tv_ok));
        ((EditText) ShopRun.shownDialog().findViewById(R.id.zoomedEditText)).setText("2");
        ShopRun.tap(ShopRun.shownDialog().findViewById(R.id.ok_button));
        ShopRun.tap(activity.findViewById(R.id.rl_cartbutton));
        ShopRun.tap(activity.findViewById(R.id.txt_JBL_Buy));
        ShopRun.tap(activity.findViewById(R.id.tv_proceed_pay));

        // 76,800 in cash exceeds the 50,000 maximum, so the app shows the limit and the order
        // stays pending.
        pay("cod", "76800");
        ShopRun.tap(activity.findViewById(R.id.tv_proceed_pay));
        assertTrue(ShopRun.visibleTexts(activity).contains("Maximum Rs. 50,000.00"));
        assertEquals("pending", server.state().lastOrder(MOBILE).get("status"));

        // The split adds up to the full total: 50,000 + 2,500 + 24,300 = 76,800.
        pay("cod", "50000");
        pay("jbcn", "2500");
        pay("religare", "24300");
        ShopRun.tap(activity.findViewById(R.id.tv_proceed_pay));
        // The Udhaar part needs its own confirmation before the order is paid.
        assertTrue(ShopRun.visibleTexts(activity).contains("Rs. 24300 will be paid with Udhaar. Do you agree?"));
        ShopRun.tap(ShopRun.shownDialog().findViewById(R.id.tv_agree));

        assertTrue(ShopRun.visibleTexts(activity).contains("Transaction Successful!"));
        // LinkedHashMap only keeps the order in which the amounts were written; Map.equals ignores
        // order.
        Map<String, Double> paid = new LinkedHashMap<>();
        paid.put("cod", 50000.0);
        paid.put("jbcn", 2500.0);
        paid.put("religare", 24300.0);
        assertEquals(paid, server.state().lastOrder(MOBILE).get("paid"));
    }

    @Test
    public void netBankingThatTheGatewayLeavesUnpaidIsDeclined() {
        buyTheNovaphone();
        ShopRun.tap(activity.findViewById(R.id.tv_proceed_pay));
        pay("netbanking", "38400");
        ShopRun.tap(activity.findViewById(R.id.tv_proceed_pay));

        // The gateway's page opens over the app and its answer page reports the payment failed.
        Intent gateway = shadowOf(activity).getNextStartedActivity();
        // The amount extra is the string of whole rupees, 38400.
        assertEquals("38400", gateway.getStringExtra("amount"));
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // The main activity is paused as the gateway comes over it, and WebViewActivity is built
        // from the very intent the app started.
        system.callActivityOnPause(activity);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, gateway).setup().get();
        WebView web = page.findViewById(R.id.wv_paymentGateway);
        // Finishing the redirect page makes the activity evaluate JavaScript, and the callback is
        // answered with a JSON-quoted string, as evaluateJavascript reports string values.
        shadowOf(web).getWebViewClient().onPageFinished(web, gateway.getStringExtra("redirect_url"));
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Order Status: Failure\"");
        // A failure status must close the gateway activity.
        assertTrue(page.isFinishing());
        // Resuming the main activity is what lets it show the declined result.
        system.callActivityOnResume(activity);
        ShopRun.settle();

        assertTrue(ShopRun.visibleTexts(activity).contains("Transaction Declined!"));
        assertEquals("pending", server.state().lastOrder(MOBILE).get("status"));
        // Nothing may be recorded as paid for a failed gateway payment.
        assertEquals(Collections.emptyMap(), server.state().lastOrder(MOBILE).get("paid"));
    }

    @Test
    public void addressesAreAddedEditedDeletedAndChosenInTheCheckout() {
        // A retailer without Udhaar may add and edit delivery addresses (with Udhaar, only delete is offered).
        server.state().setReligareStatus(MOBILE, 0);
        buyTheNovaphone();
        ShopRun.tap(activity.findViewById(R.id.tvChangeAddress));
        ShopRun.tap(activity.findViewById(R.id.rl_addnewaddress));
        typeAddress("Gala 3, Sunrise Estate", "400001");
        // The city is filled in from the typed pincode.
        assertEquals("Mumbai", ((EditText) activity.findViewById(R.id.et_city)).getText().toString());
        ShopRun.tap(activity.findViewById(R.id.tv_save));
        assertTrue(ShopRun.topFragment(activity) instanceof CartCheckoutFragment);
        // The saved address becomes the delivery address, with its lines joined by a comma and a
        // newline.
        assertTrue(String.valueOf(ShopRun.visibleTexts(activity)).contains("Gala 3, Sunrise Estate,\nAndheri Kurla Road"));

        ShopRun.tap(activity.findViewById(R.id.tvChangeAddress));
        // Delivery Address 2 is the title given to the address just added.
        ShopRun.tap(row("Delivery Address 2").findViewById(R.id.tv_editaddress));
        assertTrue(ShopRun.visibleTexts(activity).contains("Update Address"));
        ((EditText) activity.findViewById(R.id.et_addressLine1)).setText("Gala 4, Sunrise Estate");
        ShopRun.tap(activity.findViewById(R.id.tv_save));
        assertTrue(String.valueOf(ShopRun.visibleTexts(activity)).contains("Gala 4, Sunrise Estate,\nAndheri Kurla Road"));

        ShopRun.tap(activity.findViewById(R.id.tvChangeAddress));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Three addresses: the two already on the server plus the new one.
        assertEquals(3, list.getAdapter().getItemCount());
        // Scrolling brings that row into layout, so row() can find its title.
        list.scrollToPosition(1);
        ShopRun.settle();
        ShopRun.tap(row("Godown").findViewById(R.id.tv_deleteaddress));
        assertTrue(ShopRun.visibleTexts(activity).contains("Do you want to delete this address?"));
        // tv_edit is the button that confirms the delete in this dialog.
        ShopRun.tap(ShopRun.shownDialog().findViewById(R.id.tv_edit));
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(ShopRun.viewWithText(activity, "Godown"));

        list.scrollToPosition(0);
        ShopRun.settle();
        // Choosing another row's radio button and proceeding makes it the checkout address.
        ShopRun.tap(row("Business Address").findViewById(R.id.radioButton));
        ShopRun.tap(activity.findViewById(R.id.tvProceedButton));
        assertTrue(ShopRun.topFragment(activity) instanceof CartCheckoutFragment);
        assertTrue(String.valueOf(ShopRun.visibleTexts(activity)).contains("Shop 12, Crystal Plaza,\nLinking Road"));
    }

    @Test
    public void deliveringToAnotherCityEmptiesTheCartOnlyOnceConfirmed() {
        // Udhaar status 0 lets the retailer add addresses, as the previous test explains.
        server.state().setReligareStatus(MOBILE, 0);
        buyTheNovaphone();
        ShopRun.tap(activity.findViewById(R.id.tvChangeAddress));
        ShopRun.tap(activity.findViewById(R.id.rl_addnewaddress));
        typeAddress("Shop 5, FC Road", "411001");
        ShopRun.tap(activity.findViewById(R.id.tv_save));

        // The pincode belongs to a different city than the one the cart is reserved for, so saving
        // asks first.
        assertTrue(ShopRun.visibleTexts(activity).contains("Products in your cart are reserved for Mumbai. "
                + "Delivering to Pune will empty your cart. Do you want to continue?"));
        // The cart is untouched until the retailer confirms.
        assertEquals(Collections.singletonMap(5001L, 1), server.state().cart(MOBILE));
        ShopRun.tap(ShopRun.shownDialog().findViewById(R.id.tv_ok));
        assertTrue(ShopRun.topFragment(activity) instanceof MyCartFragment);
        assertTrue(server.state().cart(MOBILE).isEmpty());
        // After confirming, the cart screen opens with its empty layout shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_layouts_empty).getVisibility());
    }

    /** Types a new address; its pincode fills in the city. */
    private void typeAddress(String line1, String pincode) {
        ((EditText) activity.findViewById(R.id.et_addressLine1)).setText(line1);
        ((EditText) activity.findViewById(R.id.et_addressLine2)).setText("Andheri Kurla Road");
        ((EditText) activity.findViewById(R.id.et_addressLine3)).setText("Saki Naka");
        ((EditText) activity.findViewById(R.id.et_pincode)).setText(pincode);
        // Lets the city lookup from the pincode finish before the caller reads or saves the form.
        ShopRun.settle();
    }

    /** Logs in from the side menu and taps Buy on the first new product (the Novaphone N5, past its offer). */
    private void buyTheNovaphone() {
        openNewProducts();
        ShopRun.tap(activity.findViewById(R.id.rl_just_buy_now));
        // Closes the offer dialog that opens before Buy continues.
        ShopRun.tap(ShopRun.shownDialog().findViewById(R.id.tv_ok));
    }

    /** Logs in from the side menu and opens New Products. */
    private void openNewProducts() {
        activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.logIn(activity, MOBILE, "retail123");
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.viewWithText(activity, "New Products"));
    }

    /** Taps a way to pay (its note pops up and is closed), then types the amount for it. */
    private void pay(String type, String amount) {
        // The payment fields are found by tag inside recycle_view, so the type string must match a
        // tag exactly.
        EditText field = activity.findViewById(R.id.recycle_view).findViewWithTag(type);
        ShopRun.tap(field);
        Dialog note = ShopRun.shownDialog();
        // Only some payment types show a note, so the amount may be typed with no dialog closed.
        if (note != null) {
            ShopRun.tap(note.findViewById(R.id.tv_ok));
        }
        field.setText(amount);
    }

    /** The address row whose title is this. */
    private View row(String title) {
        // The title's parent is the row holding its edit, delete and radio controls.
        return (View) ShopRun.viewWithText(activity, title).getParent();
    }
}
