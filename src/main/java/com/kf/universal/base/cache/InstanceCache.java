/*
 * Lazily creates one shared instance per class through its no-argument constructor, even a private
 * one, and keeps it in a static concurrent map. getInstance checks the map without a lock first,
 * then locks on the Class object and checks again, so concurrent first calls build only one
 * instance. removeInstance and clearAll drop entries, so the next getInstance builds a new object.
 */
package com.kf.universal.base.cache;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    /**
     * 获取 class 对应的对象
     *
     * @param tClass 类型
     * @return　对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> tClass) {
        T t = (T) instances.get(tClass);
        if (t != null) {
            return t;
        }
        synchronized (tClass) {
            // Second lookup under the lock: another thread may have stored the instance between
            // the first check and acquiring the lock.
            t = (T) instances.get(tClass);
            if (t != null) {
                return t;
            }
            try {
                Constructor<T> constructor = tClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                t = constructor.newInstance();
                instances.put(tClass, t);
            } catch (Exception ignored) {
            }
            // If construction throws, nothing is cached and null is returned, so a later call
            // tries again.
            return t;
        }
    }

    /**
     * 移除 class 对应的对象
     *
     * @param tClass 类型
     */
    public static void removeInstance(Class<?> tClass) {
        instances.remove(tClass);
    }

    /**
     * 清空所有对象
     */
    public static void clearAll() {
        instances.clear();
    }

}
