/*
 * Holds the Aadhaar-update popup text, image URL and upload settings, which Gson fills from JSON
 * keys and Android moves between components as a Parcel. Parceling writes the five fields in a
 * fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.mivefen.enterprise.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AadhaarUpdatePopupData extends JBLResponseData implements Parcelable {

    @SerializedName("adhaar_image_url")
    private String aadhaarImageUrl;

    @SerializedName("adhaar_small_text")
    private String aadhaarSmallText;

    @SerializedName("adhaar_large_text")
    private String aadhaarLargeText;

    /**
     * Gson matches the JSON key exactly as spelled in the annotation, so this key is not built
     * from the Java field name.
     */
    @SerializedName("adhhar_upload_dir")
    private String aadhaarUploadDir;

    @SerializedName("document_upload_type")
    private String documentUploadType;

    public String getAadhaarImageUrl() {
        return aadhaarImageUrl;
    }

    public String getAadhaarSmallText() {
        return aadhaarSmallText;
    }

    public String getAadhaarLargeText() {
        return aadhaarLargeText;
    }

    public String getAadhaarUploadDir() {
        return aadhaarUploadDir;
    }

    public String getDocumentUploadType() {
        return documentUploadType;
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel carries no file descriptors, because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor, or the values
        // end up in the wrong fields. Fields held by the superclass are not written here.
        dest.writeString(this.aadhaarImageUrl);
        dest.writeString(this.aadhaarSmallText);
        dest.writeString(this.aadhaarLargeText);
        dest.writeString(this.aadhaarUploadDir);
        dest.writeString(this.documentUploadType);
    }

    /**
     * No-arg constructor used when Gson builds the object from JSON.
     */
    public AadhaarUpdatePopupData() {
    }

    protected AadhaarUpdatePopupData(Parcel in) {
        this.aadhaarImageUrl = in.readString();
        this.aadhaarSmallText = in.readString();
        this.aadhaarLargeText = in.readString();
        this.aadhaarUploadDir = in.readString();
        this.documentUploadType = in.readString();
    }

    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<AadhaarUpdatePopupData> CREATOR = new Parcelable.Creator<AadhaarUpdatePopupData>() {
        @Override
        public AadhaarUpdatePopupData createFromParcel(Parcel source) {
            return new AadhaarUpdatePopupData(source);
        }

        @Override
        public AadhaarUpdatePopupData[] newArray(int size) {
            return new AadhaarUpdatePopupData[size];
        }
    };
}
