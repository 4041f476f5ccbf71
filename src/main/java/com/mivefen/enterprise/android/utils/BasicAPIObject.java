/*
 * Holds a message string and an integer status on top of the empty APIObject base.
 */
package com.mivefen.enterprise.android.utils;

public class BasicAPIObject extends APIObject {
    private String message;
    private int status;
}
