/*
 * Tests four map helpers. IdGenerator builds ids of 32 hex digits from address, seconds, pid and
 * counter. MapLogger writes to the Android log under "maplog" (read through ShadowLog) and to a
 * second output read through hundredseventytwofrvwiavh.lines. MapStageReporter reports each stage
 * once after INIT, and MapTracker sends one event per session to OmegaSDK. The reporter and
 * tracker are singletons, so their tests reset or clear them first, and tearDown turns local
 * logging back off.
 */
package com.sdk.poibase;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.didi.sdk.logging.hundredseventytwofrvwiavh;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapToolsTest {

    @After
    public void tearDown() {
        MapLogger.setLocalLogEnabled(false);
    }

    @Test
    public void idGenerator_joinsAddressSecondsPidAndCounter() throws Exception {
        long before = System.currentTimeMillis() / 1000;
        String first = IdGenerator.generate(InetAddress.getByName("10.0.0.1"));
        String second = IdGenerator.generate(InetAddress.getByName("10.0.0.1"));
        long after = System.currentTimeMillis() / 1000;
        // The 32 digits form four 8-digit fields: address, seconds, pid and counter.
        assertTrue(first.matches("[0-9a-f]{32}"));
        // Each of the four IPv4 bytes becomes two hex digits, so 10 becomes 0a.
        assertTrue(first.startsWith("0a000001"));
        long seconds = Long.parseLong(first.substring(8, 16), 16);
        // The seconds field is 32 bits, so the bounds are masked the same way before comparing.
        assertTrue(seconds >= (before & 0xFFFFFFFFL) && seconds <= (after & 0xFFFFFFFFL));
        assertEquals(String.format("%08x", android.os.Process.myPid()), first.substring(16, 24));
        long counter1 = Long.parseLong(first.substring(24), 16);
        long counter2 = Long.parseLong(second.substring(24), 16);
        // The counter rises by one per call and wraps at 32 bits.
        assertEquals((counter1 + 1) & 0xFFFFFFFFL, counter2);
        // An IPv6 address keeps only its first 4 bytes; no address gives a random prefix.
        assertTrue(IdGenerator.generate(InetAddress.getByName("fe80::1")).startsWith("fe800000"));
        assertTrue(IdGenerator.generate(null).matches("[0-9a-f]{32}"));
    }

    private static List<String> localLines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("maplog")) {
            // Each line is the Log priority number, a space and the message.
            lines.add(item.type + " " + item.msg);
        }
        return lines;
    }

    @Test
    public void mapLogger_localOutputFormatsAndSecondOutputTakesOnlyInfoAndWarnInDebug() {
        List<String> before = hundredseventytwofrvwiavh.lines("maplog");
        MapLogger.info("Pin", "x=%d", 3);
        // Local logging is off by default, and info is written to neither output while the app is
        // not debuggable.
        assertTrue(localLines().isEmpty());
        assertEquals(before, hundredseventytwofrvwiavh.lines("maplog"));

        MapLogger.setLocalLogEnabled(true);
        MapLogger.info("Pin", "x=%d", 3);
        MapLogger.debug("Pin", "%d", "a");
        MapLogger.info("Pin", "");
        List<String> lines = localLines();
        // The format is tag, formatted message and a trailing space.
        assertEquals(Log.INFO + " Pin x=3 ", lines.get(0));
        // "%d" with a String argument fails to format, and the logger writes its fixed fallback
        // text instead of throwing.
        assertEquals(Log.DEBUG + " Pin 日志打印--format --exception ", lines.get(1));
        // The empty-message info call adds no line, so only two lines exist.
        assertEquals(2, lines.size());
        assertEquals(before, hundredseventytwofrvwiavh.lines("maplog"));

        MapLogger.setLocalLogEnabled(false);
        // Marking the app debuggable turns on the second output, which takes only info and
        // warnings.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MapLogger.info("Pin", "x=%d", 3);
        MapLogger.debug("Pin", "d");
        MapLogger.verbose("Pin", "v");
        MapLogger.warning("Pin", "w%s", "!");
        MapLogger.warn("Pin", new IllegalStateException("boom"));
        lines = hundredseventytwofrvwiavh.lines("maplog");
        // Only the last three lines are new: info, formatted warning and the exception warning;
        // debug and verbose are absent.
        List<String> added = lines.subList(lines.size() - 3, lines.size());
        assertEquals("INFO Pin x=3 ", added.get(0));
        assertEquals("WARN Pin w! ", added.get(1));
        // A throwable with no message leaves a blank message followed by the stack trace.
        assertTrue(added.get(2).startsWith("WARN Pin  \njava.lang.IllegalStateException: boom"));
        assertEquals(before.size() + 3, lines.size());
        // Local output was switched off, so the Android log still holds only the two earlier
        // lines.
        assertEquals(2, localLines().size());
    }

    @Test
    public void mapStageReporter_reportsEachStageOnceUntilReset() {
        List<String> got = new ArrayList<>();
        List<Long> costs = new ArrayList<>();
        MapStageReporter reporter = MapStageReporter.getInstance();
        reporter.reset();
        reporter.setReporter(null);
        // With no reporter set, PIN_SHOW is neither sent nor marked, since it is sent later.
        reporter.reportStage(MapStageReporter.STAGE_PIN_SHOW);
        reporter.setReporter((stage, key, cost) -> {
            got.add(stage + " " + key);
            costs.add(cost);
        });
        // A later stage before INIT is dropped and stays marked until reset.
        reporter.reportStage(MapStageReporter.STAGE_FIRST_TILE);
        assertTrue(got.isEmpty());

        // The base time is 100 ms in the past, so the INIT cost must be at least 100.
        reporter.setBaseTime(System.currentTimeMillis() - 100);
        reporter.reportStage(MapStageReporter.STAGE_INIT);
        // FIRST_TILE was marked before INIT, so it is skipped here; the second PIN_SHOW is a
        // duplicate, and stage 9 is not a known stage, so neither is sent.
        reporter.reportStage(MapStageReporter.STAGE_FIRST_TILE);
        reporter.reportStage(MapStageReporter.STAGE_PIN_SHOW);
        reporter.reportStage(MapStageReporter.STAGE_PIN_SHOW);
        reporter.reportStage(9);
        assertEquals(2, got.size());
        assertEquals("1 key_map_init", got.get(0));
        assertTrue(costs.get(0) >= 100);
        assertEquals("5 key_map_pin_show", got.get(1));
        assertTrue(costs.get(1) >= 0);

        // reset clears the marks, and FIRST_TILE is then sent without INIT being reported again.
        reporter.reset();
        reporter.reportStage(MapStageReporter.STAGE_FIRST_TILE);
        assertEquals("2 key_map_first_tile_rending", got.get(2));
    }

    private static List<Map<String, Object>> trackerEvents() {
        List<Map<String, Object>> events = new ArrayList<>();
        for (OmegaSDK.TrackedEvent e : OmegaSDK.getRecentEvents()) {
            // Other modules share OmegaSDK's event list, so only this event id is counted.
            if (e.eventId.equals("map_element_show_time")) events.add(e.attrs);
        }
        return events;
    }

    @Test
    public void mapTracker_sendsOneEventPerSession() {
        MapTracker tracker = MapTracker.getInstance();
        // clear starts a new session so one report can be counted.
        tracker.clear();
        int before = trackerEvents().size();
        tracker.recordMapCreate();
        tracker.recordLocFirstShow(116.3, 39.9);
        // Only the first location show of a session is kept, which the 116.3 and 39.9 checks below
        // confirm.
        tracker.recordLocFirstShow(1, 2);
        tracker.report();
        // A second report in the same session sends nothing.
        tracker.report();
        List<Map<String, Object>> events = trackerEvents();
        assertEquals(before + 1, events.size());
        Map<String, Object> attrs = events.get(events.size() - 1);
        assertTrue(attrs.get(MapTracker.map_create_time) instanceof Long);
        assertEquals(116.3, attrs.get(MapTracker.loc_first_show_lng));
        assertEquals(39.9, attrs.get(MapTracker.loc_first_show_lat));
        // Times that were never recorded are sent as -1.
        assertEquals(-1, attrs.get(MapTracker.map_show_time));
        assertEquals(-1, attrs.get(MapTracker.internal_map_initialized_time));
        // Pin request coordinates are left out entirely when not recorded.
        assertFalse(attrs.containsKey(MapTracker.pin_request_lng));

        tracker.clear();
        // An annotation update sends its event without report(), and the second update in the
        // session adds none, giving before + 2.
        tracker.recordAnnotationUpdate(116.4, 40.0, 1234L);
        tracker.recordAnnotationUpdate(1, 2, 5L);
        events = trackerEvents();
        assertEquals(before + 2, events.size());
        attrs = events.get(events.size() - 1);
        assertEquals(1234L, attrs.get(MapTracker.annotation_update_time));
        assertEquals(-1, attrs.get(MapTracker.map_create_time));
        assertTrue(attrs.containsKey("net_type"));
    }
}
