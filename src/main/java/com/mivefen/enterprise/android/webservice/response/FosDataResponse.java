/*
 * Reply whose status and message sit one level down, under fosResult, so callers read
 * getFosResult().getStatus(); getFosResult() returns null when the reply lacks that key.
 */
package com.mivefen.enterprise.android.webservice.response;

public class FosDataResponse extends JBLResponseData {

    /**
     * The outcome of the submitted form sits in this nested object, not at the top level.
     */
    private FosResult fosResult;

    public FosResult getFosResult() {
        return fosResult;
    }

    public class FosResult extends JBLResponseData {

        private int status;
        private String message;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
