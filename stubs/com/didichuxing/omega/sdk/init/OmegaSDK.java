// Stands in for the Omega analytics SDK entry (outside SDK): each event goes to the android log and
// the last events are kept for reading.
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OmegaSDK {

    private static final String TAG = "OmegaSDK";
    private static final int KEEP = 100;
    private static final LinkedList<TrackedEvent> RECENT = new LinkedList<>();

    /** One recorded event: its id, label (null when none was given) and a copy of its attributes. */
    public static final class TrackedEvent {
        public final String eventId;
        public final String label;
        public final Map<String, Object> attrs;

        TrackedEvent(String eventId, String label, Map<String, Object> attrs) {
            this.eventId = eventId;
            this.label = label;
            this.attrs = attrs;
        }
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        Map<String, Object> copy = attrs == null ? null : new HashMap<>(attrs);
        Log.i(TAG, eventId + " [" + label + "] " + copy);
        synchronized (RECENT) {
            RECENT.add(new TrackedEvent(eventId, label, copy));
            if (RECENT.size() > KEEP) {
                RECENT.removeFirst();
            }
        }
    }

    /** The last events, oldest first. */
    public static List<TrackedEvent> getRecentEvents() {
        synchronized (RECENT) {
            return new ArrayList<>(RECENT);
        }
    }
}
