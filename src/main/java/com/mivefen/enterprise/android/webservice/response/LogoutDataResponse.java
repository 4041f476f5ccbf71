/*
 * Logout result with a status and a message, both settable, plus a public notification_count that
 * starts at 0 and can be written directly by any caller.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class LogoutDataResponse extends JBLResponseData {

	@SerializedName("status")
	private int status;
	@SerializedName("message")
	private String message;
	public int notification_count = 0;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getNotification_count() {
		return notification_count;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
