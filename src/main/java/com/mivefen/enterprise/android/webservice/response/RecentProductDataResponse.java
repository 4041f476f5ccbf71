/*
 * Wraps a status, a message and an array of ProductDetails taken from the RecentlyViewed key.
 */
package com.mivefen.enterprise.android.webservice.response;

public class RecentProductDataResponse extends JBLResponseData {
    private int status;
    private String message;
    private com.mivefen.enterprise.android.webservice.response.ProductDetails[] RecentlyViewed;

    public com.mivefen.enterprise.android.webservice.response.ProductDetails[] getRecentlyViewed() {
        return RecentlyViewed;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
