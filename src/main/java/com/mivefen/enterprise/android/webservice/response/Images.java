/*
 * Holds two URLs for one image, the full image and its thumbnail; both are read-only and filled
 * from the parsed reply.
 */
package com.mivefen.enterprise.android.webservice.response;

/**
 * One product image. It is a JBLResponseData so it can sit in the product detail item lists.
 */
public class Images extends JBLResponseData {

    private String image_url;
    private String thumbnail_url;

    public String getImage_url() {
        return image_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }
}
