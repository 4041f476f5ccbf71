/*
 * Carries a grouped order-history list: a status and message, a bucket name, the active group, one
 * Group per group with its order count, and the orders as OrderHistoryChildItem beans. The fields
 * are package-private, so classes in this package can read them without the getters.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.mivefen.enterprise.android.beans.OrderHistoryChildItem;

public class OrderHistoryListDataResponse {

    int status;
    String message;
    String bucket_name;
    String active_group;
    /**
     * Groups and MyOrders are capitalized, and name-based binding uses those exact spellings as
     * keys.
     */
    Group[] Groups;
    OrderHistoryChildItem[] MyOrders;

    /**
     * total_orders is an int count, while group_number is kept as a String.
     */
    public class Group {
        String group_number;
        int total_orders;

        public String getGroup_number() {
            return group_number;
        }

        public int getTotal_orders() {
            return total_orders;
        }
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public String getActive_group() {
        return active_group;
    }

    public Group[] getGroups() {
        return Groups;
    }

    public OrderHistoryChildItem[] getMyOrders() {
        return MyOrders;
    }

}
