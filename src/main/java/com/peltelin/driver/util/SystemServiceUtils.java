package com.peltelin.driver.util;

import android.content.Context;

public final class SystemServiceUtils {

    private SystemServiceUtils() {}

    /**
     * Same lookup as HookUtil.getSystemService2; null when the lookup fails.
     */
    public static Object getSystemService(Context context, String name) {
        try {
            return HookUtil.getSystemService2(context, name);
        } catch (Exception e) {
            return null;
        }
    }
}
