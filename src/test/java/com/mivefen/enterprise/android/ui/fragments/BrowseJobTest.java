/*
 * Browses the shop through the side menu, the search box and product screens, as a visitor or
 * after login depending on start(). menu() always goes Home before opening an item, and
 * list()/tapItem() read views from the top fragment, so each step acts on the screen just shown.
 * Positions passed to tapItem count laid-out children, and expected counts and names come from the
 * stub server's catalog.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopStubServer;

/** Browsing the shop: categories and Live Bazaar, search, product lists, a product's detail and add to cart. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {

    /**
     * Names exactly as the server returns them; the visible text must match character for
     * character.
     */
    private static final String N5 = "Novaphone N5 (4GB/64GB)";
    private static final String N3 = "Novaphone N3 Lite (2GB/32GB)";
    /**
     * Set by start() and read by every helper.
     */
    private MainActivity activity;

    @Test
    public void categoriesAndLiveBazaarLeadToTheirProducts() {
        start(false);
        menu("Category");
        assertEquals(4, list(R.id.livebazar_recyclerview).getAdapter().getItemCount()); // a banner, Mobiles, Accessories, Home Appliances
        // The first tap opens item 1 of the category list; the second taps item 1 of the list that
        // replaces it.
        tapItem(R.id.livebazar_recyclerview, 1);
        tapItem(R.id.livebazar_recyclerview, 1); // Smartphones, under the Mobiles banner
        assertTrue(ShopRun.topFragment(activity) instanceof ProductListFragment);
        assertTrue(ShopRun.visibleTexts(activity).containsAll(Arrays.asList(N5, N3)));

        menu("Live Bazaar");
        assertEquals(2, list(R.id.livebazar_recyclerview).getAdapter().getItemCount()); // the brands with offers: Novaphone, Voltix
        tapItem(R.id.livebazar_recyclerview, 1);
        List<String> offers = ShopRun.visibleTexts(activity);
        // One product of the chosen brand must be listed and another of the same brand left out.
        assertTrue(offers.contains("Voltix 18W Fast Charger") && !offers.contains("Voltix Type-C Cable 1m"));
    }

    @Test
    public void searchSuggestsFromTheThirdLetterThenListsTheResults() {
        start(false);
        EditText box = activity.findViewById(R.id.search_view);
        ShopRun.tap(box);
        box.setText("no");
        ShopRun.settle();
        // Two letters must not bring up suggestions.
        assertFalse(ShopRun.visibleTexts(activity).contains(N5));
        box.setText("nov");
        ShopRun.settle();
        // The third letter brings the suggestions, with the category line shown among them.
        assertTrue(ShopRun.visibleTexts(activity).containsAll(Arrays.asList("in Mobiles", N5, N3)));

        ShopRun.tap(activity.findViewById(R.id.iv_search_button));
        List<String> results = ShopRun.visibleTexts(activity);
        assertTrue(ShopRun.topFragment(activity) instanceof ProductListFragment);
        // The search button replaces the suggestions with a product list of matching products
        // only, so a non-matching phone must be absent.
        assertTrue(results.containsAll(Arrays.asList(N5, N3)) && !results.contains("Zentel Z1 Feature Phone"));
    }

    @Test
    public void newProductsBrandAndCategoryListsWithTheirSortOrder() {
        start(true);
        menu("New Products");
        assertEquals(N5, firstProduct()); // the newest

        menu("Category");
        tapItem(R.id.livebazar_recyclerview, 1);
        tapItem(R.id.livebazar_recyclerview, 0); // the Novaphone brand banner
        // Only the brand's two products are listed.
        assertEquals(2, list(R.id.product_list_recyclerview).getAdapter().getItemCount());

        menu("Category");
        tapItem(R.id.livebazar_recyclerview, 1);
        tapItem(R.id.livebazar_recyclerview, 1);
        assertEquals(N5, firstProduct());
        ShopRun.tap(ShopRun.topFragment(activity).getView().findViewById(R.id.sort_image));
        ShopRun.tap(ShopRun.viewWithText(activity, "Price - Low to High"));
        // Price - Low to High moves N3 ahead of N5, the reverse of the default order checked
        // above.
        assertEquals(N3, firstProduct());
    }

    @Test
    public void productDetailShowsOffersAndImagesAndAddsToTheCart() {
        ShopStubServer server = start(true);
        menu("New Products");
        tapItem(R.id.product_list_recyclerview, 0);
        assertTrue(ShopRun.visibleTexts(activity).containsAll(Arrays.asList(N5, "₹ 9,600", "Buy 5 cartons, get 2% off")));
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));
        // The first image opens a dialog whose pager holds the product's two images; tapping its
        // layout closes it.
        tapItem(R.id.productImages_ViewPager, 0);
        Dialog images = ShopRun.shownDialog();
        assertEquals(2, ((ViewPager) images.findViewById(R.id.ivPager)).getAdapter().getCount());
        ShopRun.tap(images.findViewById(R.id.linearImagePopup));

        ShopRun.tap(ShopRun.topFragment(activity).getView().findViewById(R.id.rl_add_toCart));
        ShopRun.tap(ShopRun.viewWithText(activity, "OK")); // past the offers to the quantity
        Dialog quantity = ShopRun.shownDialog();
        ((EditText) quantity.findViewById(R.id.zoomedEditText)).setText("2");
        ShopRun.tap(quantity.findViewById(R.id.ok_button));
        // The server cart maps product id 5001 to cartons, and 2 is the typed quantity.
        assertEquals(2, (int) server.state().cart("9812345670").get(5001L));
        // The badge shows 1 for two cartons of one product, so it counts products rather than
        // cartons.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_CartCount)).getText().toString());
        // 2 cartons at ₹ 38,400.00 each, the one-carton total checkout shows, give ₹ 76,800.00.
        assertTrue(ShopRun.visibleTexts(activity).contains("₹ 76,800.00"));
        ShopRun.tap(activity.findViewById(R.id.iv_home_icon)); // Home lists the product as recently viewed
        assertEquals(1, list(R.id.home_recently_viewed_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void aVisitorSeesGoLiveInsteadOfPricesAndIsSentToLogin() {
        start(false);
        menu("New Products");
        tapItem(R.id.product_list_recyclerview, 0);
        List<String> detail = ShopRun.visibleTexts(activity);
        // A visitor sees Go Live instead of a price or an add-to-cart button.
        assertTrue(detail.toString(), detail.contains("Go Live") && !detail.contains("Add to cart") && !detail.contains("₹ 9,600"));
        ShopRun.tap(ShopRun.viewWithText(activity, "Go Live"));
        assertTrue(ShopRun.topFragment(activity) instanceof LoginFragment);
    }

    /**
     * Returns the server so a test can read its state after the flow.
     */
    private ShopStubServer start(boolean loggedIn) {
        ShopStubServer server = ShopRun.server();
        activity = ShopRun.launch();
        ShopRun.passTour(activity);
        if (loggedIn) {
            ShopRun.logIn(activity, "9812345670", "retail123");
        }
        return server;
    }

    private void menu(String item) {
        // Going Home first gives every menu item the same starting screen.
        ShopRun.tap(activity.findViewById(R.id.iv_home_icon));
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.viewWithText(activity, item));
    }

    private RecyclerView list(int id) {
        return ShopRun.topFragment(activity).getView().findViewById(id);
    }

    private void tapItem(int listId, int position) {
        // getChildAt counts laid-out children, so position matches the adapter position only while
        // the list is scrolled to its top.
        ShopRun.tap(ShopRun.topFragment(activity).getView().<android.view.ViewGroup>findViewById(listId).getChildAt(position));
    }

    private String firstProduct() {
        // Reads the product name in the first laid-out row of the product list.
        return ((TextView) list(R.id.product_list_recyclerview).getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString();
    }
}
