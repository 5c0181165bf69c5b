package com.didi.payment.base.common;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the implementation of a service interface: one registered here first, else the first one
 * the foundation ServiceLoader finds, else null.
 */
public class ServiceManager {

    private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    private static class Holder {
        private static final ServiceManager INSTANCE = new ServiceManager();
    }

    public static ServiceManager getInstance() {
        return Holder.INSTANCE;
    }

    public <T> void register(Class<T> cls, T service) {
        services.put(cls, service);
    }

    public <T> T getService(Class<T> cls) {
        Object service = services.get(cls);
        if (service != null) {
            return cls.cast(service);
        }
        return ServiceLoader.load(cls).get();
    }
}
