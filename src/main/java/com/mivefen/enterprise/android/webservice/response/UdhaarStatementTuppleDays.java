/*
 * Represents one dated day of a statement and its orders, parsed from JSON and passed on through a
 * Parcel. The date string is written before the order array and read back in that same order. Each
 * order is rebuilt through StatementHistoryChildItem.CREATOR, so that class must write and read
 * its own fields in matching order.
 */
package com.mivefen.enterprise.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mivefen.enterprise.android.beans.StatementHistoryChildItem;

public class UdhaarStatementTuppleDays implements Parcelable{

    @SerializedName("date")
    private String date;

    @SerializedName("udhaar_orders")
    private StatementHistoryChildItem[] udhaarOrders;

    public String getDate() {
        return date;
    }

    public StatementHistoryChildItem[] getUdhaarOrders() {
        return udhaarOrders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        // The flags are passed through to each order's own writeToParcel. A null order array
        // round-trips as null.
        dest.writeTypedArray(this.udhaarOrders, flags);
    }

    public UdhaarStatementTuppleDays() {
    }

    protected UdhaarStatementTuppleDays(Parcel in) {
        this.date = in.readString();
        this.udhaarOrders = in.createTypedArray(StatementHistoryChildItem.CREATOR);
    }

    public static final Parcelable.Creator<UdhaarStatementTuppleDays> CREATOR = new Parcelable.Creator<UdhaarStatementTuppleDays>() {
        @Override
        public UdhaarStatementTuppleDays createFromParcel(Parcel source) {
            return new UdhaarStatementTuppleDays(source);
        }

        @Override
        public UdhaarStatementTuppleDays[] newArray(int size) {
            return new UdhaarStatementTuppleDays[size];
        }
    };
}
