/*
 * Runs sale, void, receipt and history calls through MosCallback objects and turns each ResultData
 * that reaches onResult into a popup and a stored swipe record. startProcess and dovoid show a
 * loading dialog, keep the order id, mPOS transaction id and mobile number in fields, set mode,
 * and then start the library call. onResult later reads mode and those fields, so a second call
 * made before the first result arrives overwrites what that result is judged against. A failed
 * sale that carries no transaction data is not reported directly: mode switches to FetchHistory,
 * the history is requested, and parseTransactionHistory decides from its first entry whether the
 * sale went through.
 */
package com.mivefen.enterprise.android.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.rennetix.lib.MosCallback;
import com.rennetix.lib.ResultData;
import com.rennetix.lib.TransactionCallback;
import com.rennetix.lib.TransactionResult;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Drives Rennetix sale, void, receipt and history calls, and shows their outcome in dialogs.
 * Results arrive through onResult, which reads the mode field to decide what a result means.
 * setContext must be called first, because every flow builds dialogs and MosCallback objects from
 * the context.
 */
public class JARClass implements TransactionResult {
    /**
     * Used for field setup, void, history and reset. startProcess, dovoid, getReceipt and
     * stopProcess each build it anew, while fetchTransactionResult reuses the current one.
     */
    MosCallback moscCallback;
    /**
     * Second MosCallback, held through its TransactionCallback interface. It is the one passed to
     * initialise with this object as listener.
     */
    TransactionCallback tc;
    private Context context;
    /**
     * Values for mode. They are also passed as the mode argument of manageTransacionResult and
     * showPaymentPopup, whose switch cases 1 to 4 use the same numbers.
     */
    public final int DoTransaction = 1;
    public final int DoVoid = 2;
    public final int FetchHistory = 3;
    public final int ResultFailed = 4;
    /**
     * Flow that the next onResult belongs to. The 0 set by getReceipt matches none of the
     * constants.
     */
    int mode;
    /**
     * State of the current flow, read back when swipe details are stored. uniqueId holds the
     * qrdata order id, which parseTransactionHistory also searches for in bill numbers.
     */
    String mpostransactionID = "", transactionId = "", uniqueId = "", mobileno;
    String transactionSuccessMessage;
    ProgressDialog progressDialogLoading;
    /**
     * Reason from the failed sale, kept so the history check can show it when the history does not
     * confirm success.
     */
    String DoTransactionFailureReason;

    /**
     * Starts a sale: it shows the loading dialog, records mode DoTransaction and the order data,
     * and hands the order id and amount to the library. With an empty order id it builds a failed
     * ResultData and passes it to onResult at once, with no library call.
     */
    public void startProcess(FrameLayout frameLayout, String qrdata, String tID, String mPOSKey, Double mobileAmount, String mobileno, String mposTransactionId, String successMessage) {
        showLoadingDialog();
        try {
            moscCallback = new MosCallback(context);
            tc = new MosCallback(context);
            JARClass.this.mobileno = mobileno;
            mode = DoTransaction;
            uniqueId = qrdata;
            mpostransactionID = mposTransactionId;
            transactionSuccessMessage = successMessage;
            if (!qrdata.equals(null) && !qrdata.equals("")) {
                // Proceed only when an order id is present
                tc.initialise(tID, mPOSKey, JARClass.this);
                // Initialize view for signature
                tc.initializeSignatureView(frameLayout, "#55004A", "#750F5A");
                moscCallback.initialiseFields("sale", mobileno, "<RENNETIX_SECRET>", false, "", "merchantRef1", "", "09082013101105", "0");
                moscCallback.setSleepTime(0);
                // Only the amount is non-zero among the values passed. The outcome is expected
                // back through onResult.
                tc.processTransaction(qrdata, mobileAmount, 0.0, "0");
            } else {
                // mode is set to ResultFailed so onResult goes straight to the failure popup,
                // not into the history lookup.
                mode = ResultFailed;
                ResultData res = new ResultData();
                res.setAmount(null);
                res.setReason("Enter both the user id and order id properly");
                res.setReasonCode("MD031");
                res.setResult(false);
                res.setTransactionData(null);
                res.setTransactionId(null);
                // onResult sees result false with mode ResultFailed, so it goes to case 4, shows
                // this reason in the failure popup and closes the loading dialog.
                onResult(res);
            }
        } catch (Exception e) {
            // An exception only closes the loading dialog: no popup is shown and onResult is not
            // called.
            Timber.e("Error while processing for payment using Rennetix" + e);
            closeLoadingDialog();
        }
    }

