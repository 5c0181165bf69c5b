/*
 * Tells whether the activity's window has FLAG_FULLSCREEN set in its layout attributes; an
 * activity without a window counts as not full screen.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class FullScreenUtil {

    private FullScreenUtil() {}

    public static boolean isFullScreen(Activity activity) {
        Window window = activity.getWindow();
        return window != null
                && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
