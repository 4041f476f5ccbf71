/*
 * Holds a retailer's bank details, ids and status flags as Gson parses them through explicit key
 * names. Unlike the other replies in this package, it does not extend JBLResponseData. Some fields
 * are package-private, which Gson still fills.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class BankInformationDataResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getSuvidha_status() {
        return suvidha_status;
    }

    /**
     * A missing suvidha_status reads as 0.
     */
    @SerializedName("suvidha_status")
    int suvidha_status;

    public long getRetailer_id() {
        return retailer_id;
    }

    public long getSuvidha_id() {
        return suvidha_id;
    }

    /**
     * Both ids are longs, so values beyond the int range parse without overflow.
     */
    @SerializedName("retailer_id")
    long retailer_id;

    @SerializedName("suvidha_id")
    long suvidha_id;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("ifsc_code")
    String ifscNumber;

    @SerializedName("bank_name")
    String bankName;

    /**
     * Kept as a string, so any leading zeros in the account number are kept.
     */
    @SerializedName("account_number")
    String accountNumber;

    @SerializedName("branch_name")
    String branchName;

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getIfscNumber() {
        return ifscNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    @SerializedName("beneficiary_name")
    String beneficiary_name;

    public String getBeneficiary_name() {
        return beneficiary_name;
    }
}
