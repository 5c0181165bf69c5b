/*
 * Static logging facade that formats a printf-style message once and sends it to up to two sinks:
 * the Android log under the fixed tag "maplog" when local logging is on, and the logger obtained
 * under the name "maplog" when LogSwitch reports enabled at call time. Every public entry point
 * funnels into logInternal with a level constant from android.util.Log. The caller's tag becomes a
 * prefix of the message, not the Android tag. No call order is required, but setLocalLogEnabled
 * toggles a static flag shared by every caller.
 */
package com.sdk.poibase;

import android.text.TextUtils;
import android.util.Log;

public final class MapLogger {
    
    private static final com.didi.sdk.logging.hundredseventytwoczgdw logger
            = com.didi.sdk.logging.hundredseventytwofrvwiavh
                .hundredseventytwojlkiekcw("maplog");

    private static String logTag = "maplog";
    /**
     * Overwritten from LogSwitch on each logInternal call, so it reflects the switch at the most
     * recent log call rather than a setting held here.
     */
    private static boolean debugEnabled;
    private static boolean localLogEnabled = false;

    /**
     * 设置是否打印本地日志
     *
     * @param enabled 是否开启
     */
    public static void setLocalLogEnabled(boolean enabled) {
        MapLogger.localLogEnabled = enabled;
    }

    /**
     * Prefix and suffix placed around the message text; suffix is never set in this class, so it
     * stays empty.
     */
    private static class LogTag {
        private String tag = "";
        private String suffix = "";
    }

    /**
     * A null or empty tag leaves the prefix as the empty string, so the message then starts with a
     * space.
     */
    private static LogTag buildTag(String tag) {

        LogTag logTag = new LogTag();
        if (!TextUtils.isEmpty(tag)) {
            logTag.tag = tag;
        }
        return logTag;
    }

    private static void logInternal(int type, Throwable e, String tag, String format,
                                    Object... params) {
        // With no format and no throwable both sinks are skipped; a throwable alone still logs,
        // with empty text.
        if (TextUtils.isEmpty(format) && null == e) {
            return;
        }

        String content = null;

        debugEnabled = LogSwitch.isEnabled();
        LogTag logTag = null;

        if (localLogEnabled) {
            logTag = buildTag(tag);

            String txtContent;
            if (TextUtils.isEmpty(format)) {
                txtContent = "";
            } else {
                // This preset fallback text survives only if String.format throws, for example a
                // format of "%d" given a String argument.
                txtContent = "日志打印--format --exception";
                try {
                    txtContent = String.format(format, params);
                } catch (Exception ignored) {
                }
            }

            // Example: tag "Pin", format "lat=%s", params 1.5 gives "Pin lat=1.5 ", with a
            // trailing space from the empty suffix.
            String msg =
                    new StringBuffer().append(logTag.tag).append(" ").append(txtContent).append(" ")
                            .append(logTag.suffix).toString();
            if (!TextUtils.isEmpty(msg)) {
                // Only ERROR and WARN pass the throwable to the Android log; the other levels drop
                // it, and any other level value prints nothing here.
                switch (type) {
                    case Log.DEBUG:
                        Log.d(MapLogger.logTag, msg);
                        break;
                    case Log.ERROR:
                        Log.e(MapLogger.logTag, msg, e);
                        break;
                    case Log.INFO:
                        Log.i(MapLogger.logTag, msg);
                        break;
                    case Log.VERBOSE:
                        Log.v(MapLogger.logTag, msg);
                        break;
                    case Log.WARN:
                        Log.w(MapLogger.logTag, msg, e);
                        break;
                }
            }
            // Kept so the second sink reuses the formatted text instead of formatting again.
            content = txtContent;
        }

        // The second sink is gated separately: with local logging on and the switch off, only the
        // Android log receives the message.
        if (!debugEnabled) {
            return;
        }

        if (null == logTag) {
            logTag = buildTag(tag);
        }

        if (null == content) {
            if (TextUtils.isEmpty(format)) {
                content = "";
            } else {
                try {
                    content = String.format(format, params);
                } catch (Exception ignored) {
                    content = "日志打印--format --exception";
                }
            }
        }

        // Only INFO, ERROR and WARN reach this logger, so output from debug() and verbose() stops
        // here. With a throwable, the three parts are joined eagerly because that overload takes
        // one string plus the throwable.
        switch (type) {
            case Log.INFO:
                logger.hundredseventytwofeydm("%s %s %s",logTag.tag,content,logTag.suffix);
                break;
            case Log.ERROR:
                if(e == null){
                    logger.hundredseventytwobnrjlmz("%s %s %s",logTag.tag,content,logTag.suffix);
                }else{
                    logger.hundredseventytwofeydm(String.format("%s %s %s",logTag.tag
                            ,content,logTag.suffix), e);
                }
                break;
            case Log.WARN:
                if(e == null){
                    logger.hundredseventytwonabuwbbqb("%s %s %s",logTag.tag,content
                            ,logTag.suffix);
                }
                else{
                    logger.hundredseventytwoochnst(String.format("%s %s %s",logTag.tag,content
                            ,logTag.suffix), e);
                }
                break;
        }
    }

    public static void verbose(String tag, String format, Object... params) {
        logInternal(Log.VERBOSE, null, tag, format, params);
    }

    public static void debug(String tag, String format, Object... params) {
        logInternal(Log.DEBUG, null, tag, format, params);
    }

    public static void info(String tag, String format, Object... params) {
        logInternal(Log.INFO, null, tag, format, params);
    }

    /**
     * Same as warn with the same arguments; each warning overload delegates to the matching warn.
     */
    public static void warning(String tag, String format, Object... params) {
        warn(tag, format, params);
    }

    public static void warn(Throwable tr) {
        // With no tag and no format the message text is empty, so only the throwable carries
        // information.
        logInternal(Log.WARN, tr, null, null);
    }

    public static void warning(String tag, Throwable tr) {
        warn(tag, tr);
    }

    public static void warning(Throwable tr) {
        warn(tr);
    }

    public static void warn(String tag, String format, Object... params) {
        logInternal(Log.WARN, null, tag, format, params);
    }

    public static void warn(String tag, Throwable tr) {
        logInternal(Log.WARN, tr, tag, null);
    }


}
