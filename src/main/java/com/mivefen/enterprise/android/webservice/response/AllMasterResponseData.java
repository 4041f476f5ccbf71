/*
 * Holds the master lists sent in one reply: business-age options, KYC and business document names,
 * retailer and firm types, and states with their cities. Gson fills every field by matching its
 * exact field name, so the capitalised BusinessAge field reads the key "BusinessAge". Nested types
 * keep their data private and expose it through getters whose names differ from the JSON keys id
 * and name.
 */
package com.mivefen.enterprise.android.webservice.response;

import android.support.annotation.Nullable;

public class AllMasterResponseData extends JBLResponseData {
    /**
     * The field name also names the nested type. Gson uses the field name as the JSON key.
     */
    private BusinessAge[] BusinessAge;
    private KycDocuments kyc_docs;
    private String[] business_docs;
    private int status;
    private String message;
    private RetailerType[] retailer_type;
    private FirmType[] firm_type;
    private States[] states;

    public AllMasterResponseData.BusinessAge[] getBusinessAge() {
        return BusinessAge;
    }

    public KycDocuments getKyc_docs() {
        return kyc_docs;
    }

    public String[] getBusiness_docs() {
        return business_docs;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Nullable
    public BusinessAge[] getBusiness_age() {
        if (BusinessAge == null)
            return null;
        return BusinessAge;
    }

    public RetailerType[] getRetailer_type() {
        return retailer_type;
    }

    public FirmType[] getFirm_type() {
        return firm_type;
    }

    public States[] getStates() {
        return states;
    }

    /**
     * The ID-proof and address-proof names as two separate string arrays, with setters for
     * building the object by hand.
     */
    public class KycDocuments extends JBLResponseData {
        private String[] id_proof;
        private String[] address_proof;

        public String[] getId_proof() {
            return id_proof;
        }

        public void setId_proof(String[] id_proof) {
            this.id_proof = id_proof;
        }

        public String[] getAddress_proof() {
            return address_proof;
        }

        public void setAddress_proof(String[] address_proof) {
            this.address_proof = address_proof;
        }
    }

    public class BusinessAge extends JBLResponseData {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public class RetailerType extends JBLResponseData {
        private int id;
        private String name;

        /**
         * Reads the JSON key "id". The getter name does not change which key Gson uses.
         */
        public int getRetailerTypeId() {
            return id;
        }

        public String getRetailerTypeName() {
            return name;
        }
    }

    public class FirmType extends JBLResponseData {
        private int id;
        private String name;

        public int getFirmId() {
            return id;
        }

        public String getFirmName() {
            return name;
        }
    }

    public class Retailer_docs {
        /**
         * Package-private fields are still filled by Gson, which reads fields and not access
         * modifiers.
         */
        String name;
        String abbreviation;

        public String getName() {
            return name;
        }

        public String getAbbrivation() {
            return abbreviation;
        }
    }

    /**
     * A state carries its own cities array, so the cities for a state come from that state's
     * object and not from a flat list.
     */
    public class States {
        private int id;
        private String name;

        public int getStateId() {
            return id;
        }

        public String getStateName() {
            return name;
        }

        /**
         * Null when a state arrives without a "cities" key.
         */
        private Cities[] cities;

        public Cities[] getCities() {
            return cities;
        }

        public class Cities {
            private int id;
            private String name;

            public int getCityId() {
                return id;
            }

            public String getCityName() {
                return name;
            }
        }

    }
}
