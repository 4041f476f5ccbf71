/*
 * Holds one page of an order-history reply: status, message, a credit value, paging counters and
 * an array of orders, all read-only except each order's id and header flag.
 */
package com.mivefen.enterprise.android.webservice.response;

public class OrderHistoryDataResponse extends JBLResponseData {

	private int status;
	private String message;
	private double religarecredit;
	private int TotalPages;
	private int currentPage;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public double getReligarecredit() {
		return religarecredit;
	}

	public int getTotalPages() {
		return TotalPages;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * The getter returns this same array, so setHeaderShow calls on its items are seen by every
	 * holder of this response.
	 */
	private OrderItem[] MyOrders;

	public OrderItem[] getMyOrders() {
		return MyOrders;
	}

	/**
	 * As a non-static inner class, each item needs an enclosing response instance.
	 */
	public class OrderItem extends JBLResponseData {
		private int Order_id;
		private String Order_no;
		private double total_amt;
		private int No_Product;
		private long OrderDate;
		/**
		 * Starts false and changes only through setHeaderShow.
		 */
		boolean headerShow = false;

		public boolean isHeaderShow() {
			return headerShow;
		}

		public void setHeaderShow(boolean headerShow) {
			this.headerShow = headerShow;
		}

		public int getOrder_id() {
			return Order_id;
		}

		public void setOrder_id(int order_id) {
			Order_id = order_id;
		}

		public String getOrder_no() {
			return Order_no;
		}

		public double getTotal_amt() {
			return total_amt;
		}

		public int getNo_Product() {
			return No_Product;
		}

		public long getOrderDate() {
			return OrderDate;
		}

	}

}
