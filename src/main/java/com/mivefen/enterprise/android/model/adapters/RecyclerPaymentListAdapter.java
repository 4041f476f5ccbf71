/*
 * Shows one row per payment option from an array, each with a name, an optional limit text and an
 * amount EditText whose tag holds the option type. onBindViewHolder sets the box's enabled and
 * focusable state from availability, blur, type, caps and the cart amount, then wires listeners.
 * Text changes go out through validateTotalAmount, while the Done action and loss of focus go out
 * through updateTagAmount. A touch is blocked with a timed error when the caps forbid input, and a
 * click opens a popup dialog once per payment type. Closing that dialog puts focus back in the box
 * and toggles the keyboard.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.interfaces.CallBackListenerEdittext;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.PaymentOptionResponseData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import timber.log.Timber;

/**
 * RecyclerPaymentListAdapter class used to show Payment Options as a List
 *
 */
public class RecyclerPaymentListAdapter extends RecyclerView.Adapter<RecyclerPaymentListAdapter.ViewHolder> {
     /**
      * Adapter-wide flags for the cod, jbcn, netbanking and religare popups; each is set when its
      * popup first opens and is never reset here, so each popup shows at most once for this
      * adapter's life, whichever row triggers it.
      */
     boolean cashOrCardDialogShown = false, jbcnDialog = false, prepaidDialog = false,
             udharDialog = false, rtgsDialog = false;
    /**
     * Used to build the popup dialog and to reach the input method service when it closes.
     */
    Context context;
    boolean fragmentDisposal;
    /**
     * Rows index straight into this array by position, and getItemCount reads its length, so it
     * must not be null.
     */
    PaymentOptionResponseData.Payment_options.Options[] paymentlist;
    /**
     * Receives every amount change and commit, keyed by the option type tag and the row position.
     */
    CallBackListenerEdittext callBackListenerEdittext;


