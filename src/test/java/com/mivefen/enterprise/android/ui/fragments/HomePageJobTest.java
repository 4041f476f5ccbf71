/*
 * Opens the app without logging in and follows the home page's links. The test first taps the
 * first banner and accepts any of the three screens a banner may lead to. It then goes back home,
 * taps the first tile and checks that the product list it opens is filtered to that tile's
 * products.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page: its banners and tiles open the destinations the server gives them. */
@RunWith(RobolectricTestRunner.class)
public class HomePageJobTest {

    @Test
    public void bannersAndTilesOpenTheirDestinations() {
        // The stub server has to be running before launch; its handle is not needed afterwards.
        ShopRun.server();
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);

        ViewPager banners = activity.findViewById(R.id.banner_slider);
        ShopRun.tap(banners.getChildAt(0)); // the slider's pages come in no fixed order; each leads off Home
        // All three fragment types are accepted because which banner comes first is not fixed.
        assertTrue(ShopRun.topFragment(activity) instanceof ProductListFragment || ShopRun.topFragment(activity) instanceof CategoryGridFragment
                || ShopRun.topFragment(activity) instanceof ProductDetailFragment);

        // The home icon brings the home page back, so the tile grid can be found.
        ShopRun.tap(activity.findViewById(R.id.iv_home_icon));
        RecyclerView tiles = activity.findViewById(R.id.tile_gridview);
        ShopRun.tap(tiles.getChildAt(0).findViewById(R.id.imageview)); // Feature Phones
        List<String> featurePhones = ShopRun.visibleTexts(activity);
        assertTrue(ShopRun.topFragment(activity) instanceof ProductListFragment);
        // The list must hold a feature phone and leave out a smartphone, which shows the tile
        // filtered the products rather than listing them all.
        assertTrue(featurePhones.toString(), featurePhones.contains("Zentel Z1 Feature Phone") && !featurePhones.contains("Novaphone N5 (4GB/64GB)"));
    }
}
