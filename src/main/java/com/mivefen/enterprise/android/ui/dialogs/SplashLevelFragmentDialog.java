/*
 * A base DialogFragment for full-screen layers: onCreate makes it non-cancelable, onCreateView
 * gives the default splash view, and onStart stretches the window to the screen. Subclasses that
 * replace onCreateView keep the other two behaviours as long as they call through to these super
 * methods.
 */
package com.mivefen.enterprise.android.ui.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mivefen.enterprise.android.R;

/**
 * A dialog that covers the whole screen above the main container: the plain splash while
 * start-up waits (app icon on white), and the base of the tours and the promotions, which bring
 * their own view. It is not cancelled by back or outside taps; each one is closed by its host.
 */
public class SplashLevelFragmentDialog extends DialogFragment {

    /**
     * The framework recreates dialog fragments through this empty public constructor.
     */
    public SplashLevelFragmentDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    /**
     * The plain splash; subclasses replace it with their own view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The white background fills the whole frame, so nothing behind shows around the icon.
        frame.setBackgroundResource(R.color.white);
        ImageView logo = new ImageView(inflater.getContext());
        logo.setImageResource(R.mipmap.ic_launcher);
        // The icon keeps its own size and sits in the middle of the screen.
        frame.addView(logo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    @Override
    public void onStart() {
        super.onStart();
        // full screen, whatever size the content asks for
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
