// Stand-in for ViewBadger's BadgeView (com.readystatesoftware.viewbadger; no registry here serves it): a TextView showing the notification count, placed by the layout.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
