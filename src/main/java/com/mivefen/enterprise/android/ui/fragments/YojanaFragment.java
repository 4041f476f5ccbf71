/*
 * Shows an image from a url kept in App.appData() inside a WebView scaled to fit, or leaves the
 * screen at once when permissions are missing. Zoom is off and the background is transparent, so
 * only the loaded content shows.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;

public class YojanaFragment extends JBLBaseFragment {

    @Bind(R.id.iv_yojana)
    WebView iv_yojana;

    public static YojanaFragment newInstance() {
        Bundle args = new Bundle();
        YojanaFragment fragment = new YojanaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yojana, container, false);
        ButterKnife.bind(this, view);
        // When App.allPermissionGranted is false, the back stack is popped and a null view is
        // returned. getMainActivity must be non-null here.
        if (!App.allPermissionGranted) {
            MainActivity mainActivity = getMainActivity();
            mainActivity.popBackStack(true, false);
            return null;
        }
        WebSettings webSettings = iv_yojana.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        iv_yojana.setBackgroundColor(Color.TRANSPARENT);
        // A wide viewport together with overview mode zooms the page out so its full width fits
        // the view.
        iv_yojana.getSettings().setUseWideViewPort(true);
        iv_yojana.getSettings().setLoadWithOverviewMode(true);
        // When isValidString rejects the url, nothing is loaded and the view stays blank.
        if (JBLUtils.isValidString(App.appData().getYojana_image_url())) {
            iv_yojana.loadUrl(App.appData().getYojana_image_url());
        }
        return view;
    }
}
