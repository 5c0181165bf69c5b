package com.didi.sdk.business.api;

import com.didi.map.sug.business.data.SugDriverInfo;

/**
 * Keeps the map config and serves the map SDK the driver's info, built fresh on each ask.
 */
public class BusinessApi {

    private static final class InstanceHolder {
        static final BusinessApi INSTANCE = new BusinessApi();
    }

    public static BusinessApi getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private volatile MapConfig config;

    private BusinessApi() {
    }

    public void init(MapConfig config) {
        this.config = config;
    }

    /**
     * Null before init or without a provider.
     */
    public SugDriverInfo getDriverInfo() {
        MapConfig mapConfig = config;
        return mapConfig != null && mapConfig.getDriverInfoProvider() != null
                ? mapConfig.getDriverInfoProvider().get() : null;
    }
}
