/*
 * Carries an address document's type name, type value and up to two image tokens as Gson request
 * fields, on top of the device and session fields that the JBLRequestData constructor fills in
 * when the object is created.
 */
package com.mivefen.enterprise.android.webservice.request;

import com.google.gson.annotations.SerializedName;

public class AddressDocumentToBeSent extends JBLRequestData {

    @SerializedName("addressdoc_type_name")
    private String addressdoc_type_name;

    @SerializedName("addressdoc_type_value")
    private String addressdoc_type_value;

    /**
     * Both token fields start null, and Gson's default settings leave an unset one out of the JSON
     * instead of sending an empty value.
     */
    @SerializedName("addressdoc_image_token1")
    private String addressdoc_image_token1;

    @SerializedName("addressdoc_image_token2")
    private String addressdoc_image_token2;

    /**
     * super() captures the inherited timestamp and device data here, so build the object just
     * before sending it.
     */
    public AddressDocumentToBeSent() {
        super();
    }

    public String getAddressdoc_type_name() {
        return addressdoc_type_name;
    }

    public void setAddressdoc_type_name(String addressdoc_type_name) {
        this.addressdoc_type_name = addressdoc_type_name;
    }

    public String getAddressdoc_type_value() {
        return addressdoc_type_value;
    }

    public void setAddressdoc_type_value(String addressdoc_type_value) {
        this.addressdoc_type_value = addressdoc_type_value;
    }

    public String getAddressdoc_image_token1() {
        return addressdoc_image_token1;
    }

    public void setAddressdoc_image_token1(String addressdoc_image_token1) {
        this.addressdoc_image_token1 = addressdoc_image_token1;
    }

    public String getAddressdoc_image_token2() {
        return addressdoc_image_token2;
    }

    public void setAddressdoc_image_token2(String addressdoc_image_token2) {
        this.addressdoc_image_token2 = addressdoc_image_token2;
    }
}
