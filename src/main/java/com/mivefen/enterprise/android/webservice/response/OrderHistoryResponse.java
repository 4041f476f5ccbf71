/*
 * Carries a month-based order history: month entries with a code and display text, the active
 * month's code, an invoiceType code, and the order rows. It has no setters, so values come only
 * from binding.
 */
package com.mivefen.enterprise.android.webservice.response;

public class OrderHistoryResponse extends JBLResponseData {
    private int status;
    private String message;
    /**
     * activeMonthCode is a String in the same form as MonthItem.monthCode, so the two can be
     * compared directly as text.
     */
    private String activeMonthCode;
    private int invoiceType;
    private MonthItem[] months;
    private OrderHistoryItem[] orders;

    /**
     * Pairs a month code with its display text.
     */
    public class MonthItem {
        private String monthCode;
        private String monthText;

        public String getMonthCode() {
            return monthCode;
        }

        public String getMonthText() {
            return monthText;
        }
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getActiveMonthCode() {
        return activeMonthCode;
    }

    public MonthItem[] getMonths() {
        return months;
    }

    public OrderHistoryItem[] getOrders() {
        return orders;
    }

    public int getInvoiceType() {
        return invoiceType;
    }
}
