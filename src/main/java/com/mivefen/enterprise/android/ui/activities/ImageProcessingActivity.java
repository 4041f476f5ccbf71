/*
 * Shows the image given by the "uriToCrop" intent extra in a crop view. When the user confirms, it
 * crops the image to at most 350 by 350 pixels and writes it as a PNG to
 * ProfileFragmentNew.croppedImageFilePath. It then sets ProfileFragmentNew.imageCropped and
 * finishes. Cancel, or a missing URI, finishes without writing anything. The layout's ProgressBar
 * is shown while the crop and save run and is hidden again after a successful save or an
 * exception.
 */
package com.mivefen.enterprise.android.ui.activities;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ui.dialogs.SpinkitProgressDialog;
import com.mivefen.enterprise.android.ui.fragments.ProfileFragmentNew;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * @class ImageProcessingActivity
 * @brief Crops the passed image and saves it as the profile picture file
 */

public class ImageProcessingActivity extends JBLBaseActivity {

    @Bind(R.id.cropImageView)
    CropImageView cropImageView;

    @Bind(R.id.tv_cancel)
    TextView tvCancel;

    @Bind(R.id.tv_setPic)
    TextView tvSetPic;

    @Bind(R.id.ll_buttonPanel)
    LinearLayout llButtonPanel;

    @Bind(R.id.imageCropLoader)
    ProgressBar imageCropLoader;
    /**
     * Stays null when the intent lacks the extra, which makes onCreate finish the activity.
     */
    Uri uriToCrop = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_cropper_dialog);
        // Must follow setContentView so the binder can find the views in the inflated layout.
        ButterKnife.bind(this);

        progressDialogLoading = new SpinkitProgressDialog();
        progressDialogLoading.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        try {
            Intent intent = getIntent();
            if (intent != null) {
                uriToCrop = intent.getParcelableExtra("uriToCrop");
            }
            if (uriToCrop != null) {

                // Loads asynchronously, so the image may not be in the view yet when onCreate
                // returns.
                cropImageView.setImageUriAsync(uriToCrop);
            } else {
                finish();
            }
        } catch (Exception e) {
            Timber.e("Error while cropping image", e);
        }
    }

    @OnClick(R.id.tv_setPic)
    public void setPicClicked() {

        try {
            // Disabling the button and hiding the panel stop a second tap from starting another
            // crop while this one is pending.
            tvSetPic.setEnabled(false);
            llButtonPanel.setVisibility(View.GONE);
            showProgressDialog();
            // The Handler is on the main looper, since this runs from a click, so the crop and
            // save run on the UI thread 500 ms later, after the loader has been made visible.
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // RESIZE_INSIDE scales down to fit 350x350 and keeps the aspect ratio. A
                    // 1000x700 crop comes back as 350x245, and a crop already within the bounds
                    // keeps its size.
                    Bitmap cropped = cropImageView.getCroppedImage(
                            350,
                            350,
                            CropImageView.RequestSizeOptions.RESIZE_INSIDE);

                    saveBitmapAsFile(cropped);
                }
            }, 500);

        } catch (Exception e) {
            Timber.e("Unable to set Pic", e);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void cancelPicClicked() {
        finish();
    }

    public void saveBitmapAsFile(Bitmap imageBitmap) {
        // Returning here leaves the loader shown and the button panel hidden.
        if (imageBitmap == null) {
            Timber.e("Unable to find cropped bitmap, returning");
            return;
        }
        FileOutputStream out = null;

        try {
            // Any earlier file is removed first so createNewFile can succeed. If createNewFile
            // still returns false, nothing is written and the method returns with the loader
            // visible.
            if (ProfileFragmentNew.croppedImageFilePath.exists()) {
                ProfileFragmentNew.croppedImageFilePath.delete();
            }
            if (!ProfileFragmentNew.croppedImageFilePath.createNewFile()) {
                return;
            }
            out = new FileOutputStream(ProfileFragmentNew.croppedImageFilePath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // Set only after compress has written to the stream.
            ProfileFragmentNew.imageCropped = true;
            closeLoadingDialog();
            // finish() only asks for the activity to close, so the finally block below still
            // flushes and closes the stream.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            // On error the loader is hidden, but the button panel stays hidden and the set button
            // stays disabled.
            closeLoadingDialog();
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    boolean isShowingProgressDialog;

    SpinkitProgressDialog progressDialogLoading;

    /**
     * Shows the inline ProgressBar from the layout, not progressDialogLoading.
     */
    public void showProgressDialog() {
        imageCropLoader.setVisibility(View.VISIBLE);
    }

    public void closeLoadingDialog() {
        // INVISIBLE keeps the bar's layout space, so the surrounding views do not shift.
        imageCropLoader.setVisibility(View.INVISIBLE);
    }
}
