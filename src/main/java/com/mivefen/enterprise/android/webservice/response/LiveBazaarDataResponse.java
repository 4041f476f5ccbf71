/*
 * Status, message and an array of ProductDetails stored under the same OfferProductResult field
 * name as the brand-list response.
 */
package com.mivefen.enterprise.android.webservice.response;

public class LiveBazaarDataResponse extends JBLResponseData {

	private int status;
	private String message;
	private ProductDetails[] OfferProductResult;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public ProductDetails[] getOfferProductResult() {
		return OfferProductResult;
	}

}
