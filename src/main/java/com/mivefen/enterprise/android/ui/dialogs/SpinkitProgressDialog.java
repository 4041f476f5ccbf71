/*
 * A DialogFragment whose view is built in code: a centred indeterminate ProgressBar in a
 * FrameLayout. onCreate makes it non-cancelable, onStart clears the window background and sets
 * started, and onDismiss clears started again. The host reads that flag to know whether the dialog
 * is currently up.
 */
package com.mivefen.enterprise.android.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import timber.log.Timber;

/**
 * The app's loading dialog: a spinning progress indicator on a transparent window that the user
 * cannot cancel. One instance is reused; started is true from the moment it is shown until it is
 * dismissed.
 */
public class SpinkitProgressDialog extends DialogFragment {

    /**
     * Read by the host to skip showing twice or closing a dialog that is not up.
     */
    public boolean started = false;

    /**
     * The framework needs this empty public constructor to recreate the fragment.
     */
    public SpinkitProgressDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on the fragment so that back presses and outside taps do not close it; only a
        // dismiss from the host does.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setIndeterminate(true);
        // Gravity.CENTER keeps the spinner centred whatever size the dialog window takes.
        frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Done in onStart because the dialog's window exists by then; clearing it leaves only
            // the spinner visible over the screen.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        started = true;
        Timber.v("Loading dialog started");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared after the superclass has closed the dialog.
        started = false;
        Timber.v("Loading dialog dismissed");
    }
}
