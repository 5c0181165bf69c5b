/*
 * Keeps its parent's cancel and non-wakeup behavior but routes both wakeup methods to their
 * elapsed-realtime counterparts, so the same delay and cancel-first rules apply.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;

/** Schedules non-wakeup alarms in place of wakeup ones. */
final class CompatAlarmScheduler extends AlarmManagerScheduler {
    @Override
    public void setWakeup(Context context, long triggerAtMillis, PendingIntent operation) {
	super.setElapsedRealtime(context, triggerAtMillis, operation);
    }

    @Override
    public void setRepeatingWakeup(Context context, long triggerAtMillis,
	    long intervalMillis, PendingIntent operation) {
	super.setRepeatingElapsedRealtime(context, triggerAtMillis, intervalMillis, operation);
    }
}
