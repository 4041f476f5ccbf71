/*
 * A key/value string pair with getters only.
 */
package com.mivefen.enterprise.android.webservice.response;

public class ProductStatus extends JBLResponseData {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
