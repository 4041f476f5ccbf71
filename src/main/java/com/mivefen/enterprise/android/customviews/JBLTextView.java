/*
 * A TextView subclass with only the three standard constructors, each passing straight to
 * TextView.
 */
package com.mivefen.enterprise.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view in layouts; it behaves as a plain TextView, and screens set its font and
 * colours themselves.
 */
public class JBLTextView extends TextView {

    public JBLTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses the two-argument constructor, so it must stay for XML layouts that
     * name this class.
     */
    public JBLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JBLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
