/*
 * Sends locate start and stop events to two groups of listeners: ones added and removed at
 * runtime, and ones loaded once from ServiceRegistry. Each start or stop call notifies the runtime
 * group first and then the loaded group, on the caller's thread.
 */
package com.didi.sdk.foundation.location;

import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.Logger;
import com.didichuxing.foundation.service.ServiceRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LocateStatusDispatcher {

    private static final String TAG = "KfLocateStatusDispatcher";

    /**
     * Backed by a ConcurrentHashMap, so other threads can add or remove listeners during a
     * dispatch. A listener that is added twice is kept once.
     */
    private final Set<LocationService.LocateStatusListener> dynamicListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<LocationService.LocateStatusListener, Boolean>());

    /**
     * Loaded once when the dispatcher is created. The constructor only logs each entry.
     */
    private final ServiceRegistry<LocationService.LocateStatusListener> staticListeners =
            ServiceRegistry.load(LocationService.LocateStatusListener.class);

    public LocateStatusDispatcher() {
        for (LocationService.LocateStatusListener listener : staticListeners) {
            Logger.getInstance().info(TAG, "添加定位启停监听（静态注册）：" + listener.getClass().getName());
        }
    }

    void addListener(LocationService.LocateStatusListener listener) {
        Logger.getInstance().info(TAG, "添加定位启停监听（动态注册）：" + listener.getClass().getName());
        dynamicListeners.add(listener);
    }

    void removeListener(LocationService.LocateStatusListener listener) {
        Logger.getInstance().info(TAG, "移除定位启停监听（动态注册）：" + listener.getClass().getName());
        dynamicListeners.remove(listener);
    }

    public void start() {
        dispatch(true);
    }

    public void stop() {
        dispatch(false);
    }

    /**
     * Iterates over a copy of the runtime set, so a listener added or removed inside a callback
     * counts from the next event on. An exception from any listener skips the listeners after it.
     */
    private void dispatch(boolean isStart) {
        // 动态注册
        for (LocationService.LocateStatusListener listener : new ArrayList<>(dynamicListeners)) {
            if (isStart) {
                listener.onLocateStart();
            } else {
                listener.onLocateStop();
            }
        }
        // 静态注册
        for (LocationService.LocateStatusListener listener : staticListeners) {
            if (isStart) {
                listener.onLocateStart();
            } else {
                listener.onLocateStop();
            }
        }
    }
}
