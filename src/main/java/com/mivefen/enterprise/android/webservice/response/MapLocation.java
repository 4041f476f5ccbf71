/*
 * Fleet position that Gson reads from "fleet_lat", "fleet_long" and "fleet_timestamp". Setters let
 * code also build or update a location by hand.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class MapLocation extends JBLResponseData {

	@SerializedName("fleet_lat")
	private double latitude;
	@SerializedName("fleet_long")
	private double longitude;

	/**
	 * Declared as a long rather than an int, so values beyond 2147483647 fit without overflow.
	 */
	@SerializedName("fleet_timestamp")
	private long fleet_timestamp;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public long getFleet_timestamp() {
		return fleet_timestamp;
	}


	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setFleet_timestamp(long fleet_timestamp) {
		this.fleet_timestamp = fleet_timestamp;
	}
}
