/*
 * Collects key-value parameters for one event id through chained calls, then hands them to the
 * Omega SDK on send. Every with method returns the same builder, so entries gather in one map
 * until sending.
 */
package com.didi.payment.base.hundredseventytwoovhrwsq;

import android.text.TextUtils;

import com.didi.payment.base.common.PayLogger;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {
    private Map<String, Object> params = new HashMap<>();
    private String eventId;

    protected EventBuilder(String eventId) {
        this.eventId = eventId;
    }

    public EventBuilder withPage(String page) {
        return with("pmn", page);
    }

    public EventBuilder withSe(String se) {
        return with("se", se);
    }

    /**
     * A null key or a null value is skipped, so no null entry reaches the map.
     */
    public EventBuilder with(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Booleans are stored as numbers, for example true becomes 1 and false becomes 0.
     */
    public EventBuilder with(String key, boolean value) {
        params.put(key, value ? 1 : 0);
        return this;
    }

    /**
     * putAll replaces values under keys already set, so the map given last wins.
     */
    public EventBuilder withAll(Map<String, Object> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    /**
     * 发送信息
     */
    public void send() {
        // With a null or empty event id, nothing is sent.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        // A missing init is only logged, and the event is still passed to trackEvent.
        if (!OmegaConfig.IS_INIT) {
            PayLogger.log("PayBase", "PayTracker", "Omega not init.");
        }
        OmegaSDK.trackEvent(eventId, params);
    }
}
