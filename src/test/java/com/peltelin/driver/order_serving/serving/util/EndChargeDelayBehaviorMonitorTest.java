package com.peltelin.driver.order_serving.serving.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.tools.BroadcastHelper;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.app.third.location.LocationInitHelper;
import com.peltelin.driver.order_serving.OrderServing;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.statecontroller.OrderStateController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class EndChargeDelayBehaviorMonitorTest {

    private static final double DEST_LAT = 30.0;
    private static final double DEST_LNG = 114.0;
    /** Monitors are kept per order id for the whole process, so every order gets a new id. */
    private static final AtomicInteger ids = new AtomicInteger();

    private Application app;
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OrderServing.clearOrderCache();
        RequestEnvService.getInstance().setServerUrl("http://127.0.0.1:1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationInitHelper.init(app);
        toggle("{\"hh_driver_going_endcharge_policy\":{\"allow\":true}}");
        driverAt(50);
        BroadcastHelper.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction().equals(EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)
                        ? "behavior " + intent.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0)
                        : "status " + intent.getStringExtra("parameter_order_change_oid") + " "
                        + intent.getIntExtra("parameter_order_change_status", 0));
            }
        }, EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT, "action_order_status_changed");
    }

    @After
    public void tearDown() {
        send("didi.intent.action.loginOut_success", null, 0);
        RequestEnvService.getInstance().setServerUrl(null);
    }

    private void toggle(String json) throws Exception {
        Files.write(new File(app.getFilesDir(), Apollo.SETTINGS_FILE).toPath(), json.getBytes(StandardCharsets.UTF_8));
        Apollo.refresh();
    }

    private void driverAt(double metresNorthOfDest) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100)); // updates are asked for at most once a second
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(DEST_LAT + metresNorthOfDest / 111195.0);
        fix.setLongitude(DEST_LNG);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
    }

    private static NOrderInfo tripOrder() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "m" + ids.incrementAndGet();
        order.mStatus = 4;
        order.mToLat = DEST_LAT;
        order.mToLng = DEST_LNG;
        return order;
    }

    private void send(String action, String oid, int status) {
        BroadcastHelper.sendBroadcast(action, intent -> intent.putExtra("params_oid", oid)
                .putExtra("parameter_order_change_oid", oid).putExtra("parameter_order_change_status", status));
        ShadowLooper.idleMainLooper();
    }

    private boolean registered(BroadcastReceiver receiver) {
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver == receiver) {
                return true;
            }
        }
        return false;
    }

    private void waitHeard(String expected) throws InterruptedException {
        for (int i = 0; i < 160 && !heard.contains(expected); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(heard.toString(), heard.contains(expected));
    }

    @Test
    public void newInstanceRules() throws Exception {
        NOrderInfo notInTrip = tripOrder();
        notInTrip.mStatus = 2;
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(notInTrip, 50));
        NOrderInfo noDest = tripOrder();
        noDest.mToLat = 0;
        noDest.mToLng = 0;
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(noDest, 50));
        assertNull("beyond distance_a", EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 250));
        driverAt(250);
        assertNull("driver not inside distance_b", EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 50));
        driverAt(50);
        NOrderInfo order = tripOrder();
        assertNotNull(EndChargeDelayBehaviorMonitor.newInstance(order, 50));
        assertNull("one monitor per order", EndChargeDelayBehaviorMonitor.newInstance(order, 50));

        toggle("{\"hh_driver_going_endcharge_policy\":{\"allow\":true,\"params\":{\"distance_a\":300}}}");
        assertNotNull(EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 250));
        toggle("{}");
        assertNull("toggle off", EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 50));
    }

    @Test
    public void stayingAroundDestinationReportsBehaviour1() throws Exception {
        EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 50).start();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(183));
        waitHeard("behavior 1");
    }

    @Test
    public void leavingDestinationReportsBehaviour2Only() throws Exception {
        EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 50).start();
        driverAt(333);
        waitHeard("behavior 2");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(183));
        Thread.sleep(3500);
        ShadowLooper.idleMainLooper();
        assertEquals("[behavior 2]", heard.toString());
    }

    @Test
    public void orderBroadcastsStopTheMonitor() {
        String[][] cases = {
                {"action_end_charge_success", "own"}, {"action_order_cancel_by_passenger", "own"},
                {"action_order_canceled_by_driver", "own"}, {"action_order_status_changed", "own"},
                {"action_order_serving_activity_finished", null}, {"didi.intent.action.loginOut_success", null}};
        for (String[] c : cases) {
            NOrderInfo order = tripOrder();
            EndChargeDelayBehaviorMonitor monitor = EndChargeDelayBehaviorMonitor.newInstance(order, 50);
            monitor.start();
            if (c[1] != null) {
                send(c[0], "other", 5);
                send("action_order_status_changed", order.mOrderId, 4);
                assertTrue(c[0] + ": other order or still in trip keeps it", registered(monitor));
            }
            send(c[0], c[1] == null ? null : order.mOrderId, 5);
            assertFalse(c[0], registered(monitor));
        }
    }

    @Test
    public void enteringTripStartsMonitorThroughStateController() {
        NOrderInfo order = tripOrder();
        order.mStatus = 3;
        OrderCache.getInstance().putOrder(order);
        OrderServing serving = new OrderServing();
        serving.startServing(new Intent(), null);
        assertNull("no current order yet", serving.getStateController());
        OrderCache.getInstance().setCurrentOrder(order);
        serving.startServing(new Intent(), null);
        OrderStateController controller = serving.getStateController();

        controller.changeStatus(4);
        ShadowLooper.idleMainLooper();
        assertEquals("[status " + order.mOrderId + " 4]", heard.toString());
        assertEquals(4, OrderServing.getOrderById(order.mOrderId).mStatus);
        assertNull("already monitored", EndChargeDelayBehaviorMonitor.newInstance(order, 50));
    }
}
