/*
 * Carries a product name and a pack description, and can be written to and rebuilt from an Android
 * Parcel. A Parcel stores values by position, not by name, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.mivefen.enterprise.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippedFleetItemBeans implements Parcelable {


    private String productName;
    private String packOf;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPackOf() {
        return packOf;
    }

    public void setPackOf(String packOf) {
        this.packOf = packOf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeString(this.packOf);
    }

    public ShippedFleetItemBeans() {
    }

    protected ShippedFleetItemBeans(Parcel in) {
        this.productName = in.readString();
        this.packOf = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. newArray supplies a
     * typed array of the requested size.
     */
    public static final Parcelable.Creator<ShippedFleetItemBeans> CREATOR = new Parcelable.Creator<ShippedFleetItemBeans>() {
        @Override
        public ShippedFleetItemBeans createFromParcel(Parcel source) {
            return new ShippedFleetItemBeans(source);
        }

        @Override
        public ShippedFleetItemBeans[] newArray(int size) {
            return new ShippedFleetItemBeans[size];
        }
    };
}
