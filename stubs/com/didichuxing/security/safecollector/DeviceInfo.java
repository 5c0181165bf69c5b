// Stands in for the security SDK's device-info collector.
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** The device model, never null. */
    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
