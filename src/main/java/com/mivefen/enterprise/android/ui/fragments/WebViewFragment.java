/*
 * Shows a loan payment page in a WebView, with the loan account number and the formatted amount
 * above it. newInstance packs the url, the account number and the amount, already formatted as
 * text, into the arguments. onCreateView reads them, enables JavaScript and loads the url.
 * CustomWebViewClient shows the loading dialog when a page starts and closes it when the page
 * finishes. It then compares the finished url with the three end-page urls from App.appData().
 * Reaching one of them opens a result popup that cannot be cancelled, and its OK button pops the
 * back stack. A page whose title contains "404 Not Found" pops back at once.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;

import timber.log.Timber;

public class WebViewFragment extends JBLBaseFragment {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.loan_account_number)
    TextView loan_account_number;
    @Bind(R.id.tv_applicationLabel)
    TextView tv_applicationLabel;
    @Bind(R.id.tv_loanLabel)
    TextView tv_loanLabel;
    @Bind(R.id.loan_amount)
    TextView loan_amount;

    /**
     * Both default to empty strings and are overwritten from the arguments in onCreateView.
     */
    String lanAccountNumber = "";
    String loanAmount = "";
    AppData appData = App.appData();

    @Override
    public boolean showTicker() {
        return false;
    }

    @Override
    public boolean showSearchBar() {
        return false;
    }

    public static WebViewFragment newInstance(@NonNull String url, String lan, double la) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("lan", lan);
        // The amount is formatted once here, so the fragment only stores and shows the resulting
        // string.
        args.putString("la", JBLUtils.getFormattedPayableAmount(la));
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.religare_payment_web_view, container, false);
        ButterKnife.bind(this, view);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The client is set before loadUrl, so the first page's start and finish callbacks reach
        // it.
        webView.setWebViewClient(new CustomWebViewClient());
        // getArguments is non-null only when the fragment was built through newInstance.
        webView.loadUrl(getArguments().getString("url"));
        lanAccountNumber = getArguments().getString("lan");
        loanAmount = getArguments().getString("la");
        loan_account_number.setText(lanAccountNumber);
        loan_amount.setText(loanAmount);
        return view;
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The dialog is closed before the view check, so it does not stay up after the view is
            // gone.
            closeLoadingDialog();
            if (getView() == null) {
                Timber.e("View seems to have been destroyed, not doing anything");
                return;
            }
            // Reaching any of the payment gateway's end pages shows the result popup
            if (url.equalsIgnoreCase(App.appData().getReligare_failure_payment_url()) ||
                    url.equalsIgnoreCase(App.appData().getReligare_success_payment_url()) ||
                            url.equalsIgnoreCase(App.appData().getReligare_cancellation_payment_url())) {
                showPop(url);
            } else {
                // Any other page gets only a title check. A 404 title returns to the previous
                // screen without a popup.
                String pageTitle = view.getTitle();
                if (pageTitle != null && pageTitle.contains("404 Not Found")) {
                    popBackStack();
                }
            }
        }
    }

    /**
     * Success needs a case-insensitive exact match with the success url. Failure and cancellation
     * both show "Error in transaction" and hide the thank-you text. The dialog cannot be
     * cancelled, so only OK closes it, and OK pops the back stack before dismissing.
     */
    private void showPop(String url) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_thanku);
        // A transparent window background lets only the popup layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvSuccess = (TextView) dialog.findViewById(R.id.tvSuccess);
        tvSuccess.setTypeface(appData.getTypeface500());
        TextView thankYouTextView = (TextView) dialog.findViewById(R.id.thankYouTextView);
        thankYouTextView.setTypeface(appData.getTypeface300());
        TextView religareMessageTextView = (TextView) dialog.findViewById(R.id.religareMessageTextView);
        religareMessageTextView.setTypeface(appData.getTypeface300());
        dialog.setCancelable(false);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        tv_ok.setTypeface(appData.getTypeface500());
        if (url.equalsIgnoreCase(App.appData().getReligare_success_payment_url())) {
            tvSuccess.setText("Transaction Successful !!");
            thankYouTextView.setVisibility(View.VISIBLE);
        } else {
            tvSuccess.setText("Error in transaction");
            thankYouTextView.setVisibility(View.GONE);
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
