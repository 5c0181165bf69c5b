package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class SystemUtil {

    private SystemUtil() {
    }

    /** Whether this process holds the permission; false for a null context. */
    public static boolean checkPermission(Context context, String permission) {
        return context != null
                && context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
