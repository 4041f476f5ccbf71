/*
 * Follows one product through the cart against the stub server, with an overdue amount set before
 * login. The product is added from New Products, then its quantity is changed and it is deleted in
 * MyCartFragment. After each step the server's cart is read, so every change must reach the
 * server, not just the screen. enterQuantity works on whichever dialog is showing, so it must
 * follow the step that opened the quantity dialog.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopStubServer;

/** The cart (toolbar cart icon): the products the retailer added, a changed quantity, a deleted product, the overdue left. */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {

    private static final String MOBILE = "9812345670";

    @Test
    public void theCartListsChangesAndDeletesProductsAndShowsTheOverdue() {
        ShopStubServer server = ShopRun.server();
        // 5000 set here is shown later as Rs. 5,000.00, once the cart is empty.
        server.state().setOverdue(MOBILE, 5000);
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.logIn(activity, MOBILE, "retail123");

        // New Products lists the Novaphone N5 first; its offer is shown, then the quantity asked.
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.viewWithText(activity, "New Products"));
        // The id is looked up across the whole activity, so the first matching row in New Products
        // is used.
        ShopRun.tap(activity.findViewById(R.id.rl_add_to_cart));
        ShopRun.tap(ShopRun.shownDialog().findViewById(R.id.tv_ok));
        enterQuantity("2");
        // The server cart must hold exactly one product, id 5001, with 2 cartons.
        assertEquals(Collections.singletonMap(5001L, 2), server.state().cart(MOBILE));

        ShopRun.tap(activity.findViewById(R.id.rl_cartbutton));
        assertTrue(ShopRun.topFragment(activity) instanceof MyCartFragment);
        List<String> cart = ShopRun.visibleTexts(activity);
        assertTrue(cart.toString(), cart.containsAll(Arrays.asList("Novaphone N5 (4GB/64GB)", "2")));

        EditText quantity = activity.findViewById(R.id.et_productQuantity);
        // A raw touch-down at 0,0 is sent to the quantity field instead of a tap; enterQuantity
        // then expects the dialog that this opens.
        quantity.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShopRun.settle();
        enterQuantity("1");
        assertEquals(Collections.singletonMap(5001L, 1), server.state().cart(MOBILE));
        assertEquals("1", ((EditText) activity.findViewById(R.id.et_productQuantity)).getText().toString());
        // 1 carton at 38,400.00 gives the line total.
        assertTrue(ShopRun.visibleTexts(activity).contains("=  ₹ 38,400.00"));

        ShopRun.tap(activity.findViewById(R.id.btn_delete));
        // Deleting the only product must empty the cart on the server as well.
        assertTrue(server.state().cart(MOBILE).isEmpty());
        // With the cart empty, the Udhaar overdue is left to pay, and its details open from there.
        assertTrue(ShopRun.visibleTexts(activity).contains("Overdue amount of Rs. 5,000.00 will be added to this order"));
        ShopRun.tap(activity.findViewById(R.id.ll_overduepop));
        List<String> overdue = ShopRun.visibleTexts(activity);
        assertTrue(overdue.toString(), overdue.containsAll(Arrays.asList("Overdue Details", "10 day(s) overdue", "Total overdue")));
    }

    /** Types the cartons into the quantity dialog and confirms. */
    private static void enterQuantity(String cartons) {
        // Uses whichever dialog is showing; the quantity is typed into its zoomed field.
        android.app.Dialog dialog = ShopRun.shownDialog();
        ((EditText) dialog.findViewById(R.id.zoomedEditText)).setText(cartons);
        ShopRun.tap(dialog.findViewById(R.id.ok_button));
    }
}
