/*
 * Forwards both arguments unchanged to HookUtil and returns its result as is.
 */
package com.peltelin.driver.util;

import android.content.Context;

public final class SystemServiceUtils {

    private SystemServiceUtils() {}

    /** Same lookup as HookUtil.getSystemService. */
    public static Object getSystemService(Context context, String name) {
        return HookUtil.getSystemService(context, name);
    }
}
