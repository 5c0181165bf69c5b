// Stand-in for the cross-platform tracking SDK's tracker (com.didi.crossplatform.track.CrossPlatformTracker):
// each tracked item is logged and kept, with the engine info it was tracked for, among the last events.
package com.didi.crossplatform.track;

import android.util.Log;

import com.didi.crossplatform.track.model.EngineInfo;
import com.didi.crossplatform.track.model.EngineItem;

import java.util.ArrayList;
import java.util.List;

public class CrossPlatformTracker {
    private static final int MAX_EVENTS = 100;
    private static final List<Event> EVENTS = new ArrayList<>();

    public static class Event {
        public final EngineInfo info;
        public final EngineItem item;

        Event(EngineInfo info, EngineItem item) {
            this.info = info;
            this.item = item;
        }
    }

    protected final EngineInfo engineInfo;

    public CrossPlatformTracker(EngineInfo engineInfo) {
        this.engineInfo = engineInfo;
    }

    public void trackIndicator(String indicator, boolean success, String code, long costMs) {
        EngineItem item = new EngineItem();
        item.key = indicator;
        item.success = success;
        item.code = code;
        item.costMs = costMs;
        trackItem(item);
    }

    public void trackItem(EngineItem item) {
        Log.i("CrossPlatformTracker", item.key + " success=" + item.success + " code=" + item.code
                + " value=" + item.value + " cost=" + item.costMs);
        synchronized (EVENTS) {
            EVENTS.add(new Event(engineInfo, item));
            if (EVENTS.size() > MAX_EVENTS) EVENTS.remove(0);
        }
    }

    /** The events kept so far, oldest first. */
    public static List<Event> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
