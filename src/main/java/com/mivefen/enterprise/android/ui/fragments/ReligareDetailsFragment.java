/*
 * Shows a credit account's details and its transactions split into two tabs, and lets the user
 * request a cheque collection, apply for the udhaarPlus enhancement, view payment account details
 * in a dialog or go home. onCreateView binds the views, reads the shared AppData held by App,
 * fills the header fields and sorts each transaction into listOfPaidTransactions or
 * listOfPayTransactions. It then selects a tab with performClick, which reaches paylayoutClick or
 * paidlayoutClick through the bound listeners. Those handlers recolour the tab headers and rebuild
 * the RecyclerView adapter from the matching list. Both network calls show a loading dialog,
 * enqueue a Retrofit request, close the dialog in both callbacks and check getView before touching
 * views, because the response can arrive after the view is gone.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.ReligarePaymentDetailAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CommonResponseData;
import com.mivefen.enterprise.android.webservice.response.DocumentAndChequeCollectionResponse;
import com.mivefen.enterprise.android.webservice.response.ReligareDataResponse;
import com.mivefen.enterprise.android.webservice.response.Transaction;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ReligareDetailsFragment extends JBLBaseFragment implements UniqueFragmentNaming {
    /**
     * Set from App.appData() in onCreateView just before setFont runs. setFont, rtgsneftpopup and
     * showRequestDocumentopup read typefaces through it, so they depend on onCreateView having run
     * first.
     */
    AppData appData;


    @Bind(R.id.tv_keepShopping)
    TextView tv_keepShopping;
    @Bind(R.id.tv_paytext)
    TextView tvPaytext;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.tv_paidtext)
    TextView tvPaidtext;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.tv_religareLabel)
    TextView tv_religareLabel;
    @Bind(R.id.religare_application_id)
    TextView religareApplicationId;
    @Bind(R.id.tv_sanctionLabel)
    TextView tv_sanctionLabel;
    /**
     * Replaced by a new adapter on every tab switch; only the one attached last is kept.
     */
    ReligarePaymentDetailAdapter religarePaymentDetailAdapter;
    @Bind(R.id.religareSanctionAmount)
    TextView religareSanctionAmount;
    @Bind(R.id.tv_note)
    TextView tv_note;
    @Bind(R.id.btn_rtgs)
    Button btn_rtgs;
    @Bind(R.id.B_requestcheque)
    Button requestcheque;
    @Bind(R.id.udhaarPlusContainer)
    RelativeLayout udhaarPlusContainer;
    @Bind(R.id.iv_udhaarPlus)
    ImageView iv_udhaarPlus;
    /**
     * Both lists start empty, so the refresh methods see size 0 rather than null. onCreateView
     * replaces both before filling them, so each view creation starts from fresh lists instead of
     * appending to old ones.
     */
    ArrayList<Transaction> listOfPaidTransactions = new ArrayList<>();
    ArrayList<Transaction> listOfPayTransactions = new ArrayList<>();
    @Bind(R.id.religareDetailsStatusLabel)
    TextView religareDetailsStatusLabel;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.sv_noTransactionFound)
    ScrollView sv_noTransactionFound;
    @Bind(R.id.tv_noTransactionFound)
    TextView tv_noTransactionFound;


    @Bind(R.id.ll_paidlayout)
    LinearLayout ll_paidlayout;
    @Bind(R.id.ll_paylayout)
    LinearLayout ll_paylayout;

    public ReligareDetailsFragment() {

    }

    /**
     * Takes no arguments; everything shown is read from App.appData() when the view is created.
     */
    public static ReligareDetailsFragment newInstance() {
        return new ReligareDetailsFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.religare_details, container, false);
        // Must come before any field access: it fills every @Bind field and attaches the click
        // listeners that the performClick calls below depend on.
        ButterKnife.bind(this, view);

        appData = App.appData();
        setFont();

        ReligareDataResponse religareDataResponse = App.appData().getReligareResponse();
        // With no response the layout is returned with its inflated defaults, and the analytics
        // event at the end is not sent.
        if (religareDataResponse == null) {
            Timber.e("No religare Data Available, returning");
            return view;
        }

        // Only status 1 shows the banner and has ImageLoader load the response's image URL into
        // iv_udhaarPlus with the app's default display options; any other value hides the banner.
        if (religareDataResponse.getUdhaarApplicationStatus() == 1) {
            udhaarPlusContainer.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(religareDataResponse.getUdhaar_plus_image_url(), iv_udhaarPlus, App.defaultDisplayImageOptions());
        } else {
            udhaarPlusContainer.setVisibility(View.GONE);
        }

        if (religareDataResponse.getReligareAccountDetails() == null) {
            Timber.e("No Account detail present, returning");
            return view;
        }

        // With zero transactions the cheque button is made non-clickable. This has to follow bind,
        // because setOnClickListener makes a view clickable again.
        if (religareDataResponse.getReligareAccountDetails().getTransactions().length == 0) {
            requestcheque.setClickable(false);
            religareDetailsStatusLabel.setVisibility(View.VISIBLE);
        }

        // The account details are read again from AppData here rather than from
        // religareDataResponse, and are checked for null on their own.
        ReligareDataResponse.ReligareAccountDetails religareAccountDetails = App.appData().getReligareAccountDetails();

        listOfPaidTransactions = new ArrayList<>();
        listOfPayTransactions = new ArrayList<>();

        if (religareAccountDetails != null) {
            religareApplicationId.setText(religareAccountDetails.getReligareApplicationId());
            // The approved amount is passed through JBLUtils.getFormattedPayableAmount before it
            // is displayed.
            religareSanctionAmount.setText(JBLUtils.getFormattedPayableAmount(religareAccountDetails.getApprovedCreditAmount()));

            // Settled (nothing overdue or outstanding) or closed loans count as paid
            for (int i = 0; i < religareAccountDetails.getTransactions().length; i++) {
                // Example: 0 overdue days with 0 outstanding goes to the paid list whatever the
                // status. 0 overdue days with 500 outstanding goes to the pay list, unless
                // getLoan_status equals Closed in any letter case.
                if ((religareAccountDetails.getTransactions()[i].getNo_of_overdue_day() == 0 && religareAccountDetails.getTransactions()[i].getOutstanding_amount() == 0) || religareAccountDetails.getTransactions()[i].getLoan_status().equalsIgnoreCase("Closed")) {
                    listOfPaidTransactions.add(religareAccountDetails.getTransactions()[i]);
                } else {
                    listOfPayTransactions.add(religareAccountDetails.getTransactions()[i]);
                }
            }

            // Tab choice: if both lists are empty, both tabs are hidden and no list is shown. If
            // only paid is empty, the paid tab is hidden and pay is opened. Otherwise pay is
            // opened even when it is empty, and refreshPaylist then shows the no-transaction
            // panel.
            if (listOfPayTransactions.size() == 0 && listOfPaidTransactions.size() == 0) {
                ll_paidlayout.setVisibility(View.GONE);
                ll_paylayout.setVisibility(View.GONE);
            } else if (listOfPaidTransactions.size() == 0) {
                ll_paidlayout.setVisibility(View.GONE);
                // performClick runs the bound listener, so this goes through paylayoutClick
                // exactly as a tap would.
                ll_paylayout.performClick();
            } else{
                ll_paylayout.performClick();
            }
        }

        // Sent only when both null checks above have passed.
        AnalyticsFeature.getInstance(App.getAppContext()).udhaarEvent("Details");
        return view;
    }

    /**
     * Builds a new LinearLayoutManager and adapter on each call instead of updating the existing
     * ones. The adapter gets true here and false in refreshPaidList.
     */
    public void refreshPaylist() {
        if (listOfPayTransactions.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            religarePaymentDetailAdapter = new ReligarePaymentDetailAdapter(listOfPayTransactions, getContext(), true);
            recyclerView.setAdapter(religarePaymentDetailAdapter);
            religarePaymentDetailAdapter.notifyDataSetChanged();
            sv_noTransactionFound.setVisibility(View.GONE);
        } else {
            // An empty pay list shows the no-transaction panel. INVISIBLE keeps the list's space
            // in the layout, unlike GONE.
            sv_noTransactionFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Follows refreshPaylist for listOfPaidTransactions but never shows sv_noTransactionFound.
     * paidlayoutClick has already hidden that panel, so with an empty paid list neither the list
     * nor the panel is visible.
     */
    public void refreshPaidList() {
        if (listOfPaidTransactions.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            religarePaymentDetailAdapter = new ReligarePaymentDetailAdapter(listOfPaidTransactions, getContext(), false);
            recyclerView.setAdapter(religarePaymentDetailAdapter);
            religarePaymentDetailAdapter.notifyDataSetChanged();

        } else {
            recyclerView.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Opens a dialog with two sets of payment account details and an address, all taken from
     * AppData. A tap outside the dialog or on tv_ok closes it.
     */
    public void rtgsneftpopup() {
        final Dialog offerDialog = new Dialog(getContext(), R.style.JBLFadeInDialog);

        offerDialog.setCanceledOnTouchOutside(true);
        offerDialog.setContentView(R.layout.rtgsneftpopup);
        offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));

        TextView tv_label1 = (TextView) offerDialog.findViewById(R.id.tv_label1);
        TextView tv_label2 = (TextView) offerDialog.findViewById(R.id.tv_label2);
        TextView tv_label3 = (TextView) offerDialog.findViewById(R.id.tv_label3);
        TextView tv_label4 = (TextView) offerDialog.findViewById(R.id.tv_label4);
        TextView tv_label5 = (TextView) offerDialog.findViewById(R.id.tv_label5);
        TextView tv_label6 = (TextView) offerDialog.findViewById(R.id.tv_label6);
        TextView tv_label7 = (TextView) offerDialog.findViewById(R.id.tv_label7);
        TextView tv_rfl_header = (TextView) offerDialog.findViewById(R.id.tv_rfl_header);
        TextView tv_neft_rtgs_header = (TextView) offerDialog.findViewById(R.id.tv_neft_rtgs_header);
        TextView tv_cashChequeHeader = (TextView) offerDialog.findViewById(R.id.tv_cashChequeHeader);
        TextView tv_account_no = (TextView) offerDialog.findViewById(R.id.tv_account_no);
        TextView tv_ifsc_code = (TextView) offerDialog.findViewById(R.id.tv_ifsc_code);
        TextView tv_account_name = (TextView) offerDialog.findViewById(R.id.tv_account_name);
        TextView tv_cash_account_no = (TextView) offerDialog.findViewById(R.id.tv_cash_account_no);
        TextView tv_cash_ifsc_code = (TextView) offerDialog.findViewById(R.id.tv_cash_ifsc_code);
        TextView tv_cash_account_name = (TextView) offerDialog.findViewById(R.id.tv_cash_account_name);
        TextView tv_address_name = (TextView) offerDialog.findViewById(R.id.tv_address_name);
        TextView tv_address_location = (TextView) offerDialog.findViewById(R.id.tv_address_location);


        // Labels and address lines use getTypeface300, and headers and account values use
        // getTypeface500. tv_label7 is the one label that uses getTypeface500.
        tv_label1.setTypeface(appData.getTypeface300());
        tv_label2.setTypeface(appData.getTypeface300());
        tv_label3.setTypeface(appData.getTypeface300());
        tv_label4.setTypeface(appData.getTypeface300());
        tv_label5.setTypeface(appData.getTypeface300());
        tv_label6.setTypeface(appData.getTypeface300());
        tv_label7.setTypeface(appData.getTypeface500());
        tv_rfl_header.setTypeface(appData.getTypeface500());
        tv_neft_rtgs_header.setTypeface(appData.getTypeface500());
        tv_cashChequeHeader.setTypeface(appData.getTypeface500());
        tv_account_no.setTypeface(appData.getTypeface500());
        tv_ifsc_code.setTypeface(appData.getTypeface500());
        tv_account_name.setTypeface(appData.getTypeface500());
        tv_cash_account_no.setTypeface(appData.getTypeface500());
        tv_cash_ifsc_code.setTypeface(appData.getTypeface500());
        tv_cash_account_name.setTypeface(appData.getTypeface500());
        tv_address_name.setTypeface(appData.getTypeface300());
        tv_address_location.setTypeface(appData.getTypeface300());


        // Each value gets a " : " prefix so it reads on after its label. When rtgsNeft is null,
        // the layout's own text stays.
        ReligareDataResponse.RtgsNeft rtgsNeft = App.appData().getRtgsNeft();
        if (rtgsNeft != null) {
            tv_account_no.setText(" : " + rtgsNeft.getAccount_no());
            tv_ifsc_code.setText(" : " + rtgsNeft.getIfsc_code());
            tv_account_name.setText(" : " + rtgsNeft.getAccount_name());

        }

        // Cash and cheque details use the same RtgsNeft type and follow the same null rule.
        ReligareDataResponse.RtgsNeft cashCheque = App.appData().getCashCheque();
        if (cashCheque != null) {

            tv_cash_account_no.setText(" : " + cashCheque.getAccount_no());
            tv_cash_ifsc_code.setText(" : " + cashCheque.getIfsc_code());
            tv_cash_account_name.setText(" : " + cashCheque.getAccount_name());

        }

        ReligareDataResponse religareDataResponse = App.appData().getReligareResponse();
        if (religareDataResponse != null) {

            tv_address_name.setText(religareDataResponse.getAddress_name());
            tv_address_location.setText(religareDataResponse.getAddress_location());
        }


        // The dismiss listener captures the final offerDialog.
        offerDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerDialog.dismiss();
            }
        });

        offerDialog.show();

    }

    @OnClick(R.id.btn_rtgs)
    public void rtgsneft() {
        rtgsneftpopup();
    }

    @OnClick(R.id.B_requestcheque)
    public void chequerequest() {
        callChequeCollection("2");
    }


    @OnClick(R.id.udhaarPlusContainer)
    public void udhaarPlusClicked() {
        callApplyForUdhaarPlusEnhancement("1");
    }

    /**
     * Adds request_type to the default API arguments and sends them. Only a non-null body with
     * status 1 leads to the confirmation popup and the analytics event; every other outcome just
     * logs and closes the loading dialog.
     */
    public void callChequeCollection(String request_type) {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        arguments.put("request_type", request_type);

        // Shown before enqueue. Both onResponse and onFailure close it, so every outcome of the
        // call removes it.
        showLoadingDialog();
        RestClient.get().getDocumentAndChequeCollection(arguments).enqueue(new JBLRetrofitCallback<DocumentAndChequeCollectionResponse>() {
            @Override
            public void onResponse(Call<DocumentAndChequeCollectionResponse> call, Response<DocumentAndChequeCollectionResponse> response) {
                // Closed before the view check so the loading dialog goes away even when the
                // fragment's view is already destroyed.
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                DocumentAndChequeCollectionResponse ChequeCollectionResponse = response.body();
                if (ChequeCollectionResponse == null) {
                    Timber.e("change retailer category response is null, returning");
                    return;
                }

                if (ChequeCollectionResponse.getStatus() != 1) {
                    Timber.e("change retailer category response status is not 1, returning");
                    return;
                }

                // showRequestDocumentopup renders the server message as HTML, and the analytics
                // event is sent only after it.
                showRequestDocumentopup(ChequeCollectionResponse.getMessage());

                AnalyticsFeature.getInstance(App.getAppContext())
                        .udhaarEvent("Cheque Collection");
            }

            @Override
            public void onFailure(Call<DocumentAndChequeCollectionResponse> call, Throwable t) {
                // super.onFailure runs first, then the loading dialog is closed.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Opens the dialer with the toll-free number from AppData. ACTION_DIAL only pre-fills the
     * number, so no call permission is involved.
     */
    public void dialReligareTollFreeNumber(TextView tollFreeTextView) {
        Intent intent = new Intent(Intent.ACTION_DIAL);


        String callUri = null;

        AppData appData = App.appData();
        if (appData.getReligareResponse() != null) {
            // callUri stays null when there is no response, which skips dialling. Otherwise it is
            // "tel:" followed by the number.
            callUri = "tel:" + appData.getReligareResponse().getToll_free_number();
        }
        if (callUri != null && JBLUtils.isValidString(String.valueOf(callUri))) {

            MainActivity mainActivity = getMainActivity();
            // Nothing happens when the fragment has no MainActivity.
            if (mainActivity != null) {
                intent.setData(Uri.parse(callUri));
                getMainActivity().startActivity(intent);

            }
        }
    }


    /**
     * Shows a dialog that only its OK view can close. It holds the server message rendered as HTML
     * and the toll-free number underlined, which dials when tapped. Any exception while building
     * or showing the dialog is caught and ignored, so no dialog appears in that case.
     */
    public void showRequestDocumentopup(String message) {
        try {
            final Dialog dialog = new Dialog(getContext(), R.style.JBLFadeInDialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.request_document_popup);

            TextView messageTextView = (TextView) dialog.findViewById(R.id.messagetv);
            messageTextView.setText(Html.fromHtml(message));
            TextView tvopup = (TextView) dialog.findViewById(R.id.messagetv);
            tvopup.setTypeface(appData.getTypeface300());

            ((TextView) dialog.findViewById(R.id.tollFreeNumber)).setTypeface(appData.getTypeface500());
            ((TextView) dialog.findViewById(R.id.oktv)).setTypeface(appData.getTypeface500());
            TextView tollFreeTextView = (TextView) dialog.findViewById(R.id.tollFreeNumber);

            // This local shadows the appData field; the typefaces set above came from the field.
            AppData appData = App.appData();
            if (appData.getReligareResponse() != null) {
                // Wrapping the number in <u> and parsing it as HTML underlines it. Without a
                // response, the layout's own text is kept.
                tollFreeTextView.setText(Html.fromHtml("<u>" + appData.getReligareResponse().getToll_free_number() + "</u>"));
            }


            tollFreeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialReligareTollFreeNumber((TextView) view);
                }
            });


            dialog.findViewById(R.id.oktv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            closeLoadingDialog();
            dialog.show();
        } catch (Exception ignored) {

        }

    }

    /**
     * getApplicationInfo throws NameNotFoundException when no installed package has the name uri,
     * and that maps to false. Any installed name gives true.
     */
    public boolean iSvServeInstalled(Context context, String uri) {
        boolean app_installed = false;
        try {
            context.getPackageManager().getApplicationInfo(uri, PackageManager.GET_META_DATA);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Reads appData and the bound views, so it must run after bind and after appData is set, as
     * onCreateView does. The popups set their own fonts separately.
     */
    public void setFont() {
        tv_religareLabel.setTypeface(appData.getTypeface300());
        tv_sanctionLabel.setTypeface(appData.getTypeface300());
        religareSanctionAmount.setTypeface(appData.getTypeface300());
        tv_note.setTypeface(appData.getTypeface300());
        btn_rtgs.setTypeface(appData.getTypeface500());
        requestcheque.setTypeface(appData.getTypeface500());
        religareDetailsStatusLabel.setTypeface(appData.getTypeface500());
        religareApplicationId.setTypeface(appData.getTypeface300());
        tvPaytext.setTypeface(appData.getTypeface300());
        tvPaidtext.setTypeface(appData.getTypeface300());
        tv_noTransactionFound.setTypeface(appData.getTypeface300());
        tv_keepShopping.setTypeface(appData.getTypeface500());


    }

    /**
     * Sends applied_amount with the default API arguments; udhaarPlusClicked passes "1". A
     * status-1 response resets the stored status, hides the banner and shows a thank-you dialog
     * with the server message.
     */
    public void callApplyForUdhaarPlusEnhancement(String appliedAmount) {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        arguments.put("applied_amount", appliedAmount);

        showLoadingDialog();
        RestClient.get().applyForUdhaarPlus(arguments).enqueue(new JBLRetrofitCallback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                closeLoadingDialog();
                CommonResponseData responseData = response.body();
                if (responseData == null) {
                    Timber.e("Apply for udhaarEnhancement response is null, can't do anything");
                    return;
                }


                if (responseData.getStatus() != 1) {
                    Timber.e("Apply for udhaarEnhancement response status is not 1, returning");
                    return;
                }


                // The banner is hidden and the stored status cleared only after a status-1
                // response. A null or failed response leaves the banner in place, so the user can
                // apply again.
                // Storing status 0 keeps the banner hidden the next time the view is created,
                // because onCreateView shows it only for status 1.
                App.appData().updateUdhaarPlusApplicationStatus(0);
                // The status in AppData has already been updated here, so it changes even when the
                // view is gone; only the on-screen steps are skipped.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                udhaarPlusContainer.setVisibility(View.GONE);

                showUdhaarEnhancementThankYouDialog(responseData.getMessage());
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Can be closed by the back key, an outside tap or tv_udhaarPlusOK. Typefaces come from
     * App.appData() directly, not from the appData field.
     */
    public void showUdhaarEnhancementThankYouDialog(String messageToShow) {
        final Dialog udhaarEnhancementDialog = new Dialog(getContext());
        udhaarEnhancementDialog.setCancelable(true);
        udhaarEnhancementDialog.setCanceledOnTouchOutside(true);
        udhaarEnhancementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        udhaarEnhancementDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        udhaarEnhancementDialog.setContentView(R.layout.udhaar_plus_enhancement_thank_you_dialog);

        TextView tv_udhaarPlusEnhancementText1 = (TextView) udhaarEnhancementDialog.findViewById(R.id.tv_udhaarPlusEnhancementText1);
        TextView tv_udhaarPlusEnhancementText2 = (TextView) udhaarEnhancementDialog.findViewById(R.id.tv_udhaarPlusEnhancementText2);
        TextView tv_udhaarPlusOK = (TextView) udhaarEnhancementDialog.findViewById(R.id.tv_udhaarPlusOK);
        tv_udhaarPlusEnhancementText2.setText(messageToShow);

        tv_udhaarPlusEnhancementText1.setTypeface(App.appData().getTypeface300());
        tv_udhaarPlusEnhancementText2.setTypeface(App.appData().getTypeface100());
        tv_udhaarPlusOK.setTypeface(App.appData().getTypeface500());

        tv_udhaarPlusOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                udhaarEnhancementDialog.dismiss();
            }
        });

        udhaarEnhancementDialog.show();
    }

    /**
     * Marks the pay tab as selected: pay text orange, paid text grey, view2 shown and view1
     * hidden. setPaidbottomline does the exact opposite.
     */
    public void setPaybottomline() {
        tvPaytext.setTextColor(getContext().getResources().getColor(R.color.orange));
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.VISIBLE);
        tvPaidtext.setTextColor(getContext().getResources().getColor(R.color.grey));
    }

    public void setPaidbottomline() {
        tvPaidtext.setTextColor(getContext().getResources().getColor(R.color.orange));
        view2.setVisibility(View.GONE);
        view1.setVisibility(View.VISIBLE);
        tvPaytext.setTextColor(getContext().getResources().getColor(R.color.grey));
    }

    /**
     * Hides the no-transaction panel first so that refreshPaylist decides again whether to show
     * it. paidlayoutClick keeps the same order.
     */
    @OnClick(R.id.ll_paylayout)
    public void paylayoutClick() {
        sv_noTransactionFound.setVisibility(View.GONE);
        setPaybottomline();
        refreshPaylist();
    }

    @OnClick(R.id.ll_paidlayout)
    public void paidlayoutClick() {
        sv_noTransactionFound.setVisibility(View.GONE);
        setPaidbottomline();
        refreshPaidList();
    }

    @OnClick(R.id.tv_keepShopping)
    public void keepShoppingClicked() {
        // goHome is inherited and not defined in this class.
        goHome();
    }

}
