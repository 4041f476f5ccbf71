/*
 * Wraps the address-document reply, which Gson nests three levels deep: the outer object holds a
 * result, and the result holds a status, a message and the document record. Every level has
 * getters and setters, so callers can read the parsed values or fill an instance by hand. A
 * missing key leaves its object field null and its number fields zero.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class AddressDocumentReceived extends JBLResponseData {
    /**
     * JSON key of the outer wrapper. Callers must null-check it, because it stays null when the
     * reply lacks the key.
     */
    @SerializedName("AddresDocumentResult")
    private AddresDocumentResult addresDocumentResult;

    public AddresDocumentResult getAddresDocumentResult() {
        return addresDocumentResult;
    }

    public void setAddresDocumentResult(AddresDocumentResult addresDocumentResult) {
        this.addresDocumentResult = addresDocumentResult;
    }

    /**
     * Non-static inner class, so a hand-built instance needs an enclosing AddressDocumentReceived.
     */
    public class AddresDocumentResult {
        @SerializedName("status")
        private int status;

        @SerializedName("message")
        private String message;

        /**
         * The key is spelled differently from the Java field, so renaming the field does not
         * change what Gson reads.
         */
        @SerializedName("AddresDocument")
        private AddresDocument addressDocument;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public AddresDocument getAddressDocument() {
            return addressDocument;
        }

        public void setAddressDocument(AddresDocument addressDocument) {
            this.addressDocument = addressDocument;
        }

        /**
         * Member and document details. The keys mix casing, such as MemberId and
         * addressdoc_type_name, and each is matched exactly as written.
         */
        public class AddresDocument {
            @SerializedName("MemberId")
            private int memberId;

            @SerializedName("addressdoc_type_name")
            private String addressDocumentName;

            /**
             * A long is needed because a ten-digit number such as 9,000,000,000 exceeds the int
             * maximum of 2,147,483,647.
             */
            @SerializedName("MobileNo")
            private long mobileNo;

            @SerializedName("addressdoc_type_value")
            private String addressDocumentValue;

            /**
             * The first of two image URLs, each kept separately. Either is null when its key is
             * absent.
             */
            @SerializedName("addressdoc_imageurl1")
            private String addressDocumentImageUrl1;

            @SerializedName("addressdoc_imageurl2")
            private String addressDocumentImageUrl2;

            /**
             * An int flag taken as sent. A missing key reads as 0.
             */
            @SerializedName("second_step")
            private int secondStep;

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public String getAddressDocumentName() {
                return addressDocumentName;
            }

            public void setAddressDocumentName(String addressDocumentName) {
                this.addressDocumentName = addressDocumentName;
            }

            public long getMobileNo() {
                return mobileNo;
            }

            public void setMobileNo(long mobileNo) {
                this.mobileNo = mobileNo;
            }

            public String getAddressDocumentValue() {
                return addressDocumentValue;
            }

            public void setAddressDocumentValue(String addressDocumentValue) {
                this.addressDocumentValue = addressDocumentValue;
            }

            public String getAddressDocumentImageUrl1() {
                return addressDocumentImageUrl1;
            }

            public void setAddressDocumentImageUrl1(String addressDocumentImageUrl1) {
                this.addressDocumentImageUrl1 = addressDocumentImageUrl1;
            }

            public String getAddressDocumentImageUrl2() {
                return addressDocumentImageUrl2;
            }

            public void setAddressDocumentImageUrl2(String addressDocumentImageUrl2) {
                this.addressDocumentImageUrl2 = addressDocumentImageUrl2;
            }

            public int getSecondStep() {
                return secondStep;
            }

            public void setSecondStep(int secondStep) {
                this.secondStep = secondStep;
            }
        }

    }
}
