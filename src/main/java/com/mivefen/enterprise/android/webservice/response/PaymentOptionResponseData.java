/*
 * Lists payment options in named groups, along with overdue notes as plain strings. Each option
 * carries an availability flag and reason, provider and type strings, a min/max amount cap with
 * matching messages, a mandatory flag, confirmation, success and popup texts, a blur flag and a
 * limit text. Every field is tied to its key by @SerializedName, and there are only getters.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class PaymentOptionResponseData extends JBLResponseData {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Each element is a separate line of text. The array is null, not empty, when the key is
     * absent.
     */
    @SerializedName("overdue_info")
    private String overdue_info[];
    @SerializedName("payment_options")
    private Payment_options payment_options[];


    public int getStatus() {
        return status;
    }
    public String getMessage() {
        return message;
    }
    public String[] getOverdue_info() {
        return overdue_info;
    }
    public Payment_options[] getPayment_options() {
        return payment_options;
    }
    /**
     * One named group of options. Groups and options keep the order of the JSON arrays.
     */
    public class Payment_options {
        @SerializedName("group_name")
        private String group_name;
        @SerializedName("options")
        private Options options[];

        public String getGroup_name() {
            return group_name;
        }
        public Options[] getOptions() {
            return options;
        }
        public class Options {
            /**
             * The field is called option_name, but the JSON key is payment_mode, so
             * getOption_name() returns that value.
             */
            @SerializedName("payment_mode")
            private String option_name;
            /**
             * is_available, is_mandatory and is_blur are int flags rather than booleans, so
             * callers compare them to numbers.
             */
            @SerializedName("is_available")
            private int is_available;
            @SerializedName("unavailable_message")
            private String unavailable_message;
            @SerializedName("third_party")
            private String third_party;
            @SerializedName("type")
            private String type;

            /**
             * The caps are doubles and default to 0 when their keys are missing, so an absent
             * max_cap reads as 0 rather than as no cap.
             */
            @SerializedName("min_cap")
            private double min_cap;
            @SerializedName("max_cap")
            private double max_cap;
            @SerializedName("is_mandatory")
            private int is_mandatory;
            @SerializedName("default_message")
            private String default_message;
            /**
             * min_message and max_message are kept apart from the caps. Nothing here checks an
             * amount against min_cap or max_cap.
             */
            @SerializedName("min_message")
            private String min_message;
            @SerializedName("max_message")
            private String max_message;
            @SerializedName("confirm_message")
            private String confirm_message;
            @SerializedName("success_message")
            private String success_message;
            @SerializedName("popup_message")
            private String popup_message;
            @SerializedName("popup_image")
            private String popup_image;
            @SerializedName("is_blur")
            private int is_blur;
            /**
             * The Java name is camel case, but the key is limit_text.
             */
            @SerializedName("limit_text")
            private String limitText;



            public int getIs_mandatory() {
                return is_mandatory;
            }
            public String getUnavailable_message() {
                return unavailable_message;
            }
            public String getType() {
                return type;
            }
            public String getThird_party() {
                return third_party;
            }

            public String getOption_name() {
                return option_name;
            }

            public int getIs_available() {
                return is_available;
            }

            public double getMin_cap() {
                return min_cap;
            }

            public double getMax_cap() {
                return max_cap;
            }
            public String getDefault_message() {
                return default_message;
            }
            public String getMin_message() {
                return min_message;
            }
            public String getMax_message() {
                return max_message;
            }

            public String getConfirm_message() {
                return confirm_message;
            }

            public String getSuccess_message() {
                return success_message;
            }

            public String getPopup_message() {
                return popup_message;
            }

            public String getPopup_image() {
                return popup_image;
            }

            public int getIs_blur() {
                return is_blur;
            }

            public String getLimitText() {
                return limitText;
            }
        }
    }
}
