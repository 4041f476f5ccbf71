/*
 * Order response holding a status and message, order and payment identifiers, the total amount and
 * date, the ordered products, the allowed payment types and a text for each payment method. Gson
 * maps every JSON key through @SerializedName, and the inner classes describe the nested product,
 * attribute, image and payment-text objects. Arrays and nested objects are returned as stored, so
 * a caller who changes them changes this response, and any of them absent from the response stays
 * null.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class OrderDataResponse extends JBLResponseData {

	@SerializedName("status")
	private int status;

	@SerializedName("message")
	private String message;

	@SerializedName("order_number")
	private String orderNumber;

	/**
	 * Read from "hdfc_ref_no"; the getter keeps the field's own spelling, getHdfcRefrenceNumber.
	 */
	@SerializedName("hdfc_ref_no")
	private String hdfcRefrenceNumber;

	@SerializedName("order_id")
	private String orderId;

	/**
	 * Stored as a double, so the amount may carry binary rounding; for example, 0.1 + 0.2 is
	 * 0.30000000000000004.
	 */
	@SerializedName("total_amount")
	private double totalAmount;

	@SerializedName("payment_gateway")
	private String paymentGateway;

	/**
	 * Unlike the other keys this one is camelCase, so the annotation matches the field name
	 * exactly.
	 */
	@SerializedName("paymentTransactionId")
	private String paymentTransactionId;

	/**
	 * Held as a single String; the class does not split or parse it.
	 */
	@SerializedName("charge_transaction_ids")
	private String charge_transaction_ids;

	@SerializedName("order_date")
	private String orderDate;

	@SerializedName("product_details")
	private ProductDetail[] productDetails;

	/**
	 * Array of payment type names, null when the key is absent or null, which callers must handle
	 * separately from an empty array.
	 */
	@SerializedName("allowed_payment_types")
	private String[] allowedPaymentTypes;

	@SerializedName("payment_text")
	private PaymentText paymentText;

	public String getPaymentTransactionId() {
		return paymentTransactionId;
	}

	public String getCharge_transaction_ids() {
		return charge_transaction_ids;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getHdfcRefrenceNumber() {
		return hdfcRefrenceNumber;
	}

	public String getOrderId() {
		return orderId;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public String getPaymentGateway() {
		return paymentGateway;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public ProductDetail[] getProductDetails() {
		return productDetails;
	}

	public String[] getAllowedPaymentTypes() {
		return allowedPaymentTypes;
	}



	public PaymentText getPaymentText() {
		return paymentText;
	}


	/**
	 * Attribute id and name with the chosen value id and value; these objects are the elements of
	 * ProductDetail.attributes.
	 */
	public class AttributeTupple {

		@SerializedName("attribute_id")
		private int attributeId;

		@SerializedName("attribute")
		private String attribute;

		@SerializedName("attribute_value_id")
		private int attributeValueId;

		@SerializedName("attribute_value")
		private String attributeValue;

		public int getAttributeId() {
			return attributeId;
		}

		public void setAttributeId(int attributeId) {
			this.attributeId = attributeId;
		}

		public String getAttribute() {
			return attribute;
		}

		public void setAttribute(String attribute) {
			this.attribute = attribute;
		}

		public int getAttributeValueId() {
			return attributeValueId;
		}

		public void setAttributeValueId(int attributeValueId) {
			this.attributeValueId = attributeValueId;
		}

		public String getAttributeValue() {
			return attributeValue;
		}

		public void setAttributeValue(String attributeValue) {
			this.attributeValue = attributeValue;
		}
	}

	/**
	 * Holds a product's "image_url" and "thumbnail_url"; each ProductDetail has one such object,
	 * not an array.
	 */
	public class ProductImages {

		@SerializedName("thumbnail_url")
		private String thumbnailUrl;

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		@SerializedName("image_url")
		private String imageUrl;

		public String getThumbnailUrl() {
			return thumbnailUrl;
		}

		public void setThumbnailUrl(String thumbnailUrl) {
			this.thumbnailUrl = thumbnailUrl;
		}

	}

	/**
	 * Has no annotations, so under Gson's default naming the keys are the field names
	 * "netbanking", "religare", "cod" and "jbcn"; there are no setters.
	 */
	public class PaymentText{
		private String netbanking;
		private String religare;
		private String cod;
		private String jbcn;

		public String getNetbanking() {
			return netbanking;
		}

		public String getReligare() {
			return religare;
		}

		public String getCod() {
			return cod;
		}

		public String getJbcn() {
			return jbcn;
		}
	}

	/**
	 * One ordered product with code, names, prices, carton and ordered quantities, attributes,
	 * images, brand and parent category; every field has a setter, so parsed values can be
	 * overwritten in place.
	 */
	public class ProductDetail {

		/**
		 * Keys in this class mix camelCase such as "productMasterID" with snake_case such as
		 * "master_carton_quantity", and each must match the response exactly, including case.
		 */
		@SerializedName("productMasterID")
		private int productMasterId;

		@SerializedName("productCode")
		private String productCode;

		@SerializedName("productName")
		private String productName;

		@SerializedName("master_carton_quantity")
		private int masterCartonQuantity;

		@SerializedName("headerProductDetail")
		private String headerProductDetails;

		@SerializedName("productDetails")
		private String productDetails;

		@SerializedName("dealerPrice")
		private double DealerPrice;

		@SerializedName("mrpPrice")
		private double mrpPrice;

		@SerializedName("attributes")
		private AttributeTupple[] attributes;

		/**
		 * Read from "discount" into an int, so only whole numbers are held; the getter and setter
		 * use the spelling Disscout.
		 */
		@SerializedName("discount")
		private int Disscout;

		@SerializedName("popularity")
		private int Popularity;

		/**
		 * A single ProductImages object, null if the response has no "images" key.
		 */
		@SerializedName("images")
		private ProductImages images;

		@SerializedName("quantity")
		private int quantity;

		@SerializedName("brand_name")
		private String brand_name;

		@SerializedName("parent_category")
		private String parent_category;

		public int getProductMasterId() {
			return productMasterId;
		}

		public void setProductMasterId(int productMasterId) {
			this.productMasterId = productMasterId;
		}

		public String getProductCode() {
			return productCode;
		}

		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}

		public String getProductName() {
			return productName;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public int getMasterCartonQuantity() {
			return masterCartonQuantity;
		}

		public void setMasterCartonQuantity(int masterCartonQuantity) {
			this.masterCartonQuantity = masterCartonQuantity;
		}

		public String getHeaderProductDetails() {
			return headerProductDetails;
		}

		public void setHeaderProductDetails(String headerProductDetails) {
			this.headerProductDetails = headerProductDetails;
		}

		public String getProductDetails() {
			return productDetails;
		}

		public void setProductDetails(String productDetails) {
			this.productDetails = productDetails;
		}

		public double getDealerPrice() {
			return DealerPrice;
		}

		/**
		 * Assigns without this. because the parameter dealerPrice differs in case from the field
		 * DealerPrice, so the field is not shadowed.
		 */
		public void setDealerPrice(double dealerPrice) {
			DealerPrice = dealerPrice;
		}

		public double getMrpPrice() {
			return mrpPrice;
		}

		public void setMrpPrice(double mrpPrice) {
			this.mrpPrice = mrpPrice;
		}

		public AttributeTupple[] getAttributes() {
			return attributes;
		}

		public void setAttributes(AttributeTupple[] attributes) {
			this.attributes = attributes;
		}

		public int getDisscout() {
			return Disscout;
		}

		public void setDisscout(int disscout) {
			Disscout = disscout;
		}

		public int getPopularity() {
			return Popularity;
		}

		public void setPopularity(int popularity) {
			Popularity = popularity;
		}

		public ProductImages getImages() {
			return images;
		}

		public void setImages(ProductImages images) {
			this.images = images;
		}

		public int getQuantity() {
			return quantity;
		}

		public void setQuantity(int quantity) {
			this.quantity = quantity;
		}

		public String getBrand_name() {
			return brand_name;
		}

		public void setBrand_name(String brand_name) {
			this.brand_name = brand_name;
		}
		public String getParent_category() {
			return parent_category;
		}

		public void setParent_category(String parent_category) {
			this.parent_category = parent_category;
		}

	}

}
