/*
 * Static holder for the TokenProvider; BridgeManager stores its wrapper here, and getProvider
 * returns null before registration.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.bridge.provider.TokenProvider;

public class TokenProviderHolder {
    private static TokenProvider provider;

    public static TokenProvider getProvider() {
        return provider;
    }

    public static void setProvider(final TokenProvider provider) {
        TokenProviderHolder.provider = provider;
    }
}
