/*
 * Supplies JBLRecyclerAdapter with the item count, the item at each position, a layout per view
 * type, a click hook for every cell, and a hook called when the last position is bound.
 */
package com.mivefen.enterprise.android.interfaces;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.mivefen.enterprise.android.webservice.response.JBLResponseData;

public interface JBLRecyclerDelegate {

    JBLResponseData getItemAtPosition(int position);

    int getItemCount();

    void onItemViewClick(View v);

    @LayoutRes
    int cellViewLayout(int viewType);

    void loadMoreItems();

    int numberOfViewTypes();
}
