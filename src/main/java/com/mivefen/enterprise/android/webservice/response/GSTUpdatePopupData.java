/*
 * Read-only holder for a GST update popup's image link, state TIN, short and long texts and a
 * terms value. Nothing in the class assigns the fields, so any field never filled from outside
 * stays null or 0.
 */
package com.mivefen.enterprise.android.webservice.response;

public class GSTUpdatePopupData extends JBLResponseData {

    private String gst_image_url;
    private String state_tin;
    private String gst_small_text;
    private String gst_large_text;
    private int gst_terms;

    public String getGst_image_url() {
        return gst_image_url;
    }

    public String getState_tin() {
        return state_tin;
    }

    public String getGst_small_text() {
        return gst_small_text;
    }

    public String getGst_large_text() {
        return gst_large_text;
    }

    public int getGst_terms() {
        return gst_terms;
    }
}
