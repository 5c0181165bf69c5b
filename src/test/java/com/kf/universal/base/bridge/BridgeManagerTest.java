package com.kf.universal.base.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.kf.universal.base.bridge.provider.ParamsSupplier;
import com.kf.universal.base.bridge.provider.TokenProvider;
import com.kf.universal.base.cache.InstanceCache;
import com.kf.universal.base.holder.ParamsProviderHolder;
import com.kf.universal.base.holder.TokenProviderHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BridgeManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void registeredTokenProviderIsWrappedWithItsTokenFirst() {
        BridgeManager.getInstance().registerTokenProvider(new TokenProvider() {
            @Override
            public String getToken(Context c) {
                return "t";
            }

            @Override
            public HashMap<String, Object> getParams(Context c) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("a", 1);
                params.put("token", "x");
                return params;
            }
        });

        TokenProvider held = TokenProviderHolder.getProvider();
        HashMap<String, Object> expected = new HashMap<>();
        expected.put("token", "x");
        expected.put("a", 1);
        assertEquals(expected, held.getParams(context));
        assertEquals("t", held.getToken(context));
    }

    @Test
    public void nullProviderGivesEmptyTokenAndSupplierIsKept() {
        BridgeManager.getInstance().registerTokenProvider(null);
        assertEquals("", TokenProviderHolder.getProvider().getToken(context));
        assertEquals(Collections.singletonMap("token", ""), TokenProviderHolder.getProvider().getParams(context));

        ParamsSupplier supplier = HashMap::new;
        BridgeManager.getInstance().registerParamsSupplier(supplier);
        assertSame(supplier, ParamsProviderHolder.getParamsSupplier());
    }

    static class NoDefaultConstructor {
        NoDefaultConstructor(int unused) {
        }
    }

    @Test
    public void instanceCacheKeepsOneObjectPerClassUntilRemoved() {
        BridgeManager first = BridgeManager.getInstance();
        assertSame(first, InstanceCache.getInstance(BridgeManager.class));

        InstanceCache.removeInstance(BridgeManager.class);
        BridgeManager second = BridgeManager.getInstance();
        assertNotSame(first, second);
        assertSame(second, BridgeManager.getInstance());

        assertNull(InstanceCache.getInstance(NoDefaultConstructor.class));
        assertNull(InstanceCache.getInstance(NoDefaultConstructor.class));
    }
}
