package com.mivefen.enterprise.android.citrus;

import com.mivefen.enterprise.android.ui.activities.JBLBaseActivity;

/**
 * Target of the "citrus" net-banking intent DynamicPaymentFragment builds (extras orderno, email,
 * mobileno, amount). That intent is never started, so the screen has no content of its own.
 */
public class UIActivity extends JBLBaseActivity {
}
