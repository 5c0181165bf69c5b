/*
 * Tests that PayBridge forwards both of its request forms to a BridgeListener registered in
 * ServiceManager. Each bridge is built fresh through its declared no-argument constructor. This
 * lets the test create one bridge before the listener is registered and one after. Only the second
 * bridge is expected to deliver results.
 */
package com.didi.payment.base.hundredseventytwonabuwbbqb;

import static org.junit.Assert.*;

import android.content.Context;

import com.didi.payment.base.common.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayBridgeTest {

    /** The app's bridge side: answers every request with one message. */
    static class Listener implements BridgeListener {
        /**
         * One shared instance, so assertSame can prove that the callback received this exact
         * message.
         */
        static final BridgeMessage ANSWER = new BridgeMessage("l", new byte[]{1, 2});
        /**
         * Only the context form records its appId here; the callback-only form records nothing.
         */
        final List<String> appIds = new ArrayList<>();

        @Override
        public void request(Context context, String appId, ResultCallback callback) {
            appIds.add(appId);
            callback.onResult(ANSWER);
        }

        @Override
        public void request(ResultCallback callback) {
            callback.onResult(ANSWER);
        }
    }

    private static PayBridge newBridge() throws Exception {
        Constructor<PayBridge> ctor = PayBridge.class.getDeclaredConstructor();
        // setAccessible lets the declared constructor be called even when it is not public, giving
        // a new bridge on each call.
        ctor.setAccessible(true);
        return ctor.newInstance();
    }

    @Test
    public void bothRequestFormsReachTheListenerRegisteredBeforeTheBridgeAndNothingWithout() throws Exception {
        List<BridgeMessage> got = new ArrayList<>();
        PayBridge without = newBridge();
        without.request(RuntimeEnvironment.getApplication(), "app0", got::add);
        without.request(got::add);
        // Neither form reaches the callback when no listener was registered before the bridge was
        // constructed.
        assertEquals(0, got.size());

        Listener listener = new Listener();
        ServiceManager.getInstance().register(BridgeListener.class, listener);
        PayBridge bridge = newBridge();
        bridge.request(RuntimeEnvironment.getApplication(), "app1", got::add);
        bridge.request(got::add);

        assertEquals(2, got.size());
        assertSame(Listener.ANSWER, got.get(0));
        assertSame(Listener.ANSWER, got.get(1));
        // Only the context form carries an appId, so there is one entry, from the second bridge.
        assertEquals("[app1]", listener.appIds.toString());
    }
}
