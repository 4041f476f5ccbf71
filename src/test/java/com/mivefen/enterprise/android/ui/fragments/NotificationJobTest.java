/*
 * Logs in and uses the notification inbox opened from the toolbar bell. The test opens one item's
 * destination, comes back, swipes another item away and then clears the list. `swipeAway` fakes
 * the finger: it climbs from a text view to its list row and sends a drag across the
 * RecyclerView's full width.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification inbox from the toolbar bell: read, open a destination, swipe one away, clear. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    /**
     * These texts must match the stub server's notifications exactly, because items are found and
     * checked by their visible text.
     */
    private static final String BACK_IN_STOCK = "Novaphone N5 is back in stock. Order now!";
    private static final String VOLTIX_WEEK = "Accessories week: extra margins on Voltix";
    private static final String UDHAAR_ACTIVE = "Your Udhaar limit is active. Pay later at checkout.";

    @Test
    public void theInboxOpensAnItemsDestinationAndDeletesBySwipeAndByClear() {
        ShopRun.server();
        MainActivity activity = loggedIn();

        ShopRun.tap(activity.findViewById(R.id.iv_notification));
        assertTrue(ShopRun.topFragment(activity) instanceof NotificationFragment);
        List<String> inbox = ShopRun.visibleTexts(activity);
        assertTrue(inbox.toString(), inbox.contains(BACK_IN_STOCK) && inbox.contains(VOLTIX_WEEK));

        ShopRun.tap(ShopRun.viewWithText(activity, BACK_IN_STOCK));
        assertTrue(ShopRun.topFragment(activity) instanceof ProductDetailFragment);
        // Back returns from the product page to the inbox; settling lets the fragment change
        // finish before the next lookup.
        activity.onBackPressed();
        ShopRun.settle();

        swipeAway(ShopRun.viewWithText(activity, VOLTIX_WEEK));
        List<String> left = ShopRun.visibleTexts(activity);
        // Only the swiped item is gone, and the other two are still listed.
        assertTrue(left.toString(), !left.contains(VOLTIX_WEEK) && left.contains(BACK_IN_STOCK) && left.contains(UDHAAR_ACTIVE));

        ShopRun.tap(activity.findViewById(R.id.rLayClearNotifications));
        // After Clear even the item that was never swiped is gone.
        assertFalse(ShopRun.visibleTexts(activity).contains(BACK_IN_STOCK));
    }

    /** Drags the list row holding this view sideways across the screen, as a finger does. */
    private static void swipeAway(View inRow) {
        View row = inRow;
        // Climbs until the parent is the RecyclerView, so `row` ends up as the list's direct
        // child; a view that is not inside a RecyclerView ends in a NullPointerException.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // `getTop` is relative to the list, so `y` is the row's vertical middle in the list's own
        // coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves, 20 ms apart, each one tenth of the width further right; for a width of
            // 480 the x values are 58, 106 and so on up to 490.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, 10 + step * list.getWidth() / 10f, y, 0));
        }
        // The finger lifts at 220 ms, past the list's right edge, which completes the swipe;
        // settling lets the removal run before the caller reads the list.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 10 + list.getWidth(), y, 0));
        ShopRun.settle();
    }

    /**
     * Launches, passes the tour and logs in, leaving the home page on top.
     */
    private static MainActivity loggedIn() {
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.logIn(activity, "9812345670", "retail123");
        return activity;
    }
}
