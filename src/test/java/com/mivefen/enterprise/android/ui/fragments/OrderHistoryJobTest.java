/*
 * Both tests log the seed retailer in, open Order History from the side menu, and check which
 * fragment is on top and which texts are visible. The expected order number is read from the stub
 * server's state rather than written in. The first test follows the order into its detail screen
 * and then its tracking map; the second opens the invoice screen from the history list. Server
 * state is changed before logIn, so the screens fetched after logging in see the change.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertTrue;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopStubServer;

/** The logged-in retailer's order history, an order's products, and tracking a shipped order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class OrderHistoryJobTest {

    @Test
    public void orderHistoryLeadsToTheOrdersProductsAndTrackingItsShipment() {
        ShopStubServer server = ShopRun.server();
        // lastOrder gives a map for the seed retailer's latest order; its number entry is the text
        // every screen below is searched for.
        String order = (String) server.state().lastOrder("9812345670").get("number");
        // This is set before logIn, so the detail screen is expected to read Shipped and offer the
        // Track button.
        server.state().setOrderStatus(order, 2);
        MainActivity activity = logIn();

        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.shown(activity, "Order History"));
        assertTrue(ShopRun.topFragment(activity) instanceof OrderHistoryFragment);
        ShopRun.shown(activity, order);
        List<String> history = ShopRun.visibleTexts(activity);
        // The whole list is the failure message, so a miss shows everything that was on screen;
        // Rs. 10,100.00 is the amount expected on the order's row.
        assertTrue(history.toString(), history.containsAll(Arrays.asList(order, "Rs. 10,100.00")));

        ShopRun.tap(ShopRun.shown(activity, order));
        assertTrue(ShopRun.topFragment(activity) instanceof OrderHistoryDetailFragment);
        ShopRun.shown(activity, "Track");
        List<String> detail = ShopRun.visibleTexts(activity);
        assertTrue(detail.toString(), detail.containsAll(Arrays.asList(order, "Shipped", "Voltix 18W Fast Charger", "Voltix Type-C Cable 1m", "Track")));

        ShopRun.tap(ShopRun.shown(activity, "Track"));
        assertTrue(ShopRun.topFragment(activity) instanceof OrderTrackerMapFragment);
        ShopRun.shown(activity, "Delivery by: Delivery executive");
        List<String> track = ShopRun.visibleTexts(activity);
        assertTrue(track.toString(), track.containsAll(Arrays.asList("Delivery by: Delivery executive", "Mobile: 9000000001",
                "Location: 19.06, 72.87", "Voltix 18W Fast Charger", "Voltix Type-C Cable 1m", "Pack of 50")));
    }

    @Test
    public void anOrdersInvoiceIconOpensItsInvoiceReadyToDownload() {
        ShopStubServer server = ShopRun.server();
        String order = (String) server.state().lastOrder("9812345670").get("number");
        MainActivity activity = logIn();
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.shown(activity, "Order History"));
        ShopRun.shown(activity, order);
        // findViewById returns the first matching view, so this taps the invoice icon of the first
        // row in the list.
        ShopRun.tap(activity.findViewById(R.id.llDownloadInvoice));
        assertTrue(ShopRun.topFragment(activity) instanceof InvoiceDownloadFragment);
        ShopRun.shown(activity, "Order " + order);
        List<String> invoices = ShopRun.visibleTexts(activity);
        assertTrue(invoices.toString(), invoices.containsAll(Arrays.asList("Product Invoice", "Order " + order, "Download")));
    }

    private MainActivity logIn() {
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.logIn(activity, "9812345670", "retail123");
        return activity;
    }
}
