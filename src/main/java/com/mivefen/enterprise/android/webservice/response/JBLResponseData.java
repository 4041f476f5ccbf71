package com.mivefen.enterprise.android.webservice.response;

/**
 * This class serves as the root parent of all response data classes.
 *
 */
public class JBLResponseData {

    /**
     * Holds no state. A field added here is inherited by every response class.
     */
    public JBLResponseData() {
        super();

    }

}
