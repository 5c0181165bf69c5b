/*
 * Drives locating end to end under Robolectric. LocationInitHelper.init starts locating, and a
 * simulated GPS fix becomes LocationService's last location. A reverse-geocode request to a local
 * HttpServer then fills in the city name after one failed attempt. Start and stop notices land in
 * STATUS, and tearDown resets the online state and the server URL and stops the server.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.peltelin.driver.app.third.location.LocationInitHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    /**
     * Static because StatusListener is created through the services file, not by the test; the
     * copy-on-write list allows adds and reads from different threads.
     */
    static final List<String> STATUS = new CopyOnWriteArrayList<>();

    /** Listed in the test META-INF/services file for LocateStatusListener. */
    public static class StatusListener implements LocationService.LocateStatusListener {
        @Override
        public void onLocateStart() {
            STATUS.add("start");
        }

        @Override
        public void onLocateStop() {
            STATUS.add("stop");
        }
    }

    private HttpServer server;

    @After
    public void tearDown() {
        // Resets the singletons the test changes; server stays null if the test fails before
        // creating it.
        OnlineStateBusinessService.getInstance().setOnline(false, true, null);
        RequestEnvService.getInstance().setServerUrl(null);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void fixesCityLookupWithRetryAndLocateStatus() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the OS pick a free port, which is read back below through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // Only the first request fails: it gets a 500 with length -1, meaning no body, and
            // every later request gets the JSON city answer.
            boolean fail = requests.size() == 1;
            byte[] body = "{\"errno\":0,\"data\":{\"city_name\":\"Springfield\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(fail ? 500 : 200, fail ? -1 : body.length);
            if (!fail) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        RequestEnvService.getInstance().setServerUrl("http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OnlineStateBusinessService.getInstance().setOnline(true, true, null);
        // STATUS is cleared last, so only notices from init onward are counted.
        STATUS.clear();

        LocationInitHelper.init(app);
        assertEquals("[start]", STATUS.toString());

        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        fix.setTime(System.currentTimeMillis());
        // The fix carries both wall-clock and elapsed-realtime stamps of now; idleMainLooper then
        // runs the queued location callbacks.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals(30.5, LocationService.getInstance().getLastLocation().lat, 0);
        assertEquals(114.25, LocationService.getInstance().getLastLocation().lng, 0);

        // The city lookup ends off the main thread, so this polls every 50 ms for at most 100
        // tries, about 5 seconds.
        for (int i = 0; i < 100 && LocationService.getInstance().getCityName() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("Springfield", LocationService.getInstance().getCityName());
        assertEquals("one failed try, then the retry", 2, requests.size());
        // The retried request is the reverse-geocode path, with lat as its first query parameter.
        assertTrue(requests.get(1), requests.get(1).startsWith("/biz-api/v1/dGeoReverse/index?lat="));

        // Disabling and then re-enabling GPS must add exactly one stop and one more start.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowLooper.idleMainLooper();
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowLooper.idleMainLooper();
        assertEquals("[start, stop, start]", STATUS.toString());
    }
}
