/*
 * Checks two singletons against the classes they read from. OrderServingService reports serving,
 * and exposes orders, only while OrderCache holds a current order. ErrorReporter.report turns a
 * message into a tracked event that can be read back from OmegaSDK.getRecentEvents.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.serving.OrderServingService;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacadesTest {

    @Test
    public void servingOrdersOnlyWhileAnOrderIsCurrent() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        // Once it is cached but not current, the order does not count as serving, so the two
        // checks below expect false and no match.
        OrderCache.getInstance().putOrder(order);
        OrderServingService serving = OrderServingService.getInstance();
        assertFalse(serving.isServing());
        assertNull(serving.getServingOrders().findOrder("o1"));

        // Making the order current is what starts serving; findOrder then matches by id, finding
        // "o1" but not "o2".
        OrderCache.getInstance().setCurrentOrder(order);
        assertTrue(serving.isServing());
        assertEquals("o1", serving.getServingOrders().findOrder("o1").mOrderId);
        assertNull(serving.getServingOrders().findOrder("o2"));
        // clear also drops the current order, so serving ends.
        OrderCache.getInstance().clear();
        assertFalse(serving.isServing());
    }

    @Test
    public void errorReportIsTrackedThroughOmega() {
        ErrorReporter.getInstance().report("bad colour");
        // The report must be the newest recent event, and its "at" attribute must name the calling
        // class, here FacadesTest.
        OmegaSDK.TrackedEvent last = OmegaSDK.getRecentEvents().get(OmegaSDK.getRecentEvents().size() - 1);
        assertEquals(ErrorReporter.EVENT, last.eventId);
        assertEquals("bad colour", last.attrs.get("msg"));
        assertTrue(String.valueOf(last.attrs.get("at")).contains("FacadesTest"));
    }
}
