/*
 * Tests the Tracker built on OmegaSDK: its fluent event builder, its direct track call and its
 * timed sessions. Every check reads the newest entry of OmegaSDK's recent events. The builder
 * tests also count log lines under the PayBase-PayTracker tag. Session time advances only through
 * idleFor on the paused main looper, so elapsed values are exact sums of the idle durations.
 */
package com.didi.payment.base.hundredseventytwoovhrwsq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class OmegaTrackerTest {

    private final Tracker tracker = new OmegaTracker();

    private static OmegaSDK.TrackedEvent last() {
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getRecentEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void builtEventReachesOmegaWithItsParams() {
        Map<String, Object> all = new HashMap<>();
        // A null value passed through withAll is expected to be kept as a null entry.
        all.put("c", null);

        // with("a", null) is expected to be dropped, while the null from withAll stays. The page
        // and se values go under the keys pmn and se.
        tracker.newEvent("e").withPage("p").withSe("s").with("a", null).with("b", true).withAll(all).send();

        Map<String, Object> expected = new HashMap<>(all);
        expected.put("pmn", "p");
        expected.put("se", "s");
        // A boolean true is expected to reach Omega as the integer 1.
        expected.put("b", 1);
        assertEquals("e", last().eventId);
        assertEquals(expected, last().attrs);
        // One log line is expected here. The next test sets OmegaConfig.IS_INIT to true and
        // expects none.
        assertEquals(1, ShadowLog.getLogsForTag("PayBase-PayTracker").size());
    }

    @Test
    public void eventsNeedAnIdAndTrackNeedsAMap() {
        OmegaConfig.IS_INIT = true;
        // Setting b again with null leaves the earlier false in place, which is sent as 0.
        tracker.newEvent("e2").with("b", false).with("b", null).send();
        // Reset right after sending so the static flag does not carry into other tests.
        OmegaConfig.IS_INIT = false;
        assertEquals(Collections.singletonMap("b", 0), last().attrs);
        assertEquals(0, ShadowLog.getLogsForTag("PayBase-PayTracker").size());

        // An empty event id, a null map to track and an empty id to track are all expected to send
        // nothing. An empty map is still sent, which leaves e2 and e3 as the last two events.
        tracker.newEvent("").with("k", 1).send();
        tracker.track("e3", new HashMap<>());
        tracker.track("e4", null);
        tracker.track("", Collections.singletonMap("k", 1));
        List<OmegaSDK.TrackedEvent> recent = OmegaSDK.getRecentEvents();
        assertEquals("e2", recent.get(recent.size() - 2).eventId);
        assertEquals("e3", last().eventId);
        assertEquals(Collections.emptyMap(), last().attrs);
    }

    @Test
    public void sessionReportsItsStepsWithRunningTime() {
        // The step, event id and action given here reappear in each report as step, the event id
        // and action.
        OmegaSession session = tracker.createSession("3", "pay_step", "confirm");
        session.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        session.record();
        assertEquals("pay_step", last().eventId);
        // A TreeMap sorts the keys, so the string comparison does not depend on hash order.
        assertEquals("{action=confirm, elapsed=100, state=record, step=3}", new TreeMap<>(last().attrs).toString());

        // The 100 ms before the pause count, the 50 ms while paused do not, and the 20 ms after
        // resume do, giving 120 at finish. The 30 ms after finish are not added, so cancel still
        // reports 120.
        session.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        session.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        session.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        session.cancel();
        assertEquals("cancel", last().attrs.get("state"));
        assertEquals(120L, last().attrs.get("elapsed"));
    }
}
