/*
 * Represents one month of a statement, with the month and year as strings and the days within it.
 * It can be carried between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back by position.
 * CREATOR is what Parcel uses to rebuild single instances and arrays.
 */
package com.mivefen.enterprise.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UdhaarStatementTupple implements Parcelable{

    @SerializedName("month_number")
    private String monthNumber;

    @SerializedName("year_number")
    private String yearNumber;

    @SerializedName("month")
    private String month;

    @SerializedName("days")
    private UdhaarStatementTuppleDays[] days;

    public String getMonthNumber() {
        return monthNumber;
    }

    public String getYearNumber() {
        return yearNumber;
    }

    public String getMonth() {
        return month;
    }

    public UdhaarStatementTuppleDays[] getDays() {
        return days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.monthNumber);
        dest.writeString(this.yearNumber);
        dest.writeString(this.month);
        // A null days array is written as a marker length, and createTypedArray reads it back as
        // null, so missing days survive the round trip.
        dest.writeTypedArray(this.days, flags);
    }

    public UdhaarStatementTupple() {
    }

    protected UdhaarStatementTupple(Parcel in) {
        this.monthNumber = in.readString();
        this.yearNumber = in.readString();
        this.month = in.readString();
        // Each day is rebuilt through UdhaarStatementTuppleDays.CREATOR, which in turn reads that
        // day's orders.
        this.days = in.createTypedArray(UdhaarStatementTuppleDays.CREATOR);
    }

    public static final Parcelable.Creator<UdhaarStatementTupple> CREATOR = new Parcelable.Creator<UdhaarStatementTupple>() {
        @Override
        public UdhaarStatementTupple createFromParcel(Parcel source) {
            return new UdhaarStatementTupple(source);
        }

        @Override
        public UdhaarStatementTupple[] newArray(int size) {
            return new UdhaarStatementTupple[size];
        }
    };
}
