/*
 * Holds a referral summary: status and message, a referral code and count, a total amount, two
 * description messages, a share message and an array of per-referral entries. Amounts and counts
 * are kept as strings, so callers must parse them before doing arithmetic. Unlike most replies
 * here, it has setters for several fields, so those values can be replaced after parsing.
 */
package com.mivefen.enterprise.android.webservice.response;

public class FetchReferralDetailsResponse extends JBLResponseData{

    private String message;
    private int status;
    private String total_amount;
    private String referral_code;

    public String getReferral_count() {
        return referral_count;
    }

    private String referral_count;

    public String getDesc_message1() {
        return desc_message1;
    }

    public void setDesc_message1(String desc_message1) {
        this.desc_message1 = desc_message1;
    }

    public String getDesc_message2() {
        return desc_message2;
    }

    public void setDesc_message2(String desc_message2) {
        this.desc_message2 = desc_message2;
    }

    private String desc_message1;
    private String desc_message2;

    private String share_message;

    public referral_data[] getReferral_Data() {
        return referral_Data;
    }

    /**
     * Stores the given array reference itself, so later changes to that array show through
     * getReferral_Data.
     */
    public void setReferral_Data(referral_data[] referral_Data) {
        this.referral_Data = referral_Data;
    }

    private referral_data[] referral_Data;


    public String getTotal_amount() {
        return total_amount;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public String getShare_message() {
        return share_message;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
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



    /**
     * A lowercase inner class holding one referral's name, credit text and comments, all strings
     * with getters and setters.
     */
    public class referral_data{
        private String referral_name;
        private String credit_recieved;
        private String referral_comments;

        public String getReferral_name() {
            return referral_name;
        }

        public void setReferral_name(String referral_name) {
            this.referral_name = referral_name;
        }

        public String getCredit_recieved() {
            return credit_recieved;
        }

        public void setCredit_recieved(String credit_recieved) {
            this.credit_recieved = credit_recieved;
        }

        public String getReferral_comments() {
            return referral_comments;
        }

        public void setReferral_comments(String referral_comments) {
            this.referral_comments = referral_comments;
        }

    }

}
