package com.didichuxing.afanty.feedback.util;

import android.util.Log;

public class LogUtil {

    /**
     * Every entry uses FeedbackConstants.logTag, so filtering logcat on that tag shows all of
     * them.
     */
    public static void logInfo(String msg) {
        Log.i(FeedbackConstants.logTag, msg);
    }

    public static void logError(String msg) {
        Log.e(FeedbackConstants.logTag, msg);
    }

}
