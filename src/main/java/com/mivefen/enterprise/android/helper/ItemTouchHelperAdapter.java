/*
 * Declares two callbacks for a list: onItemMove, which takes a source and target position and
 * returns a boolean, and onItemDismiss, which takes one position.
 */
package com.mivefen.enterprise.android.helper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
