// Stand-in for the card reader SDK's ResultData (com.rennetix.lib; the reader is a payment device and its SDK outside code, neither to be had here): the outcome of a reader request: approved or not, the reason and the transaction's data.
package com.rennetix.lib;

public class ResultData {

    private boolean result;
    private String reasonCode;
    private String reason;
    private String transactionId;
    private String amount;
    private String transactionData;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransactionData() {
        return transactionData;
    }

    public void setTransactionData(String transactionData) {
        this.transactionData = transactionData;
    }
}
