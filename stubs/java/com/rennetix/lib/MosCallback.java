// Stand-in for the card reader SDK's MosCallback (com.rennetix.lib; the reader is a payment device and its SDK outside code, neither to be had here): no reader is ever connected, so every request is declined through the registered TransactionResult; only a test's own call to approveNextForTest makes the next one approve.
package com.rennetix.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import timber.log.Timber;

public class MosCallback implements TransactionCallback {

    static final String REASON_CODE_READER = "MD35";
    static final String REASON_READER_NOT_CONNECTED = "Card reader not connected";

    // One listener per process, as in the SDK: initialise on one instance registers it for the
    // requests of every other.
    private static TransactionResult transactionResult;
    // Set only by a test's own call; used up by the next request.
    private static ResultData nextApproval;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context would reach the reader; there is none.
     */
    public MosCallback(Context context) {
    }

    /**
     * The next request (sale, void, history or receipt) is approved with this transaction id and
     * data instead of declined. For tests only.
     */
    public static synchronized void approveNextForTest(String transactionId, String transactionData) {
        nextApproval = new ResultData();
        nextApproval.setResult(true);
        nextApproval.setReasonCode("00");
        nextApproval.setReason("Approved");
        nextApproval.setTransactionId(transactionId);
        nextApproval.setTransactionData(transactionData);
    }

    @Override
    public void initialise(String tid, String key, TransactionResult transactionResult) {
        MosCallback.transactionResult = transactionResult;
    }

    /**
     * The customer signs only after a card was read; without a reader nothing is shown.
     */
    @Override
    public void initializeSignatureView(FrameLayout frameLayout, String penColour, String backgroundColour) {
    }

    /**
     * Without a reader the transaction's fields are not used.
     */
    public void initialiseFields(String transactionType, String mobileNo, String secret, boolean option, String extra1,
                                 String merchantRef, String extra2, String dateTime, String extra3) {
    }

    /**
     * The pause between polls of the reader; without a reader nothing is polled.
     */
    public void setSleepTime(int sleepTime) {
    }

    @Override
    public void processTransaction(String orderId, Double amount, double tip, String cashback) {
        report(amount == null ? null : String.valueOf(amount));
    }

    public void doVoid(String transactionId) {
        report(null);
    }

    public void getTransactionHistory(String page) {
        report(null);
    }

    @Override
    public void getMetaData(String invoiceNo) {
        report(null);
    }

    public void posReset() {
        Timber.v("No card reader to reset");
    }

    /**
     * Answers on the main thread, after the request has returned, as the reader's answer would.
     */
    private void report(String amount) {
        final ResultData result;
        synchronized (MosCallback.class) {
            if (nextApproval != null) {
                result = nextApproval;
                result.setAmount(amount);
                nextApproval = null;
            } else {
                result = new ResultData();
                result.setResult(false);
                result.setReasonCode(REASON_CODE_READER);
                result.setReason(REASON_READER_NOT_CONNECTED);
                result.setTransactionId("");
                result.setAmount("");
                result.setTransactionData(null);
            }
        }
        final TransactionResult listener = transactionResult;
        if (listener == null) {
            Timber.e("No TransactionResult registered, dropping result: %s", result.getReason());
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
