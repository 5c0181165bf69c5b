/*
 * A thin pass-through to OmegaSDK.trackEvent. Event names and params reach Omega unchanged, with
 * nothing added.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * Business analytics events, sent through Omega.
 */
public class EventTracker {

    private static final class InstanceHolder {
        static final EventTracker INSTANCE = new EventTracker();
    }

    public static EventTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private EventTracker() {
    }

    public void trackEvent(String eventName, Map<String, Object> params) {
        OmegaSDK.trackEvent(eventName, params);
    }

    public void trackEvent(String eventName, String eventType, Map<String, Object> params) {
        OmegaSDK.trackEvent(eventName, eventType, params);
    }

    /**
     * Sends the event with a null params map.
     */
    public void trackSimpleEvent(String eventName) {
        OmegaSDK.trackEvent(eventName, null);
    }
}
