/*
 * Covers app start-up, with a fresh stub server for each test. The first launch shows the tour
 * under the SPLASH_FRAGMENT tag and then Home, while a second launch skips the tour. A permission
 * denied for good stops everything before any server request, and a forced update stops at its
 * dialog. Home content and the side menu are checked as a visitor who has not logged in sees them.
 */
package com.mivefen.enterprise.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.dialogs.StartupTourFragment;
import com.mivefen.enterprise.android.ui.fragments.HomePageFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.ShopStubServer;

/** The start: permissions, splash, start-up data, the startup tour on a first run, then Home. */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobTest {

    @Test
    public void firstStartShowsTheTourThenHomeWithTheShopsData() {
        ShopStubServer server = ShopRun.server();
        MainActivity activity = ShopRun.launch();

        // findFragmentByTag also returns hidden fragments, so the later null check proves the tour
        // was removed, not just hidden.
        Fragment splash = activity.getSupportFragmentManager().findFragmentByTag("SPLASH_FRAGMENT");
        assertTrue(splash instanceof StartupTourFragment);
        ShopRun.tap(splash.getView().findViewById(R.id.demo_button));

        assertTrue(ShopRun.topFragment(activity) instanceof HomePageFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SPLASH_FRAGMENT"));
        List<String> home = ShopRun.visibleTexts(activity);
        assertTrue(home.toString(), home.toString().contains("Free delivery on orders above Rs. 5,000 this week"));
        ViewPager banners = activity.findViewById(R.id.banner_slider);
        // At least three banners, so the check still holds if the server serves more.
        assertTrue(banners.getAdapter().getCount() >= 3);

        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        List<String> menu = ShopRun.visibleTexts(activity);
        assertTrue(menu.toString(), menu.containsAll(java.util.Arrays.asList("Login", "Live Bazaar", "New Products", "Category", "About Us")));
        // A visitor's menu must lack Logout and Order History.
        assertTrue(menu.toString(), !menu.contains("Logout") && !menu.contains("Order History"));
    }

    @Test
    public void theTourIsShownOnlyOnce() {
        ShopRun.server();
        MainActivity first = ShopRun.launch();
        ShopRun.passTour(first);

        // The second launch happens within the same test; Robolectric resets stored data only
        // between tests, so the record of the finished tour is still there.
        MainActivity again = ShopRun.launch();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("SPLASH_FRAGMENT"));
        assertTrue(ShopRun.topFragment(again) instanceof HomePageFragment);
    }

    @Test
    public void aPermissionDeniedForGoodLeadsToTheAppSettingsAndNothingStarts() {
        ShopStubServer server = ShopRun.server();
        // Built directly rather than through ShopRun.launch, so the permission request is left
        // unanswered for the test to deny.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // Every requested permission is denied, however many there are.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShopRun.settle();

        assertTrue(ShopRun.visibleTexts(activity).contains("You have denied critical permission"));
        // Zero requests proves that nothing was fetched before the permissions were settled.
        assertEquals(0, server.requestCount());
        ShopRun.tap(ShopRun.viewWithText(activity, "Go to Settings"));
        // The settings intent must be the first activity started; an earlier one would make this
        // check fail.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aForcedUpdateStopsTheStartAtTheUpdateDialog() {
        ShopStubServer server = ShopRun.server();
        // A force-update value of 1 makes the server ask for the update dialog on this run.
        server.state().setForceUpdate(1);
        MainActivity activity = ShopRun.launch();

        assertNotNull(ShopRun.viewWithText(activity, "Update"));
        // No fragment is on top, because the start stops before Home is added.
        assertNull(ShopRun.topFragment(activity));
        ShopRun.tap(ShopRun.viewWithText(activity, "Quit"));
        assertTrue(activity.isFinishing());
    }
}
