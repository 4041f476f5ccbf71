/*
 * Keeps a running distance in the current direction and a visibility flag, and fires the matching
 * callback once the distance passes the threshold.
 */
package com.mivefen.enterprise.android.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Tells when a list has been scrolled far enough down to hide a header (onHide) or back up to show
 * it again (onShow). Each is called once per direction change, after HIDE_THRESHOLD pixels of
 * scrolling that way.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    /**
     * In pixels. The distance must exceed it, so exactly 20 is not enough.
     */
    private static final int HIDE_THRESHOLD = 20;

    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The check runs before this event's dy is added, so a crossing takes effect on the next
        // scroll event. Example: dy 15 then 10 makes the distance 25, and the third event calls
        // onHide and resets it to 0.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }

        // only distance in the direction that would change the state counts
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}
