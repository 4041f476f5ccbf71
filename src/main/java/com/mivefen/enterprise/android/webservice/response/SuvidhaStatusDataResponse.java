/*
 * Carries a Suvidha status reply: status codes, bucket and HTML strings, identifiers, display
 * messages, three image paths, a username, pin_no, a tile image array and user_set_pin. It does
 * not extend JBLResponseData. Only suvidha_status and user_set_pin have setters, so these two
 * alone can be changed after parsing. Any other field changes only when a new reply is parsed.
 */
package com.mivefen.enterprise.android.webservice.response;

public class SuvidhaStatusDataResponse {

    private int status;
    private String message;
    private String justpay_bucket_name;
    private String justpay_rent_html;
    /**
     * suvidha_status is separate from the general status field; both are ints and read 0 when
     * absent.
     */
    private int suvidha_status;
    private String retailer_id;
    private String suvidha_id;
    private String intro_message;
    /**
     * Three fixed image path fields rather than an array; each is null when its key is missing.
     */
    private String image1_path;
    private String image2_path;
    private String image3_path;
    private String popup_message;
    private String thankyou_message;
    private String username;
    /**
     * pin_no and user_set_pin are both Strings; user_set_pin can be replaced through its setter,
     * pin_no cannot.
     */
    private String pin_no;
    /**
     * The getter returns the stored array itself, so edits made through it change this object.
     */
    private String[] jpay_tiles_images;
    private String user_set_pin;

    public String getJustpay_bucket_name() {
        return justpay_bucket_name;
    }

    public String getJustpay_rent_html() {
        return justpay_rent_html;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getSuvidha_status() {
        return suvidha_status;
    }

    /**
     * The final parameter only blocks reassignment inside the setter and has no effect on callers.
     */
    public void setSuvidha_status(final int suvidha_status) {
        this.suvidha_status = suvidha_status;
    }

    public String getRetailer_id() {
        return retailer_id;
    }

    public String getSuvidha_id() {
        return suvidha_id;
    }

    public String getIntro_message() {
        return intro_message;
    }

    public String getImage1_path() {
        return image1_path;
    }

    public String getImage2_path() {
        return image2_path;
    }

    public String getImage3_path() {
        return image3_path;
    }

    public String getPopup_message() {
        return popup_message;
    }

    public String getThankyou_message() {
        return thankyou_message;
    }

    public String getUsername() {
        return username;
    }

    public String getPin_no() {
        return pin_no;
    }

    public String[] getJpay_tiles_images() {
        return jpay_tiles_images;
    }
    public String getUser_set_pin() {
        return user_set_pin;
    }

    public void setUser_set_pin(final String user_set_pin) {
        this.user_set_pin = user_set_pin;
    }

}
