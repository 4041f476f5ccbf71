/*
 * Holds a search reply's status, message and ProductDetails result array; getSearchResult returns
 * null if the results are absent.
 */
package com.mivefen.enterprise.android.webservice.response;

public class SearchListDataResponse extends JBLResponseData {

    private int status;
    private String message;
    private ProductDetails[] SearchResult;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ProductDetails[] getSearchResult() {
        return SearchResult;
    }
}
