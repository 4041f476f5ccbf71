/*
 * Scrolls a TextView's content upwards by one pixel every 40 ms through a Runnable that reposts
 * itself, and wraps to just below the view once all the text has left the top. The marqueeRunning
 * flag gates each step, so startMarquee, stopMarquee and detaching from the window start or end
 * the loop. The removeCallbacks calls keep at most one step pending. setText turns plain String
 * input into HTML spans first.
 */
package com.mivefen.enterprise.android.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A ticker that scrolls its text upwards, one pixel per frame, and starts again from below once
 * the last line has left the top. Plain string text is read as HTML (the ticker texts come joined
 * by line breaks). Scrolling runs between startMarquee and stopMarquee.
 */
public class VerticalMarqueeTextView extends TextView {

    private static final int SCROLL_STEP_PX = 1;
    private static final long FRAME_DELAY_MS = 40;

    private boolean marqueeRunning = false;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!marqueeRunning) {
                return;
            }
            Layout layout = getLayout();
            if (layout != null) {
                // Height of the text area inside the padding, used as the restart offset.
                int visibleHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
                int y = getScrollY() + SCROLL_STEP_PX;
                // Once the whole text is above the top, restart with its first line just below
                // the bottom edge.
                if (y > layout.getHeight()) {
                    // With a 300 px layout and a 100 px visible area, passing y 300 jumps to y
                    // -100, so the first line sits just under the bottom edge and rises again.
                    y = -visibleHeight;
                }
                scrollTo(0, y);
            }
            // Reposts even while the layout is null, so scrolling begins once the text is laid
            // out.
            postDelayed(this, FRAME_DELAY_MS);
        }
    };

    public VerticalMarqueeTextView(Context context) {
        super(context);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only String input is parsed as HTML, and Spanned or other CharSequences pass through
        // unchanged.
        if (text instanceof String) {
            Spanned html;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                html = Html.fromHtml((String) text, Html.FROM_HTML_MODE_LEGACY);
            } else {
                html = Html.fromHtml((String) text);
            }
            super.setText(html, type);
        } else {
            super.setText(text, type);
        }
    }

    /**
     * Starts scrolling from where the text is; calling it while scrolling does nothing.
     */
    public void startMarquee() {
        if (marqueeRunning) {
            return;
        }
        marqueeRunning = true;
        // Clears any queued step first so that only one step is ever pending.
        removeCallbacks(scrollStep);
        postDelayed(scrollStep, FRAME_DELAY_MS);
    }

    /**
     * Stops scrolling and leaves the text where it is.
     */
    public void stopMarquee() {
        marqueeRunning = false;
        removeCallbacks(scrollStep);
    }

    @Override
    protected void onDetachedFromWindow() {
        marqueeRunning = false;
        removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }
}
