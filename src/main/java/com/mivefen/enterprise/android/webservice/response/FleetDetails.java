/*
 * Holds a fleet record's fe_name, mobile number and vehicle number, bound from the JSON keys
 * fe_name, fe_mobile and vehicle_no. It writes those three strings to a Parcel and rebuilds itself
 * from one through its CREATOR.
 */
package com.mivefen.enterprise.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/* the class to hold the fleet details*/
public class FleetDetails extends JBLResponseData implements Parcelable{

    @SerializedName("fe_name")
    private  String fe_name;

    @SerializedName("fe_mobile")
    private  String fe_mobileno;

    @SerializedName("vehicle_no")
    private  String fe_vehicle_no;

    public String getFe_name() {
        return fe_name;
    }

    public String getFe_mobileno() {
        return fe_mobileno;
    }

    public String getFe_vehicle_no() {
        return fe_vehicle_no;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written in name, mobile, vehicle order, and the Parcel constructor reads
        // them back in that same order.
        dest.writeString(fe_name);
        dest.writeString(fe_mobileno);
        dest.writeString(fe_vehicle_no);
    }

    /**
     * Declared because adding the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public FleetDetails(){

    }
    protected FleetDetails(Parcel in) {
        fe_name = in.readString();
        fe_mobileno = in.readString();
        fe_vehicle_no = in.readString();
    }

    public static final Parcelable.Creator<FleetDetails> CREATOR = new Parcelable.Creator<FleetDetails>() {
        @Override
        public FleetDetails createFromParcel(Parcel source) {
            return new FleetDetails(source);
        }

        @Override
        public FleetDetails[] newArray(int size) {
            return new FleetDetails[size];
        }
    };
}
