// Stand-in for the card reader SDK's TransactionCallback (com.rennetix.lib; the reader is a payment device and its SDK outside code, neither to be had here): the requests a host app makes of the reader.
package com.rennetix.lib;

import android.widget.FrameLayout;

public interface TransactionCallback {

    void initialise(String tid, String key, TransactionResult transactionResult);

    void initializeSignatureView(FrameLayout frameLayout, String penColour, String backgroundColour);

    void processTransaction(String orderId, Double amount, double tip, String cashback);

    void getMetaData(String invoiceNo);
}
