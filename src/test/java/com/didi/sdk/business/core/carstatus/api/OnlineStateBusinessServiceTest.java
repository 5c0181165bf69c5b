/*
 * Checks that OnlineStateBusinessService tells its listeners only when the online state actually
 * flips, and once per distinct listener. The caller's flag and extras Bundle are passed through to
 * onStartOff and onEndOff.
 */
package com.didi.sdk.business.core.carstatus.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlineStateBusinessServiceTest {

    @Test
    public void onlyStateChangesReachTheListenersOnceEach() {
        OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();
        // The service is a singleton, so the test first forces it offline to start from a known
        // state.
        service.setOnline(false, false, null);
        List<String> heard = new ArrayList<>();
        List<Bundle> extras = new ArrayList<>();
        OnlineStateBusinessServiceProvider.OnlineStateListener listener =
                new OnlineStateBusinessServiceProvider.OnlineStateListener() {
                    @Override
                    public void onStartOff(boolean triggeredBySetOnline, Bundle e) {
                        heard.add("start:" + triggeredBySetOnline);
                        extras.add(e);
                    }

                    @Override
                    public void onEndOff(boolean triggeredBySetOnline, Bundle e) {
                        heard.add("end:" + triggeredBySetOnline);
                    }
                };
        service.addOnlineStateListener(listener);
        // The listener is added twice, yet each change must be heard only once.
        service.addOnlineStateListener(listener);

        Bundle bundle = new Bundle();
        // Going from offline to online calls onStartOff with the flag true and this exact bundle.
        service.setOnline(true, true, bundle);
        assertTrue(service.isOnline());
        // Already online, so no call; the next line switches back to offline and calls onEndOff
        // with false.
        service.setOnline(true, false, null);
        service.setOnline(false, false, null);
        assertFalse(service.isOnline());
        assertEquals(List.of("start:true", "end:false"), heard);
        assertSame(bundle, extras.get(0));
    }
}
