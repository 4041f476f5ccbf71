/*
 * Holds the name of this package's C2D_MESSAGE permission.
 */
package com.mivefen.enterprise.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.mivefen.enterprise.android.permission.C2D_MESSAGE";
    }
}
