// Stand-in for the logging SDK's logger factory: named loggers that keep their recent lines
// ("LEVEL text", a throwable's stack after it) for reading.
package com.didi.sdk.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class hundredseventytwofrvwiavh {
    private static final int KEEP = 200;
    private static final Map<String, Named> LOGGERS = new HashMap<>();

    private hundredseventytwofrvwiavh() {
    }

    public static synchronized hundredseventytwoczgdw hundredseventytwojlkiekcw(String name) {
        Named logger = LOGGERS.get(name);
        if (logger == null) {
            logger = new Named();
            LOGGERS.put(name, logger);
        }
        return logger;
    }

    /** The recent lines of the named logger, oldest first. */
    public static synchronized List<String> lines(String name) {
        Named logger = LOGGERS.get(name);
        return logger == null ? new ArrayList<>() : new ArrayList<>(logger.lines);
    }

    private static final class Named implements hundredseventytwoczgdw {
        private final List<String> lines = new ArrayList<>();

        private void keep(String level, String text, Throwable t) {
            synchronized (hundredseventytwofrvwiavh.class) {
                lines.add(level + " " + (t == null ? text : text + '\n' + Log.getStackTraceString(t)));
                if (lines.size() > KEEP) {
                    lines.remove(0);
                }
            }
        }

        private static String format(String format, Object... args) {
            try {
                return String.format(format, args);
            } catch (RuntimeException e) {
                return format;
            }
        }

        @Override
        public void hundredseventytwofeydm(String format, Object... args) {
            keep("INFO", format(format, args), null);
        }

        @Override
        public void hundredseventytwofeydm(String msg, Throwable t) {
            keep("ERROR", msg, t);
        }

        @Override
        public void hundredseventytwobnrjlmz(String format, Object... args) {
            keep("ERROR", format(format, args), null);
        }

        @Override
        public void hundredseventytwonabuwbbqb(String format, Object... args) {
            keep("WARN", format(format, args), null);
        }

        @Override
        public void hundredseventytwoochnst(String msg, Throwable t) {
            keep("WARN", msg, t);
        }
    }
}
