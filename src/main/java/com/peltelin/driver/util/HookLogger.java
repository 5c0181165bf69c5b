/*
 * Writes each record to the SDK Logger at once and appends it to a bounded deque guarded by the
 * deque's own lock. Readers receive a copy, so they can iterate while writes continue.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.Logger;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Log of the calls that reached a HookUtil replacement: one log line each, and the last
 * MAX_RECORDS kept for reading.
 */
public final class HookLogger {

    private static final int MAX_RECORDS = 50;

    private static final ArrayDeque<Record> records = new ArrayDeque<>();

    private HookLogger() {}

    public static void write(String invocation, String stack, String info) {
        // Logging happens before the lock is taken, so across threads the log order may differ
        // from the record order.
        Logger.getInstance().info("HookLogger", invocation + " -> " + info + "\n" + stack);
        synchronized (records) {
            // At 50 records the oldest is dropped before the new one is added, so the deque never
            // grows past MAX_RECORDS.
            if (records.size() == MAX_RECORDS) {
                records.removeFirst();
            }
            records.addLast(new Record(invocation, stack, info));
        }
    }

    /** Oldest first. */
    public static List<Record> getRecords() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    public static final class Record {
        public final String invocation;
        public final String stack;
        public final String info;

        Record(String invocation, String stack, String info) {
            this.invocation = invocation;
            this.stack = stack;
            this.info = info;
        }
    }
}
