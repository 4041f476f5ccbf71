/*
 * Holds one statement-history row. Gson fills its fields from JSON, and every value is kept as a
 * String. The @SerializedName annotation, not the field name, decides which JSON key fills each
 * field, and in several places the two names differ. There are no setters, so values arrive only
 * through deserialization or the Parcel constructor. The row can also be written to and rebuilt
 * from an Android Parcel, using a fixed thirteen-field order.
 */
package com.mivefen.enterprise.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StatementHistoryChildItem implements Parcelable {
    @SerializedName("order_id")
    private String orderId;

    @SerializedName("transaction_amount")
    private String transactionAmount;


    /**
     * Filled from the key religare_amt. Renaming this Java field keeps the mapping, but changing
     * the annotation breaks it.
     */
    @SerializedName("religare_amt")
    private String religareAmount;


    @SerializedName("total_amt")
    private String totalAmount;


    @SerializedName("transaction_time")
    private String transactionTime;


    @SerializedName("is_completed")
    private String is_completed;


    @SerializedName("completed_time")
    private String completed_time;


    @SerializedName("order_time")
    private String orderTime;


    @SerializedName("invoice_value")
    private String invoiceValue;


    /**
     * Read from view_status, not from a key called status. Don't confuse it with
     * transactionStatus, which is read from transaction_status.
     */
    @SerializedName("view_status")
    private String status;


    @SerializedName("status_message")
    private String statusMessage;

    /**
     * This field sits between the other fields and a getter, but it is still part of the Parcel
     * layout: it is written twelfth and read twelfth.
     */
    @SerializedName("status_header_message")
    private String status_header_message;

    public String getStatus_header_message() {
        return status_header_message;
    }

    /**
     * Declared after a getter but still written and read last, as the thirteenth value in the
     * Parcel.
     */
    @SerializedName("transaction_status")
    private String transactionStatus;

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getReligareAmount() {
        return religareAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getIs_completed() {
        return is_completed;
    }

    public String getCompleted_time() {
        return completed_time;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getInvoiceValue() {
        return invoiceValue;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.transactionAmount);
        dest.writeString(this.religareAmount);
        dest.writeString(this.totalAmount);
        dest.writeString(this.transactionTime);
        dest.writeString(this.is_completed);
        dest.writeString(this.completed_time);
        dest.writeString(this.orderTime);
        dest.writeString(this.invoiceValue);
        dest.writeString(this.status);
        dest.writeString(this.statusMessage);
        dest.writeString(this.status_header_message);
        dest.writeString(this.transactionStatus);

    }

    public StatementHistoryChildItem() {
    }

    /**
     * Mirrors writeToParcel line by line. Reading one string too many or too few shifts every
     * later field by one position.
     */
    protected StatementHistoryChildItem(Parcel in) {
        this.orderId = in.readString();
        this.transactionAmount = in.readString();
        this.religareAmount = in.readString();
        this.totalAmount = in.readString();
        this.transactionTime = in.readString();
        this.is_completed = in.readString();
        this.completed_time = in.readString();
        this.orderTime = in.readString();
        this.invoiceValue = in.readString();
        this.status = in.readString();
        this.statusMessage = in.readString();
        this.status_header_message = in.readString();
        this.transactionStatus = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild rows from a Parcel and to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<StatementHistoryChildItem> CREATOR = new Parcelable.Creator<StatementHistoryChildItem>() {
        @Override
        public StatementHistoryChildItem createFromParcel(Parcel source) {
            return new StatementHistoryChildItem(source);
        }

        @Override
        public StatementHistoryChildItem[] newArray(int size) {
            return new StatementHistoryChildItem[size];
        }
    };
}
