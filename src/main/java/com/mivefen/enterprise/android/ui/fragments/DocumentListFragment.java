/*
 * Shows a retailer's list of documents to upload and, optionally, an age-of-business choice.
 * onCreateView inflates and binds the layout and starts an asynchronous fetch of the document
 * list. When a successful response arrives, it stores the shop-image settings, the documents and
 * the bucket name, then calls controlButtonsVisibility to label up to six cells. Each cell's click
 * handler maps the cell to a document index. The handler then runs fieldsvalidation, which copies
 * the checked age radio id into BASelected, and posts a MainFragmentReplaceEvent carrying a
 * DocumentUploadFragment. The click handlers read retailerDocuments, which only the fetch callback
 * assigns, so they depend on that response having arrived.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.AllMasterResponseData;
import com.mivefen.enterprise.android.webservice.response.RetailerDocumentListResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class DocumentListFragment extends JBLBaseFragment {

    /**
     * Holds the checked radio button id (a businessAge id), not a child position; fieldsvalidation
     * sends it as the selected business age id.
     */
    private int selected_index;

    /**
     * Stays empty unless the age section is visible and fieldsvalidation has run with business
     * ages present. In that case it holds the checked id as text and is passed to every
     * DocumentUploadFragment.
     */
    String BASelected = "";

    /**
     * Read from the "isAgeOfBussinessVisible" argument in onCreateView. It decides whether the
     * radio group is built and whether fieldsvalidation checks it.
     */
    boolean isAgeOfBussinessVisible = false;

    /**
     * Set while the "Others" sheet is showing; its onDismiss listener resets it to null.
     */
    ActionSheet actionSheet = null;

    RetailerDocumentListResponse.ShopImage shopImage;

    /**
     * Null until the first response that passes every check in fetchDocumentListFromServer; after
     * that, it is the array every cell index refers to.
     */
    RetailerDocumentListResponse.RetailerDoc[] retailerDocuments;

    AllMasterResponseData.BusinessAge[] businessAge;

    /**
     * The response-level bucket name, passed on for ordinary documents. The shop-image path uses
     * the shop image's own bucket name instead.
     */
    String bucketName;

    @Bind(R.id.header) LinearLayout header;
    @Bind(R.id.tv_enterDocument) TextView tv_enterDocument;
    @Bind(R.id.age_of_business_layout) LinearLayout linear_ageBusiness;
    @Bind(R.id.radiogroup) RadioGroup radioGroup;

    @Bind(R.id.tv_shopImage) JBLTextView tvShopImage;
    @Bind(R.id.tv_and1) JBLTextView tvAnd1;

    @Bind(R.id.tv1) TextView tv1;
    @Bind(R.id.tv2) TextView tv2;
    @Bind(R.id.tv3) TextView tv3;
    @Bind(R.id.tv4) TextView tv4;
    @Bind(R.id.tv5) TextView tv5;
    @Bind(R.id.tv6) TextView tv6;

    @Bind(R.id.tv_orr1) TextView tv_orr1;

    @Bind(R.id.tv_orr2) TextView tv_orr2;

    @Bind(R.id.tv_or) TextView tv_or;

    @Bind(R.id.tv_or1) TextView tv_or1;

    @Bind(R.id.tv_or2) TextView tv_or2;

    @Bind(R.id.age_of_business) TextView age_of_business;

    @Bind(R.id.documentListContainer) LinearLayout documentListContainer;
    @Bind(R.id.rl_documentlist) RelativeLayout rl_documentlist;

    /**
     * With two documents, for example, a tap on tv3 fails the length check and does nothing.
     */
    @OnClick(R.id.tv1) public void tv1_click() {
        if (retailerDocuments.length >= 1)
            sendDocumentType(retailerDocuments[0]);
    }

    @OnClick(R.id.tv2) public void tv2_click() {
        if (retailerDocuments.length >= 2)
            sendDocumentType(retailerDocuments[1]);
    }

    @OnClick(R.id.tv3) public void tv3_click() {
        if (retailerDocuments.length >= 3)
            sendDocumentType(retailerDocuments[2]);
    }

    @OnClick(R.id.tv4) public void tv4_click() {
        // More than six documents means tv4 was labelled "Others" by controlButtonsVisibility. Its
        // tap opens a sheet listing every document from index 3 on. With exactly four to six
        // documents, tv4 is an ordinary cell for index 3.
        if (retailerDocuments.length > 6) {
            String[] value = new String[retailerDocuments.length];

            /*
             * This is used to extract the document_name from response (json)
             */
            for (int i = 0; i < retailerDocuments.length; i++) {
                value[i] = retailerDocuments[i].getDoc_name();
            }
            Timber.v(Arrays.toString(value));

            /*
             * Clip from index 3 till the end of the array.
             */
            String[] value1 = Arrays.copyOfRange(value, 3, value.length);
            Timber.v(Arrays.toString(value1));

            actionSheet = ActionSheet.createBuilder(getContext(), getSupportFragmentManager())
                    .setCancelButtonTitle("Cancel").setOtherButtonTitles(value1)
                    .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    Timber.v("Dismissed");
                    DocumentListFragment.this.actionSheet = null;
                }

                @Override
                public void onOtherButtonClick(ActionSheet actionSheet, final int index) {
                    // The send is posted 350 ms after the sheet button is tapped instead of
                    // running inside the sheet callback.
                    runAfterDelay(350, new Runnable() {
                        @Override
                        public void run() {
                            // Sheet rows start at document 3, so row index plus 3 recovers the
                            // document. With eight documents the sheet lists documents 3 to 7, and
                            // tapping row 2 sends retailerDocuments[5].
                            sendDocumentType(retailerDocuments[index + 3]);
                        }
                    });
                }
            }).show();
        } else if (retailerDocuments.length >= 4) {
            sendDocumentType(retailerDocuments[3]);
        }
    }

    /**
     * new Handler() attaches to the calling thread's Looper. Calls from click callbacks therefore
     * run the Runnable on the main thread.
     */
    public static void runAfterDelay(int delay, Runnable runnable) {
        Handler handler = new Handler();
        handler.postDelayed(runnable, (long) delay);
    }

    @OnClick(R.id.tv5) public void tv5_click() {
        if (retailerDocuments.length >= 5)
            sendDocumentType(retailerDocuments[4]);
    }

    @OnClick(R.id.tv6) public void tv6_click() {
        if (retailerDocuments.length >= 6)
            sendDocumentType(retailerDocuments[5]);
    }

    @OnClick(R.id.tv_shopImage)
    public void shopImageButtonClicked() {
        // Acts only when the response enabled the shop photo (flag 1). It passes the shop image's
        // own bucket name and no RetailerDoc, unlike sendDocumentType.
        if (shopImage != null && shopImage.getDisplay_shop_image() == 1)
            if (fieldsvalidation()) {
                DocumentUploadFragment documentUploadFragment = DocumentUploadFragment.newInstance(BASelected,
                        isAgeOfBussinessVisible, shopImage.getBucket_name());
                EventBus.getDefault().post(new MainFragmentReplaceEvent(documentUploadFragment));
            }
    }

    /**
     * The two keys written here must match the ones onCreateView reads. A fragment created without
     * these arguments keeps the age section hidden and leaves the header as the layout defines it.
     */
    public static DocumentListFragment newInstance(boolean isAgeOfBussinessVisible, boolean showHeader) {
        Bundle args = new Bundle();
        args.putBoolean("isAgeOfBussinessVisible", isAgeOfBussinessVisible);
        args.putBoolean("showHeader", showHeader);
        DocumentListFragment fragment = new DocumentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both the ticker and the search bar appear only when App's AppData reports the retailer as
     * verified.
     */
    @Override
    public boolean showTicker() {
        AppData appData = App.appData();
        return appData.isRatVerified();
    }

    @Override
    public boolean showSearchBar() {
        AppData appData = App.appData();
        return appData.isRatVerified();
    }

    /**
     * Captured when the instance is created. It supplies the light typeface for the radio buttons
     * and the document cells.
     */
    AppData appData = App.appData();

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.document_list, container, false);
        ButterKnife.bind(this, view);

        // The fetch starts before the permission check below, so its callback may run after this
        // method has returned null. The getView() check in the callback covers that case.
        fetchDocumentListFromServer();
        Bundle bundle = getArguments();
        if (bundle != null) {
            isAgeOfBussinessVisible = bundle.getBoolean("isAgeOfBussinessVisible");
            boolean showHeader = bundle.getBoolean("showHeader");
            if (showHeader)
                header.setVisibility(View.VISIBLE);
            else
                header.setVisibility(View.GONE);
        }

        // Taken from the app-wide master data, not from the document response.
        businessAge = App.appData().getBusinessAge();

        if (isAgeOfBussinessVisible) {
            linear_ageBusiness.setVisibility(View.VISIBLE);
            tv_enterDocument.setVisibility(View.VISIBLE);

            // Leave the screen when the permissions are not all granted
            if (!App.allPermissionGranted) {
                // Without all permissions the fragment pops itself and returns no view, so the
                // radio group is never built.
                getMainActivity().popBackStack(true, false);
                return null;
            } else {
                callAgeOfBusinessWEbService();
            }
        }

        return view;
    }

    /**
     * Adds one equal-weight RadioButton per business age and uses each age's id as the button id.
     * Because of this, the checked-change callback receives a business age id, not a position.
     * With no ages it logs and returns, leaving the group empty.
     */
    private void callAgeOfBusinessWEbService() {
        // Let's just check for the business age
        if (businessAge == null || businessAge.length < 1) {
            Timber.e("Invalid business age, returning");
            return;
        }

        for (int i = 0; i < businessAge.length; i++) {
            RadioButton rb = new RadioButton(getContext());
            rb.setId(businessAge[i].getId());
            rb.setText(businessAge[i].getName());
            rb.setTypeface(appData.getTypeface300());
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            rb.setLayoutParams(layoutParams);
            radioGroup.addView(rb);
        }
        // The listener is registered before the first button is checked. That order makes the
        // initial check fire it, so selected_index holds the first age's id even if the user never
        // taps.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int position) {
                selected_index = position;
            }
        });
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * A document already marked uploaded (flag 1) only shows its error message. Otherwise the
     * upload screen opens only if validation passes.
     */
    public void sendDocumentType(RetailerDocumentListResponse.RetailerDoc retailerDoc) {
        if (retailerDoc.getHas_uploaded() == 1) {
            JBLUtils.showAlertMessage(getContext(), retailerDoc.getError_message());
        } else {
            if (fieldsvalidation()) {
                DocumentUploadFragment documentUploadFragment = DocumentUploadFragment.newInstance(retailerDoc,
                        BASelected, isAgeOfBussinessVisible, bucketName);
                EventBus.getDefault().post(new MainFragmentReplaceEvent(documentUploadFragment));
            }
        }
    }

    /**
     * Fails only when the age section is visible and there are no business ages; it then marks the
     * group red and shows a toast. Otherwise it stores the checked id. For example, if the age
     * whose id is 12 is checked, BASelected becomes "12" and the border turns black.
     */
    protected boolean fieldsvalidation() {
        boolean validateFlag = true;
        if (isAgeOfBussinessVisible) {
            if (businessAge == null || businessAge.length == 0) {
                Timber.v("Response is null, so not going to load age of business");
                validateFlag = false;
                radioGroup.setBackgroundResource(R.drawable.border_all_red);
                JBLUtils.showToastMessage(getContext(), "Please select age of your business", "L");
            } else {
                // The checked radio button id is the selected businessAge id
                BASelected = String.valueOf(selected_index);
                radioGroup.setBackgroundResource(R.drawable.border_all_black);
                Timber.v("Select age : " + BASelected);
            }
        }
        return validateFlag;
    }

    /**
     * Labels no document cells when retailerDocuments is empty. Labels
     * cells tv1..tvN for up to 6 documents; above 6, it labels three cells plus an "Others" cell.
     */
    public void controlButtonsVisibility() {

        // The container and the shop-photo cell are updated before the document count is checked.
        // Even an empty document list still shows the shop-photo option.
        documentListContainer.setVisibility(View.VISIBLE);

        if (shopImage != null) {

            if (shopImage.getDisplay_shop_image() == 1) {

                tvShopImage.setText("Take Shop Photo");
                tvShopImage.setVisibility(View.VISIBLE);
                tvAnd1.setVisibility(View.VISIBLE);
                if (isAgeOfBussinessVisible)
                    tv_enterDocument.setVisibility(View.VISIBLE);
            } else {
                tvShopImage.setVisibility(View.GONE);
                tvAnd1.setVisibility(View.GONE);
            }

        } else {
            tvShopImage.setVisibility(View.GONE);
            tvAnd1.setVisibility(View.GONE);
        }

        // An empty array returns here, and cells past the document count keep their layout text.
        // With five documents, tv1 to tv5 are labelled, tv6 is untouched and rl_documentlist stays
        // visible.
        int docLength = retailerDocuments.length;
        if (docLength == 0)
            return;
        if (docLength <= 6) {

            rl_documentlist.setVisibility(View.VISIBLE);

            tv1.setText(retailerDocuments[0].getDoc_name());
            tv1.setTypeface(appData.getTypeface300());
            if (docLength != 1) {
                tv2.setText(retailerDocuments[1].getDoc_name());
                tv2.setTypeface(appData.getTypeface300());
                if (docLength != 2) {
                    tv3.setText(retailerDocuments[2].getDoc_name());
                    tv3.setTypeface(appData.getTypeface300());
                    if (docLength != 3) {
                        tv4.setText(retailerDocuments[3].getDoc_name());
                        tv4.setTypeface(appData.getTypeface300());
                        // With exactly four documents, the cells in rl_documentlist are hidden,
                        // leaving tv1 to tv4 as the visible choices.
                        if (docLength == 4) {
                            rl_documentlist.setVisibility(View.GONE);
                        } else {
                            tv5.setText(retailerDocuments[4].getDoc_name());
                            tv5.setTypeface(appData.getTypeface300());
                            if (docLength != 5) {
                                tv6.setText(retailerDocuments[5].getDoc_name());
                                tv6.setTypeface(appData.getTypeface300());
                            }
                        }
                    }
                }
            }


        } else {
            // Above six documents, only three named cells plus tv4 as "Others" are used. The rest
            // are reached through the sheet opened in tv4_click.
            rl_documentlist.setVisibility(View.GONE);
            tv1.setText(retailerDocuments[0].getDoc_name());
            tv1.setTypeface(appData.getTypeface300());
            tv2.setText(retailerDocuments[1].getDoc_name());
            tv2.setTypeface(appData.getTypeface300());
            tv3.setText(retailerDocuments[2].getDoc_name());
            tv3.setTypeface(appData.getTypeface300());
            tv4.setText("Others");
            tv4.setTypeface(appData.getTypeface300());
        }

    }

    /**
     * The loading dialog opens here and both callbacks close it. The fragment's state changes only
     * if the response passes each check in turn: the view still exists, the body is present, the
     * status equals 1 and the document array is non-null.
     */
    public void fetchDocumentListFromServer() {
        showLoadingDialog();
        RestClient.get().getRetailerDocumentList(RestClient.defaultAPIArguments())
                .enqueue(new JBLRetrofitCallback<RetailerDocumentListResponse>() {
                    @Override
                    public void onResponse(Call<RetailerDocumentListResponse> call,
                                           Response<RetailerDocumentListResponse> response) {
                        closeLoadingDialog();

                        // After onDestroyView the bound fields are null, so updating them here
                        // would fail. The response is dropped instead.
                        if (getView() == null) {
                            // The view must have been destroyed so, no point of calling this
                            Timber.e("View seems to have been destroyed, not doing anything");
                            return;
                        }

                        RetailerDocumentListResponse retailerDocumentListResponse = response.body();
                        if (retailerDocumentListResponse == null) {
                            Timber.e("DocumentList  response is null, not going to anything");
                            return;
                        }

                        if (retailerDocumentListResponse.getStatus() != 1) {
                            Timber.v("DocumentList response status is not 1, not going to do anything");
                            return;
                        }

                        if (retailerDocumentListResponse.getRetailer_docs() == null) {
                            Timber.e("Document list is null, not going to anything");
                            return;
                        }

                        // A missing shop-image object keeps whatever value shopImage already had
                        // instead of clearing it.
                        if (retailerDocumentListResponse.getShopimage_array() != null) {
                            shopImage =
                                    retailerDocumentListResponse.getShopimage_array();
                        }
                        retailerDocuments = retailerDocumentListResponse.getRetailer_docs();
                        bucketName = retailerDocumentListResponse.getBucket_name();
                        tv_enterDocument.setText(retailerDocumentListResponse.getRegistration_message_text());
                        controlButtonsVisibility();

                    }

                    @Override
                    public void onFailure(Call<RetailerDocumentListResponse> call, Throwable t) {
                        // A failed call leaves retailerDocuments unchanged, so no cell gets
                        // labelled.
                        super.onFailure(call, t);
                        closeLoadingDialog();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; any late network callback is stopped by the getView()
        // check above.
        ButterKnife.unbind(this);
    }
}
