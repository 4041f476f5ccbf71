/*
 * Models the detail of one order: top-level totals and payment amounts, an array of ordered
 * product lines that may each carry a consolidated-invoice record, and an array of key/value/label
 * payment rows. Fields with @SerializedName take the key given there. The unannotated fields carry
 * no key override, so with Gson's default naming the JSON key is the field name itself, and
 * renaming such a field changes which key fills it. Almost every value has a plain getter, and
 * many have setters. showHeaderStrip and groupSize carry no annotation and have setters, so
 * callers can mark product lines after parsing.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryDetailResponse extends JBLResponseData {

    private int status;
    private String message;
    private int order_id;

    private String order_no;
    /**
     * order_date is a long here, while PaymentDataResponse keeps its order_date as a String, so
     * code that handles both has to convert one of them.
     */
    private long order_date;
    /**
     * Money values are doubles, so sums of them can pick up binary rounding error; round before
     * showing or comparing totals.
     */
    private double total_amt;
    private double prepaid_amt;
    private double cod_amt;
    private double pod_amt;
    private double shipping_charges;
    private double religarecredit;
    /**
     * jbl_offer_type and is_cancelled are int codes rather than booleans, so callers compare them
     * to numbers.
     */
    private int jbl_offer_type;
    private double jbl_offer_value;
    private int is_cancelled;
    private String shipping_details;
    /**
     * The field has the same name as the nested class. In an expression the bare name means the
     * field, because a variable is preferred over a type there; that is why the setter can assign
     * MyOrderedProducts without this. In a type position the name means the class.
     */
    private MyOrderedProducts MyOrderedProducts[];
    /**
     * The capital C is part of the key matched by name, so this field is filled only by a
     * ContactUs key.
     */
    private String ContactUs;
    private String contactEmail;
    private String overdue_label;
    private double overdue_amount;

    /**
     * One product line of the order. Every annotated key matches its Java field name except
     * dealerprice, which reads dealer_price.
     */
    public class MyOrderedProducts extends JBLResponseData {

        /**
         * The Java name drops the underscore, so only the annotation ties this field to the
         * dealer_price key; removing the annotation would leave it unfilled.
         */
        @SerializedName("dealer_price")
        private double dealerprice;
        @SerializedName("product_id")
        private int product_id;
        @SerializedName("product_name")
        private String product_name;
        @SerializedName("mrp")
        private double mrp;
        @SerializedName("product_desc")
        private String product_desc;
        @SerializedName("thumbnail_url")
        private String thumbnail_url;
        @SerializedName("status")
        private int status;
        @SerializedName("track_order")
        private String track_order;
        @SerializedName("quantity")
        private int quantity;
        /**
         * The per-piece price, the piece count and the line total arrive as separate values.
         * Nothing here derives one from the others, so the code never reconciles them.
         */
        @SerializedName("dealer_price_pcs")
        private double dealer_price_pcs;
        @SerializedName("total_pcs")
        private int total_pcs;
        @SerializedName("total_price")
        private double total_price;
        @SerializedName("total_processed")
        private int total_processed;
        @SerializedName("packof")
        private int packof;
        @SerializedName("expected")
        private String expected;
        @SerializedName("is_rts")
        private int is_rts;
        /**
         * If the key is missing or null the field stays null, so callers must check
         * getRetailer_invoice_consolidated() before reading invoice values.
         */
        @SerializedName("retailer_invoice_consolidated")
        private RetailerInvoiceConsolidated retailer_invoice_consolidated;
        @SerializedName("invoice_id")
        private String invoice_id;
        @SerializedName("isJBLive")
        private int isJBLive;

        @SerializedName("estimate_group")
        private String estimate_group;

        /**
         * These two fields have no annotation and have setters. They stay false and 0 unless the
         * JSON has keys of the same names or a caller sets them.
         */
        private boolean showHeaderStrip;
        private int groupSize;

        /**
         * Invoice-side quantity and prices for one product line. packof_flag is an int flag whose
         * meaning is left to callers.
         */
        public class RetailerInvoiceConsolidated extends JBLResponseData {
            @SerializedName("invoice_quantity")
            private int invoice_quantity;

            @SerializedName("packof_flag")
            private int packof_flag;
            @SerializedName("product_invoice_dealer_price")
            private double product_invoice_dealer_price;
            @SerializedName("total_invoice_dealer_price")
            private double total_invoice_dealer_price;

            public int getPackof_flag() {
                return packof_flag;
            }

            public void setPackof_flag(int packof_flag) {
                this.packof_flag = packof_flag;
            }

            public int getInvoice_quantity() {
                return invoice_quantity;
            }

            public void setInvoice_quantity(int invoice_quantity) {
                this.invoice_quantity = invoice_quantity;
            }

            public double getProduct_invoice_dealer_price() {
                return product_invoice_dealer_price;
            }

            public void setProduct_invoice_dealer_price(double product_invoice_dealer_price) {
                this.product_invoice_dealer_price = product_invoice_dealer_price;
            }

            public double getTotal_invoice_dealer_price() {
                return total_invoice_dealer_price;
            }

            public void setTotal_invoice_dealer_price(double total_invoice_dealer_price) {
                this.total_invoice_dealer_price = total_invoice_dealer_price;
            }
        }

        /**
         * track_order, invoice_id, isJBLive, estimate_group and expected have getters but no
         * setters, so they change only through JSON binding.
         */
        public String getTrack_order() {
            return track_order;
        }

        public String getInvoice_id() {
            return invoice_id;
        }

        public int getIsJBLive() {
            return isJBLive;
        }

        public String getEstimate_group() {
            return estimate_group;
        }

        public boolean isShowHeaderStrip() {
            return showHeaderStrip;
        }

        public void setShowHeaderStrip(boolean showHeaderStrip) {
            this.showHeaderStrip = showHeaderStrip;
        }

        public int getGroupSize() {
            return groupSize;
        }

        public void setGroupSize(int groupSize) {
            this.groupSize = groupSize;
        }

        public String getExpected() {
            return expected;
        }

        public double getDealer_price_pcs() {
            return dealer_price_pcs;
        }

        public void setDealer_price_pcs(double dealer_price_pcs) {
            this.dealer_price_pcs = dealer_price_pcs;
        }

        public int getTotal_pcs() {
            return total_pcs;
        }

        public void setTotal_pcs(int total_pcs) {
            this.total_pcs = total_pcs;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public RetailerInvoiceConsolidated getRetailer_invoice_consolidated() {
            return retailer_invoice_consolidated;
        }

        public void setRetailer_invoice_consolidated(RetailerInvoiceConsolidated retailer_invoice_consolidated) {
            this.retailer_invoice_consolidated = retailer_invoice_consolidated;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public double getMrp() {
            return mrp;
        }

        public void setMrp(double mrp) {
            this.mrp = mrp;
        }

        public double getDealerprice() {
            return dealerprice;
        }

        public void setDealerprice(double dealerprice) {
            this.dealerprice = dealerprice;
        }

        public String getProduct_desc() {
            return product_desc;
        }

        public void setProduct_desc(String product_desc) {
            this.product_desc = product_desc;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public int getTotal_processed() {
            return total_processed;
        }

        public void setTotal_processed(int total_processed) {
            this.total_processed = total_processed;
        }

        public int getPackof() {
            return packof;
        }

        public void setPackof(int packof) {
            this.packof = packof;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getIs_rts() {
            return is_rts;
        }

        public void setIs_rts(int is_rts) {
            this.is_rts = is_rts;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
    /**
     * The array is declared after the nested class, and declaration order does not affect binding.
     * It has only a getter, so callers cannot replace it.
     */
    private PaymentOptionsUsed dynamic_payment_text[];

    /**
     * One payment row: a string key, a double amount in value, and a label string. All three have
     * getters only.
     */
    public class PaymentOptionsUsed{
        @SerializedName("key")
        private String key;
        @SerializedName("value")
        private double value;
        @SerializedName("label")
        private String label;

        public double getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }
    }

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

    public double getReligarecredit() {
        return religarecredit;
    }

    public void setReligarecredit(double religarecredit) {
        this.religarecredit = religarecredit;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public long getOrder_date() {
        return order_date;
    }

    public void setOrder_date(long order_date) {
        this.order_date = order_date;
    }

    public double getTotal_amt() {
        return total_amt;
    }

    public void setTotal_amt(double total_amt) {
        this.total_amt = total_amt;
    }

    public double getPrepaid_amt() {
        return prepaid_amt;
    }

    public void setPrepaid_amt(double prepaid_amt) {
        this.prepaid_amt = prepaid_amt;
    }

    public double getCod_amt() {
        return cod_amt;
    }

    public void setCod_amt(double cod_amt) {
        this.cod_amt = cod_amt;
    }

    public double getPod_amt() {
        return pod_amt;
    }

    public void setPod_amt(double pod_amt) {
        this.pod_amt = pod_amt;
    }

    public double getShipping_charges() {
        return shipping_charges;
    }

    public void setShipping_charges(double shipping_charges) {
        this.shipping_charges = shipping_charges;
    }

    public int getJbl_offer_type() {
        return jbl_offer_type;
    }

    public void setJbl_offer_type(int jbl_offer_type) {
        this.jbl_offer_type = jbl_offer_type;
    }

    public double getJbl_offer_value() {
        return jbl_offer_value;
    }

    public void setJbl_offer_value(double jbl_offer_value) {
        this.jbl_offer_value = jbl_offer_value;
    }

    public int getIs_cancelled() {
        return is_cancelled;
    }

    public void setIs_cancelled(int is_cancelled) {
        this.is_cancelled = is_cancelled;
    }

    public String getShipping_details() {
        return shipping_details;
    }

    public void setShipping_details(String shipping_details) {
        this.shipping_details = shipping_details;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to its elements show
     * up in this response.
     */
    public MyOrderedProducts[] getMyOrderedProducts() {
        return MyOrderedProducts;
    }

    /**
     * Stores the caller's array reference, so later changes to that array are visible through the
     * getter.
     */
    public void setMyOrderedProducts(MyOrderedProducts[] myOrderedProducts) {
        MyOrderedProducts = myOrderedProducts;
    }

    public String getContactUs() {
        return ContactUs;
    }

    public void setContactUs(String contactUs) {
        ContactUs = contactUs;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public PaymentOptionsUsed[] getDynamic_payment_text() {
        return dynamic_payment_text;
    }

    /**
     * The overdue label and amount have getters only and are set solely from the JSON.
     */
    public String getOverdue_label() {
        return overdue_label;
    }

    public double getOverdue_amount() {
        return overdue_amount;
    }
}
