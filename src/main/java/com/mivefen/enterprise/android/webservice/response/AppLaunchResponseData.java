/*
 * Parses the launch-time configuration: status, ticker texts, payment and provider URLs, invoice
 * and order-status lists, and up to six popup payloads. Gson stores each popup under a numeric
 * string key, "1" to "6". popup_sequence holds strings sent alongside them, and the code here does
 * not itself link those strings to the popup fields. The minimum order value and the religare
 * status get fallbacks when missing.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.mivefen.enterprise.android.utils.JBLUtils;

public class AppLaunchResponseData extends JBLResponseData {

    private int status;
    private String message;
    private String[] ticker_texts;
    private String yojana_image_url;
    private String retailer_religare_status;
    private int payment_status;
    private boolean warehouse_available;
    private Promo promo;
    /**
     * Gson uses the no-arg constructor, so 1000 stays when the key is absent, and a sent value
     * such as 500 replaces it.
     */
    private double minimum_order_value = 1000;

    @SerializedName("invoice_types")
    private InvoiceTypeSpinnerItem[] invoiceTypes;

    @SerializedName("order_history_status")
    private ProductStatus[] productStatus;

    public InvoiceTypeSpinnerItem[] getInvoiceTypes() {
        return invoiceTypes;
    }

    public ProductStatus[] getProductStatus() {
        return productStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The status arrives as a string and is turned into an int on each call. A value that passes
     * the validity check, such as "2", returns 2, and a value that fails it returns 0. Text that
     * passes the check but is not an integer, such as "1.5", makes parseInt throw
     * NumberFormatException.
     */
    public int getRetailer_religare_status() {
        int tempReligareStatus;
        if (JBLUtils.isValidString(retailer_religare_status)) {
            tempReligareStatus = Integer.parseInt(retailer_religare_status);
        } else {
            tempReligareStatus = 0;
        }
        return tempReligareStatus;
    }

    public void setRetailer_religare_status(String retailer_religare_status) {
        this.retailer_religare_status = retailer_religare_status;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    private String bucket_name;

    public String getBucket_name() {
        return bucket_name;
    }

    public String[] getTicker_texts() {
        return ticker_texts;
    }

    public String getYojana_image_url() {
        return yojana_image_url;
    }

    private int suvidha_enabled;

    public int getSuvidha_enabled() {
        return suvidha_enabled;
    }

    public boolean isWarehouse_available() {
        return warehouse_available;
    }

    public void setWarehouse_available(boolean warehouse_available) {
        this.warehouse_available = warehouse_available;
    }

    public Promo getPromo() {
        return promo;
    }

    public double getMinimum_order_value() {
        return minimum_order_value;
    }

    public void setMinimum_order_value(double minimum_order_value) {
        this.minimum_order_value = minimum_order_value;
    }

    private String religare_emi_pay_url;
    private String religare_cancellation_payment_url;
    private String religare_failure_payment_url;
    private String religare_success_payment_url;

    public String getReligare_emi_pay_url() {
        return religare_emi_pay_url;
    }

    public String getReligare_cancellation_payment_url() {
        return religare_cancellation_payment_url;
    }

    public String getReligare_failure_payment_url() {
        return religare_failure_payment_url;
    }

    public String getReligare_success_payment_url() {
        return religare_success_payment_url;
    }

    private long expiry_duration;

    public long getExpiry_duration() {
        return expiry_duration;
    }

    /**
     * Keys "1" to "6" name the popup slots. Each field stays null when its key is missing from the
     * reply.
     */
    @SerializedName("1")
    private UdhaarRenewalPopUpData udhaarRenewalPopUpData;

    @SerializedName("2")
    private UdhaarEnhancePopupData udhaarEnhancePopupData;

    @SerializedName("3")
    private UdhaarPreApprovedPopupData udhaarPreApprovedPopupData;

    @SerializedName("4")
    private UdhaarDuesPopupData udhaarDuesPopupData;

    @SerializedName("5")
    private GSTUpdatePopupData gstUpdatePopupData;

    @SerializedName("6")
    private AadhaarUpdatePopupData aadhaarUpdatePopupData;

    /**
     * Held as strings as sent. A missing key leaves it null.
     */
    private String[] popup_sequence;

    public String[] getPopup_sequence() {
        return popup_sequence;
    }

    public void setPopup_sequence(String[] popup_sequence) {
        this.popup_sequence = popup_sequence;
    }

    public UdhaarRenewalPopUpData getUdhaarRenewalPopUpData() {
        return udhaarRenewalPopUpData;
    }

    public UdhaarEnhancePopupData getUdhaarEnhancePopupData() {
        return udhaarEnhancePopupData;
    }

    public UdhaarPreApprovedPopupData getUdhaarPreApprovedPopupData() {
        return udhaarPreApprovedPopupData;
    }

    public UdhaarDuesPopupData getUdhaarDuesPopupData() {
        return udhaarDuesPopupData;
    }

    public GSTUpdatePopupData getGstUpdatePopupData() {
        return gstUpdatePopupData;
    }

    public AadhaarUpdatePopupData getAadhaarUpdatePopupData() {
        return aadhaarUpdatePopupData;
    }

    public void setGstUpdatePopupData(GSTUpdatePopupData gstUpdatePopupData) {
        this.gstUpdatePopupData = gstUpdatePopupData;
    }

}
