/*
 * Carries one document for upload: its type, its typed value, up to two image tokens, the business
 * age and an expiry date. Gson serializes these alongside the device and session fields that the
 * JBLRequestData constructor fills in.
 */
package com.mivefen.enterprise.android.webservice.request;

import com.google.gson.annotations.SerializedName;

public class DocumentDataToBeSent extends JBLRequestData {

    /**
     * Despite the Java name documentTypeName, this value goes out under document_type_id, so set
     * it to what the server expects for that key.
     */
    @SerializedName("document_type_id")
    private String documentTypeName;

    @SerializedName("document_type_value")
    private String documentTypeValue;

    @SerializedName("document_image_token1")
    private String documentImageToken1;

    @SerializedName("document_image_token2")
    private String documentImageToken2;

    @SerializedName("business_age")
    private String businessAge;

    /**
     * Kept as a raw string. No date parsing or format check happens here, so the caller supplies
     * the exact text the server accepts.
     */
    @SerializedName("doc_expiry_date")
    private String docExpiryDate;

    public DocumentDataToBeSent() {
        super();
    }

    public String getDocumentTypeName() {
        return documentTypeName;
    }

    public void setDocumentTypeName(String documentTypeName) {
        this.documentTypeName = documentTypeName;
    }

    public String getDocumentTypeValue() {
        return documentTypeValue;
    }

    public void setDocumentTypeValue(String documentTypeValue) {
        this.documentTypeValue = documentTypeValue;
    }

    public String getDocumentImageToken1() {
        return documentImageToken1;
    }

    public void setDocumentImageToken1(String documentImageToken1) {
        this.documentImageToken1 = documentImageToken1;
    }

    public String getDocumentImageToken2() {
        return documentImageToken2;
    }

    public void setDocumentImageToken2(String documentImageToken2) {
        this.documentImageToken2 = documentImageToken2;
    }

    public String getBusinessAge() {
        return businessAge;
    }

    public void setBusinessAge(String businessAge) {
        this.businessAge = businessAge;
    }

    public String getDocExpiryDate() {
        return docExpiryDate;
    }

    public void setDocExpiryDate(String docExpiryDate) {
        this.docExpiryDate = docExpiryDate;
    }
}
