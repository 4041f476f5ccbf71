/*
 * Adds a per-position view type to the recycler delegate; JBLRecyclerAdapter casts to it only when
 * numberOfViewTypes() is greater than one.
 */
package com.mivefen.enterprise.android.interfaces;

public interface JBLMultiViewTypeRecyclerDelegate extends JBLRecyclerDelegate {
    int getItemViewType(int position);

}
