/*
 * An immutable row of heading, value and optional text colour, filled once by one of two
 * constructors.
 */
package com.mivefen.enterprise.android.beans;

/**
 * One heading and value row of a transaction's details; color is a "#rrggbb" value for the text,
 * or null for the default.
 */
public class TransactionDetail {
    String heading;
    String details;
    String color;

    /**
     * Rows built this way carry a null color and so keep the default text colour.
     */
    public TransactionDetail(String heading, String details) {
        this(heading, details, null);
    }

    public TransactionDetail(String heading, String details, String color) {
        this.heading = heading;
        this.details = details;
        this.color = color;
    }

    public String getHeading() {
        return heading;
    }

    public String getDetails() {
        return details;
    }

    public String getColor() {
        return color;
    }
}
