/*
 * Turns a throwable into a plain-text crash report with one labelled line per fact, followed by
 * the stack trace from Log.getStackTraceString.
 */
package com.peltelin.driver.util;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.didi.sdk.business.api.DriverInfoService;
import com.peltelin.driver.app.AppConfig;

public final class AppUtil {

    private AppUtil() {}

    /**
     * Crash report text: the app, device and driver it happened on, then the stack trace.
     */
    public static String createCrashMessage(Application app, Throwable throwable) {
        // The version code comes from AppConfig, so it reads 0 when the package info cannot be
        // found. The driver id is appended exactly as DriverInfoService returns it.
        return "package: " + app.getPackageName() + "\n"
                + "app_vcode: " + AppConfig.getEnvConfig().getAppVcode() + "\n"
                + "device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "android: " + Build.VERSION.RELEASE + " (sdk " + Build.VERSION.SDK_INT + ")\n"
                + "driver_id: " + DriverInfoService.getInstance().getDriverId() + "\n"
                + Log.getStackTraceString(throwable);
    }
}
