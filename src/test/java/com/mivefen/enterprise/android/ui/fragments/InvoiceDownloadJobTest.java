/*
 * Drives the invoice screen from the side menu against the stub server, picking month ranges on a
 * wheel picker. The first test picks a range from a year back to now, downloads the invoice of the
 * retailer's last order by running the transfer service, checks the saved PDF, then opens and
 * shares it through the same content Uri. The second test picks one month a year back and expects
 * the server's empty-range message and no Download button. Every test runs on a 400dp by 1200dp
 * screen configuration.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopStubServer;

/** Invoices of a month range from the side menu: one is downloaded from the shop's store, opened and shared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class InvoiceDownloadJobTest {

    @Test
    public void anInvoiceOfTheChosenMonthsIsDownloadedOpenedAndShared() throws Exception {
        ShopStubServer server = ShopRun.server();
        // The order number is read from the server's state, so the expected row text and file name
        // follow whatever order the stub holds.
        String order = (String) server.state().lastOrder("9812345670").get("number");
        MainActivity activity = openInvoicesFromTheSideMenu();
        // The "from" month is moved a year back and the "to" month is left as it is, so the range
        // covers the past year up to now.
        pickMonth(activity, R.id.etFromMonth, true);
        pickMonth(activity, R.id.etToMonth, false);
        ShopRun.shown(activity, "Order " + order);
        List<String> invoices = ShopRun.visibleTexts(activity);
        assertTrue(invoices.toString(), invoices.containsAll(Arrays.asList("Order " + order, "Invoice INV70001", "Download")));

        // Download only queues the transfer service; the file does not exist until the service is
        // started below.
        ShopRun.tap(ShopRun.shown(activity, "Download"));
        // The app asked Android to start the transfer service; the system starts it.
        Intent transfer = shadowOf(activity.getApplication()).getNextStartedService();
        // Starting the service by hand is what writes the PDF; after that, the row offers Share.
        Robolectric.buildService(TransferService.class, transfer).create().startCommand(0, 1);
        assertTrue(ShopRun.shown(activity, "Share") != null);
        // The file name is derived from the order number: order 70001 would be saved as
        // MiveFen/Invoices/INV_70001.pdf under external storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), "MiveFen/Invoices/INV_" + order + ".pdf");
        // ISO-8859-1 turns each byte into exactly one char, so the first four raw bytes can be
        // compared to the "%PDF" header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // Tapping the order row, once downloaded, opens the PDF instead of downloading it again.
        ShopRun.tap(ShopRun.shown(activity, "Order " + order));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The file is handed out through the app's FileProvider authority, not as a raw file path.
        assertEquals("com.mivefen.enterprise.android.fileprovider", open.getData().getAuthority());

        ShopRun.tap(ShopRun.shown(activity, "Share"));
        // Share starts a chooser, so the real send intent is the one wrapped in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is the same Uri the view intent opened.
        assertEquals(open.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void monthsWithoutOrdersShowTheServersMessage() {
        ShopRun.server();
        MainActivity activity = openInvoicesFromTheSideMenu();
        pickMonth(activity, R.id.etFromMonth, true);
        // Both ends a year back make a one-month range, so the message repeats the "from" field's
        // text twice.
        pickMonth(activity, R.id.etToMonth, true);
        String month = ((EditText) activity.findViewById(R.id.etFromMonth)).getText().toString();
        assertTrue(ShopRun.shown(activity, "No invoices between " + month + " and " + month) != null);
        // With no invoices there is no Download view at all, so the lookup returns null.
        assertTrue(ShopRun.viewWithText(activity, "Download") == null);
    }

    /**
     * Logs in, opens the invoice screen from the side menu and selects the second invoice type.
     */
    private MainActivity openInvoicesFromTheSideMenu() {
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.logIn(activity, "9812345670", "retail123");
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.shown(activity, "Download Invoice"));
        assertTrue(ShopRun.topFragment(activity) instanceof InvoiceDownloadFragment);
        ((Spinner) activity.findViewById(R.id.spinInvoiceType)).setSelection(1);
        // Settling lets the spinner's selection reach the fragment before any month is picked.
        ShopRun.settle();
        return activity;
    }

    /** Opens the month picker of a field; a year back drags the year wheel down by one item; then OK. */
    private static void pickMonth(MainActivity activity, int field, boolean yearBack) {
        // Tapping the field opens the picker; its OK button is found by its text.
        ShopRun.tap(activity.findViewById(field));
        View ok = ShopRun.viewWithText(activity, "OK");
        if (yearBack) {
            // The wheel is searched from the OK button's root view, so it is looked up in the
            // picker's own window.
            View wheel = ok.getRootView().findViewById(R.id.year_wheel_right);
            // One wheel item is taken as 36 scaled pixels; with a scaledDensity of 1.0 the finger
            // moves from y 100 to y 136.
            float step = 36 * wheel.getResources().getDisplayMetrics().scaledDensity;
            long now = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
            // Both events share the same down time, and the up comes 100 ms after the down, so the
            // wheel reads this as a single short drag down.
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100 + step, 0));
        }
        ShopRun.tap(ok);
    }
}
