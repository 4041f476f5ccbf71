/*
 * Bundles a toast helper with two enums used by the wallet callbacks: PaymentType for the payment
 * kind, DPRequestType for the dynamic-pricing request kind.
 */
package com.mivefen.enterprise.android.citrus;

import android.content.Context;
import android.widget.Toast;

public class Utils {

    public static void showToast(Context context, String message) {
        // A null context fails here with NullPointerException, because getApplicationContext is
        // called on it first.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public enum PaymentType {
        LOAD_MONEY,
        CITRUS_CASH,
        PG_PAYMENT,
        DYNAMIC_PRICING
    }

    public enum DPRequestType {
        SEARCH_AND_APPLY,
        CALCULATE_PRICING,
        VALIDATE_RULE
    }
}
