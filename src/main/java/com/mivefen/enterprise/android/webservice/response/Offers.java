/*
 * Describes one offer: an offer type string, a nested OfferTypeDetails with discount and
 * free-product data, and a description. Gson fills each field by its key, and setters let code
 * overwrite any field afterwards.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class Offers extends JBLResponseData {


    @SerializedName("offer_type")
    private String offerType;


    /**
     * Null when the response has no "offer_type_details", so callers must check it before reading
     * discount or free-product values.
     */
    @SerializedName("offer_type_details")
    private OfferTypeDetails offerTypeDetails;

    /**
     * Starts as "" rather than null when the object is built through its constructor, so callers
     * can show it without a null check unless null is later assigned.
     */
    @SerializedName("offer_description")
    private String offerDescription = "";

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public OfferTypeDetails getOfferTypeDetails() {
        return offerTypeDetails;
    }

    public void setOfferTypeDetails(OfferTypeDetails offerTypeDetails) {
        this.offerTypeDetails = offerTypeDetails;
    }

    /**
     * Non-static inner class, so new OfferTypeDetails() needs an Offers instance; its fields are
     * package-private and can be reached without the getters from this package.
     */
    public class OfferTypeDetails {
        @SerializedName("product_mass")
        int productMass;

        @SerializedName("id")
        int id;

        /**
         * The ids differ in type: id is an int while freeProductId is a String.
         */
        @SerializedName("free_product_id")
        String freeProductId;

        @SerializedName("free_product_name")
        String freeProductName;

        /**
         * The price and the discount value are doubles, while both discount types are free-form
         * strings that the class never checks.
         */
        @SerializedName("free_product_dealer_price")
        double freeProductPrice;

        @SerializedName("free_product_discount_type")
        String freeProductDiscountType;

        @SerializedName("discount_value")
        double discountValue;

        /**
         * Separate from freeProductDiscountType; the two come from the distinct keys
         * "discount_type" and "free_product_discount_type".
         */
        @SerializedName("discount_type")
        String discountType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductMass() {
            return productMass;
        }

        public void setProductMass(int productMass) {
            this.productMass = productMass;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getFreeProductId()
        {
            return freeProductId;
        }

        public void setFreeProductId(String freeProductId)
        {
            this.freeProductId = freeProductId;
        }

        public String getFreeProductName()
        {
            return freeProductName;
        }

        public void setFreeProductName(String freeProductName)
        {
            this.freeProductName = freeProductName;
        }

        public double getFreeProductPrice()
        {
            return freeProductPrice;
        }

        public void setFreeProductPrice(double freeProductPrice)
        {
            this.freeProductPrice = freeProductPrice;
        }

        public String getFreeProductDiscountType()
        {
            return freeProductDiscountType;
        }

        public void setFreeProductDiscountType(String freeProductDiscountType)
        {
            this.freeProductDiscountType = freeProductDiscountType;
        }

        public double getDiscountValue()
        {
            return discountValue;
        }

        public void setDiscountValue(double discountValue)
        {
            this.discountValue = discountValue;
        }
    }
}
