/*
 * Implements Tracker on top of EventBuilder and OmegaSession. track turns a finished parameter map
 * into one sent event.
 */
package com.didi.payment.base.hundredseventytwoovhrwsq;

import android.text.TextUtils;

import java.util.Map;

class OmegaTracker implements Tracker {

    private static final String TAG = "PayOmegaTracker";

    @Override
    public void track(String eventId, Map<String, Object> params) {
        // Events with an empty id or a null map are dropped without a log.
        if (!TextUtils.isEmpty(eventId) && params != null) {
            newEvent(eventId)
                    .withAll(params)
                    .send();
        }
    }

    @Override
    public OmegaSession createSession(String stepNo, String category, String action) {
        return new OmegaSession(stepNo, category, action);
    }

    @Override
    public EventBuilder newEvent(String eventId) {
        return new EventBuilder(eventId);
    }
}
