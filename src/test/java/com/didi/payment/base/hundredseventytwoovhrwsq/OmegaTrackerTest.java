package com.didi.payment.base.hundredseventytwoovhrwsq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OmegaTrackerTest {

    private final Tracker tracker = new OmegaTracker();

    @After
    public void tearDown() {
        OmegaConfig.IS_INIT = false;
    }

    private static OmegaSDK.TrackedEvent last() {
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getRecentEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void builtEventReachesOmegaWithItsParams() {
        Map<String, Object> all = new HashMap<>();
        all.put("c", null);

        tracker.newEvent("e").withPage("p").withSe("s").with("a", null).with("b", true).withAll(all).send();

        Map<String, Object> expected = new HashMap<>();
        expected.put("pmn", "p");
        expected.put("se", "s");
        expected.put("b", 1);
        expected.put("c", null);
        assertEquals("e", last().eventId);
        assertEquals(expected, last().attrs);
        assertEquals(1, ShadowLog.getLogsForTag("PayBase-PayTracker").size());
    }

    @Test
    public void initialisedOmegaLogsNothingAndEmptyIdSendsNothing() {
        OmegaConfig.IS_INIT = true;
        tracker.newEvent("e2").with("b", false).with("b", null).send();
        assertEquals(Collections.singletonMap("b", 0), last().attrs);
        assertEquals(0, ShadowLog.getLogsForTag("PayBase-PayTracker").size());

        int before = OmegaSDK.getRecentEvents().size();
        tracker.newEvent("").with("k", 1).send();
        tracker.newEvent(null).send();
        assertEquals(before, OmegaSDK.getRecentEvents().size());
    }

    @Test
    public void trackSendsOnlyWithIdAndMap() {
        int before = OmegaSDK.getRecentEvents().size();
        tracker.track("e", new HashMap<>());
        tracker.track("e", null);
        tracker.track("", Collections.singletonMap("k", 1));

        assertEquals(before + 1, OmegaSDK.getRecentEvents().size());
        assertEquals("e", last().eventId);
        assertEquals(Collections.emptyMap(), last().attrs);
    }

    @Test
    public void sessionReportsItsStepsWithRunningTime() {
        OmegaSession session = tracker.createSession("3", "pay_step", "confirm");
        session.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        session.record();
        assertEquals("pay_step", last().eventId);
        assertEquals("3", last().attrs.get("step"));
        assertEquals("confirm", last().attrs.get("action"));
        assertEquals("record", last().attrs.get("state"));
        assertEquals(100L, last().attrs.get("elapsed"));

        session.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        session.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        session.finish();
        assertEquals("finish", last().attrs.get("state"));
        assertEquals(120L, last().attrs.get("elapsed"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        session.cancel();
        assertEquals("cancel", last().attrs.get("state"));
        assertEquals(120L, last().attrs.get("elapsed"));
    }
}
