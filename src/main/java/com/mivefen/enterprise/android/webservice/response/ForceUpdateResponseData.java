/*
 * Holds a large reply of flags, amounts, dates, texts and URLs, among them the force_update and
 * force_logout ints, a nested Promo, ticker texts and several udhaar popup fields. Nearly every
 * field is private and read through a plain getter. The exception is retailer_religare_status,
 * which is stored as a string and converted to an int by its getter, guarded by
 * JBLUtils.isValidString. Only status, message and rtaStatus have setters.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.mivefen.enterprise.android.utils.JBLUtils;

public class ForceUpdateResponseData extends JBLResponseData {
   private int status;
   private String message;
   /**
    * Both flags start at 0, the int default, so absent keys read as 0.
    */
   private int force_update = 0;
   private int force_logout = 0;
   private Promo promo;
   /**
    * This field has no setter, so getMinimum_order_value returns 1000 unless reflective binding
    * replaces it.
    */
   private double minimum_order_value = 1000;

    private int notification_count = 0;

    public String[] getTicker_texts() {
        return ticker_texts;
    }

    /**
     * The array stays null when it is not filled, so callers must check it before iterating.
     */
    private String[] ticker_texts;

    private int suvidha_enabled;

    private String bucket_name;
    private String udhaar_enhance_text;
    /**
     * An int flag rather than a boolean, and it reads 0 when absent.
     */
    private int udhaar_enhance_agreement_flag;
    private String udhaar_image_url;
    private String yojana_image_url;

    private String udhaar_renewal_popup_text;
    private String udhaar_renewal_legal_text;
    private String udhaar_renewal_image_url;
    private String udhaar_renewal_extension;
    private int udhaar_renewal_popup_display;

    private String retailer_religare_status;

    public String getFirm_type() {
        return firm_type;
    }

    private String firm_type;

    public long getLast_updated_detail() {
        return last_updated_detail;
    }

    private long last_updated_detail;

    public double getOverdue_amount() {
        return overdue_amount;
    }

    /**
     * The doubles here default to 0.0, so a missing amount cannot be told apart from a real zero.
     */
    private double overdue_amount;

    public String getOverdue_date() {
        return overdue_date;
    }

    private String overdue_date;

    private double warning_amount;

    public double getWarning_amount() {
        return warning_amount;
    }

    public String getWarning_date() {
        return warning_date;
    }

    private String warning_date;

    public String getRetailer_id() {
        return retailer_id;
    }

    private String retailer_id;

    /**
     * Returns 0 when JBLUtils.isValidString rejects the stored text; otherwise it parses the text,
     * so "2" gives 2. Text that passes the check but is not a plain integer, such as "2.5", makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getRetailer_religare_status() {
        int tempReligareStatus = 0;
        if (JBLUtils.isValidString(retailer_religare_status)) {
            tempReligareStatus = Integer.parseInt(retailer_religare_status);
        }
        return tempReligareStatus;
    }

    private double pre_approved_amount;

    public double getPre_approved_amount() {
        return pre_approved_amount;
    }

    public String getPre_approved_text() {
        return pre_approved_text;
    }

    private String pre_approved_text;

    public double getRetailer_religare_amount() {
        return retailer_religare_amount;
    }

    private double retailer_religare_amount;

    public int getPayment_status() {
        return payment_status;
    }

    public String getPayment_text() {
        return payment_text;
    }

    private int payment_status;


    private String payment_text;

    /**
     * The four religare URLs are plain strings, and callers get them back exactly as bound.
     */
    private String religare_emi_pay_url;
    private String religare_cancellation_payment_url;
    private String religare_failure_payment_url;
    private String religare_success_payment_url;


    private String rtaStatus;

    public double getMinimum_order_value() {
        return minimum_order_value;
    }

    public int getNotification_count() {
        return notification_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getForce_update() {
        return force_update;
    }

    public int getForce_logout() {
        return force_logout;
    }

    public String getRtaStatus() {
        return rtaStatus;
    }

    /**
     * A second name for the same field as getRtaStatus, so both getters always return the same
     * value.
     */
    public String getRatStatus() {
        return rtaStatus;
    }

    public void setRtaStatus(String rtaStatus) {
        this.rtaStatus = rtaStatus;
    }

    /**
     * Reads false when this field is not filled.
     */
    private boolean warehouse_available;

    public boolean isWarehouse_available() {
        return warehouse_available;
    }

    public String getBucket_name() {return bucket_name;}

    public int getSuvidha_enabled() {return suvidha_enabled;}

    public String getUdhaar_enhance_text() {return udhaar_enhance_text;}

    public int getUdhaar_enhance_agreement_flag() {return udhaar_enhance_agreement_flag;}

    public String getUdhaar_image_url() {return udhaar_image_url;}

    public String getYojana_image_url() { return yojana_image_url; }

    public String getUdhaar_renewal_popup_text() {return udhaar_renewal_popup_text;}

    public String getUdhaar_renewal_legal_text() {return udhaar_renewal_legal_text;}

    public String getUdhaar_renewal_image_url() {return udhaar_renewal_image_url;}

    public String getUdhaar_renewal_extension() {return udhaar_renewal_extension;}

    public int getUdhaar_renewal_popup_display() {return udhaar_renewal_popup_display;}

    /**
     * An inner class, so plain Java construction needs an enclosing ForceUpdateResponseData. It
     * exposes a category, product and brand id along with an image name and destination type.
     */
    public class Promo {

        String category_id;


        String image_name;

        String destination_type;

        String product_id;

         String brand_id;

         public String getImage_name() {
            return image_name;
        }

        public String getDestination_type() {
            return destination_type;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getProduct_id() {
            return product_id;
        }
    }

    /**
     * Null when no promo was filled, so callers must check it before reading its fields.
     */
    public Promo getPromo() {
        return promo;
    }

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
}
