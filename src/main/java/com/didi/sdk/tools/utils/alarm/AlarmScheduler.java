/*
 * Static entry point that forwards every scheduling and cancel call to one shared
 * AlarmManagerScheduler. That instance is created lazily on first use and then kept for the life
 * of the class. On devices matched by manufacturer or model, it is a CompatAlarmScheduler, so
 * wakeup requests there become non-wakeup alarms.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

public final class AlarmScheduler {
    private static volatile AlarmManagerScheduler instance;

    private AlarmScheduler() {
    }

    public static void scheduleElapsedRealtime(Context context, long triggerAtMillis,
	    PendingIntent operation) {
	getScheduler().setElapsedRealtime(context, triggerAtMillis, operation);
    }

    public static void scheduleWakeup(Context context, long triggerAtMillis,
	    PendingIntent operation) {
	getScheduler().setWakeup(context, triggerAtMillis, operation);
    }

    public static void scheduleRepeatingElapsedRealtime(Context context, long triggerAtMillis,
	    long intervalMillis, PendingIntent operation) {
	getScheduler().setRepeatingElapsedRealtime(context, triggerAtMillis, intervalMillis,
		operation);
    }

    public static void scheduleRepeatingWakeup(Context context, long triggerAtMillis,
	    long intervalMillis, PendingIntent operation) {
	getScheduler().setRepeatingWakeup(context, triggerAtMillis, intervalMillis, operation);
    }

    public static void cancel(Context context, PendingIntent operation) {
	getScheduler().cancel(context, operation);
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances; the device checks
     * run only on the first call, and later calls return the cached choice.
     */
    private static synchronized AlarmManagerScheduler getScheduler() {
	if (instance == null) {
	    if (isXiaomiDevice()
		    || "K-TOUCH S2".equalsIgnoreCase(DeviceInfo
		    .getModel())
		    || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
		instance = new CompatAlarmScheduler();
	    } else {
		instance = new AlarmManagerScheduler();
	    }
	}
	return instance;
    }

    /** 判断是否是小米手机 */
    static boolean isXiaomiDevice() {
	// The manufacturer test ignores case, but the model prefix test matches only "MI" or "mi"
	// exactly, so a model beginning with mixed-case "Mi" matches only through the manufacturer.
	return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
		|| DeviceInfo.getModel().startsWith("MI")
		|| DeviceInfo.getModel().startsWith("mi");
    }
}
