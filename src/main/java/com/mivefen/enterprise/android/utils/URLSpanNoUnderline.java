/*
 * Swaps a text's link spans for a subclass that paints links without an underline:
 * removeUnderlines does the swap, and updateDrawState keeps the inherited link styling but turns
 * the underline off.
 */
package com.mivefen.enterprise.android.utils;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span drawn without an underline.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Runs after the superclass call so it overrides the underline that the default URLSpan
        // drawing turns on.
        textPaint.setUnderlineText(false);
    }

    /**
     * Replaces every link span in the text with one that is not underlined, keeping its URL and
     * range, e.g. the e-mail and phone links made by autoLink.
     */
    public static void removeUnderlines(Spannable spannable) {
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            // Spans already replaced are skipped, so calling this twice on the same text leaves it
            // unchanged.
            if (span instanceof URLSpanNoUnderline) {
                continue;
            }
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            int flags = spannable.getSpanFlags(span);
            spannable.removeSpan(span);
            spannable.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, flags);
        }
    }
}
