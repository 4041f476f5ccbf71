/*
 * Carries the server's reply to an add-to-cart call: status, cart totals and overdue-notice texts,
 * with a product quantity limit the caller can override. With no @SerializedName, Gson matches
 * each JSON key to the exact snake_case field name.
 */
package com.mivefen.enterprise.android.webservice.response;

public class AddToCartResponse extends JBLResponseData {
    private int status;
    private String message;
    private int cart_count;
    private double cart_amount;

    private String sub_message;
    private String main_message;
    private String cc_care;
    private int overdue_updated;
    private String overdue_sub_text;
    private double overdue_amount;
    /**
     * The class has a no-arg constructor, so Gson keeps this 9999 when the reply omits the key. A
     * reply that sends 5 replaces it with 5.
     */
    private int product_total_quantity=9999;
    private String overdue_message;
    private String total_quantity_message;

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

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCart_count() {
        return cart_count;
    }

    public double getCart_amount() {
        return cart_amount;
    }

    public int getProduct_total_quantity() {
        return product_total_quantity;
    }

    /**
     * Lets the caller replace the parsed limit after deserialization, for example with a locally
     * known quantity.
     */
    public void setProduct_total_quantity(int product_total_quantity) {
        this.product_total_quantity = product_total_quantity;
    }

    public String getTotal_quantity_message() {
        return total_quantity_message;
    }

    public void setTotal_quantity_message(String total_quantity_message) {
        this.total_quantity_message = total_quantity_message;
    }
}
