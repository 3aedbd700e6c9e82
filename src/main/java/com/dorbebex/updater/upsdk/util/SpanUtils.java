/*
 * Strikes through the last occurrence of a substring in a text. strikeLastMatch finds the
 * position, and applyStrikethrough builds the SpannableString, clamping the range to the text's
 * bounds.
 */
package com.dorbebex.updater.upsdk.util;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

public class SpanUtils {
    private static CharSequence applyStrikethrough(String text, int start, int end) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        SpannableString spannableString = new SpannableString(text);
        if (start < 0) {
            start = 0;
        }
        int safeEnd = end > text.length() ? text.length() : end;
        spannableString.setSpan(new StrikethroughSpan(), start, safeEnd, 33);
        return spannableString;
    }

    public static CharSequence strikeLastMatch(String text, String target) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(target)) {
            // e.g. for "12 of 12" with target "12", lastIndexOf gives 6, so characters 6 to 8 are
            // struck. With no match, the plain text comes back unchanged.
            int startIndex = text.lastIndexOf(target);
            if (startIndex != -1) {
                return applyStrikethrough(text, startIndex, startIndex + target.length());
            }
        }
        return text;
    }
}
