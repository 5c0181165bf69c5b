/*
 * Parses, pads, truncates and trims decimal strings, and does double arithmetic through
 * BigDecimal. Each BigDecimal is built from Double.toString, so add(0.1, 0.2) gives 0.3 rather
 * than 0.30000000000000004. The string helpers share one rule: a string with no "." is treated as
 * if it ended in one. The expected length is then dot index + 1 + decimal count.
 */
package com.peltelin.driver.util;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字值操作类
 */
public final class NumberValueUtils {

    private static final String TAG = "NumberValueUtils";

    private static final int DEFAULT_SCALE = 10;

    private NumberValueUtils() {}

    /**
     * 获取数字的double类型值
     */
    public static double toDouble(String str) {
        // Null, empty or unparsable input all give 0.0, either directly or after the exception is
        // logged. A caller therefore cannot tell bad input from a real zero.
        double value = 0.0D;
        try {
            if (StringUtils.isEmpty(str)) {
                str = "0";
            }

            value = Double.parseDouble(str);
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }

        return value;
    }

    /**
     * 是否为精确的小数点位数(无需再append零)
     *
     */
    public static boolean hasExactDecimals(String str, int decimalNum) {
        // Example: for "12.5" with 2 decimals, the dot is at index 2, so the expected length is 5.
        // The string has length 4, so the result is false. "12" becomes "12."; with 0 decimals the
        // expected length is 3, which matches, so the result is true.
        int dotIndex = str.indexOf(".");
        if (dotIndex == -1) {
            str = str + ".";
            dotIndex = str.indexOf(".");
        }

        int expectedSize = dotIndex + 1 + decimalNum;
        return expectedSize == str.length();
    }

    /**
     * 是否有多余的小数点
     *
     */
    public static boolean hasMoreDecimals(String str, int decimalNum) {
        int dotIndex = str.indexOf(".");
        if (dotIndex == -1) {
            str = str + ".";
            dotIndex = str.indexOf(".");
        }

        int expectedSize = dotIndex + 1 + decimalNum;
        // Example: "1.234" with 2 decimals has an expected length of 4, which is less than 5, so
        // the result is true.
        return expectedSize < str.length();
    }

    /**
     * 返回小数点精确小数
     */
    public static String formatDecimals(String str, int decimalNum) {
        if (hasExactDecimals(str, decimalNum)) {
            return str;
        } else {
            int dotIndex = str.indexOf(".");
            if (dotIndex == -1) {
                str = str + ".";
                dotIndex = str.indexOf(".");
            }

            int expectedSize = dotIndex + 1 + decimalNum;
            int lackingZeros;
            // Example of padding: "1.5" with 2 decimals needs length 4, so one zero is appended,
            // giving "1.50". "7" with 2 decimals becomes "7.00".
            if (expectedSize > str.length()) {
                lackingZeros = expectedSize - str.length();
                StringBuilder sb = new StringBuilder(str);

                for (int index = 0; index < lackingZeros; ++index) {
                    sb.append("0");
                }

                return sb.toString();
            } else {
                // lackingZeros is reused here as the cut length. The extra digits are cut off, not
                // rounded: "1.234" with 2 decimals gives "1.23". "7.5" with 0 decimals gives "7.",
                // keeping the dot.
                lackingZeros = dotIndex + decimalNum + 1;
                return str.substring(0, lackingZeros);
            }
        }
    }

    /**
     * 清除小数点后面的零 如：121.0000==>121
     */
    public static String trimTrailingZeros(String str) {
        // indexOf > 0 skips strings without a dot and strings where the dot is the first
        // character, so ".50" and "120" are returned unchanged.
        if (!StringUtils.isEmpty(str) && str.indexOf(".") > 0) {
            // Although the quantifier is lazy, the $ anchor makes it match every trailing zero.
            // "121.0000" becomes "121." and then the second replace gives "121".
            str = str.replaceAll("0+?$", "");
            str = str.replaceAll("[.]$", "");
        }

        return str;
    }

    /**
     * 提供精确的加法运算
     */
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form of the value, which avoids the binary
        // error that new BigDecimal(double) would carry. The sum is converted back to a double, so
        // it can be rounded again.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算
     */
    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算
     */
    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供(相对)精确的除法运算，当发生除不尽的情况时
     */
    public static double divide(double v1, double v2) {
        // Example: divide(1, 3) gives 0.3333333333, rounded half up at 10 places.
        return divideWithScale(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供(相对)精确的除法运算。当发生除不尽的情况时
     */
    public static double divideWithScale(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("参数scale必须为整数为零!");
        } else {
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            // A zero divisor throws ArithmeticException. NaN or infinite input makes the
            // BigDecimal constructor throw NumberFormatException.
            return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
        }
    }

    /**
     * 提供四舍五入处理
     */
    public static double roundToScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("参数scale必须为整数为零!");
        } else {
            BigDecimal b = new BigDecimal(Double.toString(v));
            // Dividing by ONE at the given scale rounds half up: roundToScale(2.345, 2) gives
            // 2.35, and roundToScale(2.5, 0) gives 3.0.
            return b.divide(BigDecimal.ONE, scale, RoundingMode.HALF_UP).doubleValue();
        }
    }
}
