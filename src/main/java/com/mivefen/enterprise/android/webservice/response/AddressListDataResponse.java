/*
 * Parses the address-list reply into a status, a message and an array of address entries. Each
 * entry carries display text, selection and edit flags, and address parts with their ids. All
 * values are read-only after Gson fills them.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class AddressListDataResponse extends JBLResponseData {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * The key is "AddressList", not the field name. The array is null when the key is absent, so
     * callers must check before they iterate.
     */
    @SerializedName("AddressList")
    private AddressItem[] addressItem;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AddressItem[] getAddressItem() {
        return addressItem;
    }

    /**
     * One address. The ints such as is_selected, for_delivery and edit_allowed come straight from
     * the JSON, and a missing key gives 0.
     */
    public class AddressItem extends JBLResponseData {
        @SerializedName("title")
        private String title;

        @SerializedName("address_id")
        private int address_id;

        @SerializedName("is_selected")
        private int is_selected;


        public int getIs_selected() {
            return is_selected;
        }

        @SerializedName("for_delivery")
        private int for_delivery;

        public int getFor_delivery() {
            return for_delivery;
        }

        @SerializedName("edit_allowed")
        private int edit_allowed;

        /**
         * A preformatted address string, returned as the server sent it and not built from the
         * line fields below.
         */
        @SerializedName("display_address")
        private String display_address;



        @SerializedName("add_line1")
        private String add_line1;

        @SerializedName("add_line2")
        private String add_line2;
        @SerializedName("add_line3")
        private String add_line3;

        /**
         * Unlike AddressResponse, these ids are strings here. Code that compares them with the int
         * ids there has to convert one side first.
         */
        @SerializedName("state_id")
        private String state_id;

        @SerializedName("state_name")
        private String state_name;

        @SerializedName("city_id")
        private String city_id;

        @SerializedName("city_name")
        private String city_name;

        @SerializedName("pincode_id")
        private String pincode_id;

        /**
         * Kept as a string, so the digits come back exactly as sent.
         */
        @SerializedName("pincode")
        private String pincode;

        @SerializedName("country_id")
        private String country_id;

        @SerializedName("country_name")
        private String country_name;

        public String getTitle() {
            return title;
        }

        public int getEdit_allowed() {
            return edit_allowed;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getDisplay_address() {
            return display_address;
        }


        public String getAdd_line1() {
            return add_line1;
        }

        public String getAdd_line2() {
            return add_line2;
        }

        public String getAdd_line3() {
            return add_line3;
        }

        public String getState_id() {
            return state_id;
        }

        public String getState_name() {
            return state_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getPincode_id() {
            return pincode_id;
        }

        public String getPincode() {
            return pincode;
        }

        public String getCountry_id() {
            return country_id;
        }

        public String getCountry_name() {
            return country_name;
        }
    }
}
