package com.didi.sdk.tools.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class TextColorUtils {

    private TextColorUtils() {
    }

    /**
     * The whole text in the given colour ("#RRGGBB" or "#AARRGGBB"); a null text gives "", a colour
     * that does not parse leaves the text plain.
     */
    public static CharSequence colorize(String text, String color) {
        if (text == null) {
            return "";
        }
        int parsed;
        try {
            parsed = Color.parseColor(color);
        } catch (RuntimeException e) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(parsed), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
