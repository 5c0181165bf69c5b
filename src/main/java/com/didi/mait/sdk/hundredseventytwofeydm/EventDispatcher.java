/*
 * Keeps at most one listener per id in a concurrent map and forwards each named event and its
 * attribute map to the listener for that id. Registration is first-wins: a second listener for the
 * same id, or a null listener, is ignored. Dispatching to an id with no listener does nothing.
 */
package com.didi.mait.sdk.hundredseventytwofeydm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Event dispatcher for Mait SDK.
 */
public class EventDispatcher {
    public interface EventListener {
        void onEvent(String name, Map<String, Object> attrs);
    }

    private static Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    public static void registerListener(String id, EventListener listener) {
        if (!listeners.containsKey(id) && listener != null) {
            listeners.put(id, listener);
        }
    }

    public static void dispatch(String id, String name, Map<String, Object> attrs) {
        EventListener listener = listeners.get(id);
        if (listener != null) {
            listener.onEvent(name, attrs);
        }
    }
}
