/*
 * Extends JBLRequestData with one notificationId field, which is written through a setter and
 * never read back within this class.
 */
package com.mivefen.enterprise.android.webservice.request;

public class DataToBeSentToDeleteNotification extends JBLRequestData {

    private String notificationId;

    public DataToBeSentToDeleteNotification(){
        super();
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
}
