/*
 * An immutable holder of the remote config's application, base URL and path. It is the value
 * ConfigService.init stores and getConfigParams hands back.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * Where the remote config is fetched from: baseUrl + path.
 */
public class ConfigParams {

    private final Application app;
    private final String baseUrl;
    private final String path;

    private ConfigParams(Builder builder) {
        app = builder.app;
        baseUrl = builder.baseUrl;
        path = builder.path;
    }

    public Application getApp() {
        return app;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private Application app;
        private String baseUrl;
        private String path;

        public Builder setApp(Application app) {
            this.app = app;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Copies the builder's current values, and fields never set stay null. Nothing is checked
         * here. Later setter calls on the builder do not change a ConfigParams already built.
         */
        public ConfigParams build() {
            return new ConfigParams(this);
        }
    }
}
