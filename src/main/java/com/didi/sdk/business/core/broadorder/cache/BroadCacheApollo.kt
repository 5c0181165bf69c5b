/*
 * Holds broad-order cache switches and the cache lifetime, read from two remote toggles when the
 * object loads and read again on each change. The first toggle fills three integer flags that the
 * allow getters test. Each refresh also pushes the location-report flag to registered listeners.
 * The second toggle fills the expiry in seconds, which getCacheExpireTimeMs returns as
 * milliseconds.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.IToggle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object BroadCacheApollo {
    private const val TAG = "BroadCacheFixApollo"
    /**
     * The set is backed by a concurrent map, so listeners can be added or removed from any thread
     * while a refresh is iterating.
     */
    private val listeners =
        Collections.newSetFromMap(ConcurrentHashMap<IToggleChangeListener, Boolean>())
    /**
     * These stay above the first init because Kotlin runs initializers in order. A field placed
     * below it would reset the toggle value to 0.
     */
    private var globalPushResult = 0
    private var memoryExpired = 0
    private var locationReport = 0

    /**
     * Only a value of exactly 1 enables; the default 0 or any other number disables.
     */
    @JvmStatic
    fun allowClearWhenGlobalPushResult() = globalPushResult == 1

    @JvmStatic
    fun allowClearWhenMemoryExpired() = memoryExpired == 1

    @JvmStatic
    fun allowCheckWhenLocationReport() = locationReport == 1

    // Reads the toggle once and again every time it changes
    init {
        val toggle = ToggleService.getInstance().getToggle("kfdriver_broadorder_cache_fix",
            object : ToggleManager.ToggleListener {
                override fun onToggleChanged(toggle: IToggle) {
                    refreshConfig(toggle)
                }

            })
        refreshConfig(toggle)
    }

    @JvmStatic
    fun registerToggleChangeListener(listener: IToggleChangeListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: IToggleChangeListener) {
        listeners.remove(listener)
    }

    private fun refreshConfig(toggle: IToggle) {
        toggle.hundredseventytworxdjkkbm().also {
            globalPushResult =
                it.hundredseventytwojlkiekcw("allow_clear_when_global_push_result", 0)
        }
        toggle.hundredseventytworxdjkkbm().also {
            memoryExpired = it.hundredseventytwojlkiekcw("allow_clear_when_memory_expired", 0)
        }
        toggle.hundredseventytworxdjkkbm().also {
            locationReport = it.hundredseventytwojlkiekcw("allow_check_when_location_report", 0)
        }
        // Iterates a copy, so a listener that unregisters itself during the callback does not
        // disturb this pass. Newly registered listeners hear nothing until the next refresh.
        listeners.toList().forEach { it.onLocationReportChanged(allowCheckWhenLocationReport()) }
        Logger.getInstance().info(
            TAG,
            "kfdriver_broadorder_cache_fix: allow_clear_when_global_push_result=$globalPushResult, " +
                    "allow_clear_when_memory_expired=$memoryExpired, allow_check_when_location_report=$locationReport"
        )
    }

    /**
     * Notified with the location report check state whenever the toggle is refreshed.
     */
    interface IToggleChangeListener {
        fun onLocationReportChanged(allow: Boolean)
    }

    /*
     * Args（kfdriver_broadorder_cache）：
     * <pre>
     * 缓存过期时间（秒，默认3600）：cache_expire_time_second
     * </pre>
     */

    /**
     * Placed before init so the tag is assigned when init logs through refreshCacheConfig.
     */
    private val CACHE_TAG = "BroadCacheApollo"

    private const val MAX_ORDER_LIFE_SECOND = 60 * 60

    /**
     * This stays above the second init, since an initializer placed after it would overwrite the
     * loaded expiry with 0.
     */
    private var cacheExpireTimeSecond = 0

    init {
        val toggle = ToggleService.getInstance().getToggle("kfdriver_broadorder_cache", ToggleManager.ToggleListener { refreshCacheConfig(it) })
        refreshCacheConfig(toggle)
    }

    private fun refreshCacheConfig(toggle: IToggle) {
        // Passes MAX_ORDER_LIFE_SECOND, 3600 seconds, as the default for the param.
        cacheExpireTimeSecond = toggle.getParams().getParam(
                "cache_expire_time_second",
                MAX_ORDER_LIFE_SECOND
        )

        Logger.getInstance().info(CACHE_TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }

    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // The Long multiplier keeps the product out of Int range; the 3600-second default gives
        // 3,600,000 ms.
        return 1000L * cacheExpireTimeSecond
    }
}
