package com.didi.mait.sdk.hundredseventytwofeydm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        EventDispatcher.registerListener(id, (name, attrs) -> second.add(name));

        EventDispatcher.dispatch(id, "a", new HashMap<>());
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
            attrs.put("listener_saw", name);
        });

        OmegaTracker.trackLoad(id, "u", false, true, 5);
        OmegaSDK.TrackedEvent event = last();
        assertEquals("tech_mait_sdk_load", event.eventId);
        assertEquals("u", event.attrs.get("url"));
        assertEquals(5L, event.attrs.get("time_cost"));
        assertEquals("tech_mait_sdk_load", event.attrs.get("listener_saw"));

        int events = OmegaSDK.getRecentEvents().size();
        OmegaTracker.trackLoad(id, "", false, true, 5);
        assertEquals(events, OmegaSDK.getRecentEvents().size());
        assertEquals(1, heard.size());

        OmegaTracker.trackRemoteInstall(id, "1.0", MaitReporterTest.config("old"), null, 1, 0, 9);
        assertEquals(false, last().attrs.get("is_mandatory"));
        assertTrue(String.valueOf(last().attrs.get("cur_config")).contains("old"));
    }

    @Test
    public void engineTrackerReportsIndicatorStatusAsTextAndCost() {
        EngineTracker.reportUpdateConfig("app", "1.2", true, -1, 30);
        CrossPlatformTracker.Event event = CrossPlatformTracker.events().get(CrossPlatformTracker.events().size() - 1);
        assertEquals(EngineItem.CommonIndicator.UPDATE_CONFIG, event.item.key);
        assertTrue(event.item.success);
        assertEquals("-1", event.item.code);
        assertEquals(30, event.item.costMs);
        assertEquals("Hummer", event.info.engineName);
        assertEquals("app", event.info.appId);
        assertEquals("1.2", event.info.version);

        EngineTracker.reportEngineItem("app", "1.2", "k", "v", false, 7, 3);
        event = CrossPlatformTracker.events().get(CrossPlatformTracker.events().size() - 1);
        assertEquals("k=v code 7 cost 3", event.item.key + "=" + event.item.value + " code " + event.item.code
                + " cost " + event.item.costMs);
    }

    private static OmegaSDK.TrackedEvent last() {
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getRecentEvents();
        return events.get(events.size() - 1);
    }
}
