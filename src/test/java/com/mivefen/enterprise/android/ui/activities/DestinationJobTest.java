/*
 * Drives deep links through Android's real intent resolution. Each test starts the stub server,
 * launches MainActivity past the tour, and feeds ACTION_VIEW links whose dt query parameter
 * selects a destination. open() first checks that the manifest's filters route the link to
 * MainActivity. It then hands the link to the already running activity as a new intent, so every
 * query in a test reuses one activity instance. Assertions read the top fragment and, for
 * destinations that leave the app, the data of the next started activity.
 */
package com.mivefen.enterprise.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.fragments.CategoryGridFragment;
import com.mivefen.enterprise.android.ui.fragments.DocumentListFragment;
import com.mivefen.enterprise.android.ui.fragments.HomePageFragment;
import com.mivefen.enterprise.android.ui.fragments.JustPayHomeFragment;
import com.mivefen.enterprise.android.ui.fragments.MyCartFragment;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryFragment;
import com.mivefen.enterprise.android.ui.fragments.ProductDetailFragment;
import com.mivefen.enterprise.android.ui.fragments.ProductListFragment;
import com.mivefen.enterprise.android.ui.fragments.UdhaarDetailFragment;
import com.mivefen.enterprise.android.ui.fragments.YojanaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every destination type a deep link (or push) names opens its screen for the verified retailer. */
@RunWith(RobolectricTestRunner.class)
public class DestinationJobTest {

    /**
     * The data string expected from the intent started for dt=3; it is compared exactly, so any
     * extra query parameter would fail the check.
     */
    private static final String PLAY_STORE = "https://play.google.com/store/apps/details?id=com.mivefen.enterprise.android";

    @Test
    public void eachDestinationTypeOpensItsScreen() {
        ShopRun.server();
        ActivityController<MainActivity> app = ShopRun.launchPastTour();
        MainActivity activity = app.get();
        ShopRun.logIn(activity, "9812345670", "retail123");

        // queries and screens are parallel arrays indexed by dt, so a new destination has to be
        // appended to both at the same index, or every later pair is compared wrongly.
        String[] queries = {"dt=0", "dt=1&bi=103", "dt=2", "dt=3", "dt=4&ci=2", "dt=5", "dt=6&pi=5001", "dt=7", "dt=8", "dt=9",
                "dt=10&destination_type_url=http://news.example/today", "dt=11"};
        // dt 3 and 10 leave Home on top because they start an outside activity instead of adding a
        // screen; dt 0 is Home itself.
        Class<?>[] screens = {HomePageFragment.class, ProductListFragment.class, UdhaarDetailFragment.class, HomePageFragment.class,
                CategoryGridFragment.class, DocumentListFragment.class, ProductDetailFragment.class, OrderHistoryFragment.class,
                MyCartFragment.class, YojanaFragment.class, HomePageFragment.class, JustPayHomeFragment.class};
        for (int dt = 0; dt < queries.length; dt++) {
            // Without clearing, an intent started for an earlier destination would still be
            // queued, and getNextStartedActivity would report it for this one.
            shadowOf(activity).clearNextStartedActivities();
            open(app, queries[dt]);
            assertEquals("dt " + dt, screens[dt], ShopRun.topFragment(activity).getClass());
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Only dt 3 and 10 must start another activity; for every other dt the expected value
            // is null, so an unexpected started activity fails the check too.
            String opened = dt == 3 ? PLAY_STORE : dt == 10 ? "http://news.example/today" : null;
            assertEquals("dt " + dt, opened, started == null ? null : started.getDataString());
        }
    }

    @Test
    public void aLinkToAProductNoLongerListedStaysOpenAfterGoingBackToIt() {
        ShopRun.server();
        ActivityController<MainActivity> app = ShopRun.launchPastTour();
        MainActivity activity = app.get();
        ShopRun.logIn(activity, "9812345670", "retail123");
        // pi=999999 names a product the stub server does not list; the cart visit and Back then
        // check that the detail screen is still the one on top.
        open(app, "dt=6&pi=999999");
        ShopRun.tap(activity.findViewById(R.id.rl_cartbutton));
        activity.onBackPressed();
        ShopRun.settle();
        assertEquals(ProductDetailFragment.class, ShopRun.topFragment(activity).getClass());
    }

    @Test
    public void destinationsForRetailersOpenNothingWhenNobodyIsLoggedIn() {
        ShopRun.server();
        ActivityController<MainActivity> app = ShopRun.launchPastTour();
        // All five links go to one activity that never logged in, and each must leave Home as the
        // top screen.
        for (String query : new String[] {"dt=2", "dt=5", "dt=7", "dt=8", "dt=11"}) {
            open(app, query);
            assertEquals(query, HomePageFragment.class, ShopRun.topFragment(app.get()).getClass());
        }
    }

    /** A link tapped outside the app: Android resolves it through the manifest's filters and delivers it to what it resolves to. */
    private static void open(ActivityController<MainActivity> app, String query) {
        // The BROWSABLE category is what a browser adds to a tapped link, so the manifest filter
        // has to accept it; MATCH_DEFAULT_ONLY further requires DEFAULT in that filter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shopapp.example/open?" + query)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo resolved = app.get().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        // resolveActivity returns null when no filter matches, so a broken manifest fails here
        // with a NullPointerException rather than with this assertion.
        assertEquals(MainActivity.class.getName(), resolved.activityInfo.name);
        // setClassName makes the intent explicit to the resolved component, and newIntent delivers
        // it to the running activity instead of starting another one.
        app.newIntent(link.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name));
        ShopRun.settle();
    }
}
