/*
 * Payment screen that splits the cart total plus any overdue amount across the payment options
 * sent by the server. onCreateView binds the views, computes TotalAmount, and either reuses the
 * options already in paymentList or fetches them with callwebservice. The adapter's row callbacks
 * land in updateTagAmount, which stores one long amount per option tag and refreshes the balance,
 * and validateTotalAmount, which checks a new value against the caps and the total. onProceedClick
 * reads the visible rows, requires the amounts to add up exactly to the total and pass each
 * option's caps, then proceedToCompleteTransaction either starts a gateway screen for the
 * netbanking share or posts the final payment. When PaymentSatus is 3, onResume reads the static
 * paymentGatewayTransactionStatus to decide between posting the final payment and showing the
 * declined dialog.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ccavenu.WebViewActivity;
import com.mivefen.enterprise.android.citrus.UIActivity;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.CallBackListenerEdittext;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.RecyclerPaymentListAdapter;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.FinalPaymentDataResponse;
import com.mivefen.enterprise.android.webservice.response.OrderDataResponse;
import com.mivefen.enterprise.android.webservice.response.PaymentOptionResponseData;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class DynamicPaymentFragment extends JBLBaseFragment implements UniqueFragmentNaming, CallBackListenerEdittext {
    /**
     * Shared across instances; null means no gateway result is known. onProceedClick clears it,
     * and onResume, when PaymentSatus is 3, treats null as no result, "success" in any case as
     * paid, and anything else as declined.
     */
    public static String paymentGatewayTransactionStatus = null;
    /**
     * Overdue help lines from the payment option response; the info icon opens a dialog only once
     * this holds at least one entry.
     */
    String[] overdueInfo;
    AppData appData;
    /**
     * Order taken from AppData in onCreateView; the gateway step and the final payment both read
     * its ids from it.
     */
    OrderDataResponse generatedOrderResponse;
    RecyclerPaymentListAdapter adapter;
    OrderDataResponse finalPaymentResponse;
    @Bind(R.id.tv_payOptions) TextView tv_payOptions;
    @Bind(R.id.tvTotalAmountError) TextView tvTotalAmountError;
    @Bind(R.id.recycle_view) RecyclerView recyclerView;
    @Bind(R.id.tv_balanceAmount) TextView tv_balanceAmount;
    @Bind(R.id.tv_balancelabel) TextView tv_balancelabel;
    @Bind(R.id.tv_amountLable) TextView tv_amountLable;
    @Bind(R.id.ReligareDisableBottomTextView) TextView religareDisableButtonTextView;
    @Bind(R.id.tv_overdueCharge) TextView tvOverdueCharge;
    @Bind(R.id.tv_overdueChargeValue) TextView tvOverdueChargeValue;
    @Bind(R.id.tv_orderAmountValue) TextView tvOrderAmountValue;
    @Bind(R.id.tvTotalPayableAmount) TextView tvTotalPayableAmount;
    @Bind(R.id.tv_orderAmount) TextView tvOrderAmount;
    @Bind(R.id.ll_orderAmount) LinearLayout llOrderAmount;
    @Bind(R.id.tv_proceed_pay) TextView tv_proceed_pay;
    @Bind(R.id.iv_infoIcon) ImageView ivInfoIcon;
    @Bind(R.id.rl_overdueInfoBar) RelativeLayout rlOverdueInfoBar;
    /**
     * Set to 3 when the gateway step starts and back to 0 when the final payment is posted;
     * onResume only acts when it is 3.
     */
    int PaymentSatus = 0;
    /**
     * Retry counter shared across instances; each gateway launch or final payment post appends the
     * current value and then increments it, so successive attempts on one order send suffixes 0,
     * 1, 2 and so on.
     */
    public static int paymentRetry = 0;
    /**
     * Whole-number total of cart amount plus overdue amount, with the fraction dropped by
     * longValue, e.g. 1200.0 + 50.75 gives 1250.
     */
    long TotalAmount = 0;
    /**
     * Options of the server group named "jbl". It starts empty, and as an instance field it
     * survives view recreation, so onCreateView can reuse it without a new request.
     */
    PaymentOptionResponseData.Payment_options.Options[] paymentList = new PaymentOptionResponseData.Payment_options.Options[]{};
    /**
     * One amount per option tag: prepaidamount holds the "netbanking" share and each other field
     * holds the tag matching its name; every sum of entered amounts adds all five.
     */
    long prepaidamount = 0;
    long religareamount = 0;
    long codamount = 0;
    long rtgsamount = 0;
    long jbcnamount = 0;
    /**
     * True from onPause until the next onCreateView or onResume; while set, the row callbacks
     * store amounts but leave the labels untouched.
     */
    boolean fragmentDisposal = false;
    String paymentTag = null;
    /**
     * True while a payment is under way; updateIsPayingTo makes the proceed text unclickable for
     * that time.
     */
    boolean isPaying = false;

    public static DynamicPaymentFragment newInstance() {
        // The arguments bundle is empty; all state comes from AppData when the view is created.
        Bundle args = new Bundle();
        DynamicPaymentFragment fragment = new DynamicPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the screen from AppData; TotalAmount is recomputed on every view creation, so the
     * labels start from the full amount.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_payment_list, container, false);
        ButterKnife.bind(this, view);
        appData = App.appData();
        // A non-FOS user leaves the screen when the cart timestamp is newer than the timestamp of
        // the last generated order.
        if (!App.appData().isFOSUser() && App.appData().getLastOrderGeneratedTimeStamp() < App.appData().getLastUpdatedCartTimeStamp())
            popBackStack();
        // Without all permissions the fragment pops itself and returns a null view, so none of the
        // setup below runs.
        if (!(App.allPermissionGranted)) {
            getMainActivity().popBackStack(true, false);
            view = null;
        } else {
            fragmentDisposal = false;
            TotalAmount = new Double(App.appData().getCartAmount() + App.appData().getOverdueAmount()).longValue();
            tv_balanceAmount.setText(JBLUtils.getFormattedPayableAmount(TotalAmount));
            tvTotalPayableAmount.setText(JBLUtils.getFormattedPayableAmount(TotalAmount));
            // The order/overdue breakdown bar appears only when an overdue amount exists;
            // otherwise the layout's own visibility is kept.
            if (App.appData().getOverdueAmount() > 0) {
                rlOverdueInfoBar.setVisibility(View.VISIBLE);
                tvOrderAmountValue.setText(JBLUtils.getFormattedPayableAmount(App.appData().getCartAmount()));
                tvOverdueChargeValue.setText(JBLUtils.getFormattedPayableAmount(App.appData().getOverdueAmount()));
            }
            // Status 5 shows a server-supplied HTML notice below the options.
            if (appData.getReligarePaymentStatus() == 5) {
                religareDisableButtonTextView.setVisibility(View.VISIBLE);
                religareDisableButtonTextView.setTypeface(App.appData().getTypeface300());
                String text = appData.getReligarePaymentText();
                religareDisableButtonTextView.setText(Html.fromHtml(text));
            }
            generatedOrderResponse = App.appData().getGeneratedOrderResponse();
            // The adapter is created before the branch because both paths call into it.
            initializeRecyclerView();
            // A non-empty list means this instance already loaded the options, so they are shown
            // again without a request; both paths zero the stored amounts, so anything entered
            // earlier is cleared.
            if (paymentList.length > 0) {
                adapter.updateList(paymentList);
                adapter.notifyDataSetChanged();
                resetAllValues();
            } else {
                resetAllValues();
                callwebservice();
            }

        }
        return view;
    }

    @OnClick(R.id.ivBackFromFragment)
    public void backButtonClicked() {
        popBackStack();
    }

    @OnClick(R.id.iv_infoIcon)
    public void infoIconClicked() {
        // Nothing happens until the options request has returned overdue info.
        if (overdueInfo != null && overdueInfo.length > 0) {
            showPaymentInfoDialog(overdueInfo);
        }
    }

    /**
     * Zeroes every amount, including rtgsamount, and refreshes the balance so it shows the full
     * TotalAmount again.
     */
    public void resetAllValues() {
        jbcnamount = 0;
        religareamount = 0;
        prepaidamount = 0;
        rtgsamount = 0;
        codamount = 0;
        updateBalanceAmount();
    }

    /**
     * Writes the stored amounts back into every laid-out input row, matched by the row tag.
     */
    public void setValuesToAllFields() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerPaymentListAdapter.ViewHolder holder = (RecyclerPaymentListAdapter.ViewHolder) recyclerView.getChildViewHolder(view);
            // Rows whose tag matches none of the four names keep their current text.
            if (holder.paymentvalue.getTag().toString().equalsIgnoreCase("jbcn")) {
                holder.paymentvalue.setText(String.valueOf(jbcnamount));
            } else if (holder.paymentvalue.getTag().toString().equalsIgnoreCase("cod")) {
                holder.paymentvalue.setText(String.valueOf(codamount));
            } else if (holder.paymentvalue.getTag().toString().equalsIgnoreCase("netbanking")) {
                holder.paymentvalue.setText(String.valueOf(prepaidamount));
            } else if (holder.paymentvalue.getTag().toString().equalsIgnoreCase("religare")) {
                holder.paymentvalue.setText(String.valueOf(religareamount));
            }
            updateBalanceAmount();
        }
    }

    /**
     * Requests payment options; the loader shown here is closed on both the success and the
     * failure path.
     */
    public void callwebservice() {
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        showLoadingDialog();
        RestClient.get().getPaymentOption(arguments).enqueue(new JBLRetrofitCallback<PaymentOptionResponseData>() {
            @Override
            public void onResponse(Call<PaymentOptionResponseData> call,
                                   Response<PaymentOptionResponseData> response) {
                closeLoadingDialog();
                // The reply can arrive after the view is destroyed, in which case nothing is
                // touched and the list stays as it was.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                PaymentOptionResponseData paymentOptionResponseData = response.body();
                if (paymentOptionResponseData == null) {
                    Timber.e("response is null, returning");
                    return;
                }
                if (paymentOptionResponseData.getStatus() != 1) {
                    Timber.e("response status is not 1, returning");
                    return;
                }
                if (paymentOptionResponseData.getPayment_options().length == 0) {
                    Timber.e("payment list 0, returning");
                    return;
                }
                // Every group named "jbl" in any case overwrites paymentList, so the last matching
                // group wins; if none matches, the earlier list is shown again.
                for (int i = 0; i < paymentOptionResponseData.getPayment_options().length; i++) {
                    if (paymentOptionResponseData.getPayment_options()[i].getGroup_name().equalsIgnoreCase("jbl"))
                        paymentList = paymentOptionResponseData.getPayment_options()[i].getOptions();
                }
                adapter.updateList(paymentList);
                adapter.notifyDataSetChanged();
                // overdueInfo is only set on this fully successful path, after the list has been
                // shown.
                overdueInfo = paymentOptionResponseData.getOverdue_info();
            }

            @Override
            public void onFailure(Call<PaymentOptionResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    public void initializeRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives the current list, this fragment as its callback listener (the
        // interface whose updateTagAmount and validateTotalAmount are implemented below) and the
        // current fragmentDisposal value.
        adapter = new RecyclerPaymentListAdapter(getContext(), paymentList, this, fragmentDisposal);
        recyclerView.setAdapter(adapter);
    }

    /**
     * True only when Long.parseLong accepts the whole string; empty text, decimals such as "12.5"
     * or values outside the long range give false, and callers then use 0 as the amount.
     */
    boolean isLong(String str) {
        boolean retValue;
        try {
            Long.parseLong(str);
            retValue = true;
        } catch (NumberFormatException nfe) {
            retValue = false;
        }
        return retValue;
    }

    /**
     * Shows the result dialog for one of four fixed messages; the message picks both the header
     * and what OK does. The three failure messages call JBLUtils.resetPaymentMode and hide the
     * thank-you line. "Online Transaction Declined" keeps the user here on OK, clearing
     * finalPaymentResponse and re-enabling the proceed text, while the other messages go home.
     * Exceptions while building the dialog are logged and swallowed.
     */
    void ShowThankU(final String s) {
        try {
            final Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_thanku);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvSuccess = (TextView) dialog.findViewById(R.id.tvSuccess);
            TextView thankYouTextView = (TextView) dialog.findViewById(R.id.thankYouTextView);
            // Not cancelable, so OK is the only way to close it.
            dialog.setCancelable(false);
            TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
            if (s.equals("Transaction Declined Press Ok To Retry")) {
                tvSuccess.setText("Transaction Declined!");
                thankYouTextView.setVisibility(View.GONE);
                JBLUtils.resetPaymentMode();
            } else if (s.equals("Online Transaction Declined")) {
                tvSuccess.setText("Transaction Declined!");
                thankYouTextView.setVisibility(View.GONE);
                JBLUtils.resetPaymentMode();
            } else if (s.equals("Some Internal Error Occured Please Try Again Later")) {
                tvSuccess.setText("Error Please Try Again!");
                thankYouTextView.setVisibility(View.GONE);
                JBLUtils.resetPaymentMode();
            } else if (s.equalsIgnoreCase("Transaction Successful !!")) {
                tvSuccess.setText("Transaction Successful!");
                thankYouTextView.setVisibility(View.VISIBLE);
            }
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (s.equals("Transaction Declined Press Ok To Retry")) {
                        dialog.dismiss();
                        goHome();
                    } else if (s.equals("Online Transaction Declined")) {
                        dialog.dismiss();
                        finalPaymentResponse = null;
                        updateIsPayingTo(false);
                    } else if (s.equals("Some Internal Error Occured Please Try Again Later")) {
                        dialog.dismiss();
                        goHome();
                    } else if (s.equalsIgnoreCase("Transaction Successful !!")) {
                        dialog.dismiss();
                        goHome();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            Timber.e(e, "Caught exception!");
        }
    }

    /**
     * Asks the user to confirm the amount entered for the option at fieldPosition before paying;
     * its message comes from that option's confirm_message.
     */
    public void ShowConfirmationReligarePayment(final int fieldPosition) {
        try {
            final Dialog dialog = new Dialog(getContext());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_religare_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView messageTextView = (TextView) dialog.findViewById(R.id.messageTextView);
            String messageToShow = paymentList[fieldPosition].getConfirm_message();
            // The server message marks the amount spot with "###", which becomes "Rs.
            // <b>amount</b>" before HTML rendering, e.g. 500 shows as Rs. 500 with the number in
            // bold.
            messageTextView.setText(Html.fromHtml(messageToShow.replace("###", "Rs. <b>" + String.valueOf(religareamount) + "</b>")));
            dialog.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Agreeing locks the proceed text before starting the payment.
                    updateIsPayingTo(true);
                    proceedToCompleteTransaction();
                }
            });
            dialog.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Declining zeroes this option's amount and rewrites every visible row, so the
                    // sum no longer matches the total and the user has to redistribute it before
                    // proceeding.
                    updateTagAmount("religare", "0", getFieldPosition("religare"));
                    setValuesToAllFields();
                }
            });
            dialog.show();
        } catch (Exception e) {
            Timber.e(e, "DynamicPaymentfragment : error while showing confirm udhaar dialog");
        }
    }

    /**
     * The gateway runs first only when a netbanking share exists and no gateway result is known.
     * After onResume sees "success" it calls this again with the status set, so the second pass
     * posts the final payment instead.
     */
    void proceedToCompleteTransaction() {
        showLoadingDialog();
        if (paymentGatewayTransactionStatus == null && prepaidamount > 0) {
            PGPaymentMethod();
        } else {
            doFinalPayment();
        }
    }

    /**
     * Starts the gateway step for the netbanking share, choosing the screen by the option's
     * third_party value.
     */
    public void PGPaymentMethod() {
        // Set before the null check, so onResume treats the screen as waiting for a gateway result
        // even when this returns early.
        PaymentSatus = 3;
        if (generatedOrderResponse == null) {
            Timber.e("generated Order response is null, not going to do anything");
            return;
        }
        // getFieldPosition falls back to index 0 when no option has type netbanking.
        PaymentOptionResponseData.Payment_options.Options options = paymentList[getFieldPosition("netbanking")];

        if (options.getThird_party().equalsIgnoreCase("citrus")) {
            Intent UIActivityIntent = new Intent(getContext(), UIActivity.class);
            JBLUtils.trackSetPaymentMode("Card/Net Banking", prepaidamount);
            // The order number is the transaction id, a dash and the retry count, e.g. id T1 on
            // the second attempt gives T1-1; the post-increment advances the shared counter.
            UIActivityIntent.putExtra("orderno", generatedOrderResponse.getPaymentTransactionId() + "-" + paymentRetry++);
            UIActivityIntent.putExtra("email", App.appData().getMemberEmail());
            UIActivityIntent.putExtra("mobileno", App.appData().getMemberMobile());
            UIActivityIntent.putExtra("amount", "" + prepaidamount);
            closeLoadingDialog();
        } else if (options.getThird_party().equalsIgnoreCase("ccavenue")) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("access_code", "YOUR_ACCESS_CODE");
            intent.putExtra("merchant_id", "YOUR_MERCHANT_ID");
            // The transaction id and the amount, as a string, are the only per-order values; the
            // remaining extras are constants.
            intent.putExtra("order_id", generatedOrderResponse.getPaymentTransactionId());
            intent.putExtra("currency", "INR");
            intent.putExtra("amount", "" + prepaidamount);
            intent.putExtra("redirect_url", "https://api.store.example/ccavenue/ccavResponseHandler.php");
            intent.putExtra("cancel_url", "https://api.store.example/ccavenue/ccavResponseHandler.php");
            intent.putExtra("rsa_key_url", "https://api.store.example/ccavenue/GetRSA.php");
            startActivity(intent);
        } else {
            // A third_party value matching neither branch only logs.
            Timber.e("Payment gateway is null");
        }
    }

    /**
     * Clears any old gateway result, copies the visible rows into the amount fields, then checks
     * the sum.
     */
    @OnClick(R.id.tv_proceed_pay)
    public void onProceedClick(View v) {
        long difference;
        paymentGatewayTransactionStatus = null;
        getAllvalue();
        // FOS users skip the sum and cap checks and go to validateUser.
        if (App.appData().isFOSUser()) {
            validateUser();
        } else {
            // difference is the part of TotalAmount not yet assigned; e.g. total 1000 with
            // netbanking 600 and cod 300 gives 100 and the "less than" error, while 1100 assigned
            // gives -100 and the "exceeds" error.
            difference = TotalAmount - (prepaidamount + religareamount + codamount + rtgsamount + jbcnamount);
            // Tested before difference > 0 so an untouched form, where difference equals the
            // total, gets its own message; with TotalAmount 0 an empty form also lands here.
            if (difference == TotalAmount) {
                tvTotalAmountError.setText("Please fill in amount for the below payment options");
                tvTotalAmountError.setVisibility(View.VISIBLE);
            } else if (difference > 0) {
                tvTotalAmountError.setText("Filled amount is less than total amount");
                tvTotalAmountError.setVisibility(View.VISIBLE);
            } else if (difference < 0) {
                tvTotalAmountError.setText("Amount exceeds total amount");
                tvTotalAmountError.setVisibility(View.VISIBLE);
            } else if (difference == 0) {
                // Only an exact match runs the per-option cap checks, and a positive amount on the
                // confirmation option then needs the dialog before paying.
                if (allValidation()) {
                    if (religareamount > 0)
                        ShowConfirmationReligarePayment(getFieldPosition("religare"));
                    else {
                        updateIsPayingTo(true);
                        proceedToCompleteTransaction();
                    }
                }
            }
        }
    }

    void updateIsPayingTo(boolean paying) {
        isPaying = paying;
        // The view can be null after unbind, e.g. when a dialog button is pressed after the view
        // is destroyed.
        if (tv_proceed_pay != null){
            tv_proceed_pay.setClickable(!isPaying);
        }
    }

    /**
     * Runs every check without stopping at the first failure, so each failing row shows its own
     * error. Only options with a positive amount are checked, so a mandatory option left at 0 is
     * not flagged by this method.
     */
    public boolean allValidation() {
        boolean validate = true;
        if (prepaidamount > 0 && !validatePaymentValues(paymentList[getFieldPosition("netbanking")], "netbanking", prepaidamount))
            validate = false;
        if (jbcnamount > 0 && !validatePaymentValues(paymentList[getFieldPosition("jbcn")], "jbcn", jbcnamount))
            validate = false;
        if (codamount > 0 && !validatePaymentValues(paymentList[getFieldPosition("cod")], "cod", codamount))
            validate = false;
        if (religareamount > 0 && !validatePaymentValues(paymentList[getFieldPosition("religare")], "religare", religareamount))
            validate = false;
        return validate;
    }

    /**
     * Linear search for the first option whose type equals fieldTag, ignoring case; returns 0 when
     * nothing matches, including on an empty list, so callers that index paymentList then get the
     * first option.
     */
    public int getFieldPosition(String fieldTag) {
        int positionInList = 0;
        for (int i = 0; i < paymentList.length; i++) {
            if (paymentList[i].getType().equalsIgnoreCase(fieldTag)) {
                positionInList = i;
                break;
            }
        }
        return positionInList;
    }

    /**
     * Returns false for each of the base fragment's ticker, search bar, cart bar and navigation
     * bar queries.
     */
    @Override
    public boolean showTicker() {
        return false;
    }

    @Override
    public boolean showSearchBar() {
        return false;
    }

    @Override
    public boolean showCartBar() {
        return false;
    }

    @Override
    public boolean showNavigationBar() {
        return false;
    }

    /**
     * PaymentSatus 3 means a gateway result is pending. No status means the user came back without
     * one, so the loader closes and proceed is enabled again; "success" continues to the final
     * payment; any other status is cleared and the declined dialog is shown.
     */
    @Override
    public void onResume() {
        if (PaymentSatus == 3) {
            if (paymentGatewayTransactionStatus == null) {
                closeLoadingDialog();
                updateIsPayingTo(false);
            } else if (paymentGatewayTransactionStatus.equalsIgnoreCase("success")) {
                proceedToCompleteTransaction();
            } else {
                paymentGatewayTransactionStatus = null;
                ShowThankU("Online Transaction Declined");
                closeLoadingDialog();
            }
        }
        // Cleared before super so the row callbacks update the labels again.
        fragmentDisposal = false;
        super.onResume();
    }

    /**
     * Posts every amount with the order ids; the reference id is the order number, a slash and the
     * retry count, e.g. order 42 on the first post gives 42/0. PaymentSatus goes back to 0 so a
     * later onResume skips the gateway handling. A valid reply refreshes the cart and shows the
     * success dialog; an invalid reply or a failed call shows the declined dialog, and both
     * outcomes of a reply are also reported to AnalyticsFeature.
     */
    public void doFinalPayment() {
        HashMap<String, String> paymentArguments = RestClient.defaultAPIArguments();
        paymentArguments.put("netbanking", String.valueOf(prepaidamount));
        paymentArguments.put("cod", String.valueOf(codamount));
        paymentArguments.put("jbcn", String.valueOf(jbcnamount));
        paymentArguments.put("religare", String.valueOf(religareamount));
        paymentArguments.put("order_id", generatedOrderResponse.getOrderId());
        paymentArguments.put("reference_id", generatedOrderResponse.getOrderNumber() + "/" + paymentRetry++);
        paymentArguments.put("paymentTransactionId", generatedOrderResponse.getPaymentTransactionId());
        paymentArguments.put("charge_transaction_ids", generatedOrderResponse.getCharge_transaction_ids());
        showLoadingDialog();
        PaymentSatus = 0;
        RestClient.get().doFinalPayment(paymentArguments).enqueue(new JBLRetrofitCallback<FinalPaymentDataResponse>() {
            @Override
            public void onResponse(Call<FinalPaymentDataResponse> call,
                                   Response<FinalPaymentDataResponse> response) {
                closeLoadingDialog();
                if (validateResponse(response.body())) {
                    App.appData().updateCartList();
                    ShowThankU("Transaction Successful !!");
                    AnalyticsFeature.getInstance(App.getAppContext())
                            .paymentEvent(generatedOrderResponse, codamount, religareamount, jbcnamount, prepaidamount);
                } else {
                    ShowThankU("Online Transaction Declined");
                    AnalyticsFeature.getInstance(App.getAppContext())
                            .paymentFailure(generatedOrderResponse, codamount, religareamount, jbcnamount, prepaidamount);
                }
            }

            @Override
            public void onFailure(Call<FinalPaymentDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                ShowThankU("Online Transaction Declined");
                closeLoadingDialog();
            }
        });
    }

    /**
     * Fails when the view is gone, the body is null or status is not exactly 1, so a reply
     * arriving after the view is destroyed takes the declined path.
     */
    private boolean validateResponse(FinalPaymentDataResponse paymentDataResponse) {
        if (getView() == null || paymentDataResponse == null || paymentDataResponse.getStatus() != 1) {
            Timber.w("PaymentFailure: Need Investigation");
            return false;
        }
        return true;
    }

    private void validateUser() {
        if (codamount != 0 && religareamount != 0 && jbcnamount != 0) {
        } else if (codamount == 0) {
            ShowThankU("Transaction Successful !!");
        } else {
            ShowThankU("Transaction Successful !!");
        }
    }

    /**
     * Row callback: stores the parsed amount under the tag, storing 0 for unparsable text, then
     * shows the remaining balance floored at 0, e.g. total 1000 with 1200 entered shows 0. A tag
     * matching none of the four names changes no amount but still refreshes the balance.
     */
    @Override
    public void updateTagAmount(Object tag, String amount, int position) {
        long updateAmount = 0;
        if (isLong(amount)) {
            updateAmount = Long.parseLong(amount);
        }
        paymentTag = tag.toString();
        if (paymentTag.equalsIgnoreCase("netbanking")) {
            prepaidamount = updateAmount;
        } else if (paymentTag.equalsIgnoreCase("religare")) {
            religareamount = updateAmount;
        } else if (paymentTag.equalsIgnoreCase("cod")) {
            codamount = updateAmount;
        } else if (paymentTag.equalsIgnoreCase("jbcn")) {
            jbcnamount = updateAmount;
        }
        // Only the label update is skipped while the flag is set; the amount is still stored, so
        // onProceedClick and later balance updates see it.
        if (!fragmentDisposal) {
            long finalValue = TotalAmount - (prepaidamount + religareamount + codamount + rtgsamount + jbcnamount);
            if (finalValue < 0) {
                tv_balanceAmount.setText(JBLUtils.getFormattedPayableAmount(0L));
            } else {
                tv_balanceAmount.setText(JBLUtils.getFormattedPayableAmount(finalValue));
            }
        }
    }

    /**
     * Checks a row's new value without storing it: currentEnteredTotal swaps the tag's stored
     * amount for the new one, e.g. a stored total of 900 with cod changed from 300 to 500 gives
     * 1100. The overall error is shown or hidden against TotalAmount only when the row passes its
     * own caps.
     */
    @Override
    public void validateTotalAmount(Object tag, String amount, int position) {
        long updateAmount = 0;
        if (isLong(amount)) {
            updateAmount = Long.parseLong(amount);
        }
        long previousEnteredTotal = prepaidamount + religareamount + codamount + rtgsamount + jbcnamount;
        long currentEnteredTotal = 0;
        paymentTag = tag.toString();
        if (paymentTag.equalsIgnoreCase("netbanking")) {
            currentEnteredTotal = previousEnteredTotal - prepaidamount + updateAmount;
        } else if (paymentTag.equalsIgnoreCase("religare")) {
            currentEnteredTotal = previousEnteredTotal - religareamount + updateAmount;
        } else if (paymentTag.equalsIgnoreCase("cod")) {
            currentEnteredTotal = previousEnteredTotal - codamount + updateAmount;
        } else if (paymentTag.equalsIgnoreCase("jbcn")) {
            currentEnteredTotal = previousEnteredTotal - jbcnamount + updateAmount;
        }
        if (!fragmentDisposal) {
            // paymentList is indexed by the position passed in, while validatePaymentValues finds
            // the row view by tag, so both have to refer to the same option.
            boolean fieldValidate = validatePaymentValues(paymentList[position], paymentTag, updateAmount);
            if (fieldValidate) {
                long difference = TotalAmount - currentEnteredTotal;
                if (difference < 0) {
                    tvTotalAmountError.setText("Amount exceeds total amount");
                    tvTotalAmountError.setVisibility(View.VISIBLE);
                } else {
                    tvTotalAmountError.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Unlike updateTagAmount, this also shows or clears the overall error, showing it when the
     * assigned sum exceeds the total.
     */
    public void updateBalanceAmount() {
        Long finalValue = TotalAmount - (prepaidamount + religareamount + codamount + rtgsamount + jbcnamount);
        if (!fragmentDisposal) {
            if (finalValue < 0) {
                tvTotalAmountError.setText("Amount exceeds total amount");
                tvTotalAmountError.setVisibility(View.VISIBLE);
                finalValue = 0L;
            } else {
                tvTotalAmountError.setVisibility(View.GONE);
            }
            tv_balanceAmount.setText(JBLUtils.getFormattedPayableAmount(finalValue.longValue()));
        }
    }

    /**
     * Reads every laid-out child of the RecyclerView, each by its own tag and adapter position.
     * getChildAt only returns rows that are laid out.
     */
    public void getAllvalue() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerPaymentListAdapter.ViewHolder holder = (RecyclerPaymentListAdapter.ViewHolder) recyclerView.getChildViewHolder(view);
            // Each row goes through updateTagAmount, so reading the rows also refreshes the
            // balance label.
            updateTagAmount(holder.paymentvalue.getTag(), holder.paymentvalue.getText().toString(), holder.getAdapterPosition());
        }
    }

    /**
     * Shows or hides the error text in the row for fieldTag and returns whether amount passes.
     * netbanking has only a maximum, applied when max_cap is above 0; other options need a
     * positive amount from min_cap to max_cap inclusive, e.g. min 100 and max 5000 reject 50 and
     * 6000 but accept 100. A zero amount fails only when is_mandatory is 1, and then shows the min
     * message.
     */
    public boolean validatePaymentValues(PaymentOptionResponseData.Payment_options.Options fieldValue, String fieldTag, long amount) {
        boolean validate = true;
        // findViewByPosition returns null for a row that is not laid out, so the option's row has
        // to be on screen when this runs.
        View view = recyclerView.getLayoutManager().findViewByPosition(getFieldPosition(fieldTag));
        TextView tv_paymentError = (TextView) view.findViewById(R.id.tv_paymentError);

        if (fieldTag.equalsIgnoreCase("netbanking")) {
            double maxLimit = fieldValue.getMax_cap();
            if (maxLimit > 0 && amount > maxLimit) {
                tv_paymentError.setText(fieldValue.getMax_message());
                tv_paymentError.setVisibility(View.VISIBLE);
                validate = false;
            } else {
                tv_paymentError.setVisibility(View.GONE);
            }
        } else {
            if (amount > 0) {
                if (amount < fieldValue.getMin_cap()) {
                    tv_paymentError.setText(fieldValue.getMin_message());
                    tv_paymentError.setVisibility(View.VISIBLE);
                    validate = false;
                } else if (amount > fieldValue.getMax_cap()) {
                    tv_paymentError.setText(fieldValue.getMax_message());
                    tv_paymentError.setVisibility(View.VISIBLE);
                    validate = false;
                } else {
                    tv_paymentError.setVisibility(View.GONE);
                }
            } else {
                if (fieldValue.getIs_mandatory() == 1) {
                    tv_paymentError.setText(fieldValue.getMin_message());
                    tv_paymentError.setVisibility(View.VISIBLE);
                    validate = false;
                } else {
                    tv_paymentError.setVisibility(View.GONE);
                }
            }
        }
        return validate;
    }

    /**
     * Joins the info lines with a blank line between each pair, e.g. "A" and "B" become "A\n\nB";
     * infoList must hold at least one entry, which infoIconClicked ensures.
     */
    public void showPaymentInfoDialog(String[] infoList) {
        App.appData();
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.payment_info_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView headerTextView = (TextView) dialog.findViewById(R.id.tv_headerText);
        TextView tv_InfoList = (TextView) dialog.findViewById(R.id.tv_InfoList);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);

        String tempString = infoList[0];
        for (int i = 1; i < infoList.length; i++) {
            tempString = tempString + "\n\n" + infoList[i];
        }
        tv_InfoList.setText(String.valueOf(tempString));

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Set before super so callbacks that arrive from here on change no labels until onResume
     * clears the flag.
     */
    @Override
    public void onPause() {
        fragmentDisposal = true;
        super.onPause();
    }

    /**
     * Unbinding after super nulls every bound view field; the null check in updateIsPayingTo
     * covers calls made after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
