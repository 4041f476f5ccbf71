/*
 * Each helper looks up the host through getMainActivity, logs an error and does nothing when the
 * fragment is detached, and otherwise forwards to the matching MainActivity method. The four show
 * methods are hooks that a subclass overrides with false for the bars it wants hidden.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mivefen.enterprise.android.ui.activities.MainActivity;

import timber.log.Timber;

/**
 * Base of the screens shown in MainActivity's main container. It hands the loading dialog, back
 * stack and keyboard calls to MainActivity, and tells MainActivity which bars to show while the
 * screen is on top (all of them unless a subclass says otherwise).
 */
public class JBLBaseFragment extends Fragment {

    /**
     * Null while the fragment is not attached.
     */
    public MainActivity getMainActivity() {
        // Throws ClassCastException if the fragment is attached to any other activity.
        return (MainActivity) getActivity();
    }

    public void showLoadingDialog() {
        MainActivity mainActivity = getMainActivity();
        // A detached fragment has no activity, so the call is dropped with a log line instead of
        // throwing.
        if (mainActivity == null) {
            Timber.e("Not attached, can't show loading dialog");
            return;
        }
        mainActivity.showLoadingDialog();
    }

    public void closeLoadingDialog() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            Timber.e("Not attached, can't close loading dialog");
            return;
        }
        mainActivity.closeLoadingDialog();
    }

    /**
     * One step back, as the back button does.
     */
    public void popBackStack() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            Timber.e("Not attached, can't pop back stack");
            return;
        }
        mainActivity.popBackStack();
    }

    /**
     * Pops every screen down to the home page.
     */
    public void goHome() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            Timber.e("Not attached, can't go home");
            return;
        }
        // The same MainActivity method popBackStack uses, but with true to clear the stack down to
        // home.
        mainActivity.popBackStack(true);
    }

    public void hideKeyboard() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            Timber.e("Not attached, can't hide keyboard");
            return;
        }
        mainActivity.hideKeyboard();
    }

    /**
     * The activity's fragment manager, for screens and sheets that belong to the activity rather
     * than to this fragment. Null while the fragment is not attached.
     */
    public FragmentManager getSupportFragmentManager() {
        // Callers must check for null, since this returns null rather than throwing when detached.
        if (getActivity() == null) {
            Timber.e("Not attached, no fragment manager");
            return null;
        }
        return getActivity().getSupportFragmentManager();
    }

    /**
     * Override to return false to hide the ticker for this screen; the other three hooks work the
     * same way.
     */
    public boolean showTicker() {
        return true;
    }

    public boolean showSearchBar() {
        return true;
    }

    public boolean showCartBar() {
        return true;
    }

    public boolean showNavigationBar() {
        return true;
    }
}
