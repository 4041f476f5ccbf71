/*
 * Shows a list of card swipe transactions in a RecyclerView and lets the user void an eligible
 * one. onBindViewHolder fills each row from the Swipe_data array and decides whether the row's
 * void label is an active button. The click listener attached once in onCreateViewHolder reads the
 * row's current position and passes that row's codes to showPopup. showPopup opens a PIN dialog
 * and checks the typed PIN against status data held in App.appData(); only when both checks pass
 * does it hand the request to JARClass.dovoid and close the dialog. Binding and clicks share the
 * same array, so replacing it changes what later clicks read.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.activities.JARClass;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.SuvidhaStatusDataResponse;
import com.mivefen.enterprise.android.webservice.response.SwipeDetailResposeData;

public class SwipeDetailAdapter extends RecyclerView.Adapter<SwipeDetailAdapter.ViewHolder> {

    Context context;
    /**
     * Rows are indexed straight into this array and getItemCount returns its length, so it must
     * not be null.
     */
    SwipeDetailResposeData.Swipe_data[] swipedataItems;
    AppData appData = App.appData();
    /**
     * The context supplies the colours for the row states and is the owner of the void dialog.
     */
    public SwipeDetailAdapter(SwipeDetailResposeData.Swipe_data[] swipeDetails,
                              Context context) {
        this.context = context;
        this.swipedataItems = swipeDetails;
    }
    /**
     * Only swaps the array reference. Rows already on screen keep their bound text until they are
     * rebound, but clicks index into the new array at once.
     */
    public void updateAddressList(SwipeDetailResposeData.Swipe_data[] newSwipeDetails){
        this.swipedataItems = newSwipeDetails;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowitem_swipedetail, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder, not on each bind, so it looks up the position
        // at click time instead of capturing one. That keeps a recycled holder tied to the row it
        // currently shows.
        holder.tv_dovoid
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION (-1) is returned while the holder's item is removed or
                        // awaits a layout pass, and indexing the array with it would throw.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        showPopup(swipedataItems[holder.getAdapterPosition()].getUnique_reference_code(), swipedataItems[holder.getAdapterPosition()].getMpos_trans_id(),
                                swipedataItems[holder.getAdapterPosition()].getTransaction_id(),swipedataItems[holder.getAdapterPosition()].getCustomerMobileNumber());
                    }
                });
        return holder;
    }

    /**
     * NewApi is suppressed for View.setBackground, which the two non-voidable branches use to drop
     * the button background.
     */
    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only rows whose transaction status is one of these two codes can be voided; any other
        // status shows Failed. Every branch sets the background, text, colour and enabled state,
        // because a recycled holder would otherwise keep the previous row's look.
        if (swipedataItems[position].getTransaction_status() == 2012
                || swipedataItems[position].getTransaction_status() == 2017) {
            // A void_status of 0 leaves the Void button active. Any other value marks the row
            // Cancelled and disables the label, so taps on it no longer reach its click listener.
            if (swipedataItems[position].getVoid_status() == 0) {
                holder.tv_dovoid
                        .setBackgroundResource(R.drawable.selection_orange_green);
                holder.tv_dovoid.setText("Void");
                holder.tv_dovoid.setTextColor(context.getResources().getColor(
                        R.color.white));
                holder.tv_dovoid.setEnabled(true);
            } else {
                holder.tv_dovoid
                        .setBackground(null);
                holder.tv_dovoid.setText("Cancelled");
                holder.tv_dovoid.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_dovoid.setEnabled(false);
            }

        } else {
            holder.tv_dovoid
                    .setBackground(null);
            holder.tv_dovoid.setText("Failed");
            holder.tv_dovoid.setTextColor(context.getResources()
                    .getColor(R.color.red));
            holder.tv_dovoid.setEnabled(false);
        }

        holder.tvSwipeamount.setText(JBLUtils.getFormattedOptionalDecimalAmount(swipedataItems[position].getTransaction_amount()));
        String cardNumber =swipedataItems[position].getCard_number();
        // Only the last four characters are shown. For card number 123456789012 the text is
        // X-9012, then a newline, then the card type. A number shorter than four characters, such
        // as 12, is shown whole as X-12.
        if(cardNumber.length()>=4){
            holder.tvCardtype.setText("X-" + swipedataItems[position].getCard_number().substring(swipedataItems[position].getCard_number().length() - 4)+"\n"+swipedataItems[position].getCard_type());
        }else {
            holder.tvCardtype.setText("X-" + cardNumber+"\n"+swipedataItems[position].getCard_type());
        }
        holder.tvMobilenumber.setText(String.valueOf(swipedataItems[position].getCustomerMobileNumber()));


    }

    @Override
    public int getItemCount() {
        return swipedataItems.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.tv_swipeamount)
        TextView tvSwipeamount;
        @Bind(R.id.tv_cardtype)
        TextView tvCardtype;
        @Bind(R.id.tv_mobilenumber)
        TextView tvMobilenumber;
        @Bind(R.id.tv_dovoid)
        TextView tv_dovoid;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Builds and shows the void confirmation dialog for one transaction. The four arguments are
     * only carried through to JARClass.dovoid, and only once both checks pass.
     */
    public void showPopup(final String uniqueId,
                          final String mpostransactionID, final String transactionId, final String customerMobile) {
        AppData appData = App.appData();

        final Dialog dialog = new Dialog(context);
        // The back key closes the dialog but a tap outside it does not, so a stray touch cannot
        // discard a half-typed PIN.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The title feature has to be requested before setContentView. The transparent window
        // background lets the layout's own shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dovoid_dialog);
        TextView tv_verificationLabel = (TextView) dialog
                .findViewById(R.id.tv_verificationLabel);
        EditText tv_mobileno = (EditText) dialog
                .findViewById(R.id.tv_mobileno);
        final EditText et_pin = (EditText) dialog.findViewById(R.id.et_pin);

        final TextView tv_submitButton = (TextView) dialog.findViewById(R.id.tv_submit);
        final TextView tv_mobileerror = (TextView) dialog .findViewById(R.id.tv_mobileerror);
        final TextView tv_error = (TextView) dialog .findViewById(R.id.tv_error);

        // The member mobile number is only displayed here; the check below uses the stored
        // username, not this field.
        tv_mobileno.setText(App.appData().getMemberMobile());

        dialog.findViewById(R.id.tv_submit)
                .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            String userId = null;
                                            String userPin = null;
                                            String defaultPin = null;
                                            // The status data may be absent. Then userId and both
                                            // PINs stay null, so the mobile check fails and
                                            // equalsIgnoreCase against a null userPin fails too.
                                            SuvidhaStatusDataResponse suvidhaStatusData = App.appData().getSuvidhaStatusDataResponse();
                                            if (suvidhaStatusData != null) {
                                                userId = suvidhaStatusData.getUsername();
                                                userPin = suvidhaStatusData.getUser_set_pin();
                                                defaultPin = suvidhaStatusData.getPin_no();
                                            }
                                            boolean userIdflag = false;
                                            boolean userPinFlag = false;

                                            // Both checks always run, so both error labels can
                                            // appear together. The two flags record which checks
                                            // passed.
                                            if (!JBLUtils.isValidString(userId)) {
                                                tv_mobileerror
                                                        .setText("Please check your mobile number");
                                                tv_mobileerror
                                                        .setVisibility(View.VISIBLE);

                                            } else {
                                                userIdflag = true;
                                                tv_mobileerror
                                                        .setVisibility(View.GONE);

                                            }

                                            String enteredPin = et_pin.getText().toString();
                                            // An empty PIN gets its own message. Otherwise the MD5
                                            // hash of the typed PIN is compared with the stored
                                            // user_set_pin, ignoring letter case.
                                            if (!JBLUtils.isValidString(enteredPin)) {
                                                tv_error.setText("Please enter PIN");
                                                tv_error.setVisibility(View.VISIBLE);

                                            } else if (!JBLUtils.getMd5Hash(enteredPin).equalsIgnoreCase(userPin)) {
                                                tv_error.setText("Please enter correct PIN");
                                                tv_error.setVisibility(View.VISIBLE);

                                            } else {
                                                userPinFlag = true;
                                                tv_error.setVisibility(View.GONE);

                                            }
                                            // dovoid receives the stored pin_no value, not the
                                            // typed PIN, which served only for the local check
                                            // above.
                                            if (userIdflag && userPinFlag) {
                                                try {
                                                    JARClass jarClass = new JARClass();
                                                    jarClass.setContext(context);
                                                    jarClass
                                                            .dovoid(uniqueId,
                                                                    userId,
                                                                    defaultPin,
                                                                    mpostransactionID, transactionId, customerMobile,
                                                                    "dovoid");
                                                } catch (Exception exception) {
                                                    exception.printStackTrace();
                                                }
                                                // Dismissal comes after the try block, so the dialog
                                                // closes even when dovoid throws, because that
                                                // exception is only printed. If a check fails, the
                                                // dialog stays open with its error labels.
                                                dialog.dismiss();
                                            }
                                        }
                                    }

                );





        dialog.show();

    }
}
