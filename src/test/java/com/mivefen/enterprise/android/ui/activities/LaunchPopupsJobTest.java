/*
 * Checks the dialogs that follow login, driven by stub server state that is set before logIn runs:
 * the popup ids to send, an overdue amount, or a blocked flag. Each step taps the button that
 * closes the current popup and asserts that the next popup has replaced it. At the end the test
 * reads the server state to confirm the answers were recorded, not just dismissed.
 */
package com.mivefen.enterprise.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.fragments.HomePageFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopStubServer;

/** The launch popups after login, in the server's order; a blocked retailer is stopped at the cart. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPopupsJobTest {

    private static final String MOBILE = "9812345670";
    private static final String RENEWAL = "Your Udhaar limit expires soon. Agree to extend it by 12 months.";
    private static final String ENHANCEMENT = "You are eligible for a higher Udhaar limit. Accept the revised agreement.";
    /**
     * Rs. 1,200.00 matches setOverdue(MOBILE, 1200) below; changing one without the other breaks
     * the DUES check.
     */
    private static final String DUES = "You have Rs. 1,200.00 of Udhaar overdue. Please pay it with your next order.";

    /**
     * Set by logIn() and then used by the test bodies.
     */
    private MainActivity activity;

    /** The user leaves the app, so this run's screens stop listening before the next test starts the app again. */
    @Test
    public void thePopupsComeInTheServersOrderAndTheServerKeepsTheAgreements() {
        ShopStubServer server = ShopRun.server();
        // The order of these ids is the order in which the popups must appear.
        server.state().setLaunchPopups("1", "2", "3", "4", "5", "6");
        server.state().setOverdue(MOBILE, 1200);
        logIn();

        assertTrue(ShopRun.visibleTexts(activity).contains(RENEWAL));
        ShopRun.tap(ShopRun.viewWithText(activity, "Agree"));
        List<String> texts = ShopRun.visibleTexts(activity);
        // Each check also asserts that the previous popup's text is gone, so two popups showing at
        // once would fail.
        assertTrue(texts.toString(), texts.contains(ENHANCEMENT) && !texts.contains(RENEWAL));
        ShopRun.tap(ShopRun.viewWithText(activity, "I Agree"));
        texts = ShopRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains(DUES) && texts.contains("Details") && !texts.contains(ENHANCEMENT));
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));
        assertFalse(ShopRun.visibleTexts(activity).contains("Details"));
        ShopRun.tap(ShopRun.shownDialog().findViewById(R.id.iv_GstLogo));
        Dialog gstin = ShopRun.shownDialog();
        // The first box is already filled before the user types; the server stores the boxes
        // joined in order: 27 + ABCPS1234K + 1 + Z + 5 gives 27ABCPS1234K1Z5.
        assertEquals("27", ((EditText) gstin.findViewById(R.id.et_1st)).getText().toString());
        ((EditText) gstin.findViewById(R.id.et_2nd)).setText("ABCPS1234K");
        ((EditText) gstin.findViewById(R.id.et_3rd)).setText("1");
        ((EditText) gstin.findViewById(R.id.et_4th)).setText("Z");
        ((EditText) gstin.findViewById(R.id.et_5th)).setText("5");
        ShopRun.tap(gstin.findViewById(R.id.tv_submit));

        assertFalse(gstin.isShowing());
        assertTrue(ShopRun.topFragment(activity) instanceof HomePageFragment);
        assertEquals("Your GSTIN has been updated", ShadowToast.getTextOfLatestToast());
        assertEquals("27ABCPS1234K1Z5", server.state().retailer(MOBILE).get("gstin"));
        // Both flags at 0 show that Agree and I Agree reached the server.
        assertEquals(0, server.state().religare(MOBILE).get("renewal_popup"));
        assertEquals(0, server.state().religare(MOBILE).get("enhance_flag"));

        ShopRun.tap(activity.findViewById(R.id.rl_cartbutton));
        ShopRun.tap(activity.findViewById(R.id.ll_overduepop));
        texts = ShopRun.visibleTexts(activity);
        // 10 day(s) comes from the stub server's overdue data.
        assertTrue(texts.toString(), texts.contains("Overdue Details") && texts.contains("10 day(s) overdue"));
    }

    @Test
    public void aBlockedRetailerIsToldToCallCustomerCareAtTheCart() {
        ShopStubServer server = ShopRun.server();
        // Login still succeeds with the blocked flag set; the block is only reported once the cart
        // is tapped.
        server.state().setBlocked(MOBILE, true);
        logIn();

        ShopRun.tap(activity.findViewById(R.id.rl_cartbutton));
        List<String> texts = ShopRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Your account has been blocked") && texts.contains("Please call our customer care to unblock it"));
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));
        assertFalse(ShopRun.visibleTexts(activity).contains("Your account has been blocked"));
    }

    private void logIn() {
        activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.logIn(activity, MOBILE, "retail123");
    }
}
