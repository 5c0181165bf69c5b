// Stands in for the foundation SDK's SPI loader: the first implementation listed in
// META-INF/services for a type, or null when none is listed.
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.service.ServiceRegistry;

import java.util.Iterator;

public final class ServiceLoader<T> {

    private final Class<T> type;

    private ServiceLoader(Class<T> type) {
        this.type = type;
    }

    public static <T> ServiceLoader<T> load(Class<T> type) {
        return new ServiceLoader<>(type);
    }

    public T get() {
        Iterator<T> it = ServiceRegistry.load(type).iterator();
        return it.hasNext() ? it.next() : null;
    }
}
