/*
 * Checks that EventReportUtil.reportEvent adds common attributes to each event, reading the event
 * back from OmegaSDK's recent-events list. Values the caller supplies win over the defaults. setUp
 * empties the order cache and sets car level "comfort" so the default can be told apart from the
 * caller's "own".
 */
package com.peltelin.driver.util;

import static org.junit.Assert.*;

import com.didi.sdk.business.api.*;
import com.didichuxing.omega.sdk.init.*;
import com.peltelin.driver.order_serving.*;
import com.peltelin.driver.order_serving.serving.model.*;
import com.peltelin.driver.order_serving.serving.ordercache.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class EventReportUtilTest {

    @Before
    public void setUp() {
        OrderServing.clearOrderCache();
        CarLevelProvider.getInstance().setCarLevel("comfort");
    }

    private static OmegaSDK.TrackedEvent last() {
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getRecentEvents();
        // The newest event is last, and an empty list makes this throw.
        return events.get(events.size() - 1);
    }

    @Test
    public void commonParamsAddedUnlessSetAndCurrentOrderFromCache() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderid", "x");
        params.put("car_level", "own");
        EventReportUtil.reportEvent("hh_event", "click", params);
        OmegaSDK.TrackedEvent event = last();
        assertEquals("hh_event", event.eventId);
        assertEquals("click", event.label);
        assertEquals("own", event.attrs.get("car_level"));
        // With no current order, the status is the text "null", not a null value.
        assertEquals("no current order", "null", event.attrs.get("order_status"));
        // A caller-supplied "orderid" key stops the default "order_id" from being added.
        assertFalse("orderid keeps order_id out", event.attrs.containsKey("order_id"));
        assertEquals("the manifest's versionCode", 1, event.attrs.get("app_vcode"));

        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mStatus = 4;
        // Once a current order is cached, its status and id fill the defaults.
        OrderCache.getInstance().setCurrentOrder(order);
        EventReportUtil.reportEvent("hh_event");
        event = last();
        assertNull(event.label);
        assertEquals("comfort", event.attrs.get("car_level"));
        assertEquals(4, event.attrs.get("order_status"));
        assertEquals("o1", event.attrs.get("order_id"));
    }
}
