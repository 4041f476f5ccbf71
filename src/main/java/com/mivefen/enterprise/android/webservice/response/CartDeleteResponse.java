/*
 * Reply to a cart-item delete, with a status, a message and the cart count after the deletion.
 */
package com.mivefen.enterprise.android.webservice.response;

public class CartDeleteResponse extends JBLResponseData {
    private int status;
    private String message;
    private int cart_count;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCart_count() {
        return cart_count;
    }
}
