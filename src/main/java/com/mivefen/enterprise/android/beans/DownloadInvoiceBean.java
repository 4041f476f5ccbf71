/*
 * An immutable pair of strings, set once in the constructor and read back through two getters.
 */
package com.mivefen.enterprise.android.beans;

/**
 * An invoice waiting in the download queue: its file name (also the S3 key) and its bucket.
 */
public class DownloadInvoiceBean {
    String fileName;
    String bucketName;

    public DownloadInvoiceBean(String fileName, String bucketName) {
        this.fileName = fileName;
        this.bucketName = bucketName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns bucketName; callers use this exact spelling, getBucketname.
     */
    public String getBucketname() {
        return bucketName;
    }
}
