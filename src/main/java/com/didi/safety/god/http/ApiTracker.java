package com.didi.safety.god.http;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * Sends the outcome of one safety request as an analytics event.
 */
public class ApiTracker {
    public static final String EVENT = "safety_god_api";

    public static void track(Map<String, Object> params) {
        OmegaSDK.trackEvent(EVENT, params);
    }
}
