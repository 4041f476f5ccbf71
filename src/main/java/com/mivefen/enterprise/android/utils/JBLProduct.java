/*
 * Read-only product record extending JBLResponseData, carrying prices, discount, inventory and
 * availability text, images, attributes and offers. There are no setters, so each field keeps its
 * Java default (null, 0 or 0.0) unless something fills it outside the getters. Images and
 * attributes are inner classes, which are likewise exposed only through getters.
 */
package com.mivefen.enterprise.android.utils;

import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.Offers;

public class JBLProduct extends JBLResponseData {
    private Attributes[] attributes;
    private double dealerPrice;
    private double discount;
    /**
     * Offer availability is kept as a String rather than a boolean, so callers must compare its
     * text.
     */
    private String has_offer;
    private String headerProductDetail;
    private ProductImages[] images;
    private String imageUrl;
    private int master_carton_quantity;
    private double mrpPrice;
    /**
     * Unlike the other fields this one is public, so it can be read or replaced directly without
     * going through getOffers.
     */
    public Offers[] offers;
    private String productCode;
    private String productDetails;
    private String productHeaderDetails;
    private long productMasterID;
    private String productName;
    private String thumbingUrl;
    /**
     * Inventory quantity is a String, so callers must parse it before doing any arithmetic.
     */
    private String total_inventory_quantity;
    private String unavailable_reason;

    /**
     * Array getters return the stored array itself, so a caller that changes its elements changes
     * this product too.
     */
    public Attributes[] getAttributes() {
        return attributes;
    }


    public double getDealerPrice() {
        return dealerPrice;
    }


    public double getDiscount() {
        return discount;
    }

    public String getHas_offer() {
        return has_offer;
    }


    public String getHeaderProductDetail() {
        return headerProductDetail;
    }


    public ProductImages[] getImages() {
        return images;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public String getProductCode() {
        return productCode;
    }

    public String getProductDetails() {
        return productDetails;
    }


    public String getProductHeaderDetails() {
        return productHeaderDetails;
    }


    public long getProductMasterID() {
        return productMasterID;
    }


    public String getProductName() {
        return productName;
    }


    public String getThumbingUrl() {
        return thumbingUrl;
    }


    public String getTotal_inventory_quantity() {
        return total_inventory_quantity;
    }


    public String getUnavailable_reason() {
        return unavailable_reason;
    }


    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing JBLProduct.
     */
    public class Attributes {
        private String attribute;
        private String attribute_value;


        public String getAttribute() {
            return attribute;
        }


        public String getAttribute_value() {
            return attribute_value;
        }

    }


    /**
     * Also a non-static inner class; it pairs a full image URL with its thumbnail URL.
     */
    public class ProductImages {
        private String image_url;
        private String thumbnail_url;


        public String getImage_url() {
            return image_url;
        }


        public String getThumbnail_url() {
            return thumbnail_url;
        }

    }

}
