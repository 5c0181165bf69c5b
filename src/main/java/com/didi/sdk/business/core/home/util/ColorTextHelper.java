/*
 * Turns plain text into a CharSequence in the fixed default colour, which HtmlTextHelper also uses
 * as its fallback colour.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.tools.utils.TextColorUtils;

/**
 * 生成颜色为 #46648C 的文字
 */
public final class ColorTextHelper {
    public static final String defaultColor = "#46648C";

    private ColorTextHelper() {
    }

    public static CharSequence toDefaultColorText(String text) {
        return TextColorUtils.colorize(text, defaultColor);
    }


}
