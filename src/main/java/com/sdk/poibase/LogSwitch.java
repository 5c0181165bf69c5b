package com.sdk.poibase;

/**
 * Switch of MapLogger's second output, the "maplog" logger.
 */
public class LogSwitch {
    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
