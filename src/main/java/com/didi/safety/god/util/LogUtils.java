/*
 * Writes debug-level log lines under the one shared SafetyGod tag.
 */
package com.didi.safety.god.util;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "SafetyGod";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
