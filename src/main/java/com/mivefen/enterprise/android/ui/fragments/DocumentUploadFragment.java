/*
 * Lets a user attach up to two photos of a business document or a shop front, enter a document
 * number and an optional expiry date, and submit. Images come in through EasyImage into one of two
 * slots chosen by ImageShowFlag and are kept as local files. On submit they are uploaded one after
 * another to an S3 bucket under freshly hashed names. When each transfer's progress reaches 100,
 * it posts a StatusTokenGenerated event; onEvent uses that event to start the next transfer or,
 * once none remain, to call the app server with the image names. Transfer progress sets the width
 * of submit_view as a progress bar, and each failure path clears the tokens and that bar so a
 * later submit starts afresh.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.network.HttpClient;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.request.DocumentDataToBeSent;
import com.mivefen.enterprise.android.webservice.response.DocumentDataReceived;
import com.mivefen.enterprise.android.webservice.response.RetailerDocumentListResponse;
import com.mivefen.enterprise.android.webservice.response.ShopImageDataToBeSent;
import com.mivefen.enterprise.android.webservice.response.ShopImageUploadDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The bound view fields exist only between ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView. Asynchronous callbacks therefore check getView before using them.
 */
public class DocumentUploadFragment extends JBLEventRegisteredFragment {

    @Bind(R.id.cameraBottomLayout) LinearLayout layoutActionSheet;
    @Bind(R.id.linear_mobile) LinearLayout linear_mobile;
    @Bind(R.id.linear_img1) LinearLayout linear_img1;
    @Bind(R.id.iv_img_one) ImageView iv_one;
    @Bind(R.id.iv_img_two) ImageView iv_two;
    @Bind(R.id.docscreen1) ImageView docscreen1;
    @Bind(R.id.docscreen2) ImageView docscreen2;


    @Bind(R.id.reload1) ImageView reload1;
    @Bind(R.id.reload2) ImageView reload2;
    @Bind(R.id.cross1) ImageView cross1;
    @Bind(R.id.cross2) ImageView cross2;
    @Bind(R.id.et_company_name) EditText et_company_name;
    @Bind(R.id.tv_documentName) TextView tv_documentName;
    @Bind(R.id.tv_doc_show) TextView tv_doc_show;
    @Bind(R.id.submit_view) TextView submit_view;
    @Bind(R.id.tv_Submit) TextView tv_Submit;
    @Bind(R.id.upload) TextView upload;
    @Bind(R.id.linear_main) LinearLayout layout_main;
    @Bind(R.id.docExpiryBlock) LinearLayout docExpiryBlock;
    @Bind(R.id.etExpiryDate) EditText etExpiryDate;
    @Bind(R.id.llInsideDocExpiry) LinearLayout llInsideDocExpiry;
    @Bind(R.id.documentNameError) TextView  documentNameError;
    @Bind(R.id.documentExpiryError) TextView documentExpiryError;
    @Bind(R.id.documentUploadError) TextView documentUploadError;

    @Bind(R.id.btnCamera) Button btnCamera;
    @Bind(R.id.btnGallery) Button btnGallery;
    @Bind(R.id.btnCancel) Button btnCancel;

    @Bind(R.id.rl_1stPlaceHolder) RelativeLayout rl1stPlaceHolder;
    @Bind(R.id.rl_2ndPlaceHolder) RelativeLayout rl2ndPlaceHolder;
    @Bind(R.id.ll_2ndImageContainer) LinearLayout ll_2ndImageContainer;

    /**
     * Destination slot for the next picked image: 1 means the first image view, and any other
     * value, including the default 0, means the second. It is saved and restored across
     * recreation.
     */
    int ImageShowFlag = 0;
    int ImageDeleteFlag =0;
    int DocumentType =0;
    String DocumentName =null;
    int hasExpiry =0;
    String BASelected = "";
    String imageid="";
    /**
     * Overwritten from the arguments with a fallback of 2. A value below 2 hides the second image
     * container.
     */
    int numberOfImages = 2;
    HttpClient httpClient;
    /**
     * Local files currently attached to each slot, where null means empty. They decide which
     * transfers run and whether image validation passes.
     */
    File filePath1,filePath2;
    /**
     * Object names on the bucket for each image. Each is assigned just before its transfer starts
     * and sent to the server afterwards. Every failure path resets both to null, so the next
     * submit uploads under new names.
     */
    String ImageUploadToken1 = null,ImageUploadToken2 = null;
    AppData appData = App.appData();
    private DatePickerDialog dpdExpiryDate;
    /**
     * Used both to display the chosen expiry date and to parse it back when the request is built,
     * so the two must keep the same pattern.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * After a successful document upload, this flag decides whether the result is handed to app
     * data or the fragment simply pops itself.
     */
    boolean isAgeOfBussinessVisible=false;
    boolean isShopImageCapture=false;
    String bucketName;
    private Animation showPicker, hidePicker;
    private TransferUtility transferUtility;

