/*
 * Wraps a status, a message and an array of ProductDetails under the key ProductList.
 */
package com.mivefen.enterprise.android.webservice.response;

public class ProductListDataResponse extends JBLResponseData {
    private int status;
    private String message;
    private com.mivefen.enterprise.android.webservice.response.ProductDetails ProductList[];

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The getter is named getProductResult, but it returns the ProductList field, which is filled
     * from the ProductList key.
     */
    public com.mivefen.enterprise.android.webservice.response.ProductDetails[] getProductResult() {
        return ProductList;
    }
}
