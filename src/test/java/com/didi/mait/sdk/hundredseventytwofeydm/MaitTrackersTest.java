/*
 * Tests EventDispatcher, OmegaTracker and EngineTracker. Listeners are registered under ids made
 * unique with System.nanoTime, because registrations are static and would otherwise carry over
 * between tests. Results are read back from OmegaSDK's recent events and from
 * CrossPlatformTracker's event list.
 */
package com.didi.mait.sdk.hundredseventytwofeydm;

import static org.junit.Assert.*;

import com.didi.crossplatform.track.CrossPlatformTracker;
import com.didi.crossplatform.track.model.EngineItem;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MaitTrackersTest {

    @Test
    public void firstListenerForAnIdWinsAndUnknownIdDoesNothing() {
        String id = "dispatch-" + System.nanoTime();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        EventDispatcher.registerListener(id, (name, attrs) -> first.add(name));
        // The second listener for the same id is expected to be ignored, neither replacing the
        // first nor being called alongside it.
        EventDispatcher.registerListener(id, (name, attrs) -> second.add(name));

        EventDispatcher.dispatch(id, "a", new HashMap<>());
        // An id with no listener is dispatched without error and reaches neither list.
        EventDispatcher.dispatch(id + "-unknown", "b", new HashMap<>());
        assertEquals(List.of("a"), first);
        assertTrue(second.isEmpty());
    }

    @Test
    public void trackGoesToListenerThenOmegaAndEmptyUrlTracksNothing() {
        String id = "track-" + System.nanoTime();
        List<Map<String, Object>> heard = new ArrayList<>();
        EventDispatcher.registerListener(id, (name, attrs) -> {
            heard.add(attrs);
            // The listener writes a key into the map it receives. Finding that key on the tracked
            // event shows that Omega gets the same map, after the listener has run.
            attrs.put("listener_saw", name);
        });

        OmegaTracker.trackLoad(id, "u", false, true, 5);
        OmegaSDK.TrackedEvent event = last();
        assertEquals("tech_mait_sdk_load", event.eventId);
        assertEquals("u", event.attrs.get("url"));
        // time_cost is compared as a Long, so the cost is expected to be stored as a boxed long,
        // not an int.
        assertEquals(5L, event.attrs.get("time_cost"));
        assertEquals("tech_mait_sdk_load", event.attrs.get("listener_saw"));

        // An empty url tracks nothing and also skips the listener, so both the newest event and
        // the count of heard maps stay the same.
        OmegaTracker.trackLoad(id, "", false, true, 5);
        assertSame(event, last());
        assertEquals(1, heard.size());
    }

    @Test
    public void engineTrackerReportsIndicatorStatusAsTextAndCost() {
        // The status -1 and the cost 30 are expected to pass through unchanged as code and costMs,
        // with engine name Hummer and the given app id and version.
        EngineTracker.reportUpdateConfig("app", "1.2", true, -1, 30);
        CrossPlatformTracker.Event event = CrossPlatformTracker.events().get(CrossPlatformTracker.events().size() - 1);
        assertEquals(EngineItem.CommonIndicator.UPDATE_CONFIG + " true -1 30 Hummer app 1.2", event.item.key + " "
                + event.item.success + " " + event.item.code + " " + event.item.costMs + " " + event.info.engineName
                + " " + event.info.appId + " " + event.info.version);
    }

    private static OmegaSDK.TrackedEvent last() {
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getRecentEvents();
        return events.get(events.size() - 1);
    }
}
