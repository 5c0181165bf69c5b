/*
 * Immutable map-side host settings, built through Builder and stored by BusinessApi.init. Only the
 * driver-info provider can be read back. BusinessApi calls the provider on every getDriverInfo, so
 * callers get whatever it returns at that moment.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * What the map SDK needs from the host: the app, its source type and the driver's current info.
 */
public class MapConfig {

    /**
     * Called once for each BusinessApi.getDriverInfo call, with no caching in between.
     */
    public interface DriverInfoProvider {
        SugDriverInfo get();
    }

    private final Application application;
    private final SourceType sourceType;
    private final DriverInfoProvider driverInfoProvider;

    private MapConfig(Builder builder) {
        application = builder.application;
        sourceType = builder.sourceType;
        driverInfoProvider = builder.driverInfoProvider;
    }

    public DriverInfoProvider getDriverInfoProvider() {
        return driverInfoProvider;
    }

    public static class Builder {
        private Application application;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDriverInfoProvider(DriverInfoProvider driverInfoProvider) {
            this.driverInfoProvider = driverInfoProvider;
            return this;
        }

        /**
         * Copies the builder's values with no checks; unset fields stay null.
         */
        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
