// Stands in for the Omega feedback SDK utilities (outside SDK): the running Application.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.ActivityThread;
import android.app.Application;

public class SwarmUtil {

    /** The process's Application (the one the manifest names), or null before it exists. */
    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
