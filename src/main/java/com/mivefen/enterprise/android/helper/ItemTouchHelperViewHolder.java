/*
 * Declares two no-argument callbacks, onItemSelected and onItemClear, for a view holder to
 * implement.
 */
package com.mivefen.enterprise.android.helper;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
