/*
 * Provides one shared instance, obtained through InstanceCache, that stores the app's token and
 * parameter suppliers in static holders for later lookup. registerTokenProvider does not store the
 * given provider directly. It stores a wrapper whose getParams always starts with a "token" entry.
 */
package com.kf.universal.base.bridge;

import android.content.Context;

import com.kf.universal.base.bridge.provider.ParamsSupplier;
import com.kf.universal.base.bridge.provider.TokenProvider;
import com.kf.universal.base.holder.ParamsProviderHolder;
import com.kf.universal.base.holder.TokenProviderHolder;
import com.kf.universal.base.cache.InstanceCache;

import java.util.HashMap;

public class BridgeManager {
    private BridgeManager() {
    }

    public static BridgeManager getInstance() {
        return InstanceCache.getInstance(BridgeManager.class);
    }

    /**
     * 设置Token接口
     * @param provider 获取Token以及Params的接口
     */
    public void registerTokenProvider(final TokenProvider provider) {
        // A null provider is still accepted: the wrapper then yields an empty token and a map
        // holding only that token.
        TokenProviderHolder.setProvider(new TokenProvider() {
            @Override
            public HashMap<String, Object> getParams(final Context context) {
                final HashMap<String, Object> ret = new HashMap<>();
                ret.put("token", getToken(context));
                if (provider != null) {
                    HashMap<String, Object> params = provider.getParams(context);
                    if (params != null) {
                        // putAll runs after the token is put, so a "token" key from the provider
                        // replaces it. For example, token "a" plus params {"token":"b"} gives
                        // {"token":"b"}.
                        ret.putAll(params);
                    }
                }

                return ret;
            }

            @Override
            public String getToken(final Context context) {
                if (provider != null) {
                    return provider.getToken(context);
                }
                return "";
            }
        });
    }

    /**
     * 注册参数信息的类
     * @param supplier 参数信息的类
     */
    public void registerParamsSupplier(final ParamsSupplier supplier) {
        ParamsProviderHolder.setParamsSupplier(supplier);
    }
}
