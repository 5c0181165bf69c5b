package com.didi.sdk.business.api;

import android.app.Application;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Lets the host give its own crash config through META-INF/services.
 */
public class CrashService {

    /**
     * Registered by a host that builds its own crash config.
     */
    public interface CrashConfigProvider {
        CrashConfig getCrashConfig(Application app);
    }

    private static final class InstanceHolder {
        static final CrashService INSTANCE = new CrashService();
    }

    public static CrashService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CrashService() {
    }

    /**
     * The registered provider's config; null when no provider is registered.
     */
    public CrashConfig getCrashConfig(Application app) {
        CrashConfigProvider provider = ServiceLoader.load(CrashConfigProvider.class).get();
        return provider != null ? provider.getCrashConfig(app) : null;
    }
}
