/*
 * Lists one row per app that can handle a share intent. Tapping a row does three things: it
 * reports the chosen app's label and the referral code to the server, dismisses the dialog, and
 * starts the share intent limited to that app's package. The constructor keeps the context, app
 * list, intent, dialog and referral code by reference, and each tap mutates the same shareIntent
 * object. The referral request is queued asynchronously and its outcome is only logged, so the
 * share starts without waiting for it.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.webservice.response.InsertReferralDetailsResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class RecyclerShareViaListAdapter extends RecyclerView.Adapter<RecyclerShareViaListAdapter.ViewHolder> {


    Context context;
    List<ResolveInfo> activities;
    Intent shareIntent;
    Dialog earnDialog;
    String referralCode;

    public RecyclerShareViaListAdapter(Context context, List<ResolveInfo> activities, Intent shareIntent, Dialog dialog, String referralCode) {
        super();
        this.context = context;
        this.activities = activities;
        this.shareIntent = shareIntent;
        this.earnDialog = dialog;
        this.referralCode = referralCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_via_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bind(activities.get(position));
        holder.share_via_item_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's current adapter position when the tap happens, rather than
                // the position given at bind time, so the tap follows the row's current place in
                // the list.
                int position = holder.getAdapterPosition();
                ResolveInfo info = activities.get(position);
                // The label sent as the share medium comes from the same loadLabel call that
                // ViewHolder.bind uses for the visible text.
                insertReferralDetails(referralCode, info.loadLabel(context.getPackageManager()).toString());
                earnDialog.dismiss();
                // Setting the package makes the intent go straight to this app. Because the intent
                // object is shared, a later tap overwrites the package set here.
                shareIntent.setPackage(info.activityInfo.packageName);
                context.startActivity(shareIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.share_via_item_container)
        RelativeLayout share_via_item_container;
        @Bind(R.id.share_app_icon)
        ImageView share_app_icon;
        @Bind(R.id.share_app_label)
        TextView share_app_label;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The typeface is applied once per holder when it is created, so bind only has to set
            // the text and icon.
            share_app_label.setTypeface(App.appData().getTypeface300());
        }

        /**
         * Loads the label and icon from the package manager on every bind, so recycled rows always
         * show the app now at their position.
         */
        public void bind(ResolveInfo resolveInfo) {
            share_app_label.setText(resolveInfo.loadLabel(context.getPackageManager()).toString());
            share_app_icon.setImageDrawable(resolveInfo.loadIcon(context.getPackageManager()));
        }
    }

    /**
     * Starts from RestClient's default arguments and adds two keys. For example, code "ABC" shared
     * through an app labelled "Messages" adds referral_code=ABC and share_medium=Messages.
     */
    public void insertReferralDetails(String referralCode, String sharedMedium) {
        HashMap<String, String> argsMap = RestClient.defaultAPIArguments();
        argsMap.put("referral_code", referralCode);
        argsMap.put("share_medium", sharedMedium);

        RestClient.get().sendReferralDetails(
                argsMap).enqueue(new JBLRetrofitCallback<InsertReferralDetailsResponse>() {

            @Override
            public void onResponse(Call<InsertReferralDetailsResponse> call, Response<InsertReferralDetailsResponse> response) {
                InsertReferralDetailsResponse insertReferralDetailsResponse = response.body();
                // A missing body is logged and nothing else happens; the caller has already gone
                // on with the share.
                if (insertReferralDetailsResponse == null) {
                    Timber.e("insertReferralDetails response data is null, not going to do anything");
                } else {
                    // Any status other than 1 counts as an error, and the server's message is
                    // logged.
                    if (insertReferralDetailsResponse.getStatus() != 1) {
                        Timber.e("Error:%s", insertReferralDetailsResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<InsertReferralDetailsResponse> call,
                                  Throwable t) {
                // Failure handling is left entirely to JBLRetrofitCallback.
                super.onFailure(call, t);
            }
        });
    }
}
