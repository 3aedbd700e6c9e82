package com.phonemanager.parent.core.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the characters start (inclusive) to end (exclusive) of a text, e.g. the figures in
 * "总使用时长2小时". getColoredText, colorText, colorize, emphasize and highlight do the same.
 */
public class SpanUtils {

    public static CharSequence getColoredText(String text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static CharSequence colorText(String text, int color, int start, int end) {
        return getColoredText(text, color, start, end);
    }

    public static CharSequence colorize(String text, int color, int start, int end) {
        return getColoredText(text, color, start, end);
    }

    public static CharSequence emphasize(String text, int color, int start, int end) {
        return getColoredText(text, color, start, end);
    }

    public static CharSequence highlight(String text, int color, int start, int end) {
        return getColoredText(text, color, start, end);
    }
}
