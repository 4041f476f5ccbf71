package com.mivefen.enterprise.android.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Single callback that receives the RecyclerView holder whose view is to be dragged.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