    /**
     * Cancels an earlier transaction by its library transaction id. registerString becomes the
     * mPOS id used later by UpdateSwipeDetail. The empty-order-id path leaves mode at DoVoid,
     * which onResult handles like any other failure that is not a sale.
     */
    public void dovoid(String qrdata, String tID, String mPOSKey, String registerString, String transacionId, String mobileNo, String mobileAmount) {
        showLoadingDialog();
        try {
            moscCallback = new MosCallback(context);
            tc = new MosCallback(context);
            mode = DoVoid;
            mpostransactionID = registerString;
            uniqueId = qrdata;
            transactionId = transacionId;
            if (!qrdata.equals(null) && !qrdata.equals("")) {
                tc.initialise(tID, mPOSKey, JARClass.this);
                moscCallback.initialiseFields("sale", mobileNo, "<RENNETIX_SECRET>", false, "", "merchantRef1", "", "09082013101105", "0");
                moscCallback.setSleepTime(0);
                // On success, onResult with mode DoVoid reaches case 2, which shows the cancel
                // message and updates the stored record.
                moscCallback.doVoid(transactionId);
            } else {
                ResultData res = new ResultData();
                res.setAmount(null);
                res.setReason("Enter both the user id and order id properly");
                res.setReasonCode("MD031");
                res.setResult(false);
                res.setTransactionData(null);
                res.setTransactionId(null);
                onResult(res);
            }
        } catch (Exception e) {
            Timber.e("Error while DoVoid for a transaction using Rennetix" + e);
            closeLoadingDialog();
        }
    }

    /**
     * No loading dialog is shown. mode is cleared so the result is not taken for a sale, void or
     * history lookup.
     */
    public void getReceipt(String invoiceNo) {
        mode = 0;
        moscCallback = new MosCallback(context);
        tc = new MosCallback(context);
        // Registered with an empty id and a fixed key. If the metadata reply reaches onResult,
        // mode 0 gives transMode 0 on success, which is only logged, and the failure popup
        // otherwise.
        tc.initialise("", "1234", JARClass.this);
        tc.getMetaData(invoiceNo);
    }

    public void setContext(Context ctx) {
        this.context = ctx;
    }

    @Override
    public void onCommand(String commandString) {
        // Commands from the library are only printed to standard output.
        System.out.println("command is--------------------" + commandString);
    }

    @Override
    public void onResult(ResultData result) {
        Timber.e("ResultData $ transactionData #" + (result != null ? result.getTransactionData() : null));
        // A null result carries no reason, so a fixed retry message is shown with the failure
        // image.
        if (result == null) {
            showPaymentPopup("Please try again", ResultFailed);
            closeLoadingDialog();
        } else {
            // Stays 0 when mode is none of the three flows, and manageTransacionResult then only
            // logs.
            int transMode = 0;
            if (result.getResult()) {
                // All fine
                closeLoadingDialog();
                if (mode == DoTransaction) {
                    transMode = DoTransaction;
                } else if (mode == DoVoid) {
                    transMode = DoVoid;
                } else if (mode == FetchHistory) {
                    transMode = FetchHistory;
                }
                manageTransacionResult(transMode, result);
            } else {
                if (mode == DoTransaction) {
                    // Do transaction has failed, check why
                    if (result.getTransactionData() != null && !result.getTransactionData().equalsIgnoreCase("null")) {
                        // Transaction data is available
                        // Store it as is and show the transaction failure reason
                        App.appData().insertSwipeDetail(uniqueId, mpostransactionID, result.getTransactionData(), mobileno, 1);
                        manageTransacionResult(ResultFailed, result);
                        closeLoadingDialog();
                    } else {
                        // Transaction data is null, look it up in the history
                        mode = FetchHistory;
                        // Saved now because the history reply replaces this result. The loading
                        // dialog stays open through the lookup and is closed when the history
                        // reply reaches onResult.
                        DoTransactionFailureReason = result.getReason();
                        fetchTransactionResult();
                    }
                } else {
                    transMode = ResultFailed;
                    manageTransacionResult(transMode, result);
                    closeLoadingDialog();
                }
            }
        }
    }

