/*
 * Holds one transaction row for a detail list: machine and card data, amounts as doubles, a time
 * as a long, a numeric status and a type. Four boolean flags, all false at first, mark whether the
 * row shows a transaction-detail, gross or card-type header and whether it is the last row. Only
 * these flags and the swipe and receivable amounts have setters; nothing in this class assigns the
 * other fields.
 */
package com.mivefen.enterprise.android.beans;

public class SuvidhaDetailsChildItem {
    String machine_code;
    String card_type;
    String card_number;
    /**
     * Stored as a String, while the monetary amounts below are doubles.
     */
    String charged_percentage;
    double transaction_amount;
    double commission_amount;
    double tax_amount;
    double earned_amount;
    /**
     * Unlike the amounts above, swipeAmount and receivableAmount have setters, so they can be
     * assigned after the row is built.
     */
    double swipeAmount;
    double receivableAmount;
    long transaction_time;
    int transaction_status;
    String transaction_type;
    /**
     * These flags are display state, not transaction data. Nothing here computes them, so each
     * stays false until its setter is called.
     */
    boolean showTransactionDetailHeader = false;
    boolean showGrossHeader = false;
    boolean showCardTypeHeader = false;
    /**
     * Marks the final row of a list. It changes only through setLastItem.
     */
    boolean lastItem = false;


    public String getMachine_code() {
        return machine_code;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCard_number() {
        return card_number;
    }

    public double getTransaction_amount() {
        return transaction_amount;
    }

    public double getCommission_amount() {
        return commission_amount;
    }

    public double getTax_amount() {
        return tax_amount;
    }

    public double getEarned_amount() {
        return earned_amount;
    }

    public long getTransaction_time() {
        return transaction_time;
    }

    public int getTransaction_status() {
        return transaction_status;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public String getCharged_percentage() {
        return charged_percentage;
    }

    public boolean isShowTransactionDetailHeader() {
        return showTransactionDetailHeader;
    }

    public boolean isShowGrossHeader() {
        return showGrossHeader;
    }

    public boolean isShowCardTypeHeader() {
        return showCardTypeHeader;
    }

    public void setShowTransactionDetailHeader(boolean showTransactionDetailHeader) {
        this.showTransactionDetailHeader = showTransactionDetailHeader;
    }

    public void setShowGrossHeader(boolean showGrossHeader) {
        this.showGrossHeader = showGrossHeader;
    }

    public void setShowCardTypeHeader(boolean showCardTypeHeader) {
        this.showCardTypeHeader = showCardTypeHeader;
    }

    public double getSwipeAmount() {
        return swipeAmount;
    }

    public void setSwipeAmount(double swipeAmount) {
        this.swipeAmount = swipeAmount;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }
}
