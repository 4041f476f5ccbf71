/*
 * Shows the privacy policy in a web view. onCreateView inflates the layout and binds webView. It
 * then starts the request only if App.allPermissionGranted is set; otherwise it pops the back
 * stack and returns no view. The request runs asynchronously under a loading dialog, which both
 * callbacks close. The response loads the policy URL into the web view only if the fragment still
 * has a view, the body is present and its status is 1.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.webservice.response.PrivacyPolicyResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class Privacy_policyFragment extends JBLBaseFragment {
    @Bind(R.id.webview_policy)
    WebView webView;

    public Privacy_policyFragment() {
    }

    public static Privacy_policyFragment newInstance() {
        return new Privacy_policyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View parenView = inflater.inflate(
                R.layout.privacypolicy_fragment, container, false);
        // Binding has to happen before Privacy_policy runs, because the response callback writes
        // into webView.
        ButterKnife.bind(this, parenView);

        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return null;
        } else {
            Privacy_policy();
        }
        return parenView;
    }
    private void Privacy_policy() {
        Object callPolicy = new Object();
        showLoadingDialog();
        Call<PrivacyPolicyResponse> call = RestClient.get().getPrivacyPolicyMessage(callPolicy);
        call.enqueue(new JBLRetrofitCallback<PrivacyPolicyResponse>() {
            @Override
            public void onResponse(Call<PrivacyPolicyResponse> call, Response<PrivacyPolicyResponse> response) {
                closeLoadingDialog();
                // The response can arrive after the view has been destroyed. Checking getView
                // first stops the URL from being loaded into a web view that is no longer shown.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                PrivacyPolicyResponse privacyPolicyResponse = response.body();
                if (privacyPolicyResponse == null) {
                    Timber.e("Privacy policy is null, not going to do anything");
                    return;
                }
                if (privacyPolicyResponse.getStatus() != 1) {
                    Timber.e("privacy policy status is not 1, returning");
                    return;
                }
                String res = privacyPolicyResponse.getPrivacypolicy_url();
                webView.loadUrl(res);

            }
            @Override
            public void onFailure(Call<PrivacyPolicyResponse> call, Throwable t) {
                // The base callback's failure handling runs first. The dialog is then closed so it
                // does not stay up after a network error.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

}
