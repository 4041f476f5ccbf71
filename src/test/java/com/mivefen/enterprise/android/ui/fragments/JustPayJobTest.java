/*
 * Uses the Suvidha card-swipe screens from the side menu of a logged-in retailer, with the stub
 * server supplying history, status and bank data. `openJustPay` logs in, opens the menu entry and
 * stores the activity in a field that every test reads afterwards. The void test runs a PIN dialog
 * twice: once with the card reader failing, then again after `MosCallback` has been told to
 * approve the next request. The other tests check that the screen stays shut while the server has
 * not activated Suvidha, and check the call intent and the bank details.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.rennetix.lib.MosCallback;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Suvidha / JustPay from the side menu: card-swipe history by month and day, voiding a swipe, bank details. */
@RunWith(RobolectricTestRunner.class)
public class JustPayJobTest {

    /**
     * Set only by `openJustPay`, so each test must call it before it reads the activity.
     */
    private MainActivity activity;

    /** The user leaves the app, so this run's screens stop listening before the next test starts the app again. */
    @Test
    public void historyShowsTodaysSwipesThenAnEarlierMonthsDay() {
        ShopRun.server();
        openJustPay();
        assertTrue(ShopRun.topFragment(activity) instanceof JustPayHomeFragment);
        List<String> texts = ShopRun.visibleTexts(activity);
        // Today's swipe shows its amount and a Void action on the first screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("today", "₹ 1,500", "Void")));

        RecyclerView months = activity.findViewById(R.id.rv_justPayTransMonthList);
        // Tapping the first month row in the list switches the view to an earlier period, and
        // today's entries are no longer listed.
        ShopRun.tap(months.getChildAt(0).findViewById(R.id.tv_monthName));
        texts = ShopRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Gross Swiped Amount", "₹ 4,100", "1.00%", "Credit Card")) && !texts.contains("today"));
    }

    @Test
    public void aVoidPassesThePinCheckButTheCardReaderDeclinesItAndTheSwipeStands() {
        ShopRun.server();
        openJustPay();
        ShopRun.tap(ShopRun.viewWithText(activity, "Void"));
        Dialog pinDialog = ShopRun.shownDialog();
        ((EditText) pinDialog.findViewById(R.id.et_pin)).setText("1111");
        ShopRun.tap(pinDialog.findViewById(R.id.tv_submit));
        assertTrue(ShopRun.visibleTexts(activity).contains("Please enter correct PIN"));
        ((EditText) pinDialog.findViewById(R.id.et_pin)).setText("1234");
        ShopRun.tap(pinDialog.findViewById(R.id.tv_submit));
        assertTrue(ShopRun.visibleTexts(activity).contains("Card reader not connected"));
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));

        // Going home and reopening Suvidha reloads the history, which proves the declined void did
        // not cancel the swipe.
        ShopRun.tap(activity.findViewById(R.id.iv_home_icon));
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.viewWithText(activity, "Suvidha"));
        List<String> texts = ShopRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Void") && !texts.contains("Cancelled"));

        // After this call the next void is approved, as the assertions below expect.
        MosCallback.approveNextForTest("MP500001", null);
        ShopRun.tap(ShopRun.viewWithText(activity, "Void"));
        pinDialog = ShopRun.shownDialog();
        ((EditText) pinDialog.findViewById(R.id.et_pin)).setText("1234");
        ShopRun.tap(pinDialog.findViewById(R.id.tv_submit));
        texts = ShopRun.visibleTexts(activity);
        // The success message and the Cancelled state both appear on the same screen after the
        // approved void.
        assertTrue(texts.toString(), texts.contains("Transaction successfully cancelled") && texts.contains("Cancelled"));
    }

    @Test
    public void suvidhaOpensNothingUntilTheServerHasActivatedIt() {
        // With this Suvidha status on the server, tapping the menu entry leaves the home page on
        // top.
        ShopRun.server().state().setSuvidhaStatus("9812345670", 2);
        openJustPay();
        assertTrue(ShopRun.topFragment(activity) instanceof HomePageFragment);
    }

    @Test
    public void contactUsCallsCustomerCareAndBankDetailsShowTheAccountTheServerHolds() {
        ShopRun.server();
        openJustPay();
        ShopRun.tap(ShopRun.viewWithText(activity, "Contact Us"));
        ShopRun.tap(activity.findViewById(R.id.tv_suvidhaCustomerCareNumber));
        // The number is only dialled after Call is confirmed in the prompt that opens.
        ShopRun.tap(ShopRun.viewWithText(activity, "Call"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent carries the customer-care number as a tel: Uri.
        assertEquals("tel:1800-0000000", call.getData().toString());

        ShopRun.tap(ShopRun.viewWithText(activity, "Bank Details"));
        List<String> texts = ShopRun.visibleTexts(activity);
        // The account holder, account number, bank and IFSC all come from the stub server's data
        // for this retailer.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Sharma Mobile Point", "30012345678", "State Bank of India", "SBIN0000300")));
    }

    /**
     * Must run before any test reads `activity`; it replaces the field on every call.
     */
    private void openJustPay() {
        activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.logIn(activity, "9812345670", "retail123");
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.viewWithText(activity, "Suvidha"));
    }

}
