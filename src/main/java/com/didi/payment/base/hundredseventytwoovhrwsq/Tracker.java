/*
 * Defines how callers start sessions, build events or send an event directly.
 */
package com.didi.payment.base.hundredseventytwoovhrwsq;

import java.util.Map;

public interface Tracker {

    OmegaSession createSession(String stepNo, String category, String action);

    EventBuilder newEvent(String eventId);

    void track(String eventId, Map<String, Object> params);
}
