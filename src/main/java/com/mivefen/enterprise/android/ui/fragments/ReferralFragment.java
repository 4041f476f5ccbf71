/*
 * Shows the user's referral details, fetched once per view creation, and lets the user share the
 * referral message or open an earnings popup. onCreateView binds the views and starts
 * fetchReferralDetails. Its callback stores a response with status 1 in
 * fetchReferralDetailsResponse and fills the texts, enlarging the first run of digits in the
 * description. The invite tap and the earnings popup both read that stored response. onDestroyView
 * unbinds the views, and the callback checks one bound view before writing text.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.RecyclerShareViaListAdapter;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.FetchReferralDetailsResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ReferralFragment extends JBLBaseFragment {
    @Bind(R.id.tv_referralHeader)
    TextView tv_referralHeader;
    @Bind(R.id.tv_referraltext)
    TextView tvReferraltext;
    @Bind(R.id.tv_referralSubText)
    TextView tv_referralSubText;
    @Bind(R.id.tv_referralCode)
    TextView tv_ReferralCode;
    @Bind(R.id.tv_invite)
    TextView tv_invite;
    @Bind(R.id.rl_earn)
    RelativeLayout rl_earn;
    /**
     * Holds the last response whose status was 1. It stays null until such a response arrives and
     * is read by onClick and showEarnPopup.
     */
    FetchReferralDetailsResponse fetchReferralDetailsResponse;

    /**
     * Constructor
     */
    public ReferralFragment() {
    }

    /**
     * New instance
     *
     * @return new instance
     */
    public static ReferralFragment newInstance() {
        return new ReferralFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral, container, false);
        ButterKnife.bind(this, view);

        fetchReferralDetails();
        return view;
    }

    @OnClick(R.id.layout_invitebutton)
    public void onClick() {
        // A null response means no successful fetch yet, so the tap is ignored.
        if (fetchReferralDetailsResponse != null) {
            if (fetchReferralDetailsResponse.getStatus() != 1) {
                JBLUtils.showToastMessage(getContext(), fetchReferralDetailsResponse.getMessage(),"L");

            } else
             showShareViaOptions(fetchReferralDetailsResponse.getShare_message(),fetchReferralDetailsResponse.getReferral_code());
        }
    }

    public void showShareViaOptions(String shareMessage,String code) {

        // The dialog closes on back press or on a touch outside it, over a translucent dark
        // background.
        final Dialog dialog = new Dialog(getContext(), R.style.JBLFadeInDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        dialog.setContentView(R.layout.share_via_dialog);
        RecyclerView shareViaRecyclerView = (RecyclerView) dialog.findViewById(R.id.shareViaRecyclerView);
        TextView shareViaHeader = (TextView) dialog.findViewById(R.id.share_via_dialog_header);

        // This ACTION_SEND plain-text intent serves two purposes. It asks the PackageManager which
        // activities can receive shared text, and it is handed to the adapter with the dialog and
        // the referral code.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);

        // No flags are passed. An empty result leaves the grid with no entries.
        final List<ResolveInfo> matches = getContext().getPackageManager().queryIntentActivities(intent, 0);


        // Share targets are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4);
        shareViaRecyclerView.setLayoutManager(layoutManager);
        shareViaRecyclerView.setNestedScrollingEnabled(false);
        shareViaRecyclerView.setAdapter(new RecyclerShareViaListAdapter(getContext(), matches,intent,dialog,code));
        dialog.show();
    }


    public void fetchReferralDetails() {
        HashMap<String, String> params = RestClient.defaultAPIArguments();

        // The loading dialog opens before the request is enqueued. onResponse and onFailure each
        // close it first.
        showLoadingDialog();
        RestClient.get().getReferralDetails(params).enqueue(
                new JBLRetrofitCallback<FetchReferralDetailsResponse>() {
                    @Override
                    public void onResponse(
                            Call<FetchReferralDetailsResponse> call,
                            Response<FetchReferralDetailsResponse> response) {
                        closeLoadingDialog();
                        FetchReferralDetailsResponse data = response.body();
                        // Retrofit gives a null body for unsuccessful HTTP responses. In that case
                        // nothing is stored or shown.
                        if (data == null) {
                            Timber.e("FetchReferralDetails response data is null, not going to do anything");
                            return;
                        }
                        if (data.getStatus() == 1) {
                            fetchReferralDetailsResponse = data;
                            // Every '*' is removed before scanning, so the span indices match the
                            // text actually displayed.
                            String originalString= data.getDesc_message1().replaceAll("[*]","");
                            // Enlarge the first number, together with the character before it
                            int startIndex=0,endIndex=0;
                            boolean isFind=false;
                            for (int i=0;i<originalString.length();i++){
                                if(Character.isDigit(originalString.charAt(i))){
                                    if(!isFind){
                                        isFind=true;
                                        startIndex=Math.max(i-1,0);
                                    }
                                }
                                else{
                                    if (isFind){
                                        endIndex=i;
                                        break;
                                    }
                                }
                            }
                            // A digit run reaching the end never hits the else branch, so endIndex
                            // is set here. For "Earn 100" the span is 4 to 8.
                            if (isFind && endIndex==0)
                                endIndex=originalString.length();
                            // The response has already been stored at this point. The view can be
                            // null after onDestroyView unbinds it, in which case the texts are
                            // skipped.
                            if (tvReferraltext == null)
                                return;
                            Spannable spannableString = new SpannableString(originalString);
                            spannableString.setSpan(new RelativeSizeSpan(2.0f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvReferraltext.setText(spannableString);

                            tv_referralSubText.setText(data.getDesc_message2());
                            tv_ReferralCode.setText(data.getReferral_code());
                            // A total amount of exactly "0", ignoring case, hides the earnings
                            // row, so the popup cannot be opened from it.
                            if(data.getTotal_amount().equalsIgnoreCase("0"))
                               rl_earn.setVisibility(View.GONE);
                        } else {
                            Timber.e("Error:%s", data.getMessage());
                            JBLUtils.showToastMessage(getContext(), data.getMessage(), "S");
                        }
                    }

                    @Override
                    public void onFailure(Call<FetchReferralDetailsResponse> call, Throwable t) {
                        // The base callback handles the failure first. The loading dialog is
                        // closed afterwards.
                        super.onFailure(call, t);
                        closeLoadingDialog();
                    }
                }
        );

    }


    @OnClick(R.id.rl_earn)
    public void callEarnPopup() {

        showEarnPopup();
    }

    public void showEarnPopup() {
        try {

            // The popup ignores back presses and outside touches, so only the OK button closes it.
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.earn_popup);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            AppData appData = App.appData();
            // Sets the fonts
            ((TextView)(dialog.findViewById(R.id.tv_earnamountLabel))).setTypeface(appData.getTypeface300());
            ((TextView)(dialog.findViewById(R.id.tv_earnamount))).setTypeface(appData.getTypeface300());
            ((TextView)(dialog.findViewById(R.id.tv_verifiedLabel))).setTypeface(appData.getTypeface300());
            ((TextView)(dialog.findViewById(R.id.tv_verified))).setTypeface(appData.getTypeface300());
            ((TextView)(dialog.findViewById(R.id.tv_OkButton))).setTypeface(appData.getTypeface500());
            ((TextView)(dialog.findViewById(R.id.tv_earnDecimalValue))).setTypeface(appData.getTypeface300());
            // The total amount is parsed as a double and split by getFormattedSeparatedAmount.
            // Element 0 goes to tv_earnamount and element 1 to tv_earnDecimalValue. Any exception
            // here, such as a null stored response or an unparsable amount, is caught below,
            // logged, and the popup is not shown.
            String earnamount= String.valueOf(fetchReferralDetailsResponse.getTotal_amount());
            ((TextView)(dialog.findViewById(R.id.tv_earnamount))).setText((JBLUtils.getFormattedSeparatedAmount(Double.parseDouble(earnamount)))[0]);
            ((TextView)(dialog.findViewById(R.id.tv_earnDecimalValue))).setText((JBLUtils.getFormattedSeparatedAmount(Double.parseDouble(earnamount)))[1]);
            ((TextView)(dialog.findViewById(R.id.tv_verified))).setText((fetchReferralDetailsResponse.getReferral_count()));

            (dialog.findViewById(R.id.tv_OkButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    }catch (Exception e) {
                        Timber.e(e, "Caught exception!");

                    }
                }
            });
            dialog.show();
        } catch (Exception ex){
            Timber.e(ex,"Exception");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields. A late fetch callback then finds tvReferraltext null
        // and returns before touching the views.
        ButterKnife.unbind(this);
    }

}
