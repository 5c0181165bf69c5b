package com.didi.sdk.business.api;

/**
 * Handed to the push SDK as a service lookup.
 */
public class WebService {

    private static final class InstanceHolder {
        static final WebService INSTANCE = new WebService();
    }

    public static WebService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private WebService() {
    }
}
