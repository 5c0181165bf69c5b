/*
 * Sets up the location service with a host configuration whose listener reports the driver's
 * online and serving state and supplies a provider for a reverse-geocoding city update request.
 * The provider's interval and retry count are read from a remote toggle each time they are asked
 * for, and fall back to built-in defaults when the toggle is unavailable. init only builds and
 * hands over the configuration; the service calls back into the listener and provider afterwards.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.TimeUtils

object LocationInitHelper {

    /**
     * Both getters below read this one toggle, taking time_interval and retry_count from its
     * params.
     */
    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val PARAM_RETRY_COUNT = "retry_count"

    /**
     * The value is in minutes, and getUpdateCityInterval multiplies it by 60000 to get
     * milliseconds.
     */
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20 //分钟
    private const val DEFAULT_MAX_RETRY_COUNT = 3

    /**
     * This single provider instance is returned on every getProvider call, and its getters query
     * services on each call, so toggle changes take effect without calling init again.
     */
    private val mCityUpdateProvider = object : HostConfig.Listener.Provider {
        override fun getBaseUrl(): String {
            return RequestEnvService.getInstance().host
        }

        override fun getUpdateInterval(): Long {
            // Passes the millisecond interval from getUpdateCityInterval through
            // TimeUtils.Delay.getDelay.
            return TimeUtils.Delay.getDelay(getUpdateCityInterval())
        }

        override fun getMaxRetryCount(): Int {
            return getMaxRetryGeoCount()
        }

        override fun getPath(): String {
            return "dGeoReverse/index"
        }

        override fun isEncrypted(): Boolean {
            return false
        }

    }

    @JvmStatic
    fun init(app: Application) {
        LocationService.getInstance().init(
            HostConfig.Builder()
                .setApplication(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setChannel("gs")
                .setLogEnabled(true)
                .setKey("driver_key")
                .setListener(object : HostConfig.Listener {
                    // The listener holds no state and answers each call by asking the online-state
                    // and order-serving services at that moment.
                    override fun getProvider(): HostConfig.Listener.Provider {
                        return mCityUpdateProvider
                    }

                    override fun isOnline(): Boolean {
                        return OnlineStateBusinessService.getInstance().isOnline
                    }

                    override fun isServing(): Boolean {
                        return OrderServingService.getInstance().isServing
                    }
                }).build()
        )
    }

    /**
     * 获取城市ID更新间隔
     */
    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val toggle = ToggleService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        // Example: with the toggle unavailable this gives 20 * 60000 = 1,200,000 ms, and with
        // time_interval = 5 it gives 300,000 ms.
        return if (!toggle.isAvailable) {
            DEFAULT_CITY_ID_UPDATE_INTERVAL * 60000L
        } else {
            // A missing time_interval param falls back to 20 minutes, and multiplying by a Long
            // keeps the product from overflowing Int.
            toggle.params.getInt(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL) * 60000L
        }
    }

    /**
     * 最大重试次数
     */
    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val toggle = ToggleService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        // When the toggle is unavailable, or retry_count is absent, the result is 3.
        return if (!toggle.isAvailable) {
            DEFAULT_MAX_RETRY_COUNT
        } else {
            toggle.params.getInt(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
        }
    }
}
