package com.didi.sdk.tools.utils;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static final class Delay {
        /** Shortest delay handed out, so a zero, negative or missing interval cannot spin. */
        public static final long MIN_DELAY_MS = 60 * 1000L;

        private Delay() {
        }

        /** The interval in ms, at least {@link #MIN_DELAY_MS}. */
        public static long getDelay(Long intervalMs) {
            return intervalMs == null ? MIN_DELAY_MS : Math.max(intervalMs, MIN_DELAY_MS);
        }
    }
}
