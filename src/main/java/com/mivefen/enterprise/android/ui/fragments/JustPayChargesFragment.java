/*
 * Downloads an HTML page from an S3 bucket into a "MiveFen" folder on external storage, then shows
 * it in a web view once the transfer reports full progress. The app's stored JustPay status data
 * supplies the page name and the bucket. onCreateView builds the target file, checks that it stays
 * inside that folder and starts getFileFromBucket, whose listener loads the page and closes the
 * loading dialog. The file field carries the target path from onCreateView to the download. An OK
 * button pops the back stack, and a flag set in newInstance shows or hides it.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Shows the JustPay rent HTML in a WebView after downloading it from an S3 bucket into the
 * external "MiveFen" folder. The OK button pops the back stack.
 */
public class JustPayChargesFragment extends JBLBaseFragment {

    @Bind(R.id.wv_messageToShow)
    WebView wv_messageToShow;
    /**
     * Set by newInstance and read in onCreateView. Because it is static, one value is shared by
     * every instance, and the latest newInstance call decides what each view shows.
     */
    static int showOk;
    /**
     * Download target, set in onCreateView before getFileFromBucket reads it, and null until then.
     */
    File file = null;
    private TransferUtility transferUtility;
    @Bind(R.id.tv_ok)
    TextView tv_ok;

    public static JustPayChargesFragment newInstance(int showOkButton) {
        Bundle args = new Bundle();
        // The flag goes into the static field, and args is left empty.
        showOk = showOkButton;
        JustPayChargesFragment fragment = new JustPayChargesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.suvidha_know_more_dialog, container, false);
        ButterKnife.bind(this, view);
        transferUtility = JBLUtils.getTransferUtility(getContext());
        File folderPath = new File(Environment.getExternalStorageDirectory().getPath() , "MiveFen");
        // Creates the folder on first use. mkdir makes only this last level, so the external
        // storage root must already exist.
        if (!folderPath.exists()) {
            folderPath.mkdir();
        }
        String rentHtmlName = App.appData().getSuvidhaStatusDataResponse().getJustpay_rent_html();
        file = new File( folderPath.getAbsolutePath().toString() + "/" + rentHtmlName);
        // Rejects a name such as "../x.html" whose canonical path leaves the folder, so the name
        // in the status data can only write under MiveFen. When it is rejected, nothing is
        // downloaded and the web view stays empty.
        if (isInsideFolder(folderPath, file)) {
            getFileFromBucket(rentHtmlName);
        } else {
            Timber.e("Rent html file name points outside the download folder, not downloading");
        }
        // Any value other than 0 or 1 keeps the visibility set in the layout.
        if (showOk == 0)
            tv_ok.setVisibility(View.GONE);
        else if (showOk == 1)
            tv_ok.setVisibility(View.VISIBLE);
        return view;
    }

    public void getFileFromBucket(String invoiceFileName) {
        String bucketName = App.appData().getSuvidhaStatusDataResponse().getJustpay_bucket_name();
        // Either invalid string returns before the loading dialog opens, so no dialog is left
        // showing.
        if (!JBLUtils.isValidString(bucketName)) {
            Timber.e("Bucket name is not valid, returning");
            return;
        }
        if (!JBLUtils.isValidString(invoiceFileName)) {
            Timber.e("Invoice file name is not valid, returning");
            return;
        }
        showLoadingDialog();
        // Local copy captured by the listener, so the page that loads is the same path the
        // download wrote to.
        File fullDownloadPath = file;
        String keyName = invoiceFileName;
        TransferObserver transferObserver = transferUtility.download(bucketName, keyName, fullDownloadPath);
        transferObserver.setTransferListener(new TransferListener() {
            // Stops a second full-progress callback from closing the dialog and loading the page
            // again.
            boolean eventFired = false;

            @Override
            public void onStateChanged(int id, TransferState state) {

            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                if (bytesTotal > 0) {
                    // Long division happens before the multiply, so the value stays 0 until
                    // bytesCurrent reaches bytesTotal. For example, 512 of 1024 gives 0 * 100 = 0,
                    // while 1024 of 1024 gives 100. Only a finished transfer triggers the load.
                    int percentage = (int) (bytesCurrent / bytesTotal * 100);
                    if (percentage == 100 && !eventFired) {
                        eventFired = true;
                        closeLoadingDialog();
                        // The view can be gone by the time the callback arrives. The dialog is
                        // still closed, but the page is not loaded.
                        if (getView() != null) {
                            WebSettings webSettings = wv_messageToShow.getSettings();
                            webSettings.setLoadsImagesAutomatically(true);
                            webSettings.setSupportZoom(false);
                            webSettings.setBuiltInZoomControls(false);
                            // Fully transparent, so the layout's background shows through the
                            // page.
                            wv_messageToShow.setBackgroundColor(0x00000000);
                            wv_messageToShow.getSettings().setJavaScriptEnabled(true);
                            // Opens the downloaded copy by file URL, with JavaScript enabled just
                            // above.
                            wv_messageToShow.loadUrl("file:///" + fullDownloadPath.getAbsolutePath());
                        }
                    }
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                // Closes the dialog so a failed transfer does not leave it on screen. The web view
                // stays empty.
                closeLoadingDialog();
                Timber.v("Error while downloading......");
            }
        });
    }


    @OnClick(R.id.tv_ok)
    public void okClicked() {
        popBackStack();
    }

    /**
     * True only when candidate's canonical path lies below folder. Canonical paths resolve ".",
     * ".." and symbolic links. The trailing separator stops a sibling such as "MiveFenX" from
     * passing as "MiveFen". The folder itself does not match, and an IOException counts as
     * outside.
     */
    private static boolean isInsideFolder(File folder, File candidate) {
        try {
            String basePath = folder.getCanonicalPath() + File.separator;
            return candidate.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }


}
