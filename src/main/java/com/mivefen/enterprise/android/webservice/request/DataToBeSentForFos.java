/*
 * Holds one lead report: a lead reference number, a registration status with its non-registration
 * reason and remarks, the retailer mobile number, the fosId and the shop details. The caller
 * creates the object, which stamps device and session data through the inherited constructor, then
 * fills the fields it needs through the setters. Gson then serializes the object under the
 * @SerializedName keys.
 */
package com.mivefen.enterprise.android.webservice.request;

import com.google.gson.annotations.SerializedName;

public class DataToBeSentForFos extends JBLRequestData {

    /**
     * No field has an initializer, so each one stays null until it is set, and Gson's default
     * settings omit null fields from the JSON. DataToBeSentForProductList differs: its fields
     * default to empty strings, which are sent.
     */
    @SerializedName("lead_reference_number")
    private String leadReferenceNumber;

    /**
     * The wire keys are shorter than the Java names: registrationStatus goes out as reg_status and
     * retailerMobileNumber as ret_mobileno. Match the annotation, not the field name, when you
     * compare against server payloads.
     */
    @SerializedName("reg_status")
    private String registrationStatus;

    @SerializedName("ret_mobileno")
    private String retailerMobileNumber;

    @SerializedName("fos_id")
    private String fosId;

    @SerializedName("remarks")
    private String remarks;

    /**
     * Goes out under non_reg_reason. Nothing in this class ties it to reg_status, so the caller
     * decides when to fill it.
     */
    @SerializedName("non_reg_reason")
    private String nonRegistrationReason;

    @SerializedName("shop_name")
    private String shopName;

    @SerializedName("shop_cat")
    private String shopCat;

    @SerializedName("shop_contact_person")
    private String shopContactPerson;

    @SerializedName("shop_contact_phone")
    private String shopContactPhone;

    @SerializedName("shop_locality")
    private String shopLocality;

    /**
     * All shop fields, the pincode and contact phone included, are plain strings, and this class
     * checks no format or length.
     */
    @SerializedName("shop_pincode")
    private String shopPincode;

    public DataToBeSentForFos(){
        super();
    }

    public String getLeadReferenceNumber() {
        return leadReferenceNumber;
    }

    public void setLeadReferenceNumber(String leadReferenceNumber) {
        this.leadReferenceNumber = leadReferenceNumber;
    }

    public String getRegistrationStatus() {
        return registrationStatus;
    }

    public void setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public String getRetailerMobileNumber() {
        return retailerMobileNumber;
    }

    public void setRetailerMobileNumber(String retailerMobileNumber) {
        this.retailerMobileNumber = retailerMobileNumber;
    }

    public String getFosId() {
        return fosId;
    }

    public void setFosId(String fosId) {
        this.fosId = fosId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNonRegistrationReason() {
        return nonRegistrationReason;
    }

    public void setNonRegistrationReason(String nonRegistrationReason) {
        this.nonRegistrationReason = nonRegistrationReason;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopCat() {
        return shopCat;
    }

    public void setShopCat(String shopCat) {
        this.shopCat = shopCat;
    }

    public String getShopContactPerson() {
        return shopContactPerson;
    }

    public void setShopContactPerson(String shopContactPerson) {
        this.shopContactPerson = shopContactPerson;
    }

    public String getShopContactPhone() {
        return shopContactPhone;
    }

    public void setShopContactPhone(String shopContactPhone) {
        this.shopContactPhone = shopContactPhone;
    }

    public String getShopLocality() {
        return shopLocality;
    }

    public void setShopLocality(String shopLocality) {
        this.shopLocality = shopLocality;
    }

    public String getShopPincode() {
        return shopPincode;
    }

    public void setShopPincode(String shopPincode) {
        this.shopPincode = shopPincode;
    }
}
