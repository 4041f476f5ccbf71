/*
 * Shows a popup-style screen with a logo image, an HTML message and an OK button, all taken from
 * the Suvidha status data already held in App.appData(). onCreateView inflates the layout, binds
 * the views, sets the OK font, starts the logo load and passes the message HTML to the WebView.
 * Tapping OK pops this fragment off the back stack.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SuvidhaKnowMoreFragment extends JBLBaseFragment {

    @Bind(R.id.wv_messageToShow) WebView wv_messageToShow;

    @Bind(R.id.tv_ok) TextView tv_ok;
    @Bind(R.id.iv_suvidha_popup_logo) ImageView iv_suvidha_popup_logo;

    public SuvidhaKnowMoreFragment() {
    }


    public static SuvidhaKnowMoreFragment newInstance() {
        Bundle args = new Bundle();
        SuvidhaKnowMoreFragment fragment = new SuvidhaKnowMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.suvidha_know_more_dialog, container, false);
        // Binding must happen before any field is used below, because the view fields stay null
        // until it runs.
        ButterKnife.bind(this, view);

        AppData appData = App.appData();


        tv_ok.setTypeface(appData.getTypeface500());

        // The Suvidha status response must already be present in AppData, because it is
        // dereferenced directly here. The logo then loads asynchronously through Universal Image
        // Loader.
        ImageLoader.getInstance().displayImage(appData.getSuvidhaStatusDataResponse().getImage1_path(), iv_suvidha_popup_logo, App.defaultDisplayImageOptions());


        // for webview
        WebSettings webSettings = wv_messageToShow.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        //fix for transparent background of webview
        wv_messageToShow.setBackgroundColor(Color.TRANSPARENT);
        wv_messageToShow.getSettings().setJavaScriptEnabled(true);

        // The popup message is rendered from an HTML string in UTF-8 rather than fetched from a
        // URL. The transparent background set above lets the dialog layout show behind the text.
        wv_messageToShow.loadDataWithBaseURL("", appData.getSuvidhaStatusDataResponse().getPopup_message(), "text/html", "UTF-8", "");


        return view;
    }


    /**
     * The binder also attaches a debounced listener on tv_ok that calls this method.
     */
    @OnClick(R.id.tv_ok)
    public void okClicked() {
        popBackStack();
    }
}
