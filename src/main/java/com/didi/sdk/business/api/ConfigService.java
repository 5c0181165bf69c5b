package com.didi.sdk.business.api;

/**
 * Holds where the remote config comes from, as the host set it at start.
 */
public class ConfigService {

    private static final class InstanceHolder {
        static final ConfigService INSTANCE = new ConfigService();
    }

    public static ConfigService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private volatile ConfigParams params;

    private ConfigService() {
    }

    public void init(ConfigParams params) {
        this.params = params;
    }

    public ConfigParams getConfigParams() {
        return params;
    }
}
