/*
 * Walks a logged-in retailer through uploading business documents against the stub server and
 * checks both what the screens show and what the server stored. Both upload tests share `upload`,
 * which taps the document, types its number, feeds a gallery photo back as the picker's result,
 * submits, and then hands over to `runStartedServices`. `runStartedServices` plays the part of
 * Android by starting each queued transfer service and waiting until the server has seen a new
 * request. The third test changes the server's launch-popup setting, logs in once, then launches
 * the app again. It reaches the GSTIN fields through `shown`, because those fields sit on a dialog
 * rather than in the activity.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopStubServer;

/** Business documents (through Go Live, and the GST menu item of a verified retailer) and the GSTIN launch popup. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveDocumentsJobTest {

    /**
     * One mobile number is used for the login and for every server-state lookup, so the stored
     * retailer and the logged-in user are always the same record.
     */
    private static final String MOBILE = "9812345670";

    @Test
    public void aDocumentUploadedThroughGoLivePutsActivationUnderProcess() throws Exception {
        ShopStubServer server = ShopRun.server();
        // The retailer status is set before login, so the app reads it when the session starts;
        // the GST-menu test leaves it at the server's default instead.
        server.state().setRetailerStatus(MOBILE, "UV");
        MainActivity activity = logIn();
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tapMenuItem(activity, "Go Live");
        ShopRun.tap(ShopRun.viewWithText(activity, "Go Live"));
        assertTrue(ShopRun.topFragment(activity) instanceof DocumentListFragment);
        // The GST certificate's number matches the GSTIN the popup test stores, so both tests
        // describe the same business.
        upload(activity, server, "GST Certificate", "27ABCPS1234K1Z5");

        assertTrue(ShopRun.visibleTexts(activity).contains("Go Live activation under process. We will update you shortly."));
        // The server's stored status and document list are read straight from its state, so these
        // checks do not depend on anything the screen shows.
        assertEquals("P1", server.state().retailer(MOBILE).get("rtaStatus"));
        assertEquals(Arrays.asList(1), server.state().retailer(MOBILE).get("docs"));
        // Dismissing the dialog is what moves the app back to the home page.
        ShopRun.tap(ShopRun.viewWithText(activity, "OK"));
        assertTrue(ShopRun.topFragment(activity) instanceof HomePageFragment);
    }

    @Test
    public void aVerifiedRetailerUploadsADocumentFromTheGstMenuItem() throws Exception {
        ShopStubServer server = ShopRun.server();
        MainActivity activity = logIn();
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tapMenuItem(activity, "GST");
        // Only the document name and number differ from the Go Live path; the outcome here is a
        // toast and staying on the document list, with no activation dialog.
        upload(activity, server, "PAN Card", "ABCPS1234K");

        assertEquals("PAN Card uploaded. We will verify it shortly.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShopRun.topFragment(activity) instanceof DocumentListFragment);
        assertEquals(Arrays.asList(3), server.state().retailer(MOBILE).get("docs"));
    }

    @Test
    public void theGstinEnteredInTheLaunchPopupIsKeptByTheServer() {
        ShopStubServer server = ShopRun.server();
        // Set before the first login, so the popups are due when the app is launched the second
        // time.
        server.state().setLaunchPopups("5");
        logIn();
        // The retailer opens the app again: the launch popups show.
        MainActivity activity = ShopRun.launch();
        // Tapping the GST logo opens the GSTIN fields; the first field already holds "27" before
        // anything is typed.
        ShopRun.tap(shown(R.id.iv_GstLogo));
        assertEquals("27", ((EditText) shown(R.id.et_1st)).getText().toString());
        ((EditText) shown(R.id.et_2nd)).setText("ABCDE1234F");
        ((EditText) shown(R.id.et_3rd)).setText("1");
        ((EditText) shown(R.id.et_4th)).setText("Z");
        ((EditText) shown(R.id.et_5th)).setText("5");
        ShopRun.tap(shown(R.id.tv_submit));
        // The second field must equal the PAN held for this retailer; "ABCDE1234F" does not, so
        // submission is refused with a message and the dialog stays open.
        assertTrue(ShopRun.visibleTexts(activity).contains("GSTIN does not match your PAN ABCPS1234K"));
        ((EditText) shown(R.id.et_2nd)).setText("ABCPS1234K");
        ShopRun.tap(shown(R.id.tv_submit));

        assertEquals("Your GSTIN has been updated", ShadowToast.getTextOfLatestToast());
        // The stored GSTIN is the five fields joined in order: "27" + "ABCPS1234K" + "1" + "Z" +
        // "5" gives "27ABCPS1234K1Z5".
        assertEquals("27ABCPS1234K1Z5", server.state().retailer(MOBILE).get("gstin"));
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        List<String> menu = ShopRun.visibleTexts(activity);
        // Once a GSTIN is stored, the side menu no longer offers the GST item; the menu list is
        // the failure message, so a failed run shows what was visible.
        assertTrue(menu.toString(), menu.contains("My Profile") && !menu.contains("GST"));
    }

    /** Picks the document, types its number, picks its photo from the gallery and submits them. */
    private static void upload(MainActivity activity, ShopStubServer server, String document, String number) throws Exception {
        // The document is chosen by its visible label, so the label text must match the list
        // exactly.
        ShopRun.tap(ShopRun.viewWithText(activity, document));
        ((EditText) activity.findViewById(R.id.et_company_name)).setText(number);
        ShopRun.tap(activity.findViewById(R.id.iv_img_one));
        ShopRun.tap(activity.findViewById(R.id.btnGallery));
        // The gallery button has to start a pick intent for a result; the test reuses that same
        // intent to post the result back.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The photo file comes from `ShopRun.photo` and is returned as a file Uri with RESULT_OK,
        // just as a gallery app would answer.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ShopRun.photo(activity, "certificate.png"))));
        // Settling lets the app handle the result and attach the image before Submit is tapped.
        ShopRun.settle();
        ShopRun.tap(activity.findViewById(R.id.tv_Submit));
        // The upload runs in the transfer service, so nothing reaches the server until the queued
        // services are started.
        runStartedServices(activity, server);
    }

    /** The view on the newest dialog showing it (an app left open earlier may show its own). */
    private static View shown(int id) {
        // Stays null when no showing dialog has the id, and callers then fail when they use the
        // view.
        View found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A later match replaces an earlier one, so the last showing dialog in the shadow's
            // list that has the id wins.
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog.findViewById(id);
            }
        }
        return found;
    }

    /** Android starts the services the app asked for (the S3 transfer service). */
    private static void runStartedServices(Activity activity, ShopStubServer server) {
        // Drains every queued service intent; the loop ends when the shadow has no more queued
        // services.
        for (Intent intent; (intent = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
            // The count is taken before the service starts, so the wait below can tell when this
            // service's request has arrived.
            long requests = server.requestCount();
            Robolectric.buildService(TransferService.class, intent).create().startCommand(0, 1);
            // Settles at most 20 times, stopping early once the server's request count moves; if
            // it never moves, the loop runs out quietly and the asserts that follow report the
            // failure.
            for (int wait = 0; wait < 20 && server.requestCount() == requests; wait++) {
                ShopRun.settle();
            }
            // One more settle after the request lets the app handle the server's reply.
            ShopRun.settle();
        }
    }

    /**
     * Launches the app, passes the tour and logs in with the shared mobile number.
     */
    private static MainActivity logIn() {
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);
        ShopRun.logIn(activity, MOBILE, "retail123");
        return activity;
    }
}
