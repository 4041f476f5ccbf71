/*
 * Public status, message and notification_count fields, read directly with no getters.
 */
package com.mivefen.enterprise.android.webservice.response;

public class GCMRegistrationResponse {
    public int status;
    public String message;
    public int notification_count;
}
