/*
 * Exercises OrderServing's static order cache, its current serving order and its network and
 * screen flows, against a TestEnv server and a Robolectric FragmentActivity. Each test starts with
 * an empty cache and a fresh server, and ends by stopping location reporting and closing the
 * server, since the cache and LocationReportService are global. Results that arrive later land in
 * heard, which waitHeard polls while idling the main looper so posted callbacks run.
 */
package com.peltelin.driver.order_serving;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import androidx.fragment.app.*;
import com.didi.sdk.business.api.*;
import com.didi.sdk.business.core.broadorder.api.*;
import com.didi.sdk.business.core.locationreport.api.*;
import com.didi.sdk.foundation.net.*;
import com.didi.sdk.foundation.tools.*;
import com.peltelin.driver.*;
import com.peltelin.driver.order_serving.serving.model.*;
import com.peltelin.driver.order_serving.serving.ordercache.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class OrderServingTest {

    private TestEnv env;
    /**
     * Filled by callbacks and receivers that may run off the test thread.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // The cache is static and would otherwise carry orders between tests.
        OrderServing.clearOrderCache();
        env = new TestEnv();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Dispatching an order sets the report order, so reporting is stopped to keep it out of
        // the next test.
        LocationReportService.getInstance().stopReport();
        env.close();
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

    private void waitHeard(int size) throws InterruptedException {
        for (int i = 0; i < 200 && heard.size() < size; i++) {
            // Callbacks posted to the main looper run only when it is idled; the sleep gives
            // network threads time to answer.
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Exact size, so an unexpected extra callback fails too, with the list shown as the
        // failure message.
        assertEquals(heard.toString(), size, heard.size());
    }

    @Test
    public void servingScreenLifecycle() throws Exception {
        OrderCache.getInstance().putOrder(order("o1", 2));
        OrderServing serving = new OrderServing();
        // The oid extra picks the cached order, which becomes both the current order and the
        // report order, with its status 2.
        serving.dispatchOrderFromIntent(intentFor("o1"));
        assertEquals("o1", OrderServing.getCurrentServingOrder().mOrderId);
        assertEquals(new BroadOrderModels.ReportOrder("o1", 2), LocationReportService.getInstance().getReportOrder());

        // There is no state controller until startServing, and none again after stopServing.
        assertNull(serving.getStateController());
        serving.startServing(intentFor("o1"), activity);
        assertEquals("o1", serving.getStateController().getOrder().mOrderId);
        serving.stopServing();
        assertNull(serving.getStateController());

        // Drops the current order and the report order.
        serving.clearOrderState();
        assertNull(OrderServing.getCurrentOrderId());
        assertNull(LocationReportService.getInstance().getReportOrder());
        try {
            // o9 is not cached, so dispatch throws and no current order is set.
            serving.dispatchOrderFromIntent(intentFor("o9"));
            fail();
        } catch (Exception expected) {
            assertNull(OrderServing.getCurrentOrderId());
        }
        try {
            // With no current order, getCurrentServingOrder throws OrderNULLException rather than
            // returning null.
            OrderServing.getCurrentServingOrder();
            fail();
        } catch (OrderNULLException expected) {
        }
    }

    @Test
    public void cacheProxies() throws Exception {
        OrderCache.getInstance().putOrder(order("o1", 2));
        OrderCache.getInstance().putOrder(order("o2", 3));
        // Only o1 becomes current; o2 is still reachable by id.
        new OrderServing().dispatchOrderFromIntent(intentFor("o1"));
        assertEquals(3, OrderServing.getOrderById("o2").mStatus);
        assertEquals("o1", OrderServing.getCurrentOrderId());

        // These params are written into the cached-order JSON alongside the orders.
        OrderServing.setOrderIntParam("seats", 2);
        OrderServing.setOrderStringParam("note", "gate B");
        String json = OrderServing.getCachedOrderJson();
        assertTrue(json, json.contains("\"o2\"") && json.contains("\"seats\":2") && json.contains("\"note\":\"gate B\""));

        OrderServing.removeOrder("o1");
        assertNull(OrderServing.getOrderById("o1"));
        assertNull("removing the current order drops it as current", OrderServing.getCurrentOrderId());
        // Clearing the cache leaves no order in the JSON.
        OrderServing.clearOrderCache();
        assertFalse(OrderServing.getCachedOrderJson().contains("o2"));
    }

    @Test
    public void daemonServiceDeathClearsCache() {
        OrderServing.setDaemonServiceEnabled(true);
        OrderCache.getInstance().putOrder(order("o1", 2));
        // The true then false sequence shows that only the switch to false turns the flag off and
        // clears cached orders.
        StatusService.getInstance().notifyStatusChanged(true);
        assertTrue(OrderServing.isDaemonServiceEnabled());
        StatusService.getInstance().notifyStatusChanged(false);
        assertFalse(OrderServing.isDaemonServiceEnabled());
        assertNull(OrderServing.getOrderById("o1"));
    }

    @Test
    public void fetchOrderDetailCachesTheOrder() throws Exception {
        ResponseListener<OrderDetailResponse> listener = new ResponseListener<OrderDetailResponse>() {
            @Override
            public void onReceiveResponse(String id, OrderDetailResponse result) {
                heard.add(result.data.mOrderId);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                heard.add("error " + response.errno);
            }
        };
        // A reply with status 4 and destination coordinates; the order cached from it must be
        // eligible for end charge.
        env.reply = "{\"errno\":0,\"data\":{\"oid\":\"o7\",\"status\":4,\"to_lat\":30.5,\"to_lng\":114.2}}";
        OrderServing.fetchOrderDetail("o7", listener);
        waitHeard(1);
        // The request body carries only the oid.
        assertEquals("/biz-api/v1/driver/dGetOrderDetail/index {\"oid\":\"o7\"}", env.requests.get(0));
        assertEquals("o7", heard.get(0));
        assertTrue(OrderServing.getOrderById("o7").isEndChargeEligible());

        // A nonzero errno goes to onReceiveError, and the order in that reply is not cached.
        env.reply = "{\"errno\":1001,\"data\":{\"oid\":\"o8\"}}";
        OrderServing.fetchOrderDetail("o8", listener);
        waitHeard(2);
        assertEquals("[o7, error 1001]", heard.toString());
        assertNull(OrderServing.getOrderById("o8"));

        env.reply = "{\"errno\":0}";
        OrderServing.fetchOrderDetail("o9", listener);
        waitHeard(3);
        assertEquals("an answer without an order fails", "error -1", heard.get(2));
    }

    @Test
    public void startOrderFlowOpensTheServingScreenWhichServesTheCachedOrder() {
        // startActivity now fails for activities not declared in the manifest, so the started
        // Intent must name a real screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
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
        OrderCache.getInstance().putOrder(order("o1", 2));
        // Only this call has both an activity and an order; the null-activity and null-order calls
        // report neither a start nor a failure, as the single heard entry shows.
        OrderServing.startOrderFlow(activity, order("o1", 2), cb, null);
        OrderServing.startOrderFlow(null, order("o1", 2), cb, null);
        OrderServing.startOrderFlow(activity, null, cb, null);
        assertEquals("[started o1]", heard.toString());

        Intent started = shadowOf(activity).getNextStartedActivity();
        ShadowLog.clear();
        // Launching the screen with the started Intent serves the cached o1: the screen stays
        // open, o1 becomes current and o1 becomes the report order.
        OrderServingActivity screen = Robolectric.buildActivity(OrderServingActivity.class, started).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals("o1", OrderServing.getCurrentOrderId());
        assertEquals(new BroadOrderModels.ReportOrder("o1", 2), LocationReportService.getInstance().getReportOrder());
        // The log was cleared just before the launch, so this line must come from this screen
        // attaching to its window.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "OrderServingActivity onAttachedToWindow".equals(l.msg)));

        assertTrue("an order that cannot be loaded", Robolectric.buildActivity(OrderServingActivity.class,
                intentFor("o9")).setup().get().isFinishing());
    }

    @Test
    public void tripEndBroadcastsOnlyOnSuccess() throws Exception {
        // Listens for the end-charge success action and records the oid extra it carries.
        BroadcastHelper.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add("broadcast " + intent.getStringExtra("params_oid"));
            }
        }, "action_end_charge_success");
        IOrderServingCallbacks.ITripEndCallback cb = (oid, ok) -> heard.add("end " + oid + " " + ok);

        env.reply = "{\"errno\":0}";
        // With errno 0 the broadcast and the callback with true are both expected, in either
        // order, hence the contains checks.
        OrderServing.startTripEnd(activity, order("o1", 4), cb, null, null, null, 3);
        waitHeard(2);
        // The end-charge request goes to this path with a JSON body.
        assertTrue(env.requests.get(0), env.requests.get(0).startsWith("/biz-api/v1/driver/dEndCharge/index {"));
        assertTrue(heard.toString(), heard.contains("broadcast o1") && heard.contains("end o1 true"));

        // errno 2 gives only the callback with false and no broadcast, so the exact count of three
        // makes the third entry the callback.
        env.reply = "{\"errno\":2}";
        OrderServing.startTripEnd(activity, order("o2", 4), cb, null, null, null, 3);
        waitHeard(3);
        assertEquals("end o2 false", heard.get(2));
    }

    @Test
    public void safetyDialogShowHide() {
        assertFalse(OrderServing.isOrderSafetyDialogShowing());
        // Showing takes the activity and hiding takes nothing; the showing flag follows both
        // calls.
        OrderServing.showOrderSafetyDialog(activity);
        assertTrue(OrderServing.isOrderSafetyDialogShowing());
        OrderServing.hideOrderSafetyDialog();
        assertFalse(OrderServing.isOrderSafetyDialogShowing());
    }
}
