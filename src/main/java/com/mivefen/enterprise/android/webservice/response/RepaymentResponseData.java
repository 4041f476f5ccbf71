/*
 * Models a repayment reply: status, message, a header line, a total amount and date, an int view
 * flag and a per-order breakdown array.
 */
package com.mivefen.enterprise.android.webservice.response;

public class RepaymentResponseData extends JBLResponseData {
    int status;
    String message;
    String header_message;
    /**
     * Amount and date are kept as Strings; nothing here parses them, so callers convert before any
     * arithmetic or date comparison.
     */
    String amount;
    String date;
    int view_flag;
    UdhaarOrderRepaymentDetails[] udhaar_order_repayment_details;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getHeader_message() {
        return header_message;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public int getView_flag() {
        return view_flag;
    }

    public UdhaarOrderRepaymentDetails[] getUdhaar_order_repayment_details() {
        return udhaar_order_repayment_details;
    }


    /**
     * Each entry pairs an order id with its amount as text; the outer array is null if the reply
     * leaves it out.
     */
    public class UdhaarOrderRepaymentDetails {
        String amount;
        String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public String getAmount() {
            return amount;
        }

    }
}
