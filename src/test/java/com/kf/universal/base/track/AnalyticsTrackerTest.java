/*
 * Checks that AnalyticsTracker merges the current PayParamsManager params into an event's
 * attributes before handing it to OmegaSDK, read back through getRecentEvents. With params set,
 * the order fields overwrite those in the caller's map, which is changed in place. With no params,
 * the map goes through untouched, and an event sent without a map carries null attributes.
 */
package com.kf.universal.base.track;

import static org.junit.Assert.*;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @After
    public void tearDown() {
        // PayParamsManager is a shared singleton, so params left by one test would leak into the
        // next.
        PayParamsManager.INSTANCE.setPayParams(null);
    }

    private static OmegaSDK.TrackedEvent last() {
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getRecentEvents();
        // The newest event is the last entry of the list.
        return events.get(events.size() - 1);
    }

    private static UniversalPayParams params(boolean prepay) {
        UniversalPayParams p = new UniversalPayParams();
        p.bid = 260;
        p.oid = "o1";
        p.orderStatus = 3;
        p.carLevel = "600";
        p.isPrepay = prepay;
        p.source = 2;
        return p;
    }

    @Test
    public void payParamsAreWrittenIntoTheEvent() {
        PayParamsManager.INSTANCE.setPayParams(params(true));
        Map<String, Object> extra = new HashMap<>();
        // Overwritten by the params' oid, so param values win over caller values for the same key.
        extra.put("order_id", "old");
        extra.put("k", "v");

        AnalyticsTracker.trackEvent(TrackConstants.SwitchKeys.cashierSwitch, extra);

        Map<String, Object> expected = new HashMap<>();
        expected.put("business_id", 260);
        expected.put("order_id", "o1");
        expected.put("order_status", 3);
        expected.put("carlevel", "600");
        // isPrepay true is sent as source 1 in place of the params' source 2; with isPrepay false
        // the params' own source 2 is sent, as checked further down.
        expected.put("source", 1);
        expected.put("k", "v");
        assertEquals("fin_pay_xzyf_cashier_sw", last().eventId);
        assertEquals(expected, last().attrs);
        // The caller's map itself now holds the merged attributes.
        assertEquals(expected, extra);

        PayParamsManager.INSTANCE.setPayParams(params(false));
        AnalyticsTracker.trackEvent("e");
        assertEquals(2, last().attrs.get("source"));
        // Five attributes: business_id, order_id, order_status, carlevel and source, with no
        // caller map to add more.
        assertEquals(5, last().attrs.size());
    }

    @Test
    public void withoutPayParamsTheMapGoesOnUnchanged() {
        // An immutable map, handed on as is because there are no params to merge into it.
        Map<String, Object> extra = Collections.singletonMap("k", "v");
        AnalyticsTracker.trackEvent("e", extra);
        assertEquals(extra, last().attrs);

        AnalyticsTracker.trackEvent("e2");
        assertEquals("e2", last().eventId);
        assertNull(last().attrs);
    }
}
