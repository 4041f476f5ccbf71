/*
 * Shows the end-user licence in a WebView. On view creation it either pops the back stack when
 * App.allPermissionGranted is false, or calls eula. eula sends a request for the EULA message, and
 * on a response with status 1 it loads the returned licence URL into the bound WebView.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.webservice.response.EulaResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class AboutUsEulaFragment extends JBLBaseFragment {


    @Bind(R.id.webview_Eula)
    WebView webView;
    TextView tvMessage;

    public static AboutUsEulaFragment newInstance() {
        return new AboutUsEulaFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.aboutus_eula_fragment, container, false);
        ButterKnife.bind(this, view);

        // When permissions are missing, the request is never sent and the fragment leaves the back
        // stack.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
        } else {
            eula();
        }
        return view;
    }

    /**
     * Posts an empty object as the request body. The loading dialog is closed first in both the
     * response and the failure path, so it is closed even when the later checks return early.
     */
    public void eula(){
        Object obj = new Object();
        showLoadingDialog();
        RestClient.get().getEulaMessage(obj).enqueue(new JBLRetrofitCallback<EulaResponse>() {

            @Override
            public void onResponse(Call<EulaResponse> call, Response<EulaResponse> response) {

                closeLoadingDialog();

                // A response can arrive after the fragment's view is gone; in that case webView is
                // not touched.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                final EulaResponse eulaResponse = response.body();

                if (eulaResponse == null) {
                    Timber.e("eulaResponse response is null, not going to anything");
                    return;
                }

                // Only status 1 loads the URL; any other status leaves the WebView empty.
                if (eulaResponse.getStatus() == 1) {
                    String res = eulaResponse.getEnduserlicense_url();
                    webView.loadUrl(res);
                }
            }

            @Override
            public void onFailure(Call<EulaResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

}
