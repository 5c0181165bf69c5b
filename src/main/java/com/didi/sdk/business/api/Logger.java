/*
 * A thin wrapper over android.util.Log that writes every call at once, with no level filtering.
 * All methods use the BusinessLog tag except info(tag, msg), which uses the caller's tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The one business log, written to android.util.Log.
 */
public class Logger {

    private static final String TAG = "BusinessLog";

    private static final class InstanceHolder {
        static final Logger INSTANCE = new Logger();
    }

    public static Logger getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Logger() {
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * ErrorReporter passes a Throwable made inside report, so the logged trace shows the caller's
     * stack.
     */
    public void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
