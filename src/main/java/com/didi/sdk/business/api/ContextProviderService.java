package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.env.EnvironmentInfoProxy;

/**
 * The host application's context, taken from the registered EnvironmentInfo.
 */
public class ContextProviderService {

    private static final class InstanceHolder {
        static final ContextProviderService INSTANCE = new ContextProviderService();
    }

    public static ContextProviderService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ContextProviderService() {
    }

    /**
     * Null when no host EnvironmentInfo gives a context.
     */
    public Context getAppContext() {
        Context context = EnvironmentInfoProxy.getInstance().getContext();
        if (context == null) {
            return null;
        }
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