    public void fetchTransactionResult() {
        try {
            // Asks for history with argument "1"; a reply with mode FetchHistory leads to case 3.
            // A thrown exception is only logged, which leaves the loading dialog up until its
            // 60-second timeout.
            moscCallback.getTransactionHistory("1");
        } catch (Exception e) {
            Timber.e("Error while fetching transaction history" + e);
        }
    }

    /**
     * The mode parameter shadows the field. Case 1 shows success and stores the swipe detail with
     * flag 1, case 3 hands the raw transaction data to the history parser, and case 4 shows the
     * library reason.
     */
    public void manageTransacionResult(int mode, ResultData resultData) {
        switch (mode) {
            case 1:
                String displayMessage;
                if (JBLUtils.isValidString(transactionSuccessMessage)) {
                    displayMessage = transactionSuccessMessage;
                } else {
                    // Used when transactionSuccessMessage is not a valid string. For example,
                    // mobile 9876543210 gives "Transaction Successful!!", "for" and "Mobile #
                    // 9876543210".
                    displayMessage = "Transaction Successful!!\nfor\nMobile # " + mobileno;
                }
                showPaymentPopup(displayMessage, mode);
                // Stored after the popup is shown, using the order fields saved when the flow
                // started.
                App.appData().insertSwipeDetail(uniqueId, mpostransactionID, resultData.getTransactionData(), mobileno, 1);
                break;
            case 2:
                displayMessage = "Transaction successfully cancelled";
                showPaymentPopup(displayMessage, mode);
                App.appData().UpdateSwipeDetail(uniqueId, mpostransactionID);
                break;
            case 3:
                // Transaction History
                parseTransactionHistory(resultData.getTransactionData());
                break;
            case 4:
                // Show failure reason
                showPaymentPopup(resultData.getReason(), mode);
                break;
            default:
                Timber.e("Don't know how to handle the status");
        }
    }

