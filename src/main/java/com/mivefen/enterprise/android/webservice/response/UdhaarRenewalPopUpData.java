/*
 * Holds renewal popup data: an int display flag and four strings for popup text, legal text, image
 * URL and extension. All are read-only and set only by parsing.
 */
package com.mivefen.enterprise.android.webservice.response;

public class UdhaarRenewalPopUpData extends JBLResponseData {

    private int udhaar_renewal_popup_display;

    private String udhaar_renewal_popup_text;

    private String udhaar_renewal_legal_text;

    private String udhaar_renewal_image_url;

    private String udhaar_renewal_extension;

    public String getUdhaar_renewal_popup_text() {
        return udhaar_renewal_popup_text;
    }

    public String getUdhaar_renewal_legal_text() {
        return udhaar_renewal_legal_text;
    }

    public String getUdhaar_renewal_image_url() {
        return udhaar_renewal_image_url;
    }

    public String getUdhaar_renewal_extension() {
        return udhaar_renewal_extension;
    }

    /**
     * Reads 0 when the reply omits the flag, while the four strings read null in that case.
     */
    public int getUdhaar_renewal_popup_display() {
        return udhaar_renewal_popup_display;
    }
}
