/*
 * Robolectric tests of the Udhaar credit screens, run on the fixed screen size given in @Config.
 * Each test starts the stub server, launches the app, passes the tour and logs in. It then reaches
 * the credit screens from the side menu or the credit bar. The tests check which fragment is on
 * top, the texts on screen and the server's recorded state, such as the status, the requests list
 * and the udhaar_plus field. Server state is changed before login where a test needs a different
 * starting case.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopStubServer;

/**
 * Udhaar credit from the side menu or the credit bar: apply with the agreement OTP, the account's dues and statement, and the
 * JBCN wallet. On a common phone screen (the default test screen is too short to show a row of the pay list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UdhaarJobTest {

    /**
     * Login number shared by every test and every server-state lookup here.
     */
    private static final String MOBILE = "9812345670";

    @Test
    public void applyingAcceptsTheAgreementWithTheSmsOtpNotAWrongOneAndShowsTheThankYouScreen() {
        ShopStubServer server = ShopRun.server();
        // Status 0 is set before login, so opening Udhaar from the side menu shows the apply
        // screen. The statement test, with the default state, reaches the account screens instead.
        server.state().setReligareStatus(MOBILE, 0);
        MainActivity activity = loggedIn();
        openFromSideMenu(activity, "Udhaar");
        assertTrue(ShopRun.topFragment(activity) instanceof ApplyForReligareFragment);

        ShopRun.tap(activity.findViewById(R.id.udhaarAbhiButton));
        assertTrue(ShopRun.topFragment(activity) instanceof AgreementFragment);
        ShopRun.tap(activity.findViewById(R.id.TC_checkBox));
        ShopRun.tap(activity.findViewById(R.id.tv_accept_agreement));
        // The agreement OTP dialog shows the number the OTP was sent to.
        assertTrue(ShopRun.visibleTexts(activity).contains(MOBILE));

        // The OTP field is found through the root view of the dialog's own window, since it is not
        // inside the activity's content view.
        EditText otp = (EditText) ShopRun.viewWithText(activity, MOBILE).getRootView().findViewById(R.id.et_religareotp_no);
        // Appending a digit turns whatever OTP was sent into a different, wrong one.
        otp.setText(server.lastOtpSentTo(MOBILE) + "1");
        ShopRun.tap(ShopRun.viewWithText(activity, "Submit"));
        assertTrue(ShopRun.visibleTexts(activity).contains("The OTP you entered is incorrect"));
        // The wrong OTP leaves the server status unchanged at 0.
        assertEquals(0, server.state().religare(MOBILE).get("status"));
        otp.setText(server.lastOtpSentTo(MOBILE));
        ShopRun.tap(ShopRun.viewWithText(activity, "Submit"));
        assertTrue(ShopRun.topFragment(activity) instanceof ReligareThankYouFragment);

        ShopRun.tap(activity.findViewById(R.id.tv_clickhere));
        String shown = ShopRun.visibleTexts(activity).toString();
        assertTrue(shown, shown.contains("Our executive will visit Sharma Mobile Point"));
        // Only the correct OTP and the thank-you step move the status to 1 and record a single "1"
        // in the requests list.
        assertEquals(1, server.state().religare(MOBILE).get("status"));
        assertEquals(Arrays.asList("1"), server.state().religare(MOBILE).get("requests"));
    }

    @Test
    public void aFailedPaymentLeavesTheDueToPayRepaidLoansAreUnderPaidAndUdhaarPlusAndAChequePickupAreRequested() {
        ShopStubServer server = ShopRun.server();
        MainActivity activity = loggedIn();
        // This opens the account screen from the credit bar instead of the side menu.
        ShopRun.tap(activity.findViewById(R.id.rl_religare));
        assertTrue(ShopRun.topFragment(activity) instanceof UdhaarDetailFragment);
        assertTrue(ShopRun.visibleTexts(activity).contains("UDH-1001-2041"));

        ShopRun.tap(activity.findViewById(R.id.udhaarPlusContainer));
        assertTrue(ShopRun.visibleTexts(activity).contains("Thank you! We have received your request for a higher Udhaar limit."));
        // The server's udhaar_plus field reads 0 even after the request is acknowledged on screen.
        assertEquals(0, server.state().religare(MOBILE).get("udhaar_plus"));
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));

        ShopRun.tap(activity.findViewById(R.id.btn_rtgs));
        // The RTGS dialog shows the account number after a colon, and the dialog is closed before
        // the next tap.
        assertTrue(ShopRun.visibleTexts(activity).contains(": 00991122334455"));
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));
        ShopRun.tap(activity.findViewById(R.id.B_requestcheque));
        String shown = ShopRun.visibleTexts(activity).toString();
        assertTrue(shown, shown.contains("within 48 hours to collect the cheque"));
        // After the cheque pickup, the requests list holds exactly one entry, "2".
        assertEquals(Arrays.asList("2"), server.state().religare(MOBILE).get("requests"));
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));

        ShopRun.tap(activity.findViewById(R.id.tv_pay));
        assertTrue(ShopRun.topFragment(activity) instanceof WebViewFragment);
        assertTrue(ShopRun.visibleTexts(activity).contains("₹ 3,000.00"));
        WebView page = activity.findViewById(R.id.webView);
        // The pay screen loads the server's payment page, built from baseUrl plus the path.
        assertEquals(server.baseUrl() + "docs/udhaar-pay.html", shadowOf(page).getLastLoadedUrl());

        // The gateway answers unpaid: its failure page shows the error and the due stays on the Pay tab.
        shadowOf(page).getWebViewClient().onPageFinished(page, server.baseUrl() + "docs/udhaar-pay-failure.html");
        // settle() lets the failure handling post its dialog before the texts are read.
        ShopRun.settle();
        assertTrue(ShopRun.visibleTexts(activity).contains("Error in transaction"));
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));
        assertTrue(ShopRun.topFragment(activity) instanceof UdhaarDetailFragment);
        assertTrue(ShopRun.visibleTexts(activity).contains("₹ 3,000.00"));

        // Left while the gateway still loads: its end page finishing afterwards changes nothing.
        ShopRun.tap(activity.findViewById(R.id.tv_pay));
        // The WebView is looked up again because a new pay screen was opened.
        page = activity.findViewById(R.id.webView);
        activity.onBackPressed();
        ShopRun.settle();
        // The finished callback on the abandoned page's client arrives after going back; the
        // account screen must stay on top.
        shadowOf(page).getWebViewClient().onPageFinished(page, server.baseUrl() + "docs/udhaar-pay-failure.html");
        ShopRun.settle();
        assertTrue(ShopRun.topFragment(activity) instanceof UdhaarDetailFragment);

        // The paid tab lists repaid loans, and View Details opens one with its received amount.
        ShopRun.tap(activity.findViewById(R.id.ll_paidlayout));
        ShopRun.tap(ShopRun.viewWithText(activity, "View Details"));
        shown = ShopRun.visibleTexts(activity).toString();
        assertTrue(shown, shown.contains("Payment Received, ₹ 9,500.00"));
    }

    @Test
    public void theStatementShowsTheMonthsUdhaarOrders() {
        ShopStubServer server = ShopRun.server();
        MainActivity activity = loggedIn();
        openFromSideMenu(activity, "Udhaar");
        ShopRun.tap(activity.findViewById(R.id.ll_statementLayout));

        // The expected month is 20 days before now (20 × 24 × 3,600,000 ms = 1,728,000,000 ms). On
        // the 5th of a month, for example, it names the previous month. Locale.US keeps the month
        // name in English.
        String month = new SimpleDateFormat("MMMM yyyy", Locale.US).format(System.currentTimeMillis() - 20 * 24 * 3600_000L);
        List<String> shown = ShopRun.visibleTexts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Available Balance", "Rs. 47,000.00", month,
                (String) server.state().lastOrder(MOBILE).get("number"))));
    }

    @Test
    public void theJbcnWalletShowsTheWalletAndUdhaarBalances() {
        ShopRun.server();
        MainActivity activity = loggedIn();
        openFromSideMenu(activity, "JBCN Wallet");
        assertTrue(ShopRun.topFragment(activity) instanceof JBCNWalletFragment);
        List<String> shown = ShopRun.visibleTexts(activity);
        // ".00" must be present as a separate text, apart from the rupee amounts.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("₹ 2,500", "₹ 47,000", ".00")));
    }

    /**
     * Launches the app, passes the tour and logs in with the seed password, returning the
     * logged-in activity.
     */
    private static MainActivity loggedIn() {
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.logIn(activity, MOBILE, "retail123");
        return activity;
    }

    /**
     * Opens the side menu and taps the entry whose text matches the given item.
     */
    private static void openFromSideMenu(MainActivity activity, String item) {
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.viewWithText(activity, item));
    }
}
