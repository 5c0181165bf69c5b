package com.didi.sdk.business.api;

/**
 * Handed to the push SDK as a service lookup.
 */
public class AppStateService {

    private static final class InstanceHolder {
        static final AppStateService INSTANCE = new AppStateService();
    }

    public static AppStateService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AppStateService() {
    }
}
