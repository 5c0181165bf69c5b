/*
 * Checks how BridgeManager stores providers in holders and how InstanceCache backs its singleton.
 * A registered token provider is wrapped: the wrapper's token comes from getToken, and its params
 * are the provider's own map. A null provider gives an empty token and a params map holding only
 * an empty token, while a params supplier is stored unchanged. Removing BridgeManager's class from
 * InstanceCache makes getInstance build a new object, which is then reused.
 */
package com.kf.universal.base.bridge;

import static org.junit.Assert.*;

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
import java.util.TreeMap;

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
        // TreeMap sorts the keys so the string does not depend on HashMap order. The provider's
        // own token entry x stays rather than getToken's t.
        assertEquals("{a=1, token=x}", new TreeMap<>(held.getParams(context)).toString());
        assertEquals("t", held.getToken(context));
    }

    @Test
    public void nullProviderGivesEmptyTokenAndSupplierIsKept() {
        BridgeManager.getInstance().registerTokenProvider(null);
        assertEquals("", TokenProviderHolder.getProvider().getToken(context));
        assertEquals(Collections.singletonMap("token", ""), TokenProviderHolder.getProvider().getParams(context));

        // HashMap::new is enough to satisfy ParamsSupplier, and only identity is checked below.
        ParamsSupplier supplier = HashMap::new;
        BridgeManager.getInstance().registerParamsSupplier(supplier);
        assertSame(supplier, ParamsProviderHolder.getParamsSupplier());
    }

    @Test
    public void instanceCacheKeepsOneObjectPerClassUntilRemoved() {
        BridgeManager first = BridgeManager.getInstance();
        assertSame(first, InstanceCache.getInstance(BridgeManager.class));

        // Removing the cached instance forces the next getInstance to create a new one.
        InstanceCache.removeInstance(BridgeManager.class);
        BridgeManager second = BridgeManager.getInstance();
        assertNotSame(first, second);
        assertSame(second, BridgeManager.getInstance());

        // A class that was never cached gives null rather than a new instance.
        assertNull(InstanceCache.getInstance(Integer.class));
    }
}
