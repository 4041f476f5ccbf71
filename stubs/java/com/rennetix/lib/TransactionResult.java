// Stand-in for the card reader SDK's TransactionResult (com.rennetix.lib; the reader is a payment device and its SDK outside code, neither to be had here): the listener the SDK reports commands and results to.
package com.rennetix.lib;

public interface TransactionResult {

    void onCommand(String command);

    void onResult(ResultData result);
}
