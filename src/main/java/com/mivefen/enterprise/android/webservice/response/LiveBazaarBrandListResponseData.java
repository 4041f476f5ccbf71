/*
 * Wraps a status, a message and an array of brand entries, each giving a brand name, a brand id,
 * an offer product id and an image URL; the array stays null, not empty, when never filled.
 */
package com.mivefen.enterprise.android.webservice.response;

public class LiveBazaarBrandListResponseData extends JBLResponseData {

	private int status;
	private String message;
	private OfferProductListResult[] OfferProductResult;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public OfferProductListResult[] getOfferProductResult() {
		return OfferProductResult;
	}

	/**
	 * Non-static inner class, so creating one with new needs an enclosing
	 * LiveBazaarBrandListResponseData instance.
	 */
	public class OfferProductListResult extends  JBLResponseData{
		private String brand_name;
		private String offer_product_id;
		private String brand_id;
		private String image_url;

		public String getBrand_name() {
			return brand_name;
		}

		public String getOffer_product_id() {
			return offer_product_id;
		}

		public String getBrand_id() {
			return brand_id;
		}

		
		public String getImage_url() {
			return image_url;
		}
	}

}
