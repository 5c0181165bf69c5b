package com.peltelin.driver.order_serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.api.StatusService;
import com.didi.sdk.business.core.broadorder.api.BroadOrderModels;
import com.didi.sdk.business.core.locationreport.api.LocationReportService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.ResponseListener;
import com.didi.sdk.foundation.tools.BroadcastHelper;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.OrderDetailResponse;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.ordercache.OrderNULLException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class OrderServingTest {

    private HttpServer server;
    private volatile String reply;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        OrderServing.clearOrderCache();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            calls.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        RequestEnvService.getInstance().setServerUrl("http://127.0.0.1:" + server.getAddress().getPort());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        LocationReportService.getInstance().stopReport();
        RequestEnvService.getInstance().setServerUrl(null);
        server.stop(0);
    }

    private static NOrderInfo order(String oid, int status) {
        NOrderInfo o = new NOrderInfo();
        o.mOrderId = oid;
        o.mStatus = status;
        return o;
    }

    private static Intent intentFor(String oid) {
        return new Intent().putExtra("params_oid", oid);
    }

    private void waitFor(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 200 && list.size() < size; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(list.toString(), size, list.size());
    }

    @Test
    public void servingScreenLifecycle() throws Exception {
        OrderCache.getInstance().putOrder(order("o1", 2));
        OrderServing serving = new OrderServing();
        serving.dispatchOrderFromIntent(intentFor("o1"));
        assertEquals("o1", OrderServing.getCurrentServingOrder().mOrderId);
        assertEquals(new BroadOrderModels.ReportOrder("o1", 2), LocationReportService.getInstance().getReportOrder());

        assertNull(serving.getStateController());
        serving.startServing(intentFor("o1"), activity);
        assertEquals("o1", serving.getStateController().getOrder().mOrderId);
        serving.stopServing();
        assertNull(serving.getStateController());

        serving.clearOrderState();
        assertNull(OrderServing.getCurrentOrderId());
        assertNull(LocationReportService.getInstance().getReportOrder());
        serving.startServing(intentFor("o1"), activity);
        assertNull("no current order: nothing served", serving.getStateController());
    }

    @Test
    public void noOrderToServeThrows() {
        try {
            new OrderServing().dispatchOrderFromIntent(intentFor("o9"));
            fail();
        } catch (Exception expected) {
            assertNull(OrderServing.getCurrentOrderId());
        }
        try {
            OrderServing.getCurrentServingOrder();
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof OrderNULLException);
        }
    }

    @Test
    public void cacheProxies() throws Exception {
        OrderCache.getInstance().putOrder(order("o1", 2));
        OrderCache.getInstance().putOrder(order("o2", 3));
        new OrderServing().dispatchOrderFromIntent(intentFor("o1"));
        assertEquals("o1", OrderServing.getCurrentOrderId());
        assertEquals(3, OrderServing.getOrderById("o2").mStatus);
        assertEquals("o1", OrderServing.getCurrentOrderId());

        OrderServing.setOrderIntParam("seats", 2);
        OrderServing.setOrderStringParam("note", "gate B");
        String json = OrderServing.getCachedOrderJson();
        assertTrue(json, json.contains("\"o2\"") && json.contains("\"seats\":2") && json.contains("\"note\":\"gate B\""));

        OrderServing.removeOrder("o1");
        assertNull(OrderServing.getOrderById("o1"));
        assertNull("removing the current order drops it as current", OrderServing.getCurrentOrderId());
        OrderServing.clearOrderCache();
        assertNull(OrderServing.getOrderById("o2"));
        assertFalse(OrderServing.getCachedOrderJson().contains("o2"));
    }

    @Test
    public void daemonServiceDeathClearsCache() {
        OrderServing.setDaemonServiceEnabled(true);
        OrderCache.getInstance().putOrder(order("o1", 2));
        StatusService.getInstance().notifyStatusChanged(true);
        assertTrue(OrderServing.isDaemonServiceEnabled());
        StatusService.getInstance().notifyStatusChanged(false);
        assertFalse(OrderServing.isDaemonServiceEnabled());
        assertNull(OrderServing.getOrderById("o1"));
    }

    @Test
    public void fetchOrderDetailCachesTheOrder() throws Exception {
        List<Object> heard = new CopyOnWriteArrayList<>();
        ResponseListener<OrderDetailResponse> listener = new ResponseListener<OrderDetailResponse>() {
            @Override
            public void onReceiveResponse(String id, OrderDetailResponse result) {
                heard.add(result);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                heard.add("error " + response.errno);
            }
        };
        reply = "{\"errno\":0,\"data\":{\"oid\":\"o7\",\"status\":4,\"to_lat\":30.5,\"to_lng\":114.2}}";
        OrderServing.fetchOrderDetail("o7", listener);
        waitFor(heard, 1);
        assertEquals("/biz-api/v1/driver/dGetOrderDetail/index {\"oid\":\"o7\"}", calls.get(0));
        assertEquals("o7", ((OrderDetailResponse) heard.get(0)).data.mOrderId);
        assertTrue(OrderServing.getOrderById("o7").isEndChargeEligible());

        reply = "{\"errno\":0}";
        OrderServing.fetchOrderDetail("o8", listener);
        waitFor(heard, 2);
        assertEquals("error 0", heard.get(1));
        reply = "{\"errno\":1001,\"data\":{\"oid\":\"o8\"}}";
        OrderServing.fetchOrderDetail("o8", listener);
        waitFor(heard, 3);
        assertEquals("error 1001", heard.get(2));
        assertNull(OrderServing.getOrderById("o8"));
    }

    @Test
    public void startOrderFlowOpensServingScreen() {
        List<String> heard = new CopyOnWriteArrayList<>();
        IOrderServingCallbacks.IOrderFlowCallback cb = new IOrderServingCallbacks.IOrderFlowCallback() {
            @Override
            public void onFlowStarted(String orderId) {
                heard.add("started " + orderId);
            }

            @Override
            public void onFlowFailed(String orderId, String reason) {
                heard.add("failed " + orderId);
            }
        };
        OrderServing.startOrderFlow(activity, order("o1", 2), cb, null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("driver.intent.action.go.to.service", started.getAction());
        assertEquals("o1", started.getStringExtra("params_oid"));
        assertEquals(activity.getPackageName(), started.getPackage());
        assertEquals("[started o1]", heard.toString());

        OrderServing.startOrderFlow(null, order("o1", 2), cb, null);
        OrderServing.startOrderFlow(activity, null, cb, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, heard.size());
    }

    @Test
    public void tripEndBroadcastsOnlyOnSuccess() throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        BroadcastHelper.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add("broadcast " + intent.getStringExtra("params_oid"));
            }
        }, "action_end_charge_success");
        IOrderServingCallbacks.ITripEndCallback cb = (oid, ok) -> heard.add("end " + oid + " " + ok);

        reply = "{\"errno\":0}";
        OrderServing.startTripEnd(activity, order("o1", 4), cb, null, null, null, 3);
        waitFor(heard, 2);
        assertEquals("/biz-api/v1/driver/dEndCharge/index", calls.get(0).split(" ")[0]);
        assertTrue(heard.toString(), heard.contains("broadcast o1") && heard.contains("end o1 true"));

        reply = "{\"errno\":2}";
        OrderServing.startTripEnd(activity, order("o2", 4), cb, null, null, null, 3);
        waitFor(heard, 3);
        assertEquals("end o2 false", heard.get(2));
    }

    @Test
    public void safetyDialogShowHide() {
        assertFalse(OrderServing.isOrderSafetyDialogShowing());
        OrderServing.showOrderSafetyDialog(activity);
        assertTrue(OrderServing.isOrderSafetyDialogShowing());
        OrderServing.hideOrderSafetyDialog();
        assertFalse(OrderServing.isOrderSafetyDialogShowing());
    }
}
