/*
 * Models one product with brand, category, id, names, description texts, prices, carton size,
 * stock, delivery text, offers and images. It also has optional display, search and facet strings
 * and a render type that callers can set. Getters return stored values, except getExpected, which
 * fills in a default delivery text when none is stored.
 */
package com.mivefen.enterprise.android.webservice.response;

import android.support.annotation.Nullable;

public class ProductDetails extends JBLResponseData {
    private String brandName;
    private String superCategory;
    /**
     * productMasterID is a long, whereas other responses here use int ids.
     */
    private long productMasterID;
    private String productName;
    private String headerProductDetail;
    private String productDetails;
    private double dealerPrice;
    private double mrpPrice;
    private int master_carton_quantity;
    /**
     * The stock count is a String, so it must be parsed before any numeric comparison.
     */
    private String total_inventory_quantity;
    private String expected;
    private String unavailable_reason;

    /**
     * offers is public, so callers can read or replace it without the accessors.
     */
    public Offers[] offers;
    private Images[] images;

    private int isJBLive;
    @Nullable
    String display;
    @Nullable
    String search;
    @Nullable
    String facet;

    /**
     * 0 is also an int's default value. The field stays 0 unless the JSON has a renderType key or
     * setRenderType is called.
     */
    int renderType = 0;

    @Nullable
    public String getBrandName() {
        return brandName;
    }

    @Nullable
    public String getSuperCategory() {
        return superCategory;
    }

    public Images[] getImages() {
        return images;
    }

    /**
     * When expected is null, the fixed text is stored in the field before it is returned. The
     * first call therefore writes the field, and later calls return the same text. The field is
     * rewritten only by setExpected, and after setExpected(null) the default applies again.
     */
    public String getExpected() {
        if (expected == null) {
            expected = "Delivery within 12-15 business days";
        }
        return expected;
    }

    public int getIsJBLive() {
        return isJBLive;
    }

    public long getProductMasterID() {
        return productMasterID;
    }

    public String getProductName() {
        return productName;
    }

    public String getHeaderProductDetail() {
        return headerProductDetail;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public double getDealerPrice() {
        return dealerPrice;
    }

    public int getMaster_carton_quantity() {
        return master_carton_quantity;
    }

    public double getMrpPrice() {
        return mrpPrice;
    }

    public Offers[] getOffers() {
        return offers;
    }


    public String getTotal_inventory_quantity() {
        return total_inventory_quantity;
    }

    public String getUnavailable_reason() {
        return unavailable_reason;
    }

    public void setProductMasterID(long productMasterID) {
        this.productMasterID = productMasterID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setHeaderProductDetail(String headerProductDetail) {
        this.headerProductDetail = headerProductDetail;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setDealerPrice(double dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    public void setMaster_carton_quantity(int master_carton_quantity) {
        this.master_carton_quantity = master_carton_quantity;
    }

    public void setMrpPrice(double mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public void setOffers(Offers[] offers) {
        this.offers = offers;
    }

    public void setImages(Images[] images) {
        this.images = images;
    }

    public void setTotal_inventory_quantity(String total_inventory_quantity) {
        this.total_inventory_quantity = total_inventory_quantity;
    }

    public void setUnavailable_reason(String unavailable_reason) {
        this.unavailable_reason = unavailable_reason;
    }

    public void setExpected(String expected) {
        this.expected = expected;
    }

    @Nullable
    public String getDisplay() {
        return display;
    }

    @Nullable
    public String getSearch() {
        return search;
    }

    @Nullable
    public String getFacet() {
        return facet;
    }

    public void setDisplay(@Nullable String display) {
        this.display = display;
    }

    public void setSearch(@Nullable String search) {
        this.search = search;
    }

    public void setFacet(@Nullable String facet) {
        this.facet = facet;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }
}
