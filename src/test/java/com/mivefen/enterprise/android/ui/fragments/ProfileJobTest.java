/*
 * Robolectric tests that drive MainActivity through ShopRun helpers against the stub server,
 * covering My Profile and logging out. Each test starts the server first, then launches the app,
 * passes the tour and logs in with the fixed mobile number. From there it taps views and checks
 * the result three ways: by the texts on screen, by the latest toast, and by shared preferences.
 * The server keeps state across steps within a test, so a change saved on one screen shows up when
 * the profile is fetched again or the user logs in again.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.ImageProcessingActivity;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My Profile (details, addresses, wallet, change password) and Log out, for the logged-in seed retailer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * The seed retailer's login number, used by every login in this class.
     */
    private static final String MOBILE = "9812345670";

    @Test
    public void myProfileShowsTheRetailerAndANewPasswordIsKeptByTheServer() throws Exception {
        // Called only for its side effect of starting the stub server; the returned server is not
        // needed here.
        ShopRun.server();
        MainActivity activity = logIn(launch(), "retail123");
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tapMenuItem(activity, "My Profile");
        assertTrue(ShopRun.visibleTexts(activity).containsAll(Arrays.asList("RS", "Mobile Retailer", "Business detail", "Manage address")));
        // After My Profile opens, the profile's number has been stored in the app's private
        // preferences under this key.
        assertEquals("543210987654", activity.getSharedPreferences(JBLUtils.PREFERENCE, Context.MODE_PRIVATE).getString("AADHARCARD_NUMBER", null));
        ShopRun.tap(activity.findViewById(R.id.rl_businessdetail));
        assertTrue(ShopRun.visibleTexts(activity).containsAll(Arrays.asList("Sharma Mobile Point", "ABCPS1234K", "ravi.sharma@example.com")));
        // Returns to the profile screen, whose rows the next tap needs.
        back(activity);
        ShopRun.tap(activity.findViewById(R.id.rl_manageAddress));
        assertTrue(ShopRun.visibleTexts(activity).containsAll(Arrays.asList("Business Address", "Godown")));
        back(activity);
        ShopRun.tap(activity.findViewById(R.id.rl_jbcnwallet));
        assertTrue(ShopRun.visibleTexts(activity).contains("\u20b9 2,500"));
        back(activity);

        // The photo cropper (no screen of this build starts it) saves the profile picture.
        Intent crop = new Intent(activity, ImageProcessingActivity.class).putExtra("uriToCrop", Uri.fromFile(ShopRun.photo(activity, "shop.png")));
        // setup() runs the create, start and resume steps, so the cropper's views exist before
        // tv_setPic is tapped.
        ImageProcessingActivity cropper = Robolectric.buildActivity(ImageProcessingActivity.class, crop).setup().get();
        ShopRun.tap(cropper.findViewById(R.id.tv_setPic));
        assertTrue(cropper.isFinishing());
        // The path is read from a static field of ProfileFragmentNew; a non-empty value shows the
        // cropper stored where it saved the picture.
        assertTrue(ProfileFragmentNew.croppedImageFilePath.length() > 0);

        ShopRun.tap(activity.findViewById(R.id.rl_changePassword));
        // The wrong old password is tried first; it raises a dialog rather than a toast.
        changePassword(activity, "retail999", "shop4567");
        assertTrue(ShopRun.visibleTexts(activity).contains("Your old password is incorrect"));
        // The dialog has to be dismissed before the form underneath can be filled in again.
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));
        // changePassword retypes all three fields, so the same form is reused with the correct old
        // password.
        changePassword(activity, "retail123", "shop4567");
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());

        // The server keeps it: after logging out, the new password logs the retailer in.
        ShopRun.tap(activity.findViewById(R.id.iv_home_icon));
        // The menu is reached from the home screen, the same route used after login.
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tapMenuItem(activity, "Logout");
        // The same activity is reused; logging in only succeeds if the server stored the new
        // password.
        logIn(activity, "shop4567");
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        // The third test shows My Profile is absent from the menu when logged out, so its presence
        // proves the login worked.
        assertTrue(ShopRun.visibleTexts(activity).contains("My Profile"));
    }

    @Test
    public void aFieldSalesUserChangesTheBusinessPincodeInMyProfile() {
        // The user type is set on the server before login, so the fetched profile carries "FOS"
        // and the business detail shows the pincode row.
        ShopRun.server().state().setUserType(MOBILE, "FOS");
        MainActivity activity = logIn(launch(), "retail123");
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tapMenuItem(activity, "My Profile");
        ShopRun.tap(activity.findViewById(R.id.rl_businessdetail));
        EditText pincode = activity.findViewById(R.id.pincode_et);
        assertTrue(activity.findViewById(R.id.rl_pincode).isShown());
        assertEquals("400050", pincode.getText().toString());
        // The edit icon is tapped first; only then is the new pincode typed and saved.
        ShopRun.tap(activity.findViewById(R.id.change_pincode_iv));
        pincode.setText("411001");
        ShopRun.tap(activity.findViewById(R.id.tv_save));
        assertEquals("Pincode changed to 411001 (Pune)", ShadowToast.getTextOfLatestToast());

        // The server keeps it: the profile, fetched again, shows the new pincode.
        back(activity);
        ShopRun.tap(activity.findViewById(R.id.rl_businessdetail));
        // The field is looked up again because the business detail screen was rebuilt after going
        // back.
        assertEquals("411001", ((EditText) activity.findViewById(R.id.pincode_et)).getText().toString());
    }

    @Test
    public void logoutClearsTheSessionAndTheMenuOffersLoginAgain() {
        ShopRun.server();
        MainActivity activity = logIn(launch(), "retail123");
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tapMenuItem(activity, "Logout");
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        List<String> menu = ShopRun.visibleTexts(activity);
        // The menu contents are the failure message, so a failing run shows what the menu actually
        // held.
        assertTrue(menu.toString(), menu.contains("Login") && !menu.contains("Logout") && !menu.contains("My Profile"));
        // The credit balance line no longer appears in the menu once the session is cleared.
        assertFalse(menu.toString(), menu.contains("\u20b9 47,000 CR"));
    }

    /**
     * Types the same value into new and confirm, so only the old-password check can fail, then
     * taps the submit layout.
     */
    private static void changePassword(MainActivity activity, String old, String next) {
        ((EditText) activity.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_password)).setText(next);
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText(next);
        ShopRun.tap(activity.findViewById(R.id.linear_changepassword));
    }

    /**
     * settle() runs the work the back press queued, so the previous screen is in place before the
     * next lookup.
     */
    private static void back(MainActivity activity) {
        activity.onBackPressed();
        ShopRun.settle();
    }

    /** Starts the app and passes the startup tour. */
    private static MainActivity launch() {
        // The same activity stays in use for the whole test.
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);
        return activity;
    }

    /**
     * Returns the activity it was given, so calls can be chained as logIn(launch(), password).
     */
    private static MainActivity logIn(MainActivity activity, String password) {
        ShopRun.logIn(activity, MOBILE, password);
        return activity;
    }
}
