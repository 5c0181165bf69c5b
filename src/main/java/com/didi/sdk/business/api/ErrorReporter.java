/*
 * Logs a non-fatal message with a stack trace that starts inside report. It then sends the message
 * as the tech_business_error analytics event with "msg" and "at" parameters.
 */
package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Non-fatal errors: logged and sent as an analytics event.
 */
public class ErrorReporter {

    static final String EVENT = "tech_business_error";

    private static final class InstanceHolder {
        static final ErrorReporter INSTANCE = new ErrorReporter();
    }

    public static ErrorReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ErrorReporter() {
    }

    public void report(String message) {
        Throwable where = new Throwable(message);
        Logger.getInstance().error(message, where);
        Map<String, Object> params = new HashMap<>();
        params.put("msg", message);
        // Frame 0 is report itself, so frame 1 is its caller, for example "Foo.bar(Foo.java:12)".
        // With no caller frame, "at" is the empty string.
        params.put("at", String.valueOf(where.getStackTrace().length > 1 ? where.getStackTrace()[1] : ""));
        EventTracker.getInstance().trackEvent(EVENT, params);
    }
}
