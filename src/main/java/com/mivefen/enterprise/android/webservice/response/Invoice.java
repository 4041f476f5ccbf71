/*
 * Holds an invoice number and its download link in package-private fields with no setters.
 */
package com.mivefen.enterprise.android.webservice.response;

public class Invoice extends JBLResponseData {
    String download_link;
    String invoice_number;

    public String getDownload_link() {
        return download_link;
    }

    public String getInvoice_number() {
        return invoice_number;
    }
}
