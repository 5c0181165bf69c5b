package com.didi.sdk.business.api;

/**
 * Handed to the push SDK as a service lookup.
 */
public class ActivityService {

    private static final class InstanceHolder {
        static final ActivityService INSTANCE = new ActivityService();
    }

    public static ActivityService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ActivityService() {
    }
}
