/*
 * Lets the user pick an Aadhaar image from the camera or gallery and upload it to S3 under a
 * generated name. newInstance packs the popup data and profile bucket into arguments. onCreateView
 * binds views, hides the picker panel, restores a previously picked file and builds the upload
 * path. The camera icon and the re-upload link slide the picker up. Camera and gallery launch
 * EasyImage, whose result in onActivityResult sets file and shows the preview. onSubmit validates
 * that file is set and hands it to TransferUtility. The shared state is file, bucketName and
 * imageName, and the loading dialog stays open until upload progress reaches 100 or an error
 * occurs.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.AadhaarUpdatePopupData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import timber.log.Timber;

public class AadhaarUploadFragment extends JBLBaseFragment {

    @Bind(R.id.ivBigAadhaarIcon)
    ImageView ivBigAadhaarIcon;

    @Bind(R.id.tvUpdateAadhaarText)
    JBLTextView tvUpdateAadhaarText;

    @Bind(R.id.ivAadhaarBackgroundImage)
    ImageView ivAadhaarBackgroundImage;

    @Bind(R.id.ivAadhaarCameraIcon)
    ImageView ivAadhaarCameraIcon;

    @Bind(R.id.ivAadhaarCapturedImage)
    ImageView ivAadhaarCapturedImage;

    @Bind(R.id.tvAadhaarReuploadImage)
    JBLTextView tvAadhaarReuploadImage;

    @Bind(R.id.tvSubmitAadhaar)
    JBLTextView tvSubmitAadhaar;

    /**
     * The picked image. It stays null until a pick succeeds or a saved path is restored. Submit
     * only uploads when it is set.
     */
    private File file;

    @Bind(R.id.rl_aadhaar_parent)
    RelativeLayout rlAadhaarParent;

    @Bind(R.id.btnCamera)
    Button btnCamera;

    @Bind(R.id.btnGallery)
    Button btnGallery;

    @Bind(R.id.btnCancel)
    Button btnCancel;

    @Bind(R.id.cameraBottomLayout)
    LinearLayout cameraBottomLayout;

    @Bind(R.id.documentUploadError)
    TextView documentUploadError;

    /**
     * Built in animationView. animListener tells the two apart by reference, so these exact
     * instances must be the ones started.
     */
    private Animation showPicker, hidePicker;

    private static final String AADHAAR_KEY = "aadhaarUploadData";

    private AadhaarUpdatePopupData aadhaarUpdatePopupData;

    /**
     * Name of the most recent upload's object key; reset to null when the upload fails.
     */
    private String imageName;

    /**
     * Upload destination in the form "<profile bucket>/<upload dir>"; for example, bucket b and
     * directory d give "b/d". It is set only when arguments are present.
     */
    private String bucketName;
    private TransferUtility transferUtility;

    /**
     * The popup data travels as a Parcelable under AADHAAR_KEY, and the launch data's bucket under
     * BucketName; onCreateView reads both back from there.
     */
    public static AadhaarUploadFragment newInstance(AadhaarUpdatePopupData aadhaarUpdatePopupData) {
        Bundle args = new Bundle();
        AadhaarUploadFragment aadhaarUploadFragment = new AadhaarUploadFragment();
        args.putParcelable(AADHAAR_KEY, aadhaarUpdatePopupData);
        args.putString("BucketName", App.appData().getProfileBucketName());
        aadhaarUploadFragment.setArguments(args);
        return aadhaarUploadFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aadhar_upload, container, false);
        ButterKnife.bind(this, view);
        // Fetched before any upload can happen; transferImageUsingAWS uses this instance.
        transferUtility = JBLUtils.getTransferUtility(getContext());
        // Must run after ButterKnife.bind, because it animates cameraBottomLayout.
        animationView();
        // Restores the file picked before a configuration change from the path onSaveInstanceState
        // stored under "file". Only the preview image is reloaded here.
        if (savedInstanceState != null) {
            String filepath = savedInstanceState.getString("file", null);
            if(filepath != null) {
                file = new File(filepath);
                loadImage(file.getAbsolutePath(), ivAadhaarCapturedImage);
            }
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            aadhaarUpdatePopupData = bundle.getParcelable(AADHAAR_KEY);
            loadImage(aadhaarUpdatePopupData.getAadhaarImageUrl(),ivBigAadhaarIcon);
            tvUpdateAadhaarText.setText(aadhaarUpdatePopupData.getAadhaarLargeText());
            // Joins the bucket passed by newInstance with the popup's upload directory, so uploads
            // land in that subfolder.
            bucketName = bundle.getString("BucketName") + "/" + aadhaarUpdatePopupData.getAadhaarUploadDir();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound views; upload callbacks that arrive later see tvSubmitAadhaar as null
        // and skip UI updates.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is saved, because File is not stored in the Bundle; nothing is written
        // when no image was picked.
        if(file != null) {
            outState.putString("file", file.getAbsolutePath());
        }

    }

    /**
     * A zero-duration alpha animation with fillAfter makes the picker panel transparent at once,
     * so it starts out hidden until showPicker runs. The slide animations are loaded once and
     * share animListener, which drives the panel's visibility.
     */
    private void animationView() {
        hideKeyboard();
        AlphaAnimation alpha = new AlphaAnimation(1F, 0F);
        alpha.setDuration(0); // Make animation instant
        alpha.setFillAfter(true); // Tell it to persist after the animation
        showPicker = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        hidePicker = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        showPicker.setAnimationListener(animListener);
        hidePicker.setAnimationListener(animListener);
        Timber.d("animationView cameraBottomLayout = " + cameraBottomLayout + " showPicker = " + showPicker);
        cameraBottomLayout.startAnimation(alpha);

    }

    /**
     * The camera icon and the re-upload link both just slide the picker panel up; the actual
     * source choice happens in the panel's buttons.
     */
    @OnClick(R.id.ivAadhaarCameraIcon)
    public void onCameraClick() {
        Timber.d("onCameraClick cameraBottomLayout = " + cameraBottomLayout + " showPicker = " + showPicker);
        cameraBottomLayout.startAnimation(showPicker);
    }

    @OnClick(R.id.tvAadhaarReuploadImage)
    public void onReupload() {
        cameraBottomLayout.startAnimation(showPicker);
    }

    @OnClick(R.id.btnCamera)
    public void onCamera() {
        // Hides the panel only when it is showing, so hidePicker is not replayed on an already
        // gone panel, then starts the camera through EasyImage; the result comes back in
        // onActivityResult.
        if(cameraBottomLayout.getVisibility() == View.VISIBLE) {
            cameraBottomLayout.startAnimation(hidePicker);
        }
        EasyImage.openCamera(this, 7459);
    }

    @OnClick(R.id.btnGallery)
    public void onGallery() {
        // Same as onCamera, but opens the gallery picker instead.
        if(cameraBottomLayout.getVisibility() == View.VISIBLE) {
            cameraBottomLayout.startAnimation(hidePicker);
        }
        EasyImage.openGallery(this, 7460);
    }

    @OnClick(R.id.btnCancel)
    public void onCancel() {
        if(cameraBottomLayout.getVisibility() == View.VISIBLE) {
            cameraBottomLayout.startAnimation(hidePicker);
        }
    }

    /**
     * When no file is set, uploadValidation marks the image area red and shows the error text, and
     * nothing is uploaded.
     */
    @OnClick(R.id.tvSubmitAadhaar)
    public void onSubmit() {
        if (uploadValidation() && file != null) {
            imageName = getImageName();
            transferImageUsingAWS(imageName);
        }
    }
    /**
     * The result equals docEmptyValidation's result; the flag is logged before returning.
     */
    private boolean uploadValidation() {
        boolean validateFlag = true;
        if (!docEmptyValidation()){
            validateFlag = false;
        }
        Timber.d("Validate Flag = " + validateFlag);
        return validateFlag;
    }

    /**
     * Returns whether a file is set, and also updates the UI: a red border and visible error text
     * when it is missing, a black border with the error hidden when it is present. onImagePicked
     * calls it to clear a prior error.
     */
    private boolean docEmptyValidation(){
        boolean valid = false;
        if (file == null) {
            ivAadhaarBackgroundImage.setBackgroundResource(R.drawable.border_all_red);
            documentUploadError.setText(getString(R.string.aadhaar_please_upload_image));
            documentUploadError.setTypeface(App.appData().getTypeface100());
            documentUploadError.setVisibility(View.VISIBLE);
        } else {
            ivAadhaarBackgroundImage.setBackgroundResource(R.drawable.border_all_black);
            documentUploadError.setVisibility(View.GONE);
            valid = true;
        }
        return valid;
    }

    /**
     * Builds the object key by MD5-hashing a UUID from App data and appending ".jpg".
     */
    public String getImageName(){
        String tempImageName = App.appData().generateUUID();
        String md5ImageName = JBLUtils.getMd5Hash(tempImageName);
        String finalImageName = md5ImageName+".jpg";
        return finalImageName;
    }

    /**
     * The loading dialog is shown only after the file and bucket checks pass, so the early exits
     * leave no dialog open. The listener closes the dialog either on full progress or on error.
     */
    public void transferImageUsingAWS(final String imageNameOnBucket) {
        if(file == null) {
            Timber.v("file is null");
        } else if (!JBLUtils.isValidString(bucketName)) {
            Timber.v("bucket name is null");
        } else {
            showLoadingDialog();
            TransferObserver transferObserver = transferUtility.upload(bucketName, imageNameOnBucket,
                    file);
            transferObserver.setTransferListener(new TransferListener() {
                // Guards against closing the dialog more than once if progress reports completion
                // repeatedly.
                boolean eventFired = false;
                @Override
                public void onStateChanged(int id, TransferState state) {
                }
                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // bytesCurrent / bytesTotal is long division, so it is 0 until the transfer
                    // completes. For example, 500/1000 gives 0 and 1000/1000 gives 1, which is
                    // then multiplied to 100.
                    int percentage = (int) (bytesCurrent / bytesTotal * 100);
                    if (percentage == 100 && !eventFired) {
                        eventFired = true;
                        closeLoadingDialog();
                    }
                }
                @Override
                public void onError(int id, Exception ex) {
                    // The dialog is closed whether or not the view is still there. The button text
                    // and toast are only touched while the view is still bound.
                    closeLoadingDialog();
                    imageName = null;
                    if (tvSubmitAadhaar != null) {
                        tvSubmitAadhaar.setText(R.string.SUBMIT);
                        JBLUtils.showCustomToastMessage(getContext(), getView(), "Image failed to uploaded", "L");
                    }
                }
            });
        }
    }

    /**
     * Used both for remote URLs and for local file URIs. An empty URI shows the certificate icon.
     */
    public void loadImage(String imageUrl, ImageView view) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_certificate)
                .build();
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Evicts any cached copy under this URL from memory and disk, so a re-picked image at the
        // same path is reloaded instead of served stale.
        imageLoader.getMemoryCache().remove(imageUrl);
        imageLoader.getDiskCache().remove(imageUrl);
        Timber.v("Loading URL:%s", imageUrl);
        imageLoader.displayImage(imageUrl, view, options);
    }

    /**
     * Sets the panel's visibility at both the start and the end of each slide, keyed on which
     * animation ran. The VISIBLE checks in onCamera, onGallery and onCancel depend on this.
     */
    private Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (animation == showPicker) {
                cameraBottomLayout.setVisibility(View.VISIBLE);
            }
            if (animation == hidePicker) {
                cameraBottomLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation == showPicker) {
                cameraBottomLayout.setVisibility(View.VISIBLE);
            }
            if (animation == hidePicker) {
                cameraBottomLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Hands every activity result to EasyImage, which answers through the callback below with
     * either a file or an error.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(),
                new DefaultCallback() {
                    @Override
                    public void onImagePickerError(final Exception e, final EasyImage.ImageSource
                            source, final int type) {
                        Timber.e(e, "Error loading image from Source:%s", source);
                        JBLUtils.showToastMessage(getContext(), "Error acquiring image, please " +
                                "try again", "S");
                    }

                    @Override
                    public void onImagePicked(final File imageFile, final EasyImage.ImageSource
                            source, final int type) {

                        // A null file is treated the same as a picker error: it is logged and the
                        // user gets a toast.
                        if (imageFile == null) {
                            Timber.e("Could not get valid image File from EasyImage");
                            JBLUtils.showToastMessage(getContext(), "Error acquiring image, please" +
                                    " try again", "S");

                        } else {
                            Uri fileUri = Uri.fromFile(imageFile);
                            // Stored first, so the docEmptyValidation call below sees a file and
                            // clears any earlier error state.
                            file = imageFile;
                            loadImage(fileUri.toString(), ivAadhaarCapturedImage);
                            // Hides the placeholder background and camera icon, and shows the
                            // preview along with the re-upload link, which reopens the picker.
                            ivAadhaarBackgroundImage.setVisibility(View.INVISIBLE);
                            ivAadhaarCameraIcon.setVisibility(View.INVISIBLE);
                            ivAadhaarCapturedImage.setVisibility(View.VISIBLE);
                            tvAadhaarReuploadImage.setVisibility(View.VISIBLE);
                            docEmptyValidation();
                        }
                    }

                });
    }


}
