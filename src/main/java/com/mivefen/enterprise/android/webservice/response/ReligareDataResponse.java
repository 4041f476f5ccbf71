/*
 * Models one reply describing Religare and udhaar state: status codes, display messages and links,
 * two bank-detail blocks that share one type, and an optional account-details block whose
 * transaction list uses the top-level Transaction class. Gson fills each field from the key named
 * in its @SerializedName. A key absent from the reply leaves an int at 0 and an object, array or
 * String at null, so callers check objects and arrays before use. Only status, message, religare
 * status, application status and account details have setters, so these alone can be changed after
 * parsing.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class ReligareDataResponse extends JBLResponseData {

    @SerializedName("udhaar_plus_image_url")
    private String udhaar_plus_image_url;

    @SerializedName("status")
    private int status;

    @SerializedName("rtgs_neft")
    private RtgsNeft rtgsNeft;

    /**
     * cash_cheque reuses the RtgsNeft type, so both payment routes carry the same four values:
     * account number, IFSC code, account name and CMS code.
     */
    @SerializedName("cash_cheque")
    private  RtgsNeft cashCheque;

    @SerializedName("message")
    private String message;

    @SerializedName("link")
    private String link;

    /**
     * This key is capitalised unlike the others; Gson compares names case-sensitively, so the
     * reply must spell it exactly this way.
     */
    @SerializedName("ReligareAccountDetails")
    private ReligareAccountDetails religareAccountDetails;

    /**
     * religare_status and udhaar_application_status are separate int codes; when the reply omits
     * one, it reads 0, which looks the same as a sent 0.
     */
    @SerializedName("religare_status")
    private int religareStatus;

    @SerializedName("udhaar_application_status")
    private int udhaarApplicationStatus;

    @SerializedName("udhaar_plus_application_message_1")
    private String udhaarPlusApplicationMessage1;

    @SerializedName("udhaar_plus_application_message_2")
    private String udhaarPlusApplicationMessage2;

    @SerializedName("udhaar_transactions_message")
    private String udhaar_transactions_message;

    @SerializedName("address_name")
    private String address_name;

    @SerializedName("address_location")
    private String address_location;

    /**
     * Has no annotation, so under Gson's default naming it is read from a key spelled exactly
     * toll_free_number.
     */
    private String toll_free_number;

    public String getUdhaar_transactions_message() {
        return udhaar_transactions_message;
    }

    public String getLink() {
        return link;
    }

    public RtgsNeft getRtgsNeft() {
        return rtgsNeft;
    }

    public RtgsNeft getCashCheque() {
        return cashCheque;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getAddress_location() {
        return address_location;
    }

    public String getToll_free_number() {
        return toll_free_number;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Each setter overwrites the parsed value in place, so any code holding this same object sees
     * the change.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getReligareStatus() {
        return religareStatus;
    }

    public void setReligareStatus(int religareStatus) {
        this.religareStatus = religareStatus;
    }

    /**
     * Returns null when the reply carries no ReligareAccountDetails block.
     */
    public ReligareAccountDetails getReligareAccountDetails() {
        return religareAccountDetails;
    }

    public void setReligareAccountDetails(ReligareAccountDetails religareAccountDetails) {
        this.religareAccountDetails = religareAccountDetails;
    }

    public int getUdhaarApplicationStatus() {
        return udhaarApplicationStatus;
    }

    public void setUdhaarApplicationStatus(int udhaarApplicationStatus) {
        this.udhaarApplicationStatus = udhaarApplicationStatus;
    }

    public String getUdhaarPlusApplicationMessage1() {
        return udhaarPlusApplicationMessage1;
    }

    public String getUdhaarPlusApplicationMessage2() {
        return udhaarPlusApplicationMessage2;
    }

    public String getUdhaar_plus_image_url() {
        return udhaar_plus_image_url;
    }

    /**
     * Wraps a nested kyc_documents object that holds two string arrays, one read from id_proof and
     * one from address_proof.
     */
    public class KycDoc {

        @SerializedName("kyc_documents")
        private KycDocuments kycdocuments;

        public KycDocuments getKycdocuments() {
            return kycdocuments;
        }

        public void setKycdocuments(KycDocuments kycdocuments) {
            this.kycdocuments = kycdocuments;
        }
        /**
         * The getters return the stored arrays themselves, so edits made through them change this
         * object; either array is null when its key is missing.
         */
        public class KycDocuments {
            @SerializedName("id_proof")
            private String[] idProof;
            @SerializedName("address_proof")
            private String[] addressProof;

            public String[] getIdProof() {
                return idProof;
            }

            public void setIdProof(String[] idProof) {
                this.idProof = idProof;
            }

            public String[] getAddressProof() {
                return addressProof;
            }

            public void setAddressProof(String[] addressProof) {
                this.addressProof = addressProof;
            }
        }
    }

    /**
     * Wraps a single business_proof_documents string array, which is null when the key is absent.
     */
    public class BusinessDocs {

        @SerializedName("business_proof_documents")
        private String[] business_proof_documents;

        public String[] getBusiness_proof_documents() {
            return business_proof_documents;
        }

        public void setBusiness_proof_documents(String[] business_proof_documents) {
            this.business_proof_documents = business_proof_documents;
        }
    }

    /**
     * Account block holding an application id, the approved and current credit amounts as doubles,
     * and the transaction list.
     */
    public class ReligareAccountDetails {

        @SerializedName("religare_application_id")
        private String religareApplicationId;

        @SerializedName("approved_credit_amount")
        private double approvedCreditAmount;

        @SerializedName("credit_amount")
        private double creditAmount;

        /**
         * The JSON key is singular while the field is plural; each entry is parsed as a full
         * Transaction, including its own order_details array.
         */
        @SerializedName("transaction")
        private Transaction[] transactions;

        public String getReligareApplicationId() {
            return religareApplicationId;
        }

        public void setReligareApplicationId(String religareApplicationId) {
            this.religareApplicationId = religareApplicationId;
        }

        public double getApprovedCreditAmount() {
            return approvedCreditAmount;
        }

        public void setApprovedCreditAmount(double approvedCreditAmount) {
            this.approvedCreditAmount = approvedCreditAmount;
        }

        public double getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(double creditAmount) {
            this.creditAmount = creditAmount;
        }

        public Transaction[] getTransactions() {
            return transactions;
        }

        public void setTransactions(Transaction[] transactions) {
            this.transactions = transactions;
        }
    }

    /*
     * Getters for the Rtgs/Neft detail object
     */
    public class RtgsNeft
    {
        /**
         * All four values are kept as Strings, so an account number sent as text keeps any leading
         * zeros.
         */
        @SerializedName("account_no")
        private String account_no;

        @SerializedName("ifsc_code")
        private String ifsc_code;

        @SerializedName("account_name")
        private String account_name;

        @SerializedName("cms_code")
        private String cms_code;

        public String getCms_code() {
            return cms_code;
        }

        public String getAccount_no() {
            return account_no;
        }

        public String getIfsc_code() {
            return ifsc_code;
        }

        public String getAccount_name() {
            return account_name;
        }
    }
}
