/*
 * Checks the order and uniqueness of locate status callbacks. A listener added twice is called
 * once, dynamic listeners run before the static ones loaded from the services file, and a removed
 * listener gets no stop call. EVENTS is static so that StaticListener, which the service loader
 * creates rather than the test, can record into it.
 */
package com.didi.sdk.foundation.location;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocateStatusDispatcherTest {
    /**
     * Both kinds of listener share this list, and it is cleared before each phase.
     */
    static final List<String> EVENTS = new ArrayList<>();

    /** Registered in the test META-INF/services file (the static listeners). */
    public static class StaticListener implements LocationService.LocateStatusListener {
        @Override
        public void onLocateStart() {
            EVENTS.add("static start");
        }

        @Override
        public void onLocateStop() {
            EVENTS.add("static stop");
        }
    }

    @Test
    public void dynamicListenersOnceEachBeforeStaticOnes() {
        LocateStatusDispatcher dispatcher = new LocateStatusDispatcher();
        LocationService.LocateStatusListener dynamic = new LocationService.LocateStatusListener() {
            @Override
            public void onLocateStart() {
                EVENTS.add("dynamic start");
            }

            @Override
            public void onLocateStop() {
                EVENTS.add("dynamic stop");
            }
        };
        EVENTS.clear();
        dispatcher.addListener(dynamic);
        // The duplicate add must not cause a second dynamic start.
        dispatcher.addListener(dynamic);
        dispatcher.start();
        assertEquals(Arrays.asList("dynamic start", "static start"), EVENTS);

        EVENTS.clear();
        dispatcher.removeListener(dynamic);
        dispatcher.stop();
        assertEquals(Arrays.asList("static stop"), EVENTS);
    }
}
