/*
 * Models a swipe-details reply: an int status and an array of Swipe_data entries, each describing
 * one card transaction. Gson binds every field through @SerializedName, so a Java field name can
 * differ from its JSON key. Each entry carries the retailer id, a mobile number, transaction id
 * and time, amount, card type and number, void and transaction status codes, and two reference
 * strings. All values are read-only and set only by parsing.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class SwipeDetailResposeData  extends JBLResponseData{

    @SerializedName("status")
    private int status;

    /**
     * The key Swipe_data begins with a capital; Gson matches it case-sensitively, so the reply
     * must spell it so.
     */
    @SerializedName("Swipe_data")
    private Swipe_data[] swipe_data;

    public int getStatus() {
        return status;
    }

    public Swipe_data[] getSwipe_data() {
        return swipe_data;
    }


    public class Swipe_data{


        @SerializedName("retailer_id")
        private int retailer_id;

        /**
         * The key retailer_mobileno is stored in a field named customerMobileNumber, and
         * getCustomerMobileNumber returns that value.
         */
        @SerializedName("retailer_mobileno")
        private String customerMobileNumber;

        @SerializedName("transaction_id")
        private String transaction_id;

        @SerializedName("transaction_time")
        private String transaction_time;

        /**
         * transaction_amount is an int, unlike the double amounts elsewhere, so it holds whole
         * numbers only.
         */
        @SerializedName("transaction_amount")
        private int transaction_amount;

        @SerializedName("card_type")
        private String card_type;

        @SerializedName("card_number")
        private String card_number;

        /**
         * void_status and transaction_status are int codes; both stay 0 when the reply omits them.
         */
        @SerializedName("void_status")
        private int void_status;

        @SerializedName("unique_reference_code")
        private String unique_reference_code;

        /**
         * unique_reference_code and mpos_trans_id are Strings kept apart from transaction_id.
         */
        @SerializedName("mpos_trans_id")
        private String mpos_trans_id;

        @SerializedName("transaction_status")
        private int transaction_status;

        public int getTransaction_status() {
            return transaction_status;
        }

        public String getUnique_reference_code() {
            return unique_reference_code;
        }

        public String getMpos_trans_id() {
            return mpos_trans_id;
        }

        public int getRetailer_id() {
            return retailer_id;
        }

        public String getCustomerMobileNumber() {
            return customerMobileNumber;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public String getTransaction_time() {
            return transaction_time;
        }

        public int getTransaction_amount() {
            return transaction_amount;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getCard_number() {
            return card_number;
        }

        public int getVoid_status() {
            return void_status;
        }
    }
}