    /**
     * Holds one row's views plus a handler and runnable that hide the error text after a delay,
     * and the text watcher added by the latest bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_header)
        public TextView tv_paymentmode;
        @Bind(R.id.tv_blurView)
        public TextView tv_blurView;
        @Bind(R.id.tv_rupees)
        TextView tv_rupees;
        @Bind(R.id.et_row)
        public EditText paymentvalue;
        @Bind(R.id.tv_paymentError)
        public TextView tv_paymentError;
        @Bind(R.id.religareimage)
        public ImageView religareimage;
        @Bind(R.id.tvMaxLimitText)
        TextView tvMaxLimitText;

        Runnable runnable;
        Handler handler;
        /**
         * Kept so the next bind of this recycled holder can remove it; otherwise old watchers
         * would pile up and keep reporting with stale positions.
         */
        TextWatcher textWatcher;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A Handler built with no looper uses the creating thread's looper; holders are made
            // in onCreateViewHolder, so the hide runs on the UI thread.
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    tv_paymentError.setVisibility(View.GONE);
                }
            };
        }

        /**
         * Setting text fires the attached watcher, so this also triggers validateTotalAmount for
         * the row.
         */
        public void updateUI(String value) {
            paymentvalue.setText(value);
        }

        /**
         * Removing before posting restarts the countdown: touches at 0 s and 2 s hide the error at
         * 5 s, not at 3 s.
         */
        public void setAutoHideTimer() {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 3000L);
        }
    }



    public RecyclerPaymentListAdapter(Context context, PaymentOptionResponseData.Payment_options.Options[] paymentlist,
                                      CallBackListenerEdittext callBackListenerEdittext, boolean fragmentDisposal) {
        this.context = context;
        this.paymentlist = paymentlist;
        this.callBackListenerEdittext = callBackListenerEdittext;
        this.fragmentDisposal = fragmentDisposal;
    }

    /**
     * No notify call is made here, so shown rows keep the old data until the caller triggers a
     * refresh.
     */
    public void updateList(PaymentOptionResponseData.Payment_options.Options[] paymentlist) {
        this.paymentlist = paymentlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_option_rowitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_paymentmode.setText(paymentlist[position].getOption_name());
        // Every listener below branches on this tag, not on the option data, to tell payment types
        // apart.
        holder.paymentvalue.setTag(paymentlist[position].getType());
        int religarePaymentStatus = App.appData().getReligarePaymentStatus();
        String type = paymentlist[position].getType();
        int isAvailable = paymentlist[position].getIs_available(), isBlur = paymentlist[position].getIs_blur();


        // Unavailability wins over blur; with isAvailable 0 and isBlur 1 the box gets the
        // unavailable hint and is disabled, and the blur view is not touched.
        if(isAvailable == 0){
            holder.paymentvalue.setHint(paymentlist[position].getUnavailable_message());
            holder.paymentvalue.setEnabled(false);
            holder.paymentvalue.setFocusable(false);
        } else if(isBlur == 1){
            holder.tv_blurView.setVisibility(View.VISIBLE);
            holder.paymentvalue.setEnabled(false);
            holder.paymentvalue.setFocusable(false);
        }else{
            holder.tv_blurView.setVisibility(View.GONE);
            holder.paymentvalue.setEnabled(true);
            holder.paymentvalue.setFocusable(true);
        }

        // The limit line is shown only when JBLUtils accepts the text, and is hidden otherwise so
        // recycled rows don't keep old text.
        if(JBLUtils.isValidString(paymentlist[position].getLimitText())){
            holder.tvMaxLimitText.setText(paymentlist[position].getLimitText());
            holder.tvMaxLimitText.setVisibility(View.VISIBLE);
        }else{
            holder.tvMaxLimitText.setVisibility(View.GONE);
        }

        // For religare and jbcn rows that are available, the box loses focusability when max_cap
        // is 0 or the cart is below min_cap; for example, a cart of 400 with min_cap 500 makes it
        // non-focusable, and a touch then shows min_message.
        if (type.equalsIgnoreCase("religare")) {
            holder.religareimage.setVisibility(View.VISIBLE);
            if(isAvailable == 1) {
                if (paymentlist[position].getMax_cap() == 0 || App.appData().getCartAmount() < paymentlist[position].getMin_cap()) {
                    holder.paymentvalue.setFocusable(false);
                }
            }
            // A religare status of 4 disables the box whatever the option's availability.
            if (religarePaymentStatus == 4) {
                holder.paymentvalue.setEnabled(false);
            }
        } else if (type.equalsIgnoreCase("jbcn")) {
            if(isAvailable == 1) {
                if (paymentlist[position].getMax_cap() == 0 || App.appData().getCartAmount() < paymentlist[position].getMin_cap()) {
                    holder.paymentvalue.setFocusable(false);
                }
            }
        }

        // The previous watcher must come off before a new one is added, or edits would also report
        // under the position this holder had before.
        if (holder.textWatcher != null) {
            holder.paymentvalue.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // An empty box is reported as "0", so clearing the field sends a zero amount, not an
            // empty string.
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (!value.equalsIgnoreCase("")) {
                    callBackListenerEdittext.validateTotalAmount(holder.paymentvalue.getTag(), holder.paymentvalue.getText().toString(), position);
                } else {
                    callBackListenerEdittext.validateTotalAmount(holder.paymentvalue.getTag(), "0", position);
                }
            }
        };
        holder.paymentvalue.addTextChangedListener(holder.textWatcher);
        // Done commits the amount the same way as losing focus. Returning false leaves the event
        // unconsumed, so the default handling of the action still runs.
        holder.paymentvalue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!holder.paymentvalue.getText().toString().equalsIgnoreCase("")) {
                        callBackListenerEdittext.updateTagAmount(v.getTag(), holder.paymentvalue.getText().toString(), position);
                    } else {
                        callBackListenerEdittext.updateTagAmount(v.getTag(), "0", position);
                    }
                }
                return false;
            }
        });

        // Losing focus commits the amount. Gaining focus on a cod, jbcn, netbanking or religare
        // box performs a click, which routes into the popup logic below.
        holder.paymentvalue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Logs and skips when the holder's box reference has been cleared.
                if(holder.paymentvalue == null) {
                    Timber.e("Cannot process change focus, edit box went away");
                } else {
                    if (!hasFocus) {
                        if (!holder.paymentvalue.getText().toString().equalsIgnoreCase("")) {
                            callBackListenerEdittext.updateTagAmount(v.getTag(), holder.paymentvalue.getText().toString(), position);
                        } else {
                            callBackListenerEdittext.updateTagAmount(v.getTag(), "0", position);
                        }
                    } else if (holder.paymentvalue.getTag().toString().equalsIgnoreCase("cod")) {
                        holder.paymentvalue.performClick();
                    } else if (holder.paymentvalue.getTag().toString().equalsIgnoreCase("jbcn")) {
                        holder.paymentvalue.performClick();
                    } else if (holder.paymentvalue.getTag().toString().equalsIgnoreCase("netbanking")){
                            holder.paymentvalue.performClick();
                    }else if (holder.paymentvalue.getTag().toString().equalsIgnoreCase("religare")) {
                        holder.paymentvalue.performClick();
                    }
                }
            }
        });
        // Returning true consumes the touch, so the box gets no cursor or keyboard. Netbanking
        // always passes through. Otherwise a max_cap of 0 is checked before the cart minimum, so
        // when both hold only max_message shows. For example, a cart of 300 with min_cap 500 and
        // max_cap 1000 shows min_message, blocks the touch and hides the error after 3 s.
        holder.paymentvalue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isEditTextClickDisabled = false;
               if(holder.paymentvalue.getTag().toString().equalsIgnoreCase("netbanking")){
                    isEditTextClickDisabled = false;
                }else if (paymentlist[position].getMax_cap() == 0) {
                    holder.tv_paymentError.setText(paymentlist[position].getMax_message());
                    isEditTextClickDisabled = true;
                    holder.tv_paymentError.setVisibility(View.VISIBLE);
                    holder.setAutoHideTimer();
                } else if (App.appData().getCartAmount() < paymentlist[position].getMin_cap()) {
                    holder.tv_paymentError.setText(paymentlist[position].getMin_message());
                    isEditTextClickDisabled = true;
                    holder.tv_paymentError.setVisibility(View.VISIBLE);
                    holder.setAutoHideTimer();
                }
                return isEditTextClickDisabled;
            }
        });
        holder.paymentvalue.setOnClickListener(new View.OnClickListener()
        {
            // A popup opens only when its message passes JBLUtils and that type's flag is unset.
            // The flag is set before the dialog shows, so a second click, or the click from the
            // focus listener, opens nothing more.
            public void onClick(View v) {
                if (v.getTag().toString().equalsIgnoreCase("cod")) {
                    if (JBLUtils.isValidString(paymentlist[position].getPopup_message()))
                        if (!cashOrCardDialogShown) { //prevents repeat showing of dialog
                            cashOrCardDialogShown = true;
                            showCashOrCardDialog(paymentlist[position].getPopup_image(), paymentlist[position].getPopup_message(), holder.paymentvalue);
                        }
                }else if (v.getTag().toString().equalsIgnoreCase("jbcn")) {
                    if (JBLUtils.isValidString(paymentlist[position].getPopup_message()))
                        if (!jbcnDialog) { //prevents repeat showing of dialog
                            jbcnDialog = true;
                            showCashOrCardDialog(paymentlist[position].getPopup_image(), paymentlist[position].getPopup_message(), holder.paymentvalue);
                        }
                } else if (v.getTag().toString().equalsIgnoreCase("religare")) {
                    if (JBLUtils.isValidString(paymentlist[position].getPopup_message()))
                        if (!udharDialog) { //prevents repeat showing of dialog
                            udharDialog = true;
                            showCashOrCardDialog(paymentlist[position].getPopup_image(), paymentlist[position].getPopup_message(), holder.paymentvalue);
                        }
                }else if (v.getTag().toString().equalsIgnoreCase("netbanking")) {
                    if (JBLUtils.isValidString(paymentlist[position].getPopup_message()))
                        if (!prepaidDialog) { //prevents repeat  showing of dialog
                            prepaidDialog = true;
                            showCashOrCardDialog(paymentlist[position].getPopup_image(), paymentlist[position].getPopup_message(), holder.paymentvalue);
                        }
                }
            }
        });
    }


    /**
     * Throws if the array is null.
     */
    public int getItemCount(){
        return paymentlist.length;
    }

    /**
     * Builds a popup with no title and a transparent background. Back cancels it, but a touch
     * outside does not. It loads the image through Universal Image Loader with the app's default
     * options, and OK dismisses it. Whether closed by OK or by back, it returns focus to the
     * amount box and toggles the soft keyboard for that box's window.
     */
    public void showCashOrCardDialog(String popup_image, String popup_message, final EditText paymentvalue) {
        final Dialog cashOrCardDialog = new Dialog(context);
        cashOrCardDialog.setCancelable(true);
        cashOrCardDialog.setCanceledOnTouchOutside(false);
        // Window features must be requested before setContentView, or Android throws.
        cashOrCardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cashOrCardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cashOrCardDialog.setContentView(R.layout.payment_cash_card_dialog);

        App.appData();
        ImageView iv_suvidha_popup_logo = (ImageView) cashOrCardDialog.findViewById(R.id.iv_suvidha_popup_logo);
        TextView message_to_show = (TextView) cashOrCardDialog.findViewById(R.id.message_to_show);
        TextView tv_ok = (TextView) cashOrCardDialog.findViewById(R.id.tv_ok);
        message_to_show.setText(popup_message);
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions suvidha_popup_logo = App.defaultDisplayImageOptions();
        imageLoader.displayImage(popup_image, iv_suvidha_popup_logo, suvidha_popup_logo);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cashOrCardDialog.dismiss();
            }
        });
        cashOrCardDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                paymentvalue.requestFocus();
                InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.toggleSoftInputFromWindow(paymentvalue.getWindowToken(), InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        cashOrCardDialog.show();
    }


}
