/*
 * A first activity is built and set up by hand to grant permissions and pass the tour through
 * demo_button, then destroyed. The second ShopRun.launch() is therefore not a first run and is
 * expected to put the promotion in the splash slot. setPromo(true) comes before either activity
 * exists.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launch promotion: shown at start (after the first run's tour); a tap opens the promoted product. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobTest {

    @Test
    public void theLaunchPromotionIsShownAtStartAndATapOpensThePromotedProduct() {
        ShopRun.server().state().setPromo(true);
        ActivityController<MainActivity> firstRun = Robolectric.buildActivity(MainActivity.class).setup();
        ShopRun.grantRequestedPermissions(firstRun);
        ShopRun.settle();
        ShopRun.tap(splash(firstRun.get()).getView().findViewById(R.id.demo_button));
        firstRun.pause().stop().destroy();

        MainActivity activity = ShopRun.launch();
        Fragment promotion = splash(activity);
        assertTrue(promotion instanceof PromotionsFragment);
        ShopRun.tap(promotion.getView().findViewById(R.id.promotion_image));

        // Once the promotion is tapped, no fragment holds the SPLASH_FRAGMENT tag and the product
        // detail is on top.
        assertNull(splash(activity));
        assertTrue(ShopRun.topFragment(activity) instanceof ProductDetailFragment);
        assertTrue(ShopRun.visibleTexts(activity).contains("Novaphone N5 (4GB/64GB)"));
    }

    private static Fragment splash(MainActivity activity) {
        // One tag serves both the tour and the promotion, whichever is shown.
        return activity.getSupportFragmentManager().findFragmentByTag("SPLASH_FRAGMENT");
    }
}
