/*
 * Drives the app under Robolectric against one ShopStubServer and reads back what the screen
 * shows. server() must come first: it resets the server and sets the system property that
 * RestClient reads for its base URL, and settle() reads the server's counters. Launches go through
 * launchController, which unregisters the previous activity's EventBus subscribers, grants the new
 * activity's permissions and settles. The static fields are shared by all callers.
 */
package com.mivefen.enterprise.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivefen.enterprise.android.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ShopStubServer;
import timber.log.Timber;

/**
 * Runs the app as Android starts it, against the stand-in shop server on 127.0.0.1, and reads
 * what the screen shows. Used by the tests and by the start (stubs/host/AppStart).
 */
public final class ShopRun {

    /**
     * Created on the first server() call and kept for the class loader's lifetime; server() resets
     * its data each time.
     */
    private static ShopStubServer server;
    /**
     * The activity drawFrame works on; it is set by the launches and by grantRequestedPermissions.
     */
    private static Activity current;
    /**
     * The last launched controller; its activity and fragments are unregistered from EventBus at
     * the next launch.
     */
    private static ActivityController<MainActivity> launched;

    private ShopRun() {
    }

    /** The stand-in server, started once per class loader and reset to its seed data. */
    public static ShopStubServer server() {
        // Boolean.getBoolean is true only when the shop.log system property is "true". The tree
        // count check keeps repeated calls from planting a second logger that would print every
        // line twice.
        if (Boolean.getBoolean("shop.log") && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree() {
                @Override
                protected void log(int priority, String tag, String message, Throwable t) {
                    System.out.println("app " + tag + ": " + message + (t == null ? "" : " " + t));
                }
            });
        }
        if (server == null) {
            server = ShopStubServer.start(0);
        }
        server.reset();
        // Must be set before the app builds its client, because RestClient.setupRestClient reads
        // jbl.api.base.url when it runs.
        System.setProperty("jbl.api.base.url", server.baseUrl());
        System.setProperty("jbl.s3.endpoint", server.s3Endpoint());
        return server;
    }

    /**
     * Launches the launcher activity; the user grants the permissions it asks for. The activity an
     * earlier launch left, and its screens, stop receiving the app's events (going through their
     * lifecycle here would change the app's static state under the new launch).
     */
    public static MainActivity launch() {
        return launchController().get();
    }

    /** As launch(), handing back the controller that drives the activity's lifecycle and intents. */
    public static ActivityController<MainActivity> launchController() {
        if (launched != null) {
            unsubscribe(launched.get());
            // Fragments register their own subscribers, so each one is unregistered too; events
            // posted after this reach only the new launch's screens.
            for (Fragment fragment : launched.get().getSupportFragmentManager().getFragments()) {
                unsubscribe(fragment);
            }
        }
        // setup() takes the activity through create, start, post-create, resume and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched = controller;
        current = controller.get();
        grantRequestedPermissions(controller);
        settle();
        return controller;
    }

    /** The app as a user has started it before: past the startup tour, on Home, with its controller. */
    public static ActivityController<MainActivity> launchPastTour() {
        ActivityController<MainActivity> app = launchController();
        passTour(app.get());
        return app;
    }

    /**
     * Answers the pending runtime permission request as a user who allows everything: the system's
     * permission screen pauses the activity, which resumes with the result.
     */
    public static void grantRequestedPermissions(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        current = activity;
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                shadowOf(activity).getLastRequestedPermission();
        // With no pending request there is nothing to answer, and the activity is not paused.
        if (request == null) {
            return;
        }
        controller.pause();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // One PERMISSION_GRANTED per requested permission, in the same order, as
        // onRequestPermissionsResult expects.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        controller.resume();
    }

    /** Passes the startup tour that a first run shows over Home. */
    public static void passTour(MainActivity activity) {
        // The fragment tagged SPLASH_FRAGMENT and its view must exist, so this fits only a run
        // that shows the tour; otherwise the chain throws NullPointerException.
        tap(activity.getSupportFragmentManager().findFragmentByTag("SPLASH_FRAGMENT").getView().findViewById(R.id.demo_button));
    }

    /** Logs in through the side menu's "Login", typing the mobile number and password. */
    public static void logIn(MainActivity activity, String mobile, String password) {
        // Each tap settles, so the menu is open before Login is looked up, and the login screen
        // exists before its fields are filled.
        tap(activity.findViewById(R.id.iv_menu_button));
        tapMenuItem(activity, "Login");
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        tap(activity.findViewById(R.id.tv_login));
    }

    /** Taps an item of the open side menu, scrolling the menu to its end when the item is below the screen. */
    public static void tapMenuItem(MainActivity activity, String text) {
        // Scrolls only when the text is not yet on screen, then settles so the RecyclerView binds
        // the rows at the end.
        if (viewWithText(activity, text) == null) {
            RecyclerView menu = activity.findViewById(R.id.sidemenu_recyclerview);
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            settle();
        }
        tap(viewWithText(activity, text));
    }

    /** A small photo, as the phone's gallery or camera hands one over. */
    public static File photo(Activity activity, String name) throws IOException {
        // A 40 by 30 pixel PNG written to the activity's external cache directory; a file with the
        // same name is overwritten.
        File file = new File(activity.getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper, and the clock by short steps, until the server and UI are quiet. */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // A wall-clock limit of 20 seconds: if the app never goes quiet, settle returns when the
        // limit runs out, without failing.
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        // Four quiet rounds in a row are needed. Any new request, open exchange or running OkHttp
        // thread resets the count, so a reply that triggers another call keeps the loop going.
        while (quiet < 4 && System.currentTimeMillis() < deadline) {
            long requests = server.requestCount();
            main.idle();
            // Gives real time to the server and OkHttp threads, which idling the main looper does
            // not advance.
            sleep(40);
            // Ten steps of 25 ms move the looper clock 250 ms per round, so delayed posts and
            // animations run, with a drawn frame after each step.
            for (int frame = 0; frame < 10; frame++) {
                main.idleFor(Duration.ofMillis(25));
                drawFrame();
            }
            if (requests == server.requestCount() && server.inFlight() == 0 && !httpClientBusy()) {
                quiet++;
            } else {
                quiet = 0;
            }
        }
    }

    /**
     * Robolectric draws nothing, so views that move on draw (the side menu's DrawerLayout) are
     * given the computeScroll call a drawn frame makes.
     */
    private static void drawFrame() {
        if (current != null && current.getWindow() != null) {
            View drawer = current.findViewById(R.id.navigation_drawer_layout);
            if (drawer != null) {
                drawer.computeScroll();
            }
        }
    }

    /**
     * Taps a view as a user does, then lets the app settle: a view that takes clicks gets it, a
     * label passes it to the nearest enclosing view that listens for clicks (a list row).
     */
    public static void tap(View view) {
        View target = view;
        // Climbs only when the tapped view itself is not clickable, and stops at the first
        // ancestor with a click listener or at the root. Example: a TextView label inside a
        // RecyclerView row that has the listener gives the click to the row.
        while (!view.isClickable() && !target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
        settle();
    }

    /** The texts shown on the activity and on any dialog above it, top window last. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The activity comes first, then each shown dialog in the order ShadowDialog lists them;
        // texts are trimmed and blank ones skipped.
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /**
     * The top dialog still showing, or null. The app shows and closes a loading dialog of its own
     * while the cart updates, which may come after the dialog a test is looking for.
     */
    public static Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans back from the newest shown dialog, skipping ones already dismissed.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The first shown view holding exactly this text, on the activity or a dialog. */
    public static View viewWithText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                find(dialog.getWindow().getDecorView(), text, found);
            }
        }
        // Dialog matches are gathered first and the activity's after them, and the last one
        // collected is returned, so a match on the activity wins over one on a dialog.
        find(activity.getWindow().getDecorView(), text, found);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The view showing this text once the app shows it; a busy machine may need more than one settle. */
    public static View shown(Activity activity, String text) {
        // At most ten settles; returns null when the text never appears.
        for (int round = 0; round < 10 && viewWithText(activity, text) == null; round++) {
            settle();
        }
        return viewWithText(activity, text);
    }

    /** The fragment on top of the main container. */
    public static Fragment topFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.JBLMainFragmentContainer);
    }

    private static void collect(View view, List<String> texts) {
        // Any view that is not VISIBLE (GONE or INVISIBLE) is skipped together with all its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Exact, case-sensitive match after trimming the shown text; a partial text does not
        // match.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, found);
            }
        }
    }

    /** True while one of the app's HTTP client threads still reads or hands on a reply. */
    private static boolean httpClientBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // OkHttp names its worker threads with this prefix. A thread blocked reading a socket
            // still reports RUNNABLE, so a reply still awaited counts as busy, while idle pool
            // threads wait.
            if (thread.getName().startsWith("OkHttp") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private static void unsubscribe(Object subscriber) {
        // Checked first, so an object that never registered, or has already been unregistered, is
        // passed over.
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns early; settle carries on with its loop.
            Thread.currentThread().interrupt();
        }
    }
}
