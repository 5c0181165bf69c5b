/*
 * Sends analytics events through OmegaSDK. When PayParamsManager holds pay parameters, business
 * id, order id, order status, car level and source are added to the event's extra map first;
 * otherwise the event goes out with the caller's map as given, possibly null.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 打点
 */
public class AnalyticsTracker {

    public static void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    public static void trackEvent(String eventName, Map<String, Object> extraMap) {
        UniversalPayParams payParams = PayParamsManager.INSTANCE.getPayParams();
        if (payParams != null) {
            if (extraMap == null) {
                extraMap = new HashMap<>();
            }
            // Writes into the caller's map, replacing any values already stored under these keys.
            extraMap.put(TrackConstants.Keys.keyBusinessId, payParams.bid);
            extraMap.put(TrackConstants.Keys.keyOrderId, payParams.oid);
            extraMap.put(TrackConstants.Keys.keyOrderStatus, payParams.orderStatus);
            extraMap.put(TrackConstants.Keys.keyCarLevel, payParams.carLevel);
            // Prepay orders always report source 1; others report payParams.source.
            extraMap.put(TrackConstants.Keys.keySource, payParams.isPrepay ? 1 : payParams.source);
        }
        OmegaSDK.trackEvent(eventName, extraMap);
    }
}
