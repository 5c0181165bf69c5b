// Stands in for the foundation SDK's service registry: the implementations of an SPI type listed in
// META-INF/services, created once per type so every loop sees the same objects.
package com.didichuxing.foundation.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry<T> implements Iterable<T> {

    private static final ConcurrentHashMap<Class<?>, ServiceRegistry<?>> CACHE = new ConcurrentHashMap<>();

    private final List<T> services;

    private ServiceRegistry(List<T> services) {
        this.services = Collections.unmodifiableList(services);
    }

    @SuppressWarnings("unchecked")
    public static <T> ServiceRegistry<T> load(Class<T> type) {
        ServiceRegistry<?> cached = CACHE.get(type);
        if (cached == null) {
            // Loaded outside the map, so a service whose constructor loads another type is fine.
            List<T> list = new ArrayList<>();
            ClassLoader loader = type.getClassLoader() != null ? type.getClassLoader() : ClassLoader.getSystemClassLoader();
            Iterator<T> it = java.util.ServiceLoader.load(type, loader).iterator();
            while (true) {
                try {
                    if (!it.hasNext()) break;
                    list.add(it.next());
                } catch (ServiceConfigurationError e) {
                    // A listed class that is missing or cannot be made is skipped; the others load.
                    System.err.println("ServiceRegistry: " + e.getMessage());
                }
            }
            cached = CACHE.putIfAbsent(type, new ServiceRegistry<>(list));
            if (cached == null) cached = CACHE.get(type);
        }
        return (ServiceRegistry<T>) cached;
    }

    @Override
    public Iterator<T> iterator() {
        return services.iterator();
    }
}
