package com.mivefen.enterprise.android.ui.activities;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.AadhaarUploadFragment;
import com.mivefen.enterprise.android.ui.fragments.CartCheckoutFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.AadhaarUpdatePopupData;
import com.mivefen.enterprise.android.webservice.response.GSTUpdatePopupData;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.OverdueDetailResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Hosts the app's shared info popups. Every show method first dismisses whatever infoDialog holds,
 * so at most one of these popups is tracked at a time.
 */
public class MainActivity extends JBLBaseActivity implements JBLRecyclerDelegate, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {
    AppData appData = App.appData();
    private Dialog infoDialog = null;
    /**
     * Incremented when the GST/Aadhaar tooltip is closed with the cross or the Aadhaar branch is
     * opened, then passed to handlePopupVisibilitySequence. A tap outside the tooltip cancels it
     * without changing the counter.
     */
    public int popupCounter = 0;

    public void showOverDuePopup(String message, String subMessage) {
        dismissInfoDialog();
        AppData appData = App.appData();
        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        // Android requires window features to be requested before setContentView. Moving this
        // below the content call throws at runtime.
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setCancelable(true);
        // Back still closes the popup, but stray taps around it do not.
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setContentView(R.layout.overdue_popup);
        TextView tv_callus = (TextView) infoDialog.findViewById(R.id.tv_callus);
        TextView tv_ok = (TextView) infoDialog.findViewById(R.id.tv_ok);
        TextView tv_submessage = (TextView) infoDialog.findViewById(R.id.tv_submessage);
        TextView tv_message = (TextView) infoDialog.findViewById(R.id.tv_message);
        TextView tv_viewdetail = (TextView) infoDialog.findViewById(R.id.tv_viewdetail);
        // "##" in the message is the placeholder for the overdue amount
        String modifiedmesssage = message.replace("##", "\n" + "<font color='red'>" + JBLUtils.getFormattedPayableAmount(appData.getOverdueAmount()) + "</font>");
        // The whole message is parsed as HTML, so any tags the server sends are rendered too.
        tv_message.setText(Html.fromHtml(modifiedmesssage));
        tv_submessage.setText(subMessage);
        tv_viewdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                // The overview is dismissed before the detail request is posted, so the detail
                // popup replaces it rather than stacking on it.
                EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.RequestShowOverDueDetailPopup));
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
            }
        });

        tv_callus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                dialCallCenterNumber("1800 0000000");
            }
        });
        infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        infoDialog.show();
        // The flag is set only after show() succeeds.
        appData.setOverduePopup(true);
    }

    /**
     * ACTION_CALL needs the CALL_PHONE permission. Without it, or with no dialer, startActivity
     * throws, and the catch only logs. A null number leaves callUri null, and nothing happens.
     */
    public void dialCallCenterNumber(String mobileNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        String callUri = null;
        if (mobileNumber != null) {
            callUri = "tel:" + mobileNumber;
        }
        if (JBLUtils.isValidString(callUri)) {
            intent.setData(Uri.parse(callUri));
            try {
                startActivity(intent);
            } catch (Exception e) {
                Timber.e("Unable to call due to security", e);
            }

        }
    }

    public void showRetailerBlockedPopup(String message, String subMessage, final String customercare) {
        dismissInfoDialog();
        AppData appData = App.appData();
        infoDialog = new Dialog(this);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(false);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        infoDialog.setContentView(R.layout.blocked_user_popup);
        TextView tv_ok = (TextView) infoDialog.findViewById(R.id.tv_ok);
        TextView tv_message = (TextView) infoDialog.findViewById(R.id.tv_message);
        TextView tv_submessage = (TextView) infoDialog.findViewById(R.id.tv_submessage);
        final TextView tv_CustomerCareNumber = (TextView) infoDialog.findViewById(R.id.tv_CustomerCareNumber);
        final TextView tv_callus = (TextView) infoDialog.findViewById(R.id.tv_callus);
        tv_ok.setTypeface(appData.getTypeface300());
        tv_message.setTypeface(appData.getTypeface500());
        tv_submessage.setTypeface(appData.getTypeface100());
        tv_CustomerCareNumber.setTypeface(appData.getTypeface100());
        tv_message.setText(message);
        tv_submessage.setText(subMessage);
        tv_CustomerCareNumber.setText(customercare);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the checkout screen, OK pops the back stack and does not dismiss the dialog
                // here.
                if (currentTopFragment() instanceof CartCheckoutFragment) {
                    popBackStack(true);
                } else {
                    dismissInfoDialog();
                }
            }
        });

        tv_callus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                Bundle bundle = new Bundle();
                // The number is read back from the view, so it is whatever customercare held,
                // possibly null text. Dialling is left to the event's subscriber.
                bundle.putString("callNumber", tv_CustomerCareNumber.getText().toString());
                UserActionEvent event = new UserActionEvent(UserActionEvent.EventType.RequestCallUsPopup, bundle);
                EventBus.getDefault().post(event);
            }
        });

        infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        infoDialog.show();
    }

    /**
     * Expects a "message" key. Without it, showOverDuePopup receives null and fails on replace.
     */
    public void handleOverDuePopUp(Bundle bundle) {
        String message = bundle.getString("message");
        String submessage = bundle.getString("sub_message");
        showOverDuePopup(message, submessage);
    }

    public void handleBlockedUser(Bundle bundle) {
        String message = bundle.getString("message");
        String submessage = bundle.getString("sub_message");
        String customercare = bundle.getString("customercare");
        showRetailerBlockedPopup(message, submessage, customercare);
    }

    /**
     * Safe to call repeatedly. The field is cleared even if the dialog was already hidden, so the
     * next show starts from null.
     */
    public void dismissInfoDialog() {
        if (infoDialog != null) {
            if (infoDialog.isShowing()) {
                infoDialog.dismiss();
            }
            infoDialog = null;
        }
    }


    /**
     * The loading dialog is closed on both the response and failure paths. A null body, status 0,
     * or a null or empty detail list ends silently with nothing shown.
     */
    public void callWebserviceForOverDuePopup() {
        showLoadingDialog();
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        RestClient.get().getOverDueDetails(arguments).enqueue(new JBLRetrofitCallback<OverdueDetailResponse>() {
            @Override
            public void onResponse(Call<OverdueDetailResponse> call, Response<OverdueDetailResponse> response) {
                closeLoadingDialog();
                OverdueDetailResponse overdueDetailResponse = response.body();
                if (overdueDetailResponse == null) {
                    Timber.e("response is null, not going to do anything");
                    return;
                }


                if (overdueDetailResponse.getStatus() == 0) {
                    Timber.e("stauts 0 , not going to do anything");
                    return;
                }
                OverdueDetailResponse.Overdue_details[] overdue_details = overdueDetailResponse.getOverdue_details();
                if (overdue_details == null) {
                    Timber.e("list result is null, not going to do anything");
                    return;
                }
                if (overdue_details.length == 0) {
                    Timber.e("list  0, not going to do anything");
                    return;
                }

                // The checks above guarantee a non-empty overdue_details array, which
                // showOverDueDetailPopup indexes without its own check.
                showOverDueDetailPopup(overdueDetailResponse);

            }

            @Override
            public void onFailure(Call<OverdueDetailResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });

    }

    /**
     * Assumes getOverdue_details() is non-null. callWebserviceForOverDuePopup filters null and
     * empty lists before calling this.
     */
    public void showOverDueDetailPopup(OverdueDetailResponse overdueDetailResponse) {
        dismissInfoDialog();
        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setContentView(R.layout.overdue_detailpopup);
        TextView tv_ok = (TextView) infoDialog.findViewById(R.id.tv_ok);
        TextView tv_total_label = (TextView) infoDialog.findViewById(R.id.tv_total_label);
        TextView tv_totalamount = (TextView) infoDialog.findViewById(R.id.tv_totalamount);
        TextView view1 = (TextView) infoDialog.findViewById(R.id.tv_particulars);
        TextView view2 = (TextView) infoDialog.findViewById(R.id.tv_amountlabel);
        TextView view3 = (TextView) infoDialog.findViewById(R.id.tv_header);
        tv_total_label.setText(overdueDetailResponse.getTotal_payment().getText());
        tv_totalamount.setText(JBLUtils.getFormattedAmount(overdueDetailResponse.getTotal_payment().getValue()));
        LinearLayout ll_rowitem = (LinearLayout) infoDialog.findViewById(R.id.ll_rowContainer);
        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clears any rows already in the container, so only this response's rows are listed.
        ll_rowitem.removeAllViews();
        for (int i = 0; i < overdueDetailResponse.getOverdue_details().length; i++) {
            // Inflating with a null parent means the row root's layout_ attributes are not
            // applied. addView gives it default parameters.
            View rowitem = vi.inflate(R.layout.view_paymentoverdue, null);
            TextView label = (TextView) rowitem.findViewById(R.id.tv_label);
            TextView tv_date = (TextView) rowitem.findViewById(R.id.tv_date);
            TextView tv_creditamount = (TextView) rowitem.findViewById(R.id.tv_creditamount);
            TextView tv_debit_label = (TextView) rowitem.findViewById(R.id.tv_debit_label);
            TextView tv_overdueInfo = (TextView) rowitem.findViewById(R.id.tv_overdueInfo);

            label.setText(overdueDetailResponse.getOverdue_details()[i].getText());
            tv_date.setText(overdueDetailResponse.getOverdue_details()[i].getDate());
            tv_creditamount.setText(JBLUtils.getFormattedAmount(overdueDetailResponse.getOverdue_details()[i].getValue()));
            tv_debit_label.setText(overdueDetailResponse.getOverdue_details()[i].getPayment_type());
            // The info line is made visible only when info_text passes isValidString. Otherwise it
            // keeps the layout's own visibility.
            if (JBLUtils.isValidString(overdueDetailResponse.getOverdue_details()[i].getInfo_text())) {
                tv_overdueInfo.setText(overdueDetailResponse.getOverdue_details()[i].getInfo_text());
                tv_overdueInfo.setVisibility(View.VISIBLE);
            }

            ll_rowitem.addView(rowitem);
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
            }
        });
        infoDialog.show();

    }
    /**
     * The fragment swap happens in the MainFragmentReplaceEvent subscriber, not here.
     */
    private void openAadharPopup(AadhaarUpdatePopupData aadhaarUpdatePopupData) {
        AadhaarUploadFragment aadhaarUploadFragment = AadhaarUploadFragment.newInstance(aadhaarUpdatePopupData);
        MainFragmentReplaceEvent fragmentReplaceEvent = new MainFragmentReplaceEvent(aadhaarUploadFragment);
        EventBus.getDefault().post(fragmentReplaceEvent);
    }

    /**
     * popUpData must be a GSTUpdatePopupData or an AadhaarUpdatePopupData. Any other subtype falls
     * into the else branch and throws ClassCastException on the cast.
     */
    public void showGstToolTip(final JBLResponseData popUpData) {
        dismissInfoDialog();
        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setCancelable(true);
        // Unlike the overdue and blocked popups, this one can be dismissed by tapping outside.
        // That path skips the cross handler, so the counter is not advanced.
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.setContentView(R.layout.gst_small_dialog);

        final ImageView logoImageView = (ImageView) infoDialog.findViewById(R.id.iv_GstLogo);
        ImageView crossImageView = (ImageView) infoDialog.findViewById(R.id.iv_close);

        if (popUpData instanceof GSTUpdatePopupData) {
            GSTUpdatePopupData gstUpdatePopupData = (GSTUpdatePopupData) popUpData;
            ImageLoader.getInstance().displayImage(gstUpdatePopupData.getGst_image_url(), logoImageView, App.defaultDisplayImageOptions());
        } else {
            AadhaarUpdatePopupData aadhaarUpdatePopupData = (AadhaarUpdatePopupData) popUpData;
            ImageLoader.getInstance().displayImage(aadhaarUpdatePopupData.getAadhaarImageUrl(), logoImageView, App.defaultDisplayImageOptions());
        }

        logoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                // For GST, the tap opens the update dialog. For Aadhaar, it opens the upload
                // fragment and counts as one step in the popup sequence.
                if (popUpData instanceof GSTUpdatePopupData) {
                    showGstUpdateDialog((GSTUpdatePopupData) popUpData, true);
                } else {
                    openAadharPopup((AadhaarUpdatePopupData) popUpData);
                    dismissInfoDialog();
                    popupCounter++;
                }
            }
        });

        crossImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                // Increment before the call, so the sequence handler receives the updated count.
                // For example, 0 becomes 1 on the first close.
                popupCounter++;
                handlePopupVisibilitySequence(popupCounter);
            }
        });

        infoDialog.show();
    }
}
