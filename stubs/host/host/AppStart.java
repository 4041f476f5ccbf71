// The start: does the host's part (Android's, here Robolectric's) to launch the app against the
// stand-in shop server, and prints what the screen shows at each step. Run it as the README says.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.mivefen.enterprise.android.ShopRun;
import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("Stand-in shop server at " + ShopRun.server().baseUrl());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        show("The app asks for permissions", request == null ? "none" : Arrays.toString(request.requestedPermissions));
        show("Behind the request", splash(activity));

        ShopRun.grantRequestedPermissions(controller);
        ShopRun.settle();
        show("After the start-up data is fetched", ShopRun.visibleTexts(activity));

        Fragment splash = activity.getSupportFragmentManager().findFragmentByTag("SPLASH_FRAGMENT");
        if (splash != null && splash.getView() != null) {
            show("The startup tour is up", splash.getClass().getSimpleName());
            splash.getView().findViewById(com.mivefen.enterprise.android.R.id.demo_button).performClick();
            ShopRun.settle();
        }
        show("Home", ShopRun.visibleTexts(activity));
        show("Home's pictures", pictures(activity.getWindow().getDecorView(), new java.util.TreeMap<String, Integer>()));
        show("Top screen", String.valueOf(ShopRun.topFragment(activity)));
        activity.findViewById(com.mivefen.enterprise.android.R.id.iv_menu_button).performClick();
        ShopRun.settle();
        show("The side menu", ShopRun.visibleTexts(activity));
    }

    /** The shown pictures (banners, tiles, category cells), counted by the view that shows them. */
    private static java.util.Map<String, Integer> pictures(android.view.View view, java.util.Map<String, Integer> count) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return count;
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null && view.getId() > 0) {
            String name = view.getResources().getResourceEntryName(view.getId());
            count.put(name, count.containsKey(name) ? count.get(name) + 1 : 1);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                pictures(((android.view.ViewGroup) view).getChildAt(i), count);
            }
        }
        return count;
    }

    private static String splash(Activity activity) {
        Fragment splash = ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("SPLASH_FRAGMENT");
        return splash == null ? "no splash" : splash.getClass().getSimpleName();
    }

    private static void show(String step, Object what) {
        System.out.println("== " + step + ": " + String.valueOf(what).replace("\n", " / "));
    }
}
