/*
 * Holds an int agreement flag, display text and an image URL. Only the flag has a setter, so the
 * text and URL come solely from parsing; the flag reads 0 when the reply omits it.
 */
package com.mivefen.enterprise.android.webservice.response;

public class UdhaarEnhancePopupData extends JBLResponseData {

    private int udhaar_enhance_agreement_flag;

    private String udhaar_enhance_text;

    private String udhaar_image_url;

    public int getUdhaar_enhance_agreement_flag() {
        return udhaar_enhance_agreement_flag;
    }

    public void setUdhaar_enhance_agreement_flag(int udhaar_enhance_agreement_flag) {
        this.udhaar_enhance_agreement_flag = udhaar_enhance_agreement_flag;
    }

    public String getUdhaar_enhance_text() {
        return udhaar_enhance_text;
    }

    public String getUdhaar_image_url() {
        return udhaar_image_url;
    }
}
