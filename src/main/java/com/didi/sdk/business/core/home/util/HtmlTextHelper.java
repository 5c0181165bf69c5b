/*
 * Converts text where {…} marks a highlighted span and \n a line break into HTML, and then into
 * Spanned text. The highlight is either coloured through font tags or left normal while the rest
 * is bold. The colour comes from ColorConfig and passes through normalizeColor first. Each markup
 * conversion returns null, blank or "null" input unchanged, because isEmptyText guards it.
 */
package com.didi.sdk.business.core.home.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.didi.sdk.business.api.ColorConfig;
import com.didi.sdk.business.api.ErrorReporter;

import java.util.List;

public final class HtmlTextHelper {

    private HtmlTextHelper() {
    }

    /**
     * Null, whitespace-only text and the literal string "null" all count as empty.
     */
    public static boolean isEmptyText(String text) {
        return text == null || text.trim().length() <= 0 ||
               "null".equals(text);
    }

    public static String getStringRes(Context context, int id) {
        return context.getString(id);
    }

    public static String getFormattedString(Context context, int id, Object... args) {
        return context.getString(id, args);
    }

    public static boolean isEqualText(String a, String b) {
        // The same reference, including both null, counts as equal; otherwise String.equals
        // decides, so a null on only one side gives false.
        return a == b ||
               (a != null ? a.equals(b) : b.equals(a));
    }

    /**
     * Returns the HTML string without parsing it. For example, with a configured colour of
     * #46648C, "pay {12}" becomes "pay <font color='#46648C'>12</font>".
     */
    public static String toColoredHtml(String text) {
        if (!isEmptyText(text)) {
            final String color = normalizeColor(ColorConfig.getInstance()
                .getTextColor());
            return text.replace("{", "<font color='" + color + "'>")
                .replace("}", "</font>").replace("\n", "<br>");
        }
        return text;
    }

    private static String applyColorTags(String text, String color) {
        if (!isEmptyText(text)) {
            return text.replace("{", "<font color='" + color + "'>")
                .replace("}", "</font>").replace("\n", "<br>");
        }
        return text;
    }

    private static String strongColorTags(String text, String color) {
        if (!isEmptyText(text)) {
            return text.replace("{", "<strong><font color='" + color + "'>")
                .replace("}", "</font></strong>").replace("\n", "<br>");
        }
        return text;
    }

    public static CharSequence toHtml(String text, String color, boolean strong) {
        if (!isEmptyText(text)) {

            if (strong) {
                return Html.fromHtml(strongColorTags(text, color));
            }
            return Html.fromHtml(applyColorTags(text, color));
        }
        return text;
    }

    public static CharSequence toHtml(String text, String color) {
        return toHtml(text, color, false);
    }

    public static CharSequence toDefaultColorHtml(String text) {
        return toHtml(text, normalizeColor(ColorConfig.getInstance()
            .getTextColor()));
    }

    public static CharSequence toDefaultHtml(String text, boolean strong) {
        return toHtml(text, normalizeColor(ColorConfig.getInstance()
            .getTextColor()), strong);
    }

    /**
     * A 7-character #RRGGBB value is kept as is. For 9 characters, the first occurrence of
     * characters 1–2 is removed, so #FF46648C loses FF and becomes #46648C. Lengths outside 7..9
     * are reported and replaced by the default colour. Length 8 falls back to the default without
     * a report.
     */
    private static String normalizeColor(String color) {
        if (color.length() > 9 || color.length() < 7) {
            ErrorReporter.getInstance().report("不合法的十六进制颜色值");
            return ColorTextHelper.defaultColor;
        }
        if (color.length() == 9) {//带透明度的颜色
            return color.replaceFirst(color.substring(1, 3), "");
        }
        if (color.length() == 7) {
            return color;
        }

        return ColorTextHelper.defaultColor;
    }

    private static final String openBrace = "{";
    private static final String closeBrace = "}";
    /**
     * The braced part renders outside bold and three size steps smaller: { closes bold and opens
     * three small tags, and } closes them and reopens bold.
     */
    private static final String boldOpen = "<b>";
    private static final String smallCloseBoldOpen = "</small></small></small><b>";
    private static final String closeBoldSmallOpen = "</b><small><small><small>";
    private static final String closeBold = "</b>";

    public static CharSequence toBoldText(String text) {
        if (!isEmptyText(text)) {
            return Html.fromHtml(toBoldHtml(text));
        }
        return text;
    }

    /**
     * For example, "12{km}" becomes
     * "<b>12</b><small><small><small>km</small></small></small><b></b>".
     */
    public static String toBoldHtml(String text) {
        if (!isEmptyText(text)) {
            String modified = boldOpen + text + closeBold;
            return modified.replace(openBrace, closeBoldSmallOpen)
                .replace(closeBrace, smallCloseBoldOpen);
        }

        return text;
    }

    public static boolean isNotEmptyList(List list) {
        return null != list && 0 != list.size();
    }

    /**
     * Returns the text before the first { and the text between it and the first }, dropping
     * anything after }. For example, "ab{cd}ef" gives ["ab","cd"]. Null or empty input returns
     * null.
     */
    public static String[] splitAroundBraces(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] packInfoArray = new String[2];
        int openIndex = text.indexOf(openBrace);
        int closeIndex = text.indexOf(closeBrace);
        // Without an ordered pair, the split falls back to the first two characters and the rest,
        // so "abc" gives ["ab","c"].
        if (openIndex == -1 ||
            closeIndex == -1 ||
            openIndex >= closeIndex) { // illegal
            try {
                packInfoArray[0] = text.substring(0, 2);
                packInfoArray[1] = text.substring(2);
            } catch (Exception e) {
                packInfoArray[0] = text;
                packInfoArray[1] = null;
            }
        } else {
            packInfoArray[0] = text.substring(0, openIndex);
            packInfoArray[1] = text.substring(openIndex + 1, closeIndex);
        }

        return packInfoArray;
    }

}
