/*
 * Describes a retailer document list: status and message, an array of document descriptors, a
 * bucket name, shop-image settings and a registration message. Each RetailerDoc holds display text
 * (title, placeholder, upload prompt, error) and int values for doc type, expiry, upload state and
 * image_cap. Fields carry no annotations and have getters only, so their values come solely from
 * parsing. Absent keys leave ints at 0 and references at null.
 */
package com.mivefen.enterprise.android.webservice.response;

public class RetailerDocumentListResponse {

    int status;
    String message;
    RetailerDoc[] retailer_docs;
    /**
     * A second bucket_name exists inside ShopImage; the two are separate fields and can hold
     * different values.
     */
    String bucket_name;
    /**
     * Despite its name this holds one ShopImage object, not an array, and is null when absent.
     */
    ShopImage shopimage_array;
    String registration_message_text;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RetailerDoc[] getRetailer_docs() {
        return retailer_docs;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public ShopImage getShopimage_array() {
        return shopimage_array;
    }

    public String getRegistration_message_text() {
        return registration_message_text;
    }

    public class ShopImage {
        String bucket_name;
        /**
         * display_shop_image is an int flag that reads 0 when the reply omits it.
         */
        int display_shop_image;

        public String getBucket_name() {
            return bucket_name;
        }

        public int getDisplay_shop_image() {
            return display_shop_image;
        }
    }


    public class RetailerDoc {

        int doc_type_id;
        String doc_name;
        /**
         * has_expiry and has_uploaded are ints, not booleans, so callers compare them to numbers;
         * both stay 0 when missing.
         */
        int has_expiry;
        int has_uploaded;
        String error_message;
        String doc_title;
        String placeholder_text;
        String doc_upload_text;
        int image_cap ;

        public int getDoc_type_id() {
            return doc_type_id;
        }

        public String getDoc_name() {
            return doc_name;
        }

        public int getHas_expiry() {
            return has_expiry;
        }

        public int getHas_uploaded() {
            return has_uploaded;
        }

        public String getError_message() {
            return error_message;
        }

        public String getDoc_title() {
            return doc_title;
        }

        public String getPlaceholder_text() {
            return placeholder_text;
        }

        public String getDoc_upload_text() {
            return doc_upload_text;
        }

        public int getImage_cap() {
            return image_cap;
        }
    }

}
