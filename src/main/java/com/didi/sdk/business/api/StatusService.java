package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the app's daemon (keep-alive) service is alive; listeners hear each change the service
 * reports.
 */
public class StatusService {

    public interface StatusListener {
        void onStatusChanged(boolean isAlive);
    }

    private static final class InstanceHolder {
        static final StatusService INSTANCE = new StatusService();
    }

    public static StatusService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final List<StatusListener> listeners = new CopyOnWriteArrayList<>();

    private StatusService() {
    }

    public void addStatusListener(StatusListener listener) {
        listeners.add(listener);
    }

    /**
     * Called by the daemon service when it comes up or goes away.
     */
    public void notifyStatusChanged(boolean isAlive) {
        for (StatusListener listener : listeners) {
            listener.onStatusChanged(isAlive);
        }
    }
}