    /**
     * Both the ticker and the search bar are shown only once the global app data reports the user
     * as verified.
     */
    @Override
    public boolean showTicker()
    {
        AppData appData = App.appData();
        return appData.isRatVerified();
    }

    @Override
    public boolean showSearchBar()
    {
        AppData appData = App.appData();
        return appData.isRatVerified();
    }

    /**
     * Visibility is set at both the start and the end of each slide. The sheet is therefore
     * visible throughout slide-up and becomes GONE as soon as slide-down starts.
     */
    private Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (animation == showPicker) {
                layoutActionSheet.setVisibility(View.VISIBLE);
            }
            if (animation == hidePicker) {
                layoutActionSheet.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation == showPicker) {
                layoutActionSheet.setVisibility(View.VISIBLE);
            }
            if (animation == hidePicker) {
                layoutActionSheet.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Copies the document metadata into the arguments; the document's image cap becomes
     * numberOfImages. No shopImageCapture key is set, so readFragmentArguments reads it as false
     * and takes the document flow.
     */
    public static DocumentUploadFragment newInstance(RetailerDocumentListResponse.RetailerDoc doc,
                                                     String BASelected,boolean isAgeOfBussinessVisible, String bucketName){
        Bundle args = new Bundle();
        args.putInt("Document_Type", doc.getDoc_type_id());
        args.putString("Document_Name", doc.getDoc_name());
        args.putInt("has_expiry", doc.getHas_expiry());
        args.putString("BASelected",BASelected);
        args.putBoolean("isAgeOfBussinessVisible",isAgeOfBussinessVisible);
        args.putString("BucketName", bucketName);
        args.putString("documentTitle", doc.getDoc_title());
        args.putString("documentHint", doc.getPlaceholder_text());
        args.putString("documentUploadInstruction", doc.getDoc_upload_text());
        args.putInt("numberOfImages",doc.getImage_cap());
        DocumentUploadFragment fragment = new DocumentUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the shop-photo variant. It uses a fixed document name, no expiry and no title, hint,
     * instruction or image-count keys, so readFragmentArguments falls back to 2 images.
     */
    public static DocumentUploadFragment newInstance(String BASelected,boolean isAgeOfBussinessVisible, String bucketName){
        Bundle args = new Bundle();
        args.putBoolean("shopImageCapture", true);
        args.putInt("Document_Type", 0);
        args.putString("Document_Name", "Take Shop Photo");
        args.putInt("has_expiry", 0);
        args.putString("BASelected",BASelected);
        args.putBoolean("isAgeOfBussinessVisible",isAgeOfBussinessVisible);
        args.putString("BucketName", bucketName);
        DocumentUploadFragment fragment = new DocumentUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves the slot flag and the absolute paths of attached images. A recreated fragment can then
     * reshow the previews and route a still-pending picker result to the right slot. Tokens and
     * typed text are not saved here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("ImageShowFlag", ImageShowFlag);
        if(filePath1 != null) {
            outState.putString("filePath1", filePath1.getAbsolutePath());
        }
        if(filePath2 != null) {
            outState.putString("filePath2", filePath2.getAbsolutePath());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.document_upload, container, false);
        // Binding must come first, because every following step touches bound views.
        ButterKnife.bind(this, view);

        //Transfer Utility for Amazon
        transferUtility = JBLUtils.getTransferUtility(getContext());

        setFont();
        // animationView must run before any show or hide, since it creates showPicker and
        // hidePicker.
        animationView();

        // Sets hasExpiry and numberOfImages, which are used further down in this method.
        readFragmentArguments();

        // Any touch on the main layout hides the keyboard. Returning true consumes the touch.
        layout_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                return true;
            }
        });


