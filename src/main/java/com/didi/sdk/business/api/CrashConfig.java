/*
 * Immutable settings that CrashReporter reads at crash time. They cover the application whose
 * files directory holds the reports, the ids written into each report header, and an optional
 * formatter for the throwable. Nothing is validated when building. An unset appId, driverId or
 * phone is concatenated into the report and appears as the text "null".
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What the crash reporter records with each crash, and how it turns a crash into text.
 */
public class CrashConfig {

    /**
     * Turns a crash into the report body. When the config has none, CrashReporter uses the Android
     * stack trace string instead.
     */
    public interface CrashMessageProvider {
        String create(Throwable throwable);
    }

    /**
     * CrashReporter resolves its crash directory from this application. If it is null, the write
     * fails, and the reporter only logs that failure.
     */
    private final Application application;
    private final String appId;
    private final String url;
    private final String driverId;
    private final String phone;
    private final CrashMessageProvider crashMessageProvider;

    private CrashConfig(Builder builder) {
        application = builder.application;
        appId = builder.appId;
        url = builder.url;
        driverId = builder.driverId;
        phone = builder.phone;
        crashMessageProvider = builder.crashMessageProvider;
    }

    public Application getApplication() {
        return application;
    }

    public String getAppId() {
        return appId;
    }

    public String getUrl() {
        return url;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getPhone() {
        return phone;
    }

    public CrashMessageProvider getCrashMessageProvider() {
        return crashMessageProvider;
    }

    public static class Builder {
        private Application application;
        private String appId;
        private String url;
        private String driverId;
        private String phone;
        private CrashMessageProvider crashMessageProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDriverId(String driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setCrashMessageProvider(CrashMessageProvider crashMessageProvider) {
            this.crashMessageProvider = crashMessageProvider;
            return this;
        }

        /**
         * Builds from the builder's current values; unset fields stay null.
         */
        public CrashConfig build() {
            return new CrashConfig(this);
        }
    }
}
