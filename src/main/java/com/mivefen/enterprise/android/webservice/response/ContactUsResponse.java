/*
 * Holds a contact-us reply: a text under the key Contactus, an email under the key email, and the
 * usual status and message.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class ContactUsResponse extends JBLResponseData{

   @SerializedName("Contactus")
   public String Contactus;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
    public String getContactus() {
        return Contactus;
    }
    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    /**
     * This private field is named Email but is bound from the lowercase key email by its
     * annotation.
     */
    @SerializedName("email")
    private String Email;

    public String getEmail() {
        return Email;
    }
}
