package com.didi.sdk.business.api;

/**
 * Handed to the push SDK as a service lookup.
 */
public class PageJumpService {

    private static final class InstanceHolder {
        static final PageJumpService INSTANCE = new PageJumpService();
    }

    public static PageJumpService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PageJumpService() {
    }
}
