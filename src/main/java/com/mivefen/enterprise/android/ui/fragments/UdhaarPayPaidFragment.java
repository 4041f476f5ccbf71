/*
 * Shows one of two groups of credit transactions, taken from the account data cached in
 * App.appData(). With type 1 it lists the transactions still to pay; with any other type it lists
 * the paid or closed ones. onCreateView binds the views and reads type. prepareTransactionList
 * then splits and counts the transactions, and refreshPayPaidList builds the list adapter and
 * switches between the list and the empty state. Buttons open a bank-details dialog, request a
 * cheque collection, or apply for Udhaar Plus through asynchronous Retrofit calls. Those calls
 * show a loading dialog until the callback closes it, and they open a result dialog only when the
 * returned status is 1.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.helper.HidingScrollListener;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class UdhaarPayPaidFragment extends JBLBaseFragment {
    /**
     * Holds the transactions currently shown. It is rebuilt in place by prepareTransactionList,
     * and this same list instance is passed to each new adapter.
     */
    ArrayList<Transaction> listOfPayPaidTransactions = new ArrayList<>();
    ReligarePaymentDetailAdapter religarePaymentDetailAdapter;
    @Bind(R.id.iv_udhaarPlus)
    ImageView ivUdhaarPlus;
    @Bind(R.id.udhaarPlusContainer)
    RelativeLayout udhaarPlusContainer;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_noTransactionFound)
    TextView tvNoTransactionFound;
    @Bind(R.id.tv_keepShopping)
    TextView tvKeepShopping;
    @Bind(R.id.sv_noTransactionFound)
    ScrollView svNoTransactionFound;
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.tv_text)
    LinearLayout tvText;
    @Bind(R.id.btn_rtgs)
    Button btnRtgs;
    @Bind(R.id.B_requestcheque)
    Button BRequestcheque;
    @Bind(R.id.religareButtonPanel)
    LinearLayout religareButtonPanel;
    @Bind(R.id.tv_udhaarPlusText)
    TextView tvUdhaarPlusText;
    @Bind(R.id.tv_udhaarViewDetails)
    TextView tvUdhaarViewDetails;
    @Bind(R.id.rl_smallUdhaarPlus)
    RelativeLayout rlSmallUdhaarPlus;
    /**
     * Only the value 1 is tested anywhere, so 0, the default when no argument is given, and every
     * other value behave as the paid view.
     */
    int type = 0;
    /**
     * Both counts are reset on each prepareTransactionList call. In the pay view, paidCount
     * decides whether the message and keep-shopping link appear.
     */
    int payCount = 0, paidCount = 0;

    /**
     * Puts type into the arguments bundle rather than a field, so the value is kept when the
     * system recreates the fragment; onCreateView reads it back.
     */
    public static UdhaarPayPaidFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        UdhaarPayPaidFragment fragment = new UdhaarPayPaidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ButterKnife.bind must come before setFont and every other view access, because the bound
     * fields stay null until it runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.udhaar_pay_paid_fragment, container, false);
        ButterKnife.bind(this, view);
        setFont();
        Bundle bundle = getArguments();
        // Without arguments type keeps its value of 0, so the fragment shows the paid view.
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        ReligareDataResponse religareDataResponse = App.appData().getReligareResponse();
        // With no cached response, the layout is returned with its default visibilities: the list
        // stays empty and no scroll listener is attached.
        if (religareDataResponse == null) {
            Timber.e("No religare Data Available, returning");
        } else {
            /* Code for showing/Hiding Udhaar Plus display */
            if (religareDataResponse.getUdhaarApplicationStatus() == 1 && type == 1) {
                // Reached only when the application status is 1 and this is the pay view (type 1);
                // in every other case the Udhaar Plus banner is hidden.
                udhaarPlusContainer.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(religareDataResponse.getUdhaar_plus_image_url(), ivUdhaarPlus, App.defaultDisplayImageOptions());
            } else {
                udhaarPlusContainer.setVisibility(View.GONE);
            }
            /* Pay/Paid Code Handling*/
            ReligareDataResponse.ReligareAccountDetails religareAccountDetails = religareDataResponse.getReligareAccountDetails();
            if (religareAccountDetails == null) {
                Timber.e("No Account detail present, returning");
            } else {
                // The message text is always set here, but prepareTransactionList decides whether
                // it is visible.
                tvNoTransactionFound.setText(religareDataResponse.getUdhaar_transactions_message());
                // An empty transaction array makes the cheque button unclickable. A non-empty
                // array leaves the button in its current state.
                if (religareAccountDetails.getTransactions().length == 0) {
                    BRequestcheque.setClickable(false);
                }
                prepareTransactionList(religareAccountDetails.getTransactions());
                // The scroll listener is attached only when account details exist, so the banner
                // swap never happens without data.
                listenScroll();
            }
        }
        return view;
    }

    /**
     * The anonymous listener's own type field hides the fragment's field. It remembers the last
     * action taken (0 none, 1 hidden, 2 shown), so repeated onHide or onShow calls during one
     * scroll do nothing. For example, after a first onHide sets it to 1, a second onHide skips the
     * block.
     */
    public void listenScroll() {
        recyclerView.addOnScrollListener(new HidingScrollListener() {
            int type = 0;

            @Override
            public void onHide() {
                // Hiding swaps the large banner image for the compact rlSmallUdhaarPlus bar.
                if (type != 1) {
                    type = 1;
                    ivUdhaarPlus.animate().translationY(-ivUdhaarPlus.getHeight()).setInterpolator(new AccelerateInterpolator(2));
                    ivUdhaarPlus.setVisibility(View.GONE);
                    rlSmallUdhaarPlus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onShow() {
                // Showing reverses the swap: it slides the image back to a translation of 0, makes
                // it visible again and hides the compact bar.
                if (type != 2) {
                    type = 2;
                    ivUdhaarPlus.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
                    ivUdhaarPlus.setVisibility(View.VISIBLE);
                    rlSmallUdhaarPlus.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A transaction counts as paid when its overdue days are 0 and its outstanding amount equals
     * zero, or when its loan status is "Closed" in any letter case. For example, take A (0 days,
     * 0.00, Active), B (5 days, 1200.00, Active) and C (3 days, 500.00, CLOSED). Type 1 lists [B]
     * with paidCount 2 and payCount 1. Any other type lists [A, C] with the same counts.
     */
    public void prepareTransactionList(Transaction[] allTransactions) {
        payCount = 0;
        paidCount = 0;
        // The list is cleared first, so calling this again does not duplicate entries.
        listOfPayPaidTransactions.clear();
        if (type == 1) {
            for (int i = 0; i < allTransactions.length; i++) {
                if ((allTransactions[i].getNo_of_overdue_day() == 0 && allTransactions[i].getOutstanding_amount() == 0.00)
                        || allTransactions[i].getLoan_status().equalsIgnoreCase("Closed")) {
                    paidCount++;
                } else {
                    listOfPayPaidTransactions.add(allTransactions[i]);
                    payCount++;
                }
            }
        } else {
            for (int i = 0; i < allTransactions.length; i++) {
                if ((allTransactions[i].getNo_of_overdue_day() == 0 && allTransactions[i].getOutstanding_amount() == 0.00)
                        || allTransactions[i].getLoan_status().equalsIgnoreCase("Closed")) {
                    listOfPayPaidTransactions.add(allTransactions[i]);
                    paidCount++;
                } else {
                    payCount++;
                }

            }
        }
        // refreshPayPaidList sets the same empty-state visibility again at the end of this method.
        if (listOfPayPaidTransactions.size() > 0) {
            svNoTransactionFound.setVisibility(View.GONE);
        } else {
            svNoTransactionFound.setVisibility(View.VISIBLE);
        }
        // In the pay view, the message and keep-shopping link appear whenever at least one
        // transaction was paid, even if unpaid ones are also listed. The paid view always hides
        // them.
        if (type == 1) {
            if (paidCount > 0) {
                tvNoTransactionFound.setVisibility(View.VISIBLE);
                tvKeepShopping.setVisibility(View.VISIBLE);
            } else {
                tvNoTransactionFound.setVisibility(View.GONE);
                tvKeepShopping.setVisibility(View.GONE);
            }
        } else {
            tvNoTransactionFound.setVisibility(View.GONE);
            tvKeepShopping.setVisibility(View.GONE);
        }
        refreshPayPaidList();
    }

    /**
     * Must run after binding, because both buttons are bound fields.
     */
    public void setFont() {
        AppData mAppdata = App.appData();
        btnRtgs.setTypeface(mAppdata.getTypeface300());
        BRequestcheque.setTypeface(mAppdata.getTypeface300());
    }

    /**
     * Each non-empty call creates a new layout manager and a new adapter over the shared list. The
     * adapter's boolean is true only for type 1, and the pay view also shows tvText and the button
     * panel. When the list is empty, the recycler becomes INVISIBLE, which keeps its layout space,
     * and the panel keeps whatever visibility it already had.
     */
    public void refreshPayPaidList() {
        if (listOfPayPaidTransactions.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            if (type == 1) {
                religarePaymentDetailAdapter = new ReligarePaymentDetailAdapter(listOfPayPaidTransactions, getContext(), true);
                tvText.setVisibility(View.VISIBLE);
                religareButtonPanel.setVisibility(View.VISIBLE);
            } else {
                religarePaymentDetailAdapter = new ReligarePaymentDetailAdapter(listOfPayPaidTransactions, getContext(), false);
                tvText.setVisibility(View.GONE);
                religareButtonPanel.setVisibility(View.GONE);
            }
            recyclerView.setAdapter(religarePaymentDetailAdapter);
            religarePaymentDetailAdapter.notifyDataSetChanged();
            svNoTransactionFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            svNoTransactionFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a cancelable dialog with two sets of bank details: the RTGS/NEFT account and the
     * cash/cheque account. Each value is prefixed with " : ". The dialog also shows the address
     * from the cached response. Any part whose data is null keeps the layout's own text, and tv_ok
     * dismisses the dialog.
     */
    public void rtgsneftpopup() {
        final Dialog offerDialog = new Dialog(getContext(), R.style.JBLFadeInDialog);
        offerDialog.setCancelable(true);
        offerDialog.setContentView(R.layout.rtgsneftpopup);
        offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(this.getResources()
                .getColor(R.color.transparent_blur_black)));

        TextView tvLabel1 = (TextView) offerDialog.findViewById(R.id.tv_label1);
        TextView tvLabel2 = (TextView) offerDialog.findViewById(R.id.tv_label2);
        TextView tvLabel3 = (TextView) offerDialog.findViewById(R.id.tv_label3);
        TextView tvLabel4 = (TextView) offerDialog.findViewById(R.id.tv_label4);
        TextView tvLabel5 = (TextView) offerDialog.findViewById(R.id.tv_label5);
        TextView tvLabel6 = (TextView) offerDialog.findViewById(R.id.tv_label6);
        TextView tvLabel7 = (TextView) offerDialog.findViewById(R.id.tv_label7);
        TextView tvRflHeader = (TextView) offerDialog.findViewById(R.id.tv_rfl_header);
        TextView tvNeftRtgsHeader = (TextView) offerDialog.findViewById(R.id.tv_neft_rtgs_header);
        TextView tvCashChequeHeader = (TextView) offerDialog.findViewById(R.id.tv_cashChequeHeader);
        TextView tv_account_no = (TextView) offerDialog.findViewById(R.id.tv_account_no);
        TextView tv_ifsc_code = (TextView) offerDialog.findViewById(R.id.tv_ifsc_code);
        TextView tv_account_name = (TextView) offerDialog.findViewById(R.id.tv_account_name);
        TextView tv_cash_account_no = (TextView) offerDialog.findViewById(R.id.tv_cash_account_no);
        TextView tv_cash_ifsc_code = (TextView) offerDialog.findViewById(R.id.tv_cash_ifsc_code);
        TextView tv_cash_account_name = (TextView) offerDialog.findViewById(R.id.tv_cash_account_name);
        TextView tv_address_name = (TextView) offerDialog.findViewById(R.id.tv_address_name);
        TextView tv_address_location = (TextView) offerDialog.findViewById(R.id.tv_address_location);

        AppData mAppdata = App.appData();
        ReligareDataResponse.RtgsNeft Rtgsneft = mAppdata.getRtgsNeft();
        if (Rtgsneft != null) {
            tv_account_no.setText(" : " + Rtgsneft.getAccount_no());
            tv_ifsc_code.setText(" : " + Rtgsneft.getIfsc_code());
            tv_account_name.setText(" : " + Rtgsneft.getAccount_name());
        }

        ReligareDataResponse.RtgsNeft cashCheque = mAppdata.getCashCheque();
        if (cashCheque != null) {
            tv_cash_account_no.setText(" : " + cashCheque.getAccount_no());
            tv_cash_ifsc_code.setText(" : " + cashCheque.getIfsc_code());
            tv_cash_account_name.setText(" : " + cashCheque.getAccount_name());
        }

        ReligareDataResponse religareDataResponse = mAppdata.getReligareResponse();
        if (religareDataResponse != null) {
            tv_address_name.setText(religareDataResponse.getAddress_name());
            tv_address_location.setText(religareDataResponse.getAddress_location());
        }

        offerDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerDialog.dismiss();
            }
        });
        offerDialog.show();
    }

    /**
     * These handlers are wired by the generated view binder, which wraps each one in a debouncing
     * click listener.
     */
    @OnClick(R.id.btn_rtgs)
    public void rtgsneft() {
        rtgsneftpopup();
    }

    /**
     * The request_type sent for a cheque collection is always the string "2".
     */
    @OnClick(R.id.B_requestcheque)
    public void chequerequest() {
        callChequeCollection("2");
    }

    /**
     * The large banner and the compact bar send the same request, both with applied_amount "1".
     */
    @OnClick(R.id.udhaarPlusContainer)
    public void udhaarPlusClicked() {
        callApplyForUdhaarPlusEnhancement("1");
    }

    @OnClick(R.id.rl_smallUdhaarPlus)
    public void snallUdhaarPlusClicked() {
        callApplyForUdhaarPlusEnhancement("1");
    }

    /**
     * Hands navigation to goHome, inherited from JBLBaseFragment.
     */
    @OnClick(R.id.tv_keepShopping)
    public void keepShoppingClicked() {
        goHome();
    }

    /* Request Cheque Collection API call*/
    public void callChequeCollection(String request_type) {
        // Starts from RestClient's default arguments and adds request_type. The loading dialog
        // opened here is closed in both onResponse and onFailure.
        HashMap<String, String> params = RestClient.defaultAPIArguments();
        params.put("request_type", request_type);
        showLoadingDialog();
        Call<DocumentAndChequeCollectionResponse> call = RestClient.get().getDocumentAndChequeCollection(params);
        call.enqueue(new JBLRetrofitCallback<DocumentAndChequeCollectionResponse>() {
            @Override
            public void onResponse(Call<DocumentAndChequeCollectionResponse> call, Response<DocumentAndChequeCollectionResponse> response) {
                closeLoadingDialog();
                // The request can finish after the view is destroyed. Its bound fields are then
                // null, so the callback stops after closing the loading dialog.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                DocumentAndChequeCollectionResponse chequeCollectionResponse = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, and the callback
                // stops without telling the user.
                if (chequeCollectionResponse == null) {
                    Timber.e("change retailer category response is null, returning");
                    return;
                }

                // Only status 1 leads to the message popup and the analytics event.
                if (chequeCollectionResponse.getStatus() != 1) {
                    Timber.e("change retailer category response status is not 1, returning");
                    return;
                }
                showRequestDocumentopup(chequeCollectionResponse.getMessage());

                // Analytics Feature
                AnalyticsFeature.getInstance(App.getAppContext()).udhaarEvent("Cheque Collection");
            }

            @Override
            public void onFailure(Call<DocumentAndChequeCollectionResponse> call, Throwable t) {
                // The base callback handles the failure first; closing the loading dialog here
                // ensures it is never left on screen.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Nothing
     * happens when no cached response exists, when the built URI fails JBLUtils.isValidString, or
     * when there is no MainActivity.
     */
    public void dialReligareTollFreeNumber(TextView tollFreeTextView) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        String callUri = null;
        AppData appData = App.appData();
        if (appData.getReligareResponse() != null) {
            callUri = "tel:" + appData.getReligareResponse().getToll_free_number();
        }

        if (callUri != null && JBLUtils.isValidString(callUri)) {
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                intent.setData(Uri.parse(callUri));
                getMainActivity().startActivity(intent);
            }
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by back or by an outside touch; only the OK view
     * closes it. The server message is rendered as HTML. Any exception while building the dialog
     * is logged and the dialog is not shown.
     */
    public void showRequestDocumentopup(String message) {
        try {
            AppData appData = App.appData();
            final Dialog dialog = new Dialog(getContext(), R.style.JBLFadeInDialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.request_document_popup);

            TextView messageTextView = (TextView) dialog.findViewById(R.id.messagetv);
            messageTextView.setText(Html.fromHtml(message));

            ((TextView) dialog.findViewById(R.id.messagetv)).setTypeface(appData.getTypeface300());
            ((TextView) dialog.findViewById(R.id.tollFreeNumber)).setTypeface(appData.getTypeface500());
            ((TextView) dialog.findViewById(R.id.oktv)).setTypeface(appData.getTypeface500());

            TextView tollFreeTextView = (TextView) dialog.findViewById(R.id.tollFreeNumber);
            if (appData.getReligareResponse() != null) {
                // The number is wrapped in <u> so Html.fromHtml draws it underlined like a link.
                // Without a cached response, the view keeps its layout text.
                tollFreeTextView.setText(Html.fromHtml("<u>" + appData.getReligareResponse().getToll_free_number() + "</u>"));
            }

            // Tapping the number posts a RequestCallUsPopup event carrying callNumber on the
            // default EventBus, leaving the call handling to the event's subscriber.
            tollFreeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppData appData = App.appData();
                    Bundle bundle = new Bundle();
                    bundle.putString("callNumber", appData.getReligareResponse().getToll_free_number());
                    EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestCallUsPopup, bundle));
                }
            });

            dialog.findViewById(R.id.oktv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }

            });
            // The loading dialog is closed again just before showing, which covers callers that
            // did not already close it.
            closeLoadingDialog();
            dialog.show();
        } catch (Exception e) {
            Timber.e("Issue while showing request document dialog", e);
        }
    }

    /**
     * On status 1, the cached Udhaar Plus status is set to 0 before the view check, so the change
     * is kept even if the fragment's view has gone. Only udhaarPlusContainer is hidden afterwards;
     * the compact bar's visibility is not changed here.
     */
    public void callApplyForUdhaarPlusEnhancement(String appliedAmount) {
        HashMap<String, String> params = RestClient.defaultAPIArguments();
        params.put("applied_amount", appliedAmount);
        showLoadingDialog();
        Call<CommonResponseData> call = RestClient.get().applyForUdhaarPlus(params);
        call.enqueue(new JBLRetrofitCallback<CommonResponseData>() {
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
                App.appData().updateUdhaarPlusApplicationStatus(0);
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
     * The first text view keeps its layout text, and the second shows the server message. The
     * dialog can be cancelled with back as well as with the OK view.
     */
    public void showUdhaarEnhancementThankYouDialog(String messageToShow) {
        final Dialog udhaarEnhancementDialog = new Dialog(getContext());
        udhaarEnhancementDialog.setCancelable(true);
        udhaarEnhancementDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        udhaarEnhancementDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        udhaarEnhancementDialog.setContentView(R.layout.udhaar_plus_enhancement_thank_you_dialog);

        TextView tvUdhaarPlusEnhancementText1 = (TextView) udhaarEnhancementDialog.findViewById(R.id.tv_udhaarPlusEnhancementText1);
        TextView tv_udhaarPlusEnhancementText2 = (TextView) udhaarEnhancementDialog.findViewById(R.id.tv_udhaarPlusEnhancementText2);
        TextView tv_udhaarPlusOK = (TextView) udhaarEnhancementDialog.findViewById(R.id.tv_udhaarPlusOK);

        tv_udhaarPlusEnhancementText2.setText(messageToShow);

        tv_udhaarPlusOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                udhaarEnhancementDialog.dismiss();
            }
        });
        udhaarEnhancementDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all the bound view fields, which is why the network callbacks check
        // getView() before touching them.
        ButterKnife.unbind(this);
    }
}
