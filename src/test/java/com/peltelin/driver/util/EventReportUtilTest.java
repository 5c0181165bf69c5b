package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.didi.sdk.business.api.CarLevelProvider;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.app.AppConfig;
import com.peltelin.driver.order_serving.OrderServing;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventReportUtilTest {

    @Before
    public void setUp() {
        OrderServing.clearOrderCache();
        CarLevelProvider.getInstance().setCarLevel("comfort");
    }

    private static OmegaSDK.TrackedEvent last() {
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getRecentEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void commonParamsAddedUnlessSet() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderid", "x");
        params.put("car_level", "own");
        EventReportUtil.reportEvent("hh_event", "click", params);
        OmegaSDK.TrackedEvent event = last();
        assertEquals("hh_event", event.eventId);
        assertEquals("click", event.label);
        assertEquals("own", event.attrs.get("car_level"));
        assertEquals("no current order", "null", event.attrs.get("order_status"));
        assertFalse("orderid keeps order_id out", event.attrs.containsKey("order_id"));
        assertEquals(AppConfig.getEnvConfig().getAppVcode(), event.attrs.get("app_vcode"));
    }

    @Test
    public void currentOrderFromCache() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mStatus = 4;
        OrderCache.getInstance().setCurrentOrder(order);
        EventReportUtil.reportEvent("hh_event");
        OmegaSDK.TrackedEvent event = last();
        assertNull(event.label);
        assertEquals("comfort", event.attrs.get("car_level"));
        assertEquals(4, event.attrs.get("order_status"));
        assertEquals("o1", event.attrs.get("order_id"));
    }
}
