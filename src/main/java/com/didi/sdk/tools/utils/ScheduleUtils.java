/*
 * Runs periodic tasks on one shared pool of two daemon threads, so pending tasks do not keep the
 * process from exiting.
 */
package com.didi.sdk.tools.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduleUtils {

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "ScheduleUtils");
        t.setDaemon(true);
        return t;
    });

    private ScheduleUtils() {
    }

    /** Runs task on the shared executor after initialDelay ms, then every period ms. */
    public static ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long initialDelay, long period) {
        // The returned future cancels the task. An exception thrown by the task stops its later
        // runs silently. A run that overruns the period delays the next run rather than
        // overlapping it.
        return EXECUTOR.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.MILLISECONDS);
    }
}
