/*
 * Reply listing in-app notifications: a status, a message and an array of NotificationItem. Each
 * item keeps what the list shows (type, content, image, date) and where a tap leads (brand,
 * category, product, destination type and URL). paramsBundleToHandleClick packs the tap fields
 * into a Bundle for the click handling.
 */
package com.mivefen.enterprise.android.webservice.response;

import android.os.Bundle;

public class NotificationDataResponse extends JBLResponseData {

    private int status;
    private String message;
    private NotificationItem[] notification_list;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public NotificationItem[] getNotification_list() {
        return notification_list;
    }

    /**
     * One in-app notification. type is "text" or "image"; the destination fields have the same
     * names as in a push message.
     */
    public class NotificationItem extends JBLResponseData {

        /**
         * Numeric id; it stays 0 when the reply has no id.
         */
        private int id;
        private String type;
        private String content;
        private String image_url;
        private String created_date;
        private String brand_id;
        private String category_id;
        private String product_id;
        private String destination_type;
        private String destination_type_url;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getDestination_type() {
            return destination_type;
        }

        public String getDestination_type_url() {
            return destination_type_url;
        }

        /**
         * Same short keys as the banner bundles (bi, ci, pi, dt), read by MainActivity's
         * destination handling.
         */
        public Bundle paramsBundleToHandleClick(){
            // A fresh Bundle is built on every call, so the caller may change it without touching
            // the item; values that were null in the reply are stored as null and read back as
            // null.
            Bundle paramsBundle = new Bundle();
            paramsBundle.putString("bi",getBrand_id());
            paramsBundle.putString("ci",getCategory_id());
            paramsBundle.putString("pi",getProduct_id());
            paramsBundle.putString("dt",getDestination_type());
            // Unlike the four short keys above, the URL keeps its full field name as key, so the
            // reader must ask for destination_type_url.
            paramsBundle.putString("destination_type_url",getDestination_type_url());
            return paramsBundle;
        }
    }
}
