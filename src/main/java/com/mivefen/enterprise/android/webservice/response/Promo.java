/*
 * Describes one promo: an image name, a destination type, and category, brand and product ids, all
 * as package-private Strings.
 */
package com.mivefen.enterprise.android.webservice.response;

 public class Promo extends JBLResponseData {
    String image_name;
    /**
     * destination_type is free text, and the code leaves it to callers to decide which of the id
     * fields applies.
     */
    String destination_type;
    String category_id;
    String brand_id;
    String product_id;

    public String getImage_name() {
        return image_name;
    }

    public String getDestination_type() {
        return destination_type;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getProduct_id() {
        return product_id;
    }
}
