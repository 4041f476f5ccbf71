/*
 * Models overdue-payment detail: a status and message, an array of overdue entries each with text,
 * date, amount, payment type and info text, and a single total entry with text and amount. Every
 * field is mapped by @SerializedName to a key of the same spelling.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class OverdueDetailResponse extends JBLResponseData {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * When the key is absent the array is null rather than empty, so check for null before
     * iterating.
     */
    @SerializedName("overdue_details")
    private Overdue_details overdue_details[];

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Overdue_details[] getOverdue_details() {
        return overdue_details;
    }

    public Total_payment getTotal_payment() {
        return total_payment;
    }

    /**
     * The annotation is separated from its field only by a blank line, and it still applies to
     * total_payment.
     */
    @SerializedName("total_payment")

    private Total_payment total_payment;

    public class Overdue_details {
        @SerializedName("text")
        private String text;
        /**
         * The date is kept as a String, so any date arithmetic needs parsing first.
         */
        @SerializedName("date")
        private String date;
        @SerializedName("value")
        private double value;
        @SerializedName("payment_type")
        private String payment_type;
        @SerializedName("info_text")
        private String info_text;

        public String getText() {
            return text;
        }

        public String getDate() {
            return date;
        }

        public double getValue() {
            return value;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getInfo_text() {
            return info_text;
        }
    }

    /**
     * A single summary entry; it is not an array like overdue_details.
     */
    public class Total_payment {
        @SerializedName("text")
        private String text;
        @SerializedName("value")
        private double value;

        public String getText() {
            return text;
        }

        public double getValue() {
            return value;
        }
    }

}
