/*
 * Empty base type; BasicAPIObject extends it to share a common supertype.
 */
package com.mivefen.enterprise.android.utils;

public class APIObject {
}
