/*
 * Checks AlarmScheduler against the shadowed alarm manager. Wakeup alarms fire at elapsed realtime
 * plus the delay. Scheduling the same operation again replaces the earlier alarm, cancel removes
 * it, and a null context or operation schedules nothing. The manufacturer or model values set here
 * lead to non-wakeup alarm types. The scheduler keeps its choice in a static instance field, so
 * setUp clears that field by reflection before each test.
 */
package com.didi.sdk.tools.utils.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private Context context;
    private PendingIntent operation;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        // The scheduler is chosen once per process: forget the earlier choice.
        Field instance = AlarmScheduler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the receiver passed to set is null.
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        // Every call uses this same PendingIntent, so a later schedule matches and replaces an
        // earlier one.
        operation = PendingIntent.getBroadcast(context, 0, new Intent("alarm"), PendingIntent.FLAG_IMMUTABLE);
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void wakeupAlarmAtNowPlusDelay() {
        AlarmScheduler.scheduleWakeup(context, 5000, operation);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // The shadowed clock does not move between the call and the assertion, so the trigger time
        // is exactly now plus 5000.
        assertEquals(SystemClock.elapsedRealtime() + 5000, alarm.getTriggerAtMs());
    }

    @Test
    public void rescheduleReplacesAndCancelRemoves() {
        AlarmScheduler.scheduleRepeatingElapsedRealtime(context, 1000, 60000, operation);
        AlarmScheduler.scheduleElapsedRealtime(context, 2000, operation);
        // Only one alarm remains, because the one-shot schedule replaced the repeating one for the
        // same operation.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarms.peekNextScheduledAlarm().getType());
        AlarmScheduler.cancel(context, operation);
        assertNull(alarms.peekNextScheduledAlarm());
        // A null context or a null operation must leave nothing scheduled.
        AlarmScheduler.scheduleWakeup(null, 5000, operation);
        AlarmScheduler.scheduleWakeup(context, 5000, null);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void huaweiAndXiaomiGetNonWakeupAlarms() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        AlarmScheduler.scheduleRepeatingWakeup(context, 1000, 60000, operation);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        assertEquals(60000, alarm.getIntervalMs());

        // Calling setUp again clears the cached scheduler, so the new build values are read on the
        // next call.
        setUp();
        ShadowBuild.setManufacturer("unknown");
        // With an unlisted manufacturer, this model value alone is enough to choose a non-wakeup
        // alarm.
        ShadowBuild.setModel("MI 9");
        AlarmScheduler.scheduleWakeup(context, 5000, operation);
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarms.getNextScheduledAlarm().getType());
    }
}
