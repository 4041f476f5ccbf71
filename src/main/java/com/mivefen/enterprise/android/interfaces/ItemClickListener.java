/*
 * Declares one click callback that receives the clicked view together with its position.
 */
package com.mivefen.enterprise.android.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view,int position);
}
