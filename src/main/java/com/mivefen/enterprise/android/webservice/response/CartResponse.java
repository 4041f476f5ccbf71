/*
 * Holds the cart reply: status, amounts and totals, overdue-notice texts, and an array of cart
 * items. Gson fills each field by its exact name. Items also carry client-side fields with
 * setters, such as header-strip visibility, a count and a total price, which the caller can set
 * after parsing for display.
 */
package com.mivefen.enterprise.android.webservice.response;

public class CartResponse extends JBLResponseData {
    private int status;
    private String message;
    /**
     * No annotation, so the JSON key must be "cartItems" exactly. The array stays null when the
     * key is absent.
     */
    private CartItems[] cartItems;
    private double cart_amount;
    private double cart_discount;
    private double religare_amount;
    private double grand_total;
    /**
     * Unlike AppLaunchResponseData, this field has no default, so a missing key reads as 0.
     */
    private double minimum_order_value;
    private String sub_message;
    private String main_message;
    private String cc_care;
    private int overdue_updated;
    private String overdue_sub_text;

    private double overdue_amount;
    private String overdue_message;

    public String getSub_message() {
        return sub_message;
    }

    public String getMain_message() {
        return main_message;
    }

    public String getCc_care() {
        return cc_care;
    }

    public String getOverdue_sub_text() {
        return overdue_sub_text;
    }

    public int getOverdue_updated() {
        return overdue_updated;
    }

    public String getOverdue_message() {
        return overdue_message;
    }

    public double getOverdue_amount() {
        return overdue_amount;
    }

    /**
     * Lets the caller replace the parsed overdue amount after deserialization.
     */
    public void setOverdue_amount(double overdue_amount) {
        this.overdue_amount = overdue_amount;
    }



    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CartItems[] getCartItems() {
        return cartItems;
    }


    public double getCart_amount() {
        return cart_amount;
    }

    public double getCart_discount() {
        return cart_discount;
    }

    public double getReligare_amount() {
        return religare_amount;
    }

    public double getGrand_total() {
        return grand_total;
    }

    public double getMinimum_order_value() {
        return minimum_order_value;
    }

    /**
     * One line in the cart. Server fields such as product_id and quantity sit next to fields meant
     * for local use, which have setters.
     */
    public class CartItems extends JBLResponseData {
        private long product_id;
        private String product_model;
        private String estimate_group;
        private String expected;
        private String product_name;
        private String product_description;
        /**
         * A string, not a number, so callers must parse it before doing arithmetic.
         */
        private String master_carton_quantity;
        private int quantity;
        private double product_price;
        private String product_image;
        private int offered_item;
        private int availability_status;
        private int has_offer;
        private int isJBLive;
        private long parent_product_id;
        /**
         * Gson fills this and the count and total-price fields only if the reply has keys with
         * these exact names. Otherwise they hold defaults until a setter is called.
         */
        private boolean showHeaderStrip;

        public String getAvailability_message() {
            return availability_message;
        }

        public void setAvailability_message(String availability_message) {
            this.availability_message = availability_message;
        }

        /**
         * Starts as an empty string for an instance made through its constructor. Gson replaces it
         * when the key is present.
         */
        private String availability_message = "";

        private int productCount;

        public String getEstimate_group() {
            return estimate_group;
        }

        public boolean isShowHeaderStrip() {
            return showHeaderStrip;
        }


        public void setShowHeaderStrip(boolean showHeaderStrip) {
            this.showHeaderStrip = showHeaderStrip;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        /**
         * The field name is spelled as written, and its getter and setter use the same spelling.
         */
        private double totalProducPrice;

        public double getTotalProducPrice() {
            return totalProducPrice;
        }

        public void setTotalProducPrice(double totalProducPrice) {
            this.totalProducPrice = totalProducPrice;
        }

        public int getIsJBLive() {
            return isJBLive;
        }

        public long getProduct_id() {
            return product_id;
        }

        public void setProduct_id(long product_id) {
            this.product_id = product_id;
        }

        public String getProduct_model() {
            return product_model;
        }

        public String getExpected() {
            return expected;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_description() {
            return product_description;
        }

        public String getMaster_carton_quantity() {
            return master_carton_quantity;
        }

        /**
         * Lets the caller change the quantity locally, for example after the user edits it,
         * without a new reply.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getProduct_image() {
            return product_image;
        }

        public double getProduct_price() {
            return product_price;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getOffered_item() {
            return offered_item;
        }

        public int getAvailability_status() {
            return availability_status;
        }

        public void setAvailability_status(int availability_status) {
            this.availability_status = availability_status;
        }
    }
}
