package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the on/off-duty state (off until set) and tells the listeners of each change.
 */
public class OnlineStateBusinessService implements OnlineStateBusinessServiceProvider {

    private static volatile OnlineStateBusinessService instance;

    private final CopyOnWriteArrayList<OnlineStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean online;

    private OnlineStateBusinessService() {
    }

    public static OnlineStateBusinessService getInstance() {
        if (instance == null) {
            synchronized (OnlineStateBusinessService.class) {
                if (instance == null) {
                    instance = new OnlineStateBusinessService();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public void addOnlineStateListener(OnlineStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    /**
     * Only a change of state reaches the listeners: on duty calls onStartOff, off duty onEndOff.
     */
    public void setOnline(boolean online, boolean triggeredBySetOnline, @Nullable Bundle extras) {
        synchronized (this) {
            if (this.online == online) {
                return;
            }
            this.online = online;
        }
        for (OnlineStateListener listener : listeners) {
            if (online) {
                listener.onStartOff(triggeredBySetOnline, extras);
            } else {
                listener.onEndOff(triggeredBySetOnline, extras);
            }
        }
    }
}
