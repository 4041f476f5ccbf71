/*
 * Carries summary figures: overdue, credit and cart amounts, plus cart and notification counts,
 * together with a status and message. The fields have no SerializedName, so JSON keys are matched
 * against the snake_case field names. Any absent number stays 0.
 */
package com.mivefen.enterprise.android.webservice.response;

public class UpperBarDataResponse extends JBLResponseData {

    private double overdue_amount;
    private int status;
    private String message;
    private double credit_amount;
    private double cart_amount;
    private int cart_count;
    private int notification_count;

    public double getOverdue_amount() {
        return overdue_amount;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getCredit_amount() {
        return credit_amount;
    }

    public double getCart_amount() {
        return cart_amount;
    }

    public int getCart_count() {
        return cart_count;
    }

    public int getNotification_count() {
        return notification_count;
    }
}
