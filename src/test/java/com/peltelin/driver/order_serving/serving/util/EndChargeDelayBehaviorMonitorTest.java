/*
 * Tests the rules that decide when an end-charge delay monitor is created for an order in trip,
 * and the broadcasts that make it report or stop. setUp clears the order cache, grants fine
 * location, starts location updates, turns the policy toggle on and places a simulated GPS fix 50
 * m north of the destination. It also records every "action_end_charge_behavior_timeout" broadcast
 * into heard. Each test builds a monitor with newInstance and starts it. It then moves the driver
 * with driverAt, advances the clock or sends broadcasts, and either polls heard or checks whether
 * the monitor is still a registered receiver.
 */
package com.peltelin.driver.order_serving.serving.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.*;
import android.app.*;
import android.content.*;
import android.location.*;
import android.os.*;
import com.didi.sdk.business.api.*;
import com.didi.sdk.foundation.tools.*;
import com.peltelin.driver.*;
import com.peltelin.driver.app.third.location.*;
import com.peltelin.driver.order_serving.*;
import com.peltelin.driver.order_serving.serving.model.*;
import com.peltelin.driver.order_serving.serving.ordercache.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EndChargeDelayBehaviorMonitorTest {

    /** Monitors are kept per order id for the whole process, so every order gets a new id. */
    private static final AtomicInteger ids = new AtomicInteger();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A thread-safe list, because waitHeard reads it between sleeps while broadcasts are being
     * delivered. Each entry is the behavior extra (0 when absent) and the order id extra, so an
     * intent without an id gives "1 null".
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        OrderServing.clearOrderCache();
        RequestEnvService.getInstance().setServerUrl("http://127.0.0.1:1"); // city lookups stay local
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationInitHelper.init(app);
        // The toggle has no params, so default distances apply: newInstanceRules shows that 250 m
        // is beyond the default distance_a, while 300 m is accepted.
        TestEnv.toggles("{\"hh_driver_going_endcharge_policy\":{\"allow\":true}}");
        // The starting fix is 50 m away, so the check that the driver is inside distance_b passes
        // unless a test moves the driver.
        driverAt(50);
        BroadcastHelper.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                heard.add(i.getIntExtra("behavior", 0) + " " + i.getStringExtra("parameter_order_change_oid"));
            }
        }, "action_end_charge_behavior_timeout");
    }

    @After
    public void tearDown() {
        send("didi.intent.action.loginOut_success", null, 0);
        RequestEnvService.getInstance().setServerUrl(null);
    }

    /** A fix that many metres north of the destination (30, 114). */
    private void driverAt(double metres) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100)); // updates come at most once a second
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // One degree of latitude is about 111195 m, so 50 m adds about 0.00045 degrees while the
        // longitude stays on the destination's.
        fix.setLatitude(30 + metres / 111195.0);
        fix.setLongitude(114);
        // The fix is stamped with the shadow clock's elapsed time, so it is as current as the
        // advanced clock.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idles the main looper so location listeners receive the fix before the test continues.
        ShadowLooper.idleMainLooper();
    }

    private static NOrderInfo tripOrder() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "m" + ids.incrementAndGet();
        // Status 4 is the value these tests use for an order in trip, while newInstanceRules uses
        // 2 for one that is not.
        order.mStatus = 4;
        order.mToLat = 30;
        order.mToLng = 114;
        return order;
    }

    private void send(String action, String oid, int status) {
        // The same id goes under both the screen key and the order-change key, so one helper
        // serves every broadcast here; a null id reaches the receiver as the "null" text in heard.
        BroadcastHelper.sendBroadcast(action, i -> i.putExtra("params_oid", oid)
                .putExtra("parameter_order_change_oid", oid).putExtra("parameter_order_change_status", status));
        ShadowLooper.idleMainLooper();
    }

    private boolean registered(BroadcastReceiver receiver) {
        // Asks the Robolectric shadow for the application's receivers, so a monitor counts as
        // running only while it is registered.
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == receiver);
    }

    private void waitHeard(String expected) throws InterruptedException {
        // Polls up to 160 times with 50 ms sleeps, about 8 seconds of wall time, and idles the
        // looper each round so posted work and timers can run.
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
        noDest.mToLat = noDest.mToLng = 0;
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(noDest, 50));
        // The second argument is a distance: 250 exceeds the default distance_a even though the
        // driver's fix is only 50 m away.
        assertNull("beyond distance_a", EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 250));
        driverAt(250);
        // Once the driver's own fix is 250 m out, an argument of 50 no longer helps.
        assertNull("driver not inside distance_b", EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 50));
        driverAt(50);
        NOrderInfo order = tripOrder();
        assertNotNull(EndChargeDelayBehaviorMonitor.newInstance(order, 50));
        // A second call for the same order returns null while its first monitor exists.
        assertNull("one monitor per order", EndChargeDelayBehaviorMonitor.newInstance(order, 50));

        // Raising distance_a to 300 lets 250 pass, now that the driver is back at 50 m.
        TestEnv.toggles("{\"hh_driver_going_endcharge_policy\":{\"allow\":true,\"params\":{\"distance_a\":300}}}");
        assertNotNull(EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 250));
        // Empty toggles remove the policy entirely.
        TestEnv.toggles("{}");
        assertNull("toggle off", EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 50));
    }

    @Test
    public void stayingAroundDestinationReportsBehaviour1() throws Exception {
        EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 50).start();
        // The driver stays 50 m away while 183 s pass, which yields behavior 1 with no order id
        // extra.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(183));
        waitHeard("1 null");
    }

    @Test
    public void leavingDestinationReportsBehaviour2() throws Exception {
        EndChargeDelayBehaviorMonitor.newInstance(tripOrder(), 50).start();
        // Moving to 333 m, beyond the distances above, yields behavior 2.
        driverAt(333);
        waitHeard("2 null");
    }

    @Test
    public void orderBroadcastsStopTheMonitor() {
        for (String action : new String[] {"action_end_charge_success", "action_order_status_changed"}) {
            NOrderInfo order = tripOrder();
            EndChargeDelayBehaviorMonitor monitor = EndChargeDelayBehaviorMonitor.newInstance(order, 50);
            monitor.start();
            // A broadcast for another order id, or a status change that keeps status 4, must leave
            // the monitor registered.
            send(action, "other", 5);
            send("action_order_status_changed", order.mOrderId, 4);
            assertTrue(action + ": other order or still in trip keeps it", registered(monitor));
            // Only this order's id with status 5 unregisters it, and each loop round uses a fresh
            // order so the per-id rule does not block newInstance.
            send(action, order.mOrderId, 5);
            assertFalse(action, registered(monitor));
        }
    }

    @Test
    public void finishingTheServingScreenStopsTheMonitor() {
        NOrderInfo order = tripOrder();
        // The order goes into the cache so the screen can look it up through the params_oid extra.
        OrderCache.getInstance().putOrder(order);
        EndChargeDelayBehaviorMonitor monitor = EndChargeDelayBehaviorMonitor.newInstance(order, 50);
        monitor.start();
        ActivityController<OrderServingActivity> screen = Robolectric.buildActivity(OrderServingActivity.class,
                new Intent().putExtra("params_oid", order.mOrderId)).setup();
        // Destroying without finish() models a configuration change, and the monitor must survive
        // it.
        screen.pause().stop().destroy();
        assertTrue("destroyed without finishing", registered(monitor));
        screen = Robolectric.buildActivity(OrderServingActivity.class,
                new Intent().putExtra("params_oid", order.mOrderId)).setup();
        // Calling finish() before destroy is what stops the monitor.
        screen.get().finish();
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(registered(monitor));
    }
}
