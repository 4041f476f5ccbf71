/*
 * Reply listing invoices as CommonInvoice entries, together with status, message and bucketName.
 * bucketName is camel case, unlike the other keys, so the reply must use exactly that spelling.
 */
package com.mivefen.enterprise.android.webservice.response;

public class InvoiceDownloadResponseData extends JBLResponseData {

    private int status;
    private String message;
    private String bucketName;
    private CommonInvoice[] invoices;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The S3 bucket the listed invoice files are downloaded from.
     */
    public String getBucketName() {
        return bucketName;
    }

    public CommonInvoice[] getInvoices() {
        return invoices;
    }
}
