/*
 * Holds a member profile: names, identity numbers, contact details, personal and business
 * addresses, and retailer and firm type ids. Two getters turn those ids into display names through
 * App.appData(), so their results depend on that lookup at call time, not on the response.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.mivefen.enterprise.android.App;

public class MyProfileDataResponse extends JBLResponseData {

	public MyProfileDataResponse() {
		super();
	}

	private int status;
	private String message;
	private String FirstName;
	private String MiddleName;
	private String LastName;
	private String Gender;

	private String CompanyName;
	private String DOB;
	private String MobileNo;
	private String PanNumber;
	private String gstIn;
	private String AadharNumber;
	private String Email;

	private String PersonalAddress;
	private String PersonalCity;
	private int PersonalCityId;
	private String PersonalState;
	private int PersonalStateId;
	/**
	 * Pincodes are ints, so a leading zero cannot be kept and the codes are held only as numbers.
	 */
	private int PersonalPincode;

	private String BusinessAddress;
	private String BusinessCity;
	private int BusinessCityId;
	private String BusinessState;
	private int BusinessStateId;
	private int BusinessPinCode;
	private int RetailerType;
	private int CompanyFirmType;
	private String Username;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getFirstName() {
		return FirstName;
	}

	public String getMiddleName() {
		return MiddleName;
	}

	public String getLastName() {
		return LastName;
	}
	/**
	 * Joins the three parts with single spaces and never checks for null or empty values. With
	 * first "A", middle null and last "B" it returns "A null B"; an empty middle name gives "A  B"
	 * with two spaces.
	 */
	public String getClientName() {
		return getFirstName() + " " + getMiddleName() + " " + getLastName();
	}

	public String getGender() {
		return Gender;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public String getDOB() {
		return DOB;

	}

	public String getMobileNo() {
		return MobileNo;
	}

	public String getPanNumber() {
		return PanNumber;
	}


	public String getGstIn() {
		return gstIn;
	}

	public String getAadharNumber() {
		return AadharNumber;
	}

	public String getEmail() {
		return Email;
	}

	public String getPersonalAddress() {
		return PersonalAddress;
	}

	public String getPersonalCity() {
		return PersonalCity;
	}

	public int getPersonalCityId() {
		return PersonalCityId;
	}

	public String getPersonalState() {
		return PersonalState;
	}

	public int getPersonalStateId() {
		return PersonalStateId;
	}

	public int getPersonalPincode() {
		return PersonalPincode;
	}

	public String getBusinessAddress() {
		return BusinessAddress;
	}

	public String getBusinessCity() {
		return BusinessCity;
	}

	public int getBusinessCityId() {
		return BusinessCityId;
	}

	public String getBusinessState() {
		return BusinessState;
	}

	public int getBusinessStateId() {
		return BusinessStateId;
	}

	public int getBusinessPinCode() {
		return BusinessPinCode;
	}

	/**
	 * Returns the raw numeric retailer type; getRetailerType below returns the matching name
	 * instead.
	 */
	public int getRetailerTypeId() { return RetailerType; }

	public int getCompanyFirmTypeId() {
		return CompanyFirmType;
	}

	public String getUsername() {
		return Username;
	}

	/**
	 * Looks up the name with the stored id on every call; if App.appData() returns null, this
	 * throws NullPointerException.
	 */
	public String getRetailerType() {
		return App.appData().getRetailerTypeName(getRetailerTypeId());
	}

	public String getCompanyFirmTypeName() {
		return App.appData().getFirmTypeName(getCompanyFirmTypeId());
	}
}
