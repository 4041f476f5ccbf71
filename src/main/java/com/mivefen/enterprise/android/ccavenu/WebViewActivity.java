/*
 * Posts a form to the payment gateway in a WebView and turns the page the gateway finally lands on
 * into one status word. onCreate reads the end URLs and builds the form body from the intent
 * extras. GatewayWebViewClient watches page loads: on an end page it either decides "aborted" at
 * once or reads the page text through JavaScript. endTransaction stores the first status it gets
 * and closes the activity; transactionEnded makes it act only once, whichever of page-finished,
 * script result or load error comes first.
 */
package com.mivefen.enterprise.android.ccavenu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ui.activities.JBLBaseActivity;
import com.mivefen.enterprise.android.ui.fragments.DynamicPaymentFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Net banking through the ccavenue gateway. The order's payment, as DynamicPaymentFragment passes
 * it in the extras, is posted to the gateway page named by "rsa_key_url". When the gateway sends
 * the browser on to "redirect_url" or "cancel_url", the order status on that page is left in
 * DynamicPaymentFragment.paymentGatewayTransactionStatus and the activity finishes.
 */
public class WebViewActivity extends JBLBaseActivity {

    /**
     * The extras posted to the gateway, in this order.
     */
    static final String[] PAYMENT_PARAMS = {"access_code", "merchant_id", "order_id", "currency", "amount",
            "redirect_url", "cancel_url"};

    /**
     * The order status words the gateway reports, matched as whole words.
     */
    static final Pattern ORDER_STATUS_PATTERN = Pattern.compile("\\b(success|failure|aborted|invalid)\\b",
            Pattern.CASE_INSENSITIVE);

    /**
     * Both views are set by ButterKnife.bind in onCreate.
     */
    @Bind(R.id.wv_paymentGateway)
    WebView webView;
    @Bind(R.id.pb_paymentGateway)
    ProgressBar progressBar;

    /**
     * Both are read from the extras in onCreate; one that is missing never matches in isEndUrl.
     */
    String redirectUrl;
    String cancelUrl;
    /**
     * Set once an outcome is stored, so a later page event cannot overwrite it.
     */
    boolean transactionEnded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must run after setContentView so the two ids can be found in the inflated layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        redirectUrl = intent.getStringExtra("redirect_url");
        cancelUrl = intent.getStringExtra("cancel_url");
        String gatewayUrl = intent.getStringExtra("rsa_key_url");
        // With no gateway page there is nothing to load, so the activity ends at once with
        // "failure" and the WebView is never set up.
        if (!JBLUtils.isValidString(gatewayUrl)) {
            Timber.e("No gateway url, transaction not done");
            endTransaction("failure");
            return;
        }

        // application/x-www-form-urlencoded body, e.g. "access_code=A1&merchant_id=M1&...".
        Uri.Builder params = new Uri.Builder();
        for (String key : PAYMENT_PARAMS) {
            String value = intent.getStringExtra(key);
            // A missing extra is sent as an empty value rather than dropped, so the gateway always
            // gets all seven keys in the same order.
            params.appendQueryParameter(key, value == null ? "" : value);
        }
        // getEncodedQuery gives the percent-encoded pairs joined by "&" with no leading "?"; a
        // value such as a URL has its ":" and "/" encoded.
        String postData = params.build().getEncodedQuery();

        // JavaScript must stay on: onPageFinished reads the end page's text with
        // evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new GatewayWebViewClient());
        // postUrl sends the body as a POST, so the gateway receives the order as a form rather
        // than a query string.
        webView.postUrl(gatewayUrl, postData.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * True for the gateway's end pages; the server may add a query string to them.
     */
    boolean isEndUrl(String url) {
        if (url == null) {
            return false;
        }
        // A prefix match: a redirect URL ending in "/done" also matches the same URL followed by
        // "?order=5". An end URL that fails JBLUtils.isValidString is skipped.
        return (JBLUtils.isValidString(redirectUrl) && url.startsWith(redirectUrl))
                || (JBLUtils.isValidString(cancelUrl) && url.startsWith(cancelUrl));
    }

    /**
     * Reads the order status from the end page's text: "success" only when the page names
     * Success, anything else (Failure, Aborted, Invalid or no status at all) is unpaid.
     */
    static String orderStatusFromPage(String pageText) {
        if (pageText == null) {
            return "failure";
        }
        Matcher matcher = ORDER_STATUS_PATTERN.matcher(pageText);
        if (!matcher.find()) {
            return "failure";
        }
        // Lower-cased so callers compare against fixed words; a page reading "Order Status:
        // Aborted" gives "aborted". Only the first status word on the page counts.
        return matcher.group(1).toLowerCase();
    }

    /**
     * Leaves the outcome for DynamicPaymentFragment.onResume: "success" goes on to the final
     * payment, any other value is shown as a decline.
     */
    void endTransaction(String status) {
        // Several callbacks can report an end for the same payment, so only the first status is
        // kept.
        if (transactionEnded) {
            return;
        }
        transactionEnded = true;
        Timber.v("Payment gateway transaction ended with %s", status);
        // A static field, so the fragment can read the status after this activity has finished.
        DynamicPaymentFragment.paymentGatewayTransactionStatus = status;
        finish();
    }

    private class GatewayWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Guards against the field being null, as it is before bind or after unbind.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // Pages on the way to the end page, and any page after an outcome is stored, are
            // ignored.
            if (!isEndUrl(url) || transactionEnded) {
                return;
            }
            // A cancel page of its own needs no reading: the user cancelled.
            if (JBLUtils.isValidString(cancelUrl) && !cancelUrl.equals(redirectUrl) && url.startsWith(cancelUrl)) {
                endTransaction("aborted");
                return;
            }
            // The script returns the body's visible text, or an empty string when there is no body
            // yet; the result arrives later in the callback below.
            view.evaluateJavascript("(function(){return document.body ? document.body.innerText : '';})()",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // The value comes JSON-encoded, e.g. "\"Order Status: Aborted\"", or
                            // "null".
                            String pageText = null;
                            try {
                                // Decoding "null" gives null, which orderStatusFromPage turns into
                                // "failure"; a decode error leaves pageText null with the same
                                // result.
                                pageText = new Gson().fromJson(value, String.class);
                            } catch (Exception e) {
                                Timber.e(e, "Unable to read gateway response page");
                            }
                            endTransaction(orderStatusFromPage(pageText));
                        }
                    });
        }

        /**
         * Called for the main page only: the gateway did not answer, so nothing was paid.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Timber.e("Payment gateway page failed: %d %s %s", errorCode, description, failingUrl);
            endTransaction("failure");
        }
    }
}