        // On DONE, runs number validation and returns false so the default DONE handling still
        // happens. Every other editor action returns true and is consumed.
        et_company_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                boolean handled = true;
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    documentNumberEmptyValidation();
                    handled = false;
                }
                return handled;
            }
        });

        if(savedInstanceState != null)
        {
            // A missing saved flag restores as 0, which onImagePicked treats as slot two.
            ImageShowFlag = savedInstanceState.getInt("ImageShowFlag", 0);
            String sFPath1 = savedInstanceState.getString("filePath1", null);
            if(sFPath1 != null)
            {
                filePath1 = new File(sFPath1);
                loadImage(Uri.fromFile(filePath1).toString(), iv_one);
            }
            String sFPath2 = savedInstanceState.getString("filePath2", null);
            if(sFPath2 != null)
            {
                filePath2 = new File(sFPath2);
                loadImage(Uri.fromFile(filePath2).toString(), iv_two);
            }
        }

        // Reads the business-age flag and the bucket name. Both transfer methods return without
        // uploading when the bucket name is blank.
        Bundle bundle = getArguments();
        if(bundle!=null){
            isAgeOfBussinessVisible = bundle.getBoolean("isAgeOfBussinessVisible");
            bucketName = bundle.getString("BucketName");
        }

        dateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        // TYPE_NULL keeps the soft keyboard away from the expiry field, so a date can only arrive
        // through the picker.
        etExpiryDate.setInputType(InputType.TYPE_NULL);
        // The expiry block is shown only when hasExpiry is exactly 1, the same test
        // expiryDateEmptyValidation uses.
        if(hasExpiry==1){
            docExpiryBlock.setVisibility(View.VISIBLE);
        }else{
            docExpiryBlock.setVisibility(View.GONE);
        }

        return view;
    }

    private void readFragmentArguments(){

        // Read without a null check; both newInstance factories always set arguments.
        Bundle bundle = getArguments();


        isShopImageCapture = bundle.getBoolean("shopImageCapture");
        DocumentType = bundle.getInt("Document_Type");
        DocumentName = bundle.getString("Document_Name");
        hasExpiry = bundle.getInt("has_expiry");
        BASelected = bundle.getString("BASelected");
        numberOfImages = bundle.getInt("numberOfImages",2);

        // The shop flow hides the document-number row and uses shop backgrounds. Because
        // fieldsvalidation skips the number and expiry checks in this flow, only an image is
        // required.
        if(isShopImageCapture){
            tv_documentName.setText(DocumentName);
            tv_doc_show.setText("Please take a photo of your Shop from outside");
            rl1stPlaceHolder.setBackgroundResource(R.drawable.shop_photo_bg);
            rl2ndPlaceHolder.setBackgroundResource(R.drawable.shop_photo_bg);
            linear_mobile.setVisibility(View.GONE);
        }else {
            // The document flow takes its title, hint and instruction from the arguments, falling
            // back to empty text when a key is absent.
            tv_documentName.setText(bundle.getString("documentTitle",""));
            et_company_name.setHint(bundle.getString("documentHint",""));
            tv_doc_show.setText(bundle.getString("documentUploadInstruction",""));
        }

        // INVISIBLE keeps the container's space so the layout does not shift. An invisible view
        // receives no taps, so filePath2 cannot be filled.
        if(numberOfImages<2){
            ll_2ndImageContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void animationView(){



        hideKeyboard();
        // A zero-duration fade from 1 to 0 with fillAfter makes the sheet transparent immediately.
        // It stays that way until a later animation on the same view replaces it.
        AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
        alpha.setDuration(0);
        alpha.setFillAfter(true);
        layoutActionSheet.startAnimation(alpha);

        showPicker = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        hidePicker = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        // Both slides share animListener, which compares the animation instance to decide which
        // visibility to apply.
        showPicker.setAnimationListener(animListener);
        hidePicker.setAnimationListener(animListener);
    }

    public void setFont() {
        et_company_name.setTypeface(appData.getTypeface300());
        etExpiryDate.setTypeface(appData.getTypeface300());
        btnCamera.setTypeface(appData.getTypeface500());
        btnCancel.setTypeface(appData.getTypeface500());
        btnGallery.setTypeface(appData.getTypeface500());
    }

    /**
     * Validation runs only when the length becomes exactly 1, so the error disappears on the first
     * character. For example, typing "A" hides the message, typing "AB" does not re-run it, and
     * clearing the field back to empty does not show it again.
     */
    @OnTextChanged(R.id.et_company_name)
    public void documentNumberChanged(CharSequence text) {
        if (text.length() == 1) {
           documentNumberEmptyValidation();
        }

    }

    @OnTouch(R.id.etExpiryDate)
    public boolean birthdate(View v, MotionEvent event)
    {

        final int action = event.getAction();

        // Masking with ACTION_MASK strips the pointer-index bits. Only a first-finger ACTION_DOWN
        // opens the date picker, and every event is reported as consumed.
        switch(action & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                getExpiryDate();
                break;
        }

        return true;
    }


    @OnClick(R.id.iv_img_one)
    public void uploadfirstImage()
    {
        // Slot 1 becomes the destination for the image returned to onActivityResult. The sheet is
        // toggled, so a second tap on the slot closes it.
        ImageShowFlag = 1;
        if(iv_one.getTag()!=null) {
            imageid = iv_one.getTag().toString();
        }
        upload_image();
        hideKeyboard();
    }

    @OnClick(R.id.cross1)
    public void deleteFirstImage()
    {
        // Clearing filePath1 removes the first image from validation and from the next submit. The
        // reload and cross icons are hidden, while docscreen1 keeps its current visibility.
        ImageDeleteFlag =1;
        iv_one.setImageDrawable(null);
        filePath1 = null;
        reload1.setVisibility(View.GONE);
        cross1.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_img_two)
    public void uploadFirstImage()
    {

        // Same as the first slot, but routes the picked image to slot 2.
        ImageShowFlag = 2;
        if(iv_two.getTag()!=null) {
            imageid = iv_two.getTag().toString();
        }
        upload_image();
        hideKeyboard();
    }

    @OnClick(R.id.cross2)
    public void deleteSecondImage()
    {
        // Clears the second slot only. If filePath1 is also null, the next validation shows the
        // upload error.
        ImageDeleteFlag =2;
        iv_two.setImageDrawable(null);
        filePath2 = null;
        reload2.setVisibility(View.GONE);
        cross2.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnCamera)
    public void onCamera()
    {
        // The sheet slides away before the camera opens. The captured image arrives through
        // onActivityResult into the slot chosen earlier.
        if (layoutActionSheet.getVisibility() == View.VISIBLE) {
            layoutActionSheet.startAnimation(hidePicker);
        }
        EasyImage.openCamera(this, 7459);
    }

    @OnClick(R.id.btnGallery)
    public void onGallery()
    {
        // Same as the camera handler, but opens the gallery instead.
        if (layoutActionSheet.getVisibility() == View.VISIBLE) {
            layoutActionSheet.startAnimation(hidePicker);
        }
        EasyImage.openGallery(this, 7460);
    }

    @OnClick(R.id.btnCancel)
    public void onCancel()
    {
        // Only hides the sheet; no image source is opened.
        if (layoutActionSheet.getVisibility() == View.VISIBLE)
        {
            layoutActionSheet.startAnimation(hidePicker);
        }
    }

    @OnClick(R.id.tv_Submit)
    public void onSubmit()
    {
        //If All Fields are valid, submit the form to the server
        if(fieldsvalidation())
        {
            // Phase I: Upload image 1 followed by image 2 using AWS
            // Phase II: Upload Document using our server
            if(filePath1 != null)
            {
                // Only the first transfer starts here. With both files, image 1 goes first and
                // onEvent starts image 2. With only filePath2 set, image 2 is sent alone and
                // onEvent goes straight to the server call.
                ImageUploadToken1 = getImageName();
                transferImage1UsingAWS(ImageUploadToken1);
            }
            else if(filePath2 != null)
            {
                ImageUploadToken2 = getImageName();
                transferImage2UsingAWS(ImageUploadToken2);
            }
        }
    }

    public void uploadDocumentWebservice()
    {
        // Chooses the server endpoint by flow. It is called from onEvent once the needed transfers
        // have reported completion.
        if(isShopImageCapture)
        {
            callShopImageUpload();
        }
        else
        {
            callGetDoucumentWS();
        }
    }
    private void callGetDoucumentWS(){
        DocumentDataToBeSent dataToBeSent = new DocumentDataToBeSent();
        // The document type id is sent as its string form. Each image token is included only when
        // its transfer was started.
        dataToBeSent.setDocumentTypeName(String.valueOf(DocumentType));
        dataToBeSent.setDocumentTypeValue(et_company_name.getText().toString().trim());

        if(ImageUploadToken1 != null)
        {
            dataToBeSent.setDocumentImageToken1(ImageUploadToken1);
        }
        if(ImageUploadToken2 != null)
        {
            dataToBeSent.setDocumentImageToken2(ImageUploadToken2);
        }

        dataToBeSent.setBusinessAge(BASelected);
        try{
            // Re-formats the displayed date from day, short month name and year into two-digit
            // day, month and four-digit year joined by dashes. When no expiry was entered, parsing
            // throws, the error is logged and the expiry is left unset.
            Date tempDate =  dateFormatter.parse(etExpiryDate.getText().toString().trim());
            SimpleDateFormat tempDateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            dataToBeSent.setDocExpiryDate(tempDateFormatter.format(tempDate.getTime()));
        }catch(Exception e){
            Timber.e("Unable parse & set date of birth", e);
        }
        // Start time, used only to log how long the server call took.
        final Long tsLong = System.currentTimeMillis();

        RestClient.get().uploadDocument(dataToBeSent).enqueue(new JBLRetrofitCallback<DocumentDataReceived>() {
            @Override
            public void onResponse(Call<DocumentDataReceived> call, Response<DocumentDataReceived> response) {
                // The loading dialog is closed before any early return, so it never stays open.
                closeLoadingDialog();
                DocumentDataReceived documentDataReceived =  response.body();


                if(getView()==null){
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                if(documentDataReceived==null){
                    Timber.e("Document response is null, not going to anything");
                    return;
                }

                // A status other than 1 shows the server message and resets the tokens, the button
                // text and the progress bar, leaving the form ready to resubmit.
                if(documentDataReceived.getStatus()!=1){
                    Timber.e("Status is not 1, not going to do anything");
                    JBLUtils.showToastMessage(getContext(), documentDataReceived.getMessage(), "S");

                    ImageUploadToken1 = null;
                    ImageUploadToken2 = null;
                    tv_Submit.setText(R.string.SUBMIT);
                    // Setting the width to 0 collapses the progress overlay that progress widened
                    // during the transfers.
                    submit_view.getLayoutParams().width = 0;
                    upload.setVisibility(View.GONE);
                    return;
                }
                Long teLong = System.currentTimeMillis();
                Long timeTaken = teLong - tsLong;

                Timber.v("Time Taken For Document Upload In MilliSeconds : %d", timeTaken);
                Timber.v("Responce Step3 %s", documentDataReceived.toString());
                // With the business-age section visible, the result goes to app data; otherwise a
                // toast is shown and the fragment pops itself.
                if (isAgeOfBussinessVisible) {
                    App.appData().successfullDocumentUploaded(documentDataReceived);
                }else {
                    JBLUtils.showToastMessage(getContext(), documentDataReceived.getMessage(), "S");

                    popBackStack();
                }


            }

            @Override
            public void onFailure(Call<DocumentDataReceived> call, Throwable t) {
                // Tokens are cleared before the view check, so even when the view is gone the next
                // submit uses fresh names.
                super.onFailure(call, t);
                closeLoadingDialog();

                ImageUploadToken1 = null;
                ImageUploadToken2 = null;
                if(getView() == null){
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                tv_Submit.setText(R.string.SUBMIT);
                submit_view.getLayoutParams().width = 0;
                upload.setVisibility(View.GONE);
            }
        });
    }

    private void callShopImageUpload()
    {
        // Sends only the image tokens; the number and expiry fields do not apply in the shop flow.
        ShopImageDataToBeSent dataToBeSent = new ShopImageDataToBeSent();

        if(ImageUploadToken1 != null)
        {
            dataToBeSent.setShopImageToken1(ImageUploadToken1);
        }
        if(ImageUploadToken2 != null)
        {
            dataToBeSent.setShopImageToken2(ImageUploadToken2);
        }

        RestClient.get().uploadShopImage(dataToBeSent).enqueue(new JBLRetrofitCallback<ShopImageUploadDataResponse>() {
            @Override
            public void onResponse(Call<ShopImageUploadDataResponse> call, Response<ShopImageUploadDataResponse> response)
            {
                closeLoadingDialog();
                ShopImageUploadDataResponse dataReceived = response.body();
                if(getView() == null)
                {
                    Timber.e("View seems to have been destroyed, not doing anything");
                }
                else if(dataReceived == null)
                {
                    Timber.e("Image upload response is null, not going to anything");
                }
                else if(dataReceived.getStatus() != 1)
                {
                    Timber.e("Status is not 1, not going to do anything");
                    JBLUtils.showToastMessage(getContext(), dataReceived.getMessage(), "S");

                    ImageUploadToken1 = null;
                    ImageUploadToken2 = null;
                    tv_Submit.setText(R.string.SUBMIT);
                    submit_view.getLayoutParams().width = 0;
                    upload.setVisibility(View.GONE);
                }
                else
                {
                    // The returned status is compared case-insensitively against the two literals
                    // shown. Any other non-empty status is handed to app data, and an empty or
                    // invalid one only closes the dialog.
                    if(JBLUtils.isValidString(dataReceived.getRat_status()))
                    {
                        if(dataReceived.getRat_status().equalsIgnoreCase("UV"))
                        {
                            popBackStack();
                        }
                        else if(dataReceived.getRat_status().equalsIgnoreCase("VC"))
                        {
                            JBLUtils.showToastMessage(getContext(), dataReceived.getMessage(), "S");
                            goHome();
                        }
                        else
                        {
                            App.appData().successfullShopImageUploaded(dataReceived.getRat_status());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopImageUploadDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();

                ImageUploadToken1 = null;
                ImageUploadToken2 = null;
                if(getView() == null){
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                tv_Submit.setText(R.string.SUBMIT);
                submit_view.getLayoutParams().width = 0;
                upload.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.et_company_name)

    public void onclick()
    {
        // hidePicker starts even when the sheet is already hidden. animListener sets it GONE
        // either way.
        layoutActionSheet.startAnimation(hidePicker);
    }

    /***
     * This is generic code for all documents
     * Put the necessary fields validation here, since all fields below are mandatory to submit the form
     * hence applying this
     ****/
    private boolean fieldsvalidation(){
        // Every validator runs even after an earlier one fails, so all error messages appear
        // together. The shop flow checks images only.
        boolean validateFlag = true;

        if(!isShopImageCapture)
        {
            //EditText Validation
            if (!documentNumberEmptyValidation()) {
                validateFlag = false;
            }
            if (!expiryDateEmptyValidation()) {
                validateFlag = false;
            }
        }
        if (!docEmptyValidation()) {
            validateFlag = false;
        }

        return validateFlag;
    }

    private boolean documentNumberEmptyValidation(){
        boolean valid = false;
        // Matching the trimmed text against an empty pattern is true only for an empty string, so
        // whitespace-only input counts as missing. For example, a document named Licence shows
        // "Please enter your Licence # ".
        if (et_company_name.getText().toString().trim().matches("")) {
            documentNameError.setText("Please enter your " + DocumentName.toString() + " #");
            documentNameError.setTypeface(App.appData().getTypeface100());
            documentNameError.setVisibility(View.VISIBLE);
        } else {
            documentNameError.setVisibility(View.GONE);
            valid = true;
        }

        return valid;
    }

    private boolean expiryDateEmptyValidation(){
        boolean valid = false;
        // Fails only when an expiry is required and the field is empty. When hasExpiry is not 1,
        // it always passes and hides the error.
        if (hasExpiry == 1 && etExpiryDate.getText().toString().trim().isEmpty()) {

            documentExpiryError.setText("Please enter your document expiry date");
            documentExpiryError.setTypeface(App.appData().getTypeface100());
            documentExpiryError.setVisibility(View.VISIBLE);

        } else {
            documentExpiryError.setVisibility(View.GONE);
            valid = true;
        }

        return valid;
    }

    private boolean docEmptyValidation(){
        boolean valid = false;
        // Passes when at least one slot has a file. The border change applies to the first image
        // container.
        if (filePath1 == null && filePath2 == null) {
            linear_img1.setBackgroundResource(R.drawable.border_all_red);
            documentUploadError.setText("Please upload image");
            documentUploadError.setTypeface(App.appData().getTypeface100());
            documentUploadError.setVisibility(View.VISIBLE);
        } else {
            linear_img1.setBackgroundResource(R.drawable.border_all_black);
            documentUploadError.setVisibility(View.GONE);
            valid =true;
        }
        return valid;
    }

    /******************************
     *  Handler for upload click
     */
    private void upload_image(){
        // Toggles the sheet. Visibility is set explicitly here as well as in animListener, so the
        // sheet's state is correct immediately.
        if (layoutActionSheet.getVisibility() == View.GONE) {
            layoutActionSheet.startAnimation(showPicker);
            layoutActionSheet.setVisibility(View.VISIBLE);
        }
        else
        {
            layoutActionSheet.startAnimation(hidePicker);
            layoutActionSheet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every activity result is handed to EasyImage, which calls back only for its own picks
        // and errors.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type)
            {
                Timber.e(e, "Error loading image from Source:%s", source);
                JBLUtils.showToastMessage(getContext(), "Error acquiring image, please try again", "S");
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type)
            {
                if(imageFile == null)
                {
                    Timber.e("Could not get valid image File from EasyImage");
                    JBLUtils.showToastMessage(getContext(), "Error acquiring image, please try again", "S");
                }
                else
                {
                    Uri fileUri = Uri.fromFile(imageFile);
                    // Slot 1 only when the flag is exactly 1; any other value fills slot 2.
                    if (ImageShowFlag == 1)
                    {
                        filePath1 = imageFile;
                        loadImage(fileUri.toString(), iv_one);
                        reload1.setVisibility(View.VISIBLE);
                        cross1.setVisibility(View.VISIBLE);
                        docscreen1.setVisibility(View.VISIBLE);
                        // Re-running image validation clears the red border and error once an
                        // image is attached.
                        docEmptyValidation();
                    } else {
                        filePath2 = imageFile;
                        loadImage(fileUri.toString(), iv_two);
                        reload2.setVisibility(View.VISIBLE);
                        cross2.setVisibility(View.VISIBLE);
                        docscreen2.setVisibility(View.VISIBLE);
                        docEmptyValidation();
                    }
                }
            }
        });
    }

    private DisplayImageOptions options;
    public ImageLoader imageLoader;

    public void loadImage(String imageUrl, ImageView iv)
    {
        // A missing URI shows the certificate icon. Cached entries for this URI are evicted first,
        // so a new file at a reused path is not shown from a stale cache.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.icon_certificate).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.getMemoryCache().remove(imageUrl);
        imageLoader.getDiskCache().remove(imageUrl);
        Timber.v("Loading URL:%s", imageUrl);
        imageLoader.displayImage(imageUrl, iv, options);
    }

    private List<String> getFilePaths()
    {
        // Paths in slot order, giving zero, one or two entries depending on which slots hold
        // files.
        List<String> filePaths = new ArrayList<>();
        if (filePath1 != null) {
            filePaths.add(filePath1.getPath());
        }
        if (filePath2 != null) {
            filePaths.add(filePath2.getPath());
        }

        return filePaths;
    }

    @Subscribe
    public void onEvent(AppStatusEvent eventType) {
        // Every other app status event is ignored.
        if(eventType.myEventType!= AppStatusEvent.EventType.StatusTokenGenerated)
        {
            Timber.v("Not a token generated event, returning");
            return;
        }

        // With two files, image 1's completion arrives while token 2 is still null, so image 2 is
        // started. Image 2's completion then finds both tokens set and calls the server. With a
        // single file, the first event goes straight to the server call.
        if(filePath1 != null && filePath2 != null)
        {
            if(ImageUploadToken1 == null || ImageUploadToken2 ==null)
            {
                ImageUploadToken2 = getImageName();
                transferImage2UsingAWS(ImageUploadToken2);
            }
            else
            {
                uploadDocumentWebservice();
            }
        }
        else //Posting to server if only one image needs to be uploaded
        {
            uploadDocumentWebservice();
        }
    }

    private void getExpiryDate() {
        // The picker opens on today, and the minimum date is now, so earlier days cannot be
        // chosen.
        Calendar newCalendar = Calendar.getInstance();
        dpdExpiryDate = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar userDate = Calendar.getInstance();
                userDate.set(year, monthOfYear, dayOfMonth);
                // The old text is cleared before the new date is written. Re-validation hides the
                // expiry error.
                etExpiryDate.getText().clear();
                etExpiryDate.setText(dateFormatter.format(userDate.getTime()));
                expiryDateEmptyValidation();
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        dpdExpiryDate.getDatePicker().setMinDate(newCalendar.getTimeInMillis());
        dpdExpiryDate.show();
    }

    public void transferImage1UsingAWS(String imageNameOnBucket)
    {
        // Both guards return before the loading dialog is shown, so a blank bucket name leaves a
        // submit with no visible effect.
        if(filePath1 == null)
        {
            Timber.v("filepath1 is null");
            return;
        }
        if(!JBLUtils.isValidString(bucketName))
        {
            Timber.v("bucket name is null");
            return;
        }

        showLoadingDialog();
        // Uploads filePath1 to the bucket under the given object name. Progress and errors arrive
        // on the listener below.
        TransferObserver observer = transferUtility.upload(bucketName, imageNameOnBucket, filePath1);


        observer.setTransferListener(new TransferListener()
        {
            // Per-transfer flag ensuring the completion event is posted once, even if progress
            // reports 100 more than once.
            boolean eventFired = false;

            @Override
            public void onStateChanged(int id, TransferState state)
            {

            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal)
            {
                // Multiplies as long before dividing; for example, 512 of 2048 bytes gives 25. The
                // parseInt and valueOf round trip returns the same int.
                percentage = (int) (bytesCurrent * 100 / bytesTotal);
                progressTotal(Integer.parseInt(String.valueOf(percentage)), 1);
                // Completion is detected from reported progress reaching 100, not from the
                // transfer state, which is ignored.
                if(percentage == 100 && !eventFired)
                {
                    eventFired = true;
                    EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusTokenGenerated));
                }
            }

            @Override
            public void onError(int id, Exception ex)
            {
                // A failed transfer closes the dialog and resets both tokens and this image's
                // progress. It also restores the button and collapses the bar before reporting the
                // failure.
                closeLoadingDialog();
                ImageUploadToken1 = null;
                ImageUploadToken2 = null;
                progress1 = 0;
                if(getView() == null)
                {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                tv_Submit.setText(R.string.SUBMIT);
                submit_view.getLayoutParams().width = 0;
                upload.setVisibility(View.GONE);
                JBLUtils.showCustomToastMessage(getContext(), getView(), "Image1 failed to uploaded", "L");
            }
        });
    }

        /**
         * Mirrors transferImage1UsingAWS for slot 2, reporting progress under flag 2 and resetting
         * progress2 on error.
         */
        public void transferImage2UsingAWS(String imageNameOnBucket)
        {
            if(filePath2 == null)
            {
                Timber.v("filepath2 is null");
                return;
            }
            if(!JBLUtils.isValidString(bucketName))
            {
                Timber.v("bucket name is null");
                return;
            }

            showLoadingDialog();
            TransferObserver observer = transferUtility.upload(bucketName, imageNameOnBucket, filePath2);


            observer.setTransferListener(new TransferListener()
            {
                boolean eventFired = false;

                @Override
                public void onStateChanged(int id, TransferState state)
                {
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal)
                {
                    // Shows the loading dialog on each progress callback, not only once at start.
                    showLoadingDialog();                                //Show 2nd plain loader here
                    percentage = (int) (bytesCurrent * 100 / bytesTotal);
                    progressTotal(Integer.parseInt(String.valueOf(percentage)), 2);
                    if(percentage == 100 && !eventFired)
                    {
                        eventFired = true;
                        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusTokenGenerated));
                    }
                }

                @Override
                public void onError(int id, Exception ex)
                {
                    closeLoadingDialog();
                    ImageUploadToken1 = null;
                    ImageUploadToken2 = null;
                    progress2 = 0;
                    if(getView() == null)
                    {
                        Timber.e("View seems to have been destroyed, not doing anything");
                        return;
                    }
                    tv_Submit.setText(R.string.SUBMIT);
                    submit_view.getLayoutParams().width = 0;
                    upload.setVisibility(View.GONE);
                    JBLUtils.showCustomToastMessage(getContext(), getView(), "Image2 failed to uploaded", "L");
                }
            });
        }

    /**
     * Shared by both transfer listeners; each callback overwrites it with that transfer's latest
     * value.
     */
    int percentage;

    public void progressTotal(int result, int imageFlag)
    {
        progress(result, imageFlag);
    }
    int progress1 = 0;
    int progress2 = 0;

    /**
     * Stores the latest percentage for the reporting image and combines the two when both slots
     * hold files. For example, with image 1 at 100 and image 2 at 40, the result is 70; on a
     * 300-pixel-wide button, the overlay becomes 210 pixels wide. Without a main activity it
     * returns without updating.
     */
    private void progress(int result, int imageFlag)
    {
        MainActivity mainActivity = getMainActivity();
        if(mainActivity == null) {
            Timber.e("Couldn't get hold of main activity");
            return;
        }
        Timber.d("uploadFileToServer: Progress:%d ", result);
        int finalProgress;
        if(imageFlag == 1)
        {
            progress1 = result;
            Timber.v("progress 1: %d", progress1);
        }
        else
        {
            progress2 = result;
            Timber.v("progress 2: %d", progress2);
        }

        if(filePath1 != null && filePath2 != null)      //With 2 images the progress is the average of progress 1 and progress 2
        {
            finalProgress = (progress1 + progress2)/2;
        }
        else if(imageFlag == 1)
        {
            finalProgress = progress1;
            Timber.v("finalProgress: %d", finalProgress);
        }
        else
        {
            finalProgress = progress2;
            Timber.v("finalProgress: %d", finalProgress);
        }

        final int width = tv_Submit.getWidth() * finalProgress / 100;
        // The layout change is posted to the UI thread, so it applies no matter which thread
        // reported the progress.
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {


                ViewGroup.LayoutParams Params1 = submit_view.getLayoutParams();
                Params1.width = width;
                submit_view.setLayoutParams(Params1);
                submit_view.invalidate();
                // The button text is blanked and the upload label shown while the overlay fills.
                // Every failure path restores the text.
                tv_Submit.setText("");
                upload.setVisibility(View.VISIBLE);

            }
        });
    }

    public  String getImageName()
    {
        // A fresh UUID is hashed to MD5 and given a .jpg suffix. Every call therefore yields a new
        // object name, and no two uploads reuse one.
        String tempImageName = App.appData().generateUUID();
        String md5ImageName = JBLUtils.getMd5Hash(tempImageName);
        String finalImageName = md5ImageName + ".jpg";
        return finalImageName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. Response and transfer callbacks that may still arrive
        // check getView first for that reason.
        ButterKnife.unbind(this);
    }
}
