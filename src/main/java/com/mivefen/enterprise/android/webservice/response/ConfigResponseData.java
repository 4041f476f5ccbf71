/*
 * Holds a configuration reply: status and message, the force_update and force_logout ints,
 * retailer id and rtaStatus strings, a notification count, firm type, a last-updated long, a GST
 * flag and a double amount. Every field is private and has a getter but no setter.
 */
package com.mivefen.enterprise.android.webservice.response;

public class ConfigResponseData extends JBLResponseData {
   private int status;
   private String message;
   /**
    * The explicit 0 equals the int default, so a reply without this key reads as 0 through the
    * getter.
    */
   private int force_update = 0;
   private int force_logout = 0;
   private String retailer_id;
   private String rtaStatus;
   private int notification_count = 0;
   private String firm_type;
   private long last_updated_detail;
   private int gst_updated;
   private double retailer_religare_amount;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getForce_update() {
        return force_update;
    }

    public int getForce_logout() {
        return force_logout;
    }

    public String getRetailer_id() {
        return retailer_id;
    }

    public int getNotification_count() {
        return notification_count;
    }

    public String getRtaStatus() {
        return rtaStatus;
    }

    public String getFirm_type() {
        return firm_type;
    }

    public long getLast_updated_detail() {
        return last_updated_detail;
    }

    public double getRetailer_religare_amount() {
        return retailer_religare_amount;
    }

    public int getGst_updated() {
        return gst_updated;
    }
}
