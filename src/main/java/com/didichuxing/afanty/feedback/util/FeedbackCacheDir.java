/*
 * Keeps one app-wide directory named feedback inside the app cache directory. initCacheDir sets it
 * and creates it on disk, and getFeedbackDir returns it, so getFeedbackDir gives null until
 * initCacheDir has run with a non-null Context.
 */
package com.didichuxing.afanty.feedback.util;

import android.content.Context;

import java.io.File;

public class FeedbackCacheDir {
// -------------------------------- class fields ----------------------------------------------------------------------
    private static File feedbackDir;

// -------------------------------- methods ---------------------------------------------------------------------------
    public static void initCacheDir(Context context) {
        if (null == context) {
            return;
        }
        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir, "feedback");
        ensureDirExists(feedbackDir);
    }

    public static File getFeedbackDir() {
        return feedbackDir;
    }

    public static void ensureDirExists(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

}
