/*
 * Schedules, replaces and cancels alarms for a PendingIntent through the system AlarmManager,
 * always timing them from elapsed realtime since boot. Each public method silently drops the
 * request when the context or operation is null or the alarm service cannot be obtained. Otherwise
 * it cancels any alarm already set for that operation before setting the new one. The wakeup
 * variants use ELAPSED_REALTIME_WAKEUP, and the others use ELAPSED_REALTIME, which does not wake a
 * sleeping device.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.peltelin.driver.util.SystemServiceUtils;

class AlarmManagerScheduler {
    /**
     * triggerAtMillis is a delay, not an absolute time, because it is added to the current elapsed
     * realtime; a value of 5000 fires about five seconds after the call.
     */
    public void setElapsedRealtime(Context context, long triggerAtMillis, PendingIntent operation) {
	if (context == null || operation == null) {
	    return;
	}
	AlarmManager alarmMgr = (AlarmManager) SystemServiceUtils.getSystemService(context,
		Context.ALARM_SERVICE);
	if (alarmMgr == null) {
	    return;
	}
	alarmMgr.cancel(operation);
	alarmMgr.set(AlarmManager.ELAPSED_REALTIME,
		SystemClock.elapsedRealtime() + triggerAtMillis, operation);
    }

    public void setWakeup(Context context, long triggerAtMillis, PendingIntent operation) {
	if (context == null || operation == null) {
	    return;
	}
	AlarmManager alarmMgr = (AlarmManager) SystemServiceUtils.getSystemService(context,
		Context.ALARM_SERVICE);
	if (alarmMgr == null) {
	    return;
	}
	alarmMgr.cancel(operation);
	alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
		SystemClock.elapsedRealtime() + triggerAtMillis, operation);
    }

    /**
     * The first firing follows the same delay rule as the one-shot methods, and later firings
     * repeat every intervalMillis.
     */
    public void setRepeatingElapsedRealtime(Context context, long triggerAtMillis,
	    long intervalMillis, PendingIntent operation) {
	if (context == null || operation == null) {
	    return;
	}
	AlarmManager alarmMgr = (AlarmManager) SystemServiceUtils.getSystemService(context,
		Context.ALARM_SERVICE);
	if (alarmMgr == null) {
	    return;
	}
	alarmMgr.cancel(operation);
	alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME,
		SystemClock.elapsedRealtime() + triggerAtMillis, intervalMillis, operation);
    }

    public void setRepeatingWakeup(Context context, long triggerAtMillis, long intervalMillis,
	    PendingIntent operation) {
	if (context == null || operation == null) {
	    return;
	}
	AlarmManager alarmMgr = (AlarmManager) SystemServiceUtils.getSystemService(context,
		Context.ALARM_SERVICE);
	if (alarmMgr == null) {
	    return;
	}
	alarmMgr.cancel(operation);
	alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
		SystemClock.elapsedRealtime() + triggerAtMillis, intervalMillis, operation);
    }

    /**
     * Does nothing for a null context, a null operation or a missing alarm service.
     */
    public void cancel(Context context, PendingIntent operation) {
	if (context == null || operation == null) {
	    return;
	}
	AlarmManager alarmMgr = (AlarmManager) SystemServiceUtils.getSystemService(context,
		Context.ALARM_SERVICE);
	if (alarmMgr == null) {
	    return;
	}
	alarmMgr.cancel(operation);
    }
}
