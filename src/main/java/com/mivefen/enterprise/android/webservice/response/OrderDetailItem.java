/*
 * One product row of an order's details, with texts for pack size, pieces, price and
 * reconciliation, plus a status and an invoice id. It does not extend JBLResponseData and serves
 * as the element type of OrderDetailResponse.orderedProducts.
 */
package com.mivefen.enterprise.android.webservice.response;

public class OrderDetailItem {

	private String productId;
	private String productName;
	private String thumbnailUrl;
	private String packOf;
	private String totalPiecesText;
	private String totalPriceText;
	private String reconciledText;
	private String reconciledCalculation;
	private int trackOrder;
	private int productStatus;
	private String invoiceId;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getPackOf() {
		return packOf;
	}

	public String getTotalPiecesText() {
		return totalPiecesText;
	}

	public String getTotalPriceText() {
		return totalPriceText;
	}

	public String getReconciledText() {
		return reconciledText;
	}

	public String getReconciledCalculation() {
		return reconciledCalculation;
	}

	public int getProductStatus() {
		return productStatus;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	/**
	 * True only when trackOrder is exactly 1; 0, 2 or an unset field all give false.
	 */
	public boolean shouldTrackOrder() {
		return (trackOrder == 1);
	}
}
