package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.squareup.wire.Wire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacadesTest {

    @Test
    public void payMessageIsBroadcastInsideTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> got = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter("ACTION_GET_PAYMENT"), Context.RECEIVER_NOT_EXPORTED);
        PayMsgService.getInstance().onPayMsgReceived(new DriverMsgPayReq("o1"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        assertEquals(app.getPackageName(), got.get(0).getPackage());
        byte[] bytes = got.get(0).getByteArrayExtra("msg_extra_protobuf_bytes");
        assertEquals("o1", new Wire().parseFrom(bytes, DriverMsgPayReq.class).oid);
    }

    @Test
    public void servingOrdersOnlyWhileAnOrderIsCurrent() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        OrderCache.getInstance().putOrder(order);
        OrderServingService serving = OrderServingService.getInstance();
        assertFalse(serving.isServing());
        assertNull(serving.getServingOrders().findOrder("o1"));

        OrderCache.getInstance().setCurrentOrder(order);
        assertTrue(serving.isServing());
        assertEquals("o1", serving.getServingOrders().findOrder("o1").mOrderId);
        assertNull(serving.getServingOrders().findOrder("o2"));
        OrderCache.getInstance().clear();
        assertFalse(serving.isServing());
    }

    @Test
    public void errorReportIsTrackedThroughOmega() {
        ErrorReporter.getInstance().report("bad colour");
        OmegaSDK.TrackedEvent last = OmegaSDK.getRecentEvents().get(OmegaSDK.getRecentEvents().size() - 1);
        assertEquals(ErrorReporter.EVENT, last.eventId);
        assertEquals("bad colour", last.attrs.get("msg"));
        assertTrue(String.valueOf(last.attrs.get("at")).contains("FacadesTest"));
    }
}
