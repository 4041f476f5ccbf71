/*
 * Activity that inflates citrus_activity_widgets when created and adds no other logic of its own.
 */
package com.mivefen.enterprise.android.citrus;

import android.app.Activity;
import android.os.Bundle;

import com.mivefen.enterprise.android.R;

public class Widgets extends Activity {

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.citrus_activity_widgets);
        }


}
