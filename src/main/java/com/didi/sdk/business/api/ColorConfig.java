package com.didi.sdk.business.api;

/**
 * The highlight text colour ("#RRGGBB" or "#AARRGGBB"); "#46648C" unless the host sets one.
 */
public class ColorConfig {

    private static final class InstanceHolder {
        static final ColorConfig INSTANCE = new ColorConfig();
    }

    public static ColorConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private volatile String textColor = "#46648C";

    private ColorConfig() {
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor != null ? textColor : "#46648C";
    }
}
