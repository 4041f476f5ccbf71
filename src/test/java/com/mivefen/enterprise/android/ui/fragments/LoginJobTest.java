/*
 * Checks logging in from the side menu and resetting a forgotten password against the stub server.
 * `openLogin` passes the tour and opens the login screen without a session, and `logIn` fills in
 * the two fields and taps the login button. The reset test reads the new password out of the last
 * SMS the server sent, then logs in with it.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopStubServer;

/** Log in from the side menu, and get a new password when it is forgotten. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheRightOneLogsIn() {
        ShopRun.server();
        MainActivity activity = openLogin();

        // A wrong password keeps the login screen on top and shows the server's message.
        logIn(activity, "9812345670", "wrong-password");
        assertTrue(ShopRun.visibleTexts(activity).contains("Invalid mobile number or password"));
        assertTrue(ShopRun.topFragment(activity) instanceof LoginFragment);

        logIn(activity, "9812345670", "retail123");
        assertTrue(ShopRun.topFragment(activity) instanceof HomePageFragment);
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        List<String> menu = ShopRun.visibleTexts(activity);
        // After login the menu offers items that need a session, and Login is gone.
        assertTrue(menu.toString(), menu.containsAll(Arrays.asList("Order History", "My Profile", "Udhaar")));
        assertTrue(menu.toString(), !menu.contains("Login"));
    }

    @Test
    public void aForgottenPasswordIsReplacedByOneSentBySms() {
        ShopStubServer server = ShopRun.server();
        MainActivity activity = openLogin();
        ShopRun.tap(activity.findViewById(R.id.tv_forgot_password));
        assertTrue(ShopRun.topFragment(activity) instanceof ForgotPasswordFragment);

        ((EditText) activity.findViewById(R.id.etMobile)).setText("9800000001");
        ShopRun.tap(activity.findViewById(R.id.relativeResetPassword));
        assertTrue(ShopRun.visibleTexts(activity).contains("This mobile number is not registered with us"));

        ((EditText) activity.findViewById(R.id.etMobile)).setText("9812345670");
        ShopRun.tap(activity.findViewById(R.id.relativeResetPassword));
        assertTrue(ShopRun.visibleTexts(activity).contains("A new password has been sent to your registered mobile number"));
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));
        // Dismissing the confirmation returns to the login screen, ready for the new password.
        assertTrue(ShopRun.topFragment(activity) instanceof LoginFragment);

        String sms = server.lastSmsTo("9812345670").body;
        // The regex keeps only the token after "password is " and before a period, for example
        // "... password is Ab12cd. ..." gives "Ab12cd". `.` does not match line breaks, and a body
        // without that pattern is passed through unchanged, so the login would then fail.
        logIn(activity, "9812345670", sms.replaceAll(".*password is (\\S+)\\..*", "$1"));
        assertTrue(ShopRun.topFragment(activity) instanceof HomePageFragment);
    }

    /**
     * Opens the login screen from the menu with no session yet; the assert fails early if the menu
     * goes anywhere else.
     */
    private static MainActivity openLogin() {
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.viewWithText(activity, "Login"));
        assertTrue(ShopRun.topFragment(activity) instanceof LoginFragment);
        return activity;
    }

    /**
     * Replaces the contents of both fields before tapping, so it can be called again after a
     * failed attempt.
     */
    private static void logIn(MainActivity activity, String mobile, String password) {
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ShopRun.tap(activity.findViewById(R.id.tv_login));
    }

    /** Taps the row a text sits in, as a finger on the text does. */
}
