/*
 * Keeps the driver's latest GPS position and city name for other code to read, and tells the
 * dispatcher when locating starts and stops. init registers a listener on the main looper and
 * starts a city-lookup chain that reschedules itself on one daemon thread. The first fix also
 * queues an immediate lookup. State is shared through volatile fields written from both threads. A
 * generation counter lets each init retire the previous chain.
 */
package com.didi.sdk.business.api;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.sdk.foundation.location.LocateStatusDispatcher;
import com.didi.sdk.util.SystemUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The driver's location: GPS fixes from the system, the last one kept; locate start/stop told to
 * the LocateStatusListeners; and the city name, looked up from the last fix every update interval
 * while the driver is online or serving.
 */
public class LocationService {

    private static final String TAG = "LocationService";

    /**
     * Told when locating starts (updates requested, provider enabled) and stops (provider
     * disabled). Also registered statically through META-INF/services.
     */
    public interface LocateStatusListener {
        void onLocateStart();

        void onLocateStop();
    }

    public static final class LatLng {
        public final double lat;
        public final double lng;

        public LatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    private static final class InstanceHolder {
        static final LocationService INSTANCE = new LocationService();
    }

    public static LocationService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final LocateStatusDispatcher dispatcher = new LocateStatusDispatcher();
    /**
     * One daemon thread runs every lookup in turn, so lookups never overlap and the thread does
     * not keep the process alive.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, TAG);
        t.setDaemon(true);
        return t;
    });
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Only the change from no fix to a fix queues an extra lookup at once; this happens
            // after init has reset lastLocation. Later fixes just replace the position used by the
            // next scheduled lookup.
            boolean first = lastLocation == null;
            lastLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // lookupCity dereferences config, so no lookup is queued while it is null.
            if (first && config != null) {
                executor.execute(LocationService.this::lookupCity);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            // These two callbacks fire only once init has registered the listener. Enabling
            // announces a start and disabling announces a stop; fixes alone change neither.
            dispatcher.start();
        }

        @Override
        public void onProviderDisabled(String provider) {
            dispatcher.stop();
        }
    };
    private volatile HostConfig config;
    private volatile int generation;
    private volatile LatLng lastLocation;
    private volatile String cityName;

    private LocationService() {
    }

    /**
     * (Re)starts: GPS updates when the location permission is granted, a city lookup on the first
     * fix and then one every update interval.
     */
    public void init(HostConfig config) {
        this.config = config;
        // Each init takes a new number. For example, the first init gets run 1 and a second init
        // sets generation to 2. Chain 1's next task then finds 1 != 2 and ends without
        // rescheduling.
        int run = ++generation;
        // Cleared so the next fix counts as the first and triggers an immediate lookup under the
        // new config. The old city name is also not shown under the new config.
        lastLocation = null;
        cityName = null;
        Context app = config.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && SystemUtil.checkPermission(app, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Passing the last known fix through the listener gives a position, and the first
            // lookup, right away instead of waiting for a fresh update.
            Location known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (known != null) {
                locationListener.onLocationChanged(known);
            }
            // Asks for updates at most every 1000 ms with no minimum distance. Callbacks arrive on
            // the main thread.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener,
                    Looper.getMainLooper());
            // The start is announced right after requesting updates, whether or not a fix has
            // arrived.
            dispatcher.start();
        } else {
            log("no location permission, not locating");
        }
        // The chain is scheduled even without permission. Its lookups then skip while no position
        // exists.
        scheduleCityUpdate(run);
    }

    /**
     * Null until the first fix.
     */
    public LatLng getLastLocation() {
        return lastLocation;
    }

    /**
     * Null until a lookup succeeds.
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * A lookup after the provider's current interval, then the next; an init after this one ends
     * the chain.
     */
    private void scheduleCityUpdate(int run) {
        // The generation is checked when the task fires, not when it is scheduled, so an init in
        // between ends this chain. The next delay is read then from the current config's provider.
        executor.schedule(() -> {
            if (run == generation) {
                lookupCity();
                scheduleCityUpdate(run);
            }
        }, config.getListener().getProvider().getUpdateInterval(), TimeUnit.MILLISECONDS);
    }

    private void lookupCity() {
        HostConfig.Listener listener = config.getListener();
        HostConfig.Listener.Provider provider = listener.getProvider();
        LatLng at = lastLocation;
        // With no position, or a driver who is neither online nor serving, the lookup is skipped
        // and cityName keeps its last value.
        if (at != null && (listener.isOnline() || listener.isServing())) {
            // Locale.US keeps a dot as the decimal separator, and %f prints six decimals. For
            // example, base B, path P, lat 39.9 and lng 116.4 give
            // "BP?lat=39.900000&lng=116.400000".
            String url = String.format(Locale.US, "%s%s?lat=%f&lng=%f", provider.getBaseUrl(), provider.getPath(),
                    at.lat, at.lng);
            // With a maximum of 3, up to three tries run back to back with no pause; zero or a
            // negative value gives one try. The first success breaks the loop. If every try fails,
            // cityName is left as it was.
            int tries = Math.max(1, provider.getMaxRetryCount());
            for (int i = 1; i <= tries; i++) {
                try {
                    cityName = fetchCityName(url);
                    break;
                } catch (Exception e) {
                    log("city lookup " + i + "/" + tries + " failed: " + e);
                }
            }
        }
    }

    /**
     * Expects {"errno":0,"data":{"city_name":"..."}}.
     */
    private static String fetchCityName(String url) throws Exception {
        // Each try opens a new connection with 10-second connect and read timeouts, and the
        // finally block disconnects it.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            JSONObject body = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            // A missing errno counts as -1, which is a failure. A missing data object or city_name
            // makes the JSON getters throw, and that also counts as a failed try.
            if (body.optInt("errno", -1) != 0) {
                throw new IllegalStateException("errno " + body.optInt("errno", -1));
            }
            return body.getJSONObject("data").getString("city_name");
        } finally {
            connection.disconnect();
        }
    }

    private void log(String msg) {
        HostConfig hostConfig = config;
        // Logs when no config is set yet or when the config enables logging.
        if (hostConfig == null || hostConfig.isLogEnabled()) {
            Logger.getInstance().info(TAG, msg);
        }
    }
}
