/*
 * Minimal response with a status code and a message; both stay 0 and null unless filled from
 * outside.
 */
package com.mivefen.enterprise.android.webservice.response;

public class JBLStatusMessageResponseData extends JBLResponseData {

	private int status;
	private String message;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

}
