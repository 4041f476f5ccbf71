/*
 * Order detail response holding status, message, order id and date, contact texts, shipping
 * details, two arrays of label and value pairs for the payment summary and the totals, and the
 * ordered products as OrderDetailItem rows. Each array getter returns the stored array, or null if
 * it was never filled.
 */
package com.mivefen.enterprise.android.webservice.response;

public class OrderDetailResponse extends JBLResponseData {

	private int status;
	private String message;
	private String orderId;
	private String orderDate;
	private String contactUsEmail;
	private String contactUsText;
	private String shippingDetails;
	private DynamicTextItem[] paymentSummaryText;
	private DynamicTextItem[] totalAndShippingText;
	private OrderDetailItem[] orderedProducts;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getContactUsEmail() {
		return contactUsEmail;
	}

	public String getContactUsText() {
		return contactUsText;
	}

	public String getShippingDetails() {
		return shippingDetails;
	}

	public DynamicTextItem[] getPaymentSummaryText() {
		return paymentSummaryText;
	}

	public DynamicTextItem[] getTotalAndShippingText() {
		return totalAndShippingText;
	}

	public OrderDetailItem[] getOrderedProducts() {
		return orderedProducts;
	}

	/**
	 * Non-static inner class holding one label and its value as plain strings, neither of which
	 * can be set from code.
	 */
	public class DynamicTextItem {
		private String label;
		private String value;

		public String getLabel() {
			return label;
		}

		public String getValue() {
			return value;
		}
	}
}
