/*
 * Holds the data returned after login: member identity and contact fields, retailer type, API key,
 * notification count, and credit, overdue and warning amounts with their dates. The class has only
 * getters, so nothing in it changes a value once filled.
 */
package com.mivefen.enterprise.android.webservice.response;

public class LoginResponseData extends JBLResponseData {

    private int status;
    private String message;
    private String MemberId;
    private String RetailerTypeID;
    private String retailer_type;
    private int notification_count;
    private String city_name;
    private String MemberName;
    private String Email;
    private String rtaStatus;
    private String user_type;
    /**
     * Defaults to false when never set, the same as an explicit false, so callers cannot tell the
     * two apart.
     */
    private boolean warehouse_available;
    /**
     * Returned exactly as stored; the class neither checks nor masks it.
     */
    private String ApiKey;
    private String pre_approved_text;
    private int payment_status;
    private String payment_text;
    /**
     * Money amounts are doubles, so sums and comparisons carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double pre_approved_amount;
    private double retailer_religare_amount;
    private double overdue_amount;
    private double warning_amount;
    /**
     * Both dates are kept as unparsed strings, so any formatting or comparison is left to the
     * caller.
     */
    private String overdue_date ;
    private String warning_date ;
    private int retailer_religare_status ;
    private String state_name ;

    public String getState_name() {
        return state_name;
    }

    public double getWarning_amount() {
        return warning_amount;
    }

    public double getOverdue_amount() {
        return overdue_amount;
    }

    public double getPre_approved_amount() {
        return pre_approved_amount;
    }

    public double getRetailer_religare_amount() {
        return retailer_religare_amount;
    }

    public String getOverdue_date() {
        return overdue_date;
    }

    public String getWarning_date() {
        return warning_date;
    }

    public int getRetailer_religare_status() {
        return retailer_religare_status;
    }

    public String getPre_approved_text() {
        return pre_approved_text;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public String getPayment_text() {
        return payment_text;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getNotification_count() {
        return notification_count;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getRetailerTypeID() {
        return RetailerTypeID;
    }

    public String getRetailer_type() {
        return retailer_type;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getEmail() {
        return Email;
    }

    public String getRtaStatus() {
        return rtaStatus;
    }

    public boolean isWarehouse_available() {
        return warehouse_available;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getApiKey() {
        return ApiKey;
    }
}
