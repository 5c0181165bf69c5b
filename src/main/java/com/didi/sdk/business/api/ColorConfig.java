/*
 * A singleton holding one fixed highlight colour. getTextColor always returns the same constant
 * string, and nothing can change it.
 */
package com.didi.sdk.business.api;

/**
 * The highlight text colour, "#46648C".
 */
public class ColorConfig {

    private static final class InstanceHolder {
        static final ColorConfig INSTANCE = new ColorConfig();
    }

    public static ColorConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final String textColor = "#46648C";

    private ColorConfig() {
    }

    public String getTextColor() {
        return textColor;
    }
}
