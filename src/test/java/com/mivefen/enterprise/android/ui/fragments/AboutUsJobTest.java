/*
 * Walks the About us screen from the side menu, and the toolbar call button, against the stub
 * server. The EULA and privacy URLs are compared with the server's baseUrl, so the WebViews must
 * load them from that server. The call flow is checked through the intent started when Call is
 * tapped.
 */
package com.mivefen.enterprise.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopStubServer;

/** About us from the side menu: contact details, EULA, privacy policy; calling the call centre. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsJobTest {

    /**
     * Launches the app and passes the tour without logging in, so both tests run as a visitor.
     */
    private static MainActivity start() {
        MainActivity activity = ShopRun.launch();
        ShopRun.passTour(activity);
        return activity;
    }

    @Test
    public void aboutUsShowsTheContactsAndOpensTheEulaAndThePrivacyPolicy() {
        ShopStubServer server = ShopRun.server();
        MainActivity activity = start();
        ShopRun.tap(activity.findViewById(R.id.iv_menu_button));
        ShopRun.tap(ShopRun.viewWithText(activity, "About Us"));

        assertTrue(ShopRun.topFragment(activity) instanceof AboutUsFragment);
        List<String> about = ShopRun.visibleTexts(activity);
        assertTrue(about.toString(), about.containsAll(Arrays.asList("1800 5550100", "Version : 1.9.4.8/1091680")));
        // The phone row shows the dashed number for confirmation, and Cancel closes it without
        // starting a call.
        ShopRun.tap(activity.findViewById(R.id.LlPhoneno));
        assertTrue(ShopRun.visibleTexts(activity).contains("1800-5550100"));
        ShopRun.tap(ShopRun.viewWithText(activity, "Cancel"));

        ShopRun.tap(activity.findViewById(R.id.tvEula));
        assertTrue(ShopRun.topFragment(activity) instanceof AboutUsEulaFragment);
        assertEquals(server.baseUrl() + "docs/eula.html", loadedUrl(activity, R.id.webview_Eula));
        // Back returns to About us, so the policy link is tapped on the same screen.
        activity.onBackPressed();
        ShopRun.settle();
        ShopRun.tap(activity.findViewById(R.id.tvPolicy));
        assertTrue(ShopRun.topFragment(activity) instanceof Privacy_policyFragment);
        assertEquals(server.baseUrl() + "docs/privacy.html", loadedUrl(activity, R.id.webview_policy));
    }

    private static String loadedUrl(MainActivity activity, int webViewId) {
        // The URL comes from the shadow of the top fragment's WebView; getLastLoadedUrl reflects
        // loadUrl calls only.
        return shadowOf((WebView) ShopRun.topFragment(activity).getView().findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void theToolbarCallButtonDialsTheCallCentre() {
        ShopRun.server();
        MainActivity activity = start();
        ShopRun.tap(activity.findViewById(R.id.iv_callbutton));
        assertTrue(ShopRun.visibleTexts(activity).contains("1800-5550100"));
        ShopRun.tap(ShopRun.viewWithText(activity, "Call"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // ACTION_CALL places the call directly, unlike ACTION_DIAL, so the number in the intent is
        // exactly the one called.
        assertEquals("tel:1800-5550100", call.getData().toString());
    }
}
