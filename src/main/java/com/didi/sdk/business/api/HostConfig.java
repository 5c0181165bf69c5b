/*
 * Immutable settings for LocationService.init. They name the application whose location manager is
 * used, say whether its log lines are written, and supply the listener asked at each city lookup.
 * Nothing is checked when building. LocationService calls getListener().getProvider() without null
 * checks, so both must be set for it.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * Settings of the location service, with the host's listener that tells whether the driver is
 * online or serving and where the city lookup goes.
 */
public class HostConfig {

    /**
     * Asked anew at each lookup and never cached, so its answers can change while running. A
     * lookup goes ahead only when isOnline or isServing returns true.
     */
    public interface Listener {

        Provider getProvider();

        boolean isOnline();

        boolean isServing();

        /**
         * The city lookup: baseUrl + path, asked every getUpdateInterval() ms, at most
         * getMaxRetryCount() tries each time.
         */
        interface Provider {

            String getBaseUrl();

            /**
             * In milliseconds. It is read again before each wait is scheduled, so a changed value
             * takes effect from the next wait.
             */
            long getUpdateInterval();

            /**
             * A value below 1 still gives one try.
             */
            int getMaxRetryCount();

            String getPath();

            boolean isEncrypted();
        }
    }

    private final Application application;
    private final SourceType sourceType;
    private final String channel;
    private final boolean logEnabled;
    private final String key;
    private final Listener listener;

    private HostConfig(Builder builder) {
        application = builder.application;
        sourceType = builder.sourceType;
        channel = builder.channel;
        logEnabled = builder.logEnabled;
        key = builder.key;
        listener = builder.listener;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * When false, LocationService drops its log lines. They are written only when this is true, or
     * before any config has been set.
     */
    public boolean isLogEnabled() {
        return logEnabled;
    }

    public Listener getListener() {
        return listener;
    }

    public static class Builder {
        private Application application;
        private SourceType sourceType;
        private String channel;
        private boolean logEnabled;
        private String key;
        private Listener listener;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Copies the builder's values as they are; unset fields stay null.
         */
        public HostConfig build() {
            return new HostConfig(this);
        }
    }
}