    /**
     * Builds a title-less dialog with a transparent background from the paymentsuccessful layout.
     * Modes 1 and 2 get the success image and any other mode gets the failure image. Only mode 1
     * posts RequestMosTransactionComplete, and only from OK; closing with back skips the OK
     * handler, so no event is posted then.
     */
    public void showPaymentPopup(String message, int mode) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.paymentsuccessful);
        App.appData();
        ImageView iv = (ImageView) dialog.findViewById(R.id.iv_thumb);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_successMessage_to_show);
        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
        if (mode == DoTransaction || mode == DoVoid) {
            iv.setImageResource(R.drawable.suvidha_success_logo);
        } else {
            iv.setImageResource(R.drawable.failed_transaction);
        }
        // The message is read as HTML, so any tags in the text are rendered rather than shown.
        tv.setText(Html.fromHtml(message));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mode == DoTransaction) {
                    EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestMosTransactionComplete));
                }
            }
        });
        dialog.show();
    }

    /**
     * Replaces the shared instance with a new one before posReset, so a flow still in progress
     * loses the instance it was using.
     */
    public void stopProcess() {
        moscCallback = new MosCallback(context);
        System.out.println("-------------called posReset()");
        moscCallback.posReset();
    }

    /**
     * Reuses one ProgressDialog while it exists; closeLoadingDialog sets it to null, so the next
     * call creates a new one.
     */
    public void showLoadingDialog() {
        Timber.v("Showing loading dialog");
        if (progressDialogLoading == null) {
            progressDialogLoading = new ProgressDialog(context);
            progressDialogLoading.setCancelable(false);
            Timber.v("Created new progress dialog");
        }
        progressDialogLoading.setMessage("Please wait");
        progressDialogLoading.show();

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The runnable dismisses the dialog after 60 000 ms.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (progressDialogLoading != null && progressDialogLoading.isShowing()) {
                    progressDialogLoading.dismiss();
                }
            }
        };

        // Dismissing early, including through closeLoadingDialog, removes the pending timeout
        // runnable.
        progressDialogLoading.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                handler.removeCallbacks(runnable);
            }
        });

        handler.postDelayed(runnable, (60 * 1000));
    }

    public void closeLoadingDialog() {
        if (progressDialogLoading != null) {
            progressDialogLoading.dismiss();
            progressDialogLoading = null;
            Timber.v("Destroyed progress dialog");
        }
    }

    /**
     * Decides a sale's real outcome from the history JSON. It needs "result" equal to "success"
     * and a non-empty "history" array whose first element is itself a non-empty array. Each
     * missing piece only logs and returns, so no popup is shown and the user sees no outcome.
     */
    public void parseTransactionHistory(String transactionHistoryData) {
        if (transactionHistoryData == null) {
            Timber.e("transaction history is null, can't do anything");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(transactionHistoryData);
            // getString and getJSONArray throw when a key is missing, which ends in the catch
            // below.
            if (!jsonObject.getString("result").equalsIgnoreCase("success")) {
                Timber.e("transaction data status is not success, returning");
                return;
            }
            JSONArray historyList = jsonObject.getJSONArray("history");
            if (historyList == null) {
                Timber.e("transaction data array is null, returning");
                return;
            }
            if (historyList.length() == 0) {
                Timber.e("transaction data array size is 0, returning");
                return;
            }
            // Only the first history entry is examined.
            JSONArray latestTransactionItem = historyList.getJSONArray(0);
            if (latestTransactionItem == null) {
                Timber.e("last Transaction Data Array is null, returning");
                return;
            }
            if (latestTransactionItem.length() == 0) {
                Timber.e("latest transaction item's string array size is 0, returning");
                return;
            }
            // The bill number is the entry's last element; for an entry of 10 strings that is
            // index 9.
            String orderNo = latestTransactionItem.getString(latestTransactionItem.length() - 1);
            if (!JBLUtils.isValidString(orderNo)) {
                Timber.e("bill number is not valid, returning");
                return;
            }
            // Matching is by substring: order id "123" matches bill number "A1234".
            if (orderNo.contains(uniqueId)) {
                // Latest transaction belongs to this order
                App.appData().insertSwipeDetail(uniqueId, mpostransactionID, historyList.getString(0), mobileno, 0);
                // Status is read from index 6; an entry shorter than 7 elements throws and ends in
                // the catch.
                String status = latestTransactionItem.getString(6);
                if (!JBLUtils.isValidString(status)) {
                    Timber.e("transactionStatus is not valid, returning");
                    return;
                }
                // Only status strings "2" and "7" count as success. The popup uses mode 1, so OK
                // also posts the completion event.
                if (status.equalsIgnoreCase("2") || status.equalsIgnoreCase("7")) {
                    // Transaction finished succesfully
                    String displayMessage;
                    if (JBLUtils.isValidString(transactionSuccessMessage)) {
                        displayMessage = transactionSuccessMessage;
                    } else {
                        displayMessage = "Transaction Successful!!\nfor\nMobile # " + mobileno;
                    }
                    showPaymentPopup(displayMessage, 1);
                } else {
                    // Transaction failure
                    showPaymentPopup(DoTransactionFailureReason, ResultFailed);
                }
            } else {
                // Latest transaction belongs to another order
                showPaymentPopup(DoTransactionFailureReason, ResultFailed);
            }
        } catch (Exception e) {
            // The exception text itself is not logged.
            Timber.e("Error while parsing transaction history provided by Rennetix");
        }
    }
}
