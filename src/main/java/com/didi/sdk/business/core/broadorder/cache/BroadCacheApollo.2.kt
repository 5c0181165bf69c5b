package com.didi.sdk.business.core.broadorder.cache

import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.business.api.ToggleContract
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.IToggle

/**
 * Args（kfdriver_broadorder_cache）：
 * <pre>
 * 缓存过期时间（秒，默认3600）：cache_expire_time_second
 * </pre>
 */
object BroadCacheApollo {

    /**
     * Placed before init so the tag is assigned when init logs through refreshConfig.
     */
    private val TAG = "BroadCacheApollo"

    /**
     * Default used when the toggle lacks cache_expire_time_second: 3600 seconds.
     */
    private const val MAX_ORDER_LIFE_SECOND = 60 * 60

    private var cacheExpireTimeSecond = 0

    init {
        // The listener re-reads the value whenever the toggle changes.
        val toggle = ToggleService.getInstance().createToggle("kfdriver_broadorder_cache", ToggleContract.ToggleChangeListener { refreshConfig(it) }) as IToggle
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        cacheExpireTimeSecond = toggle.getParams().getParam(
                "cache_expire_time_second",
                MAX_ORDER_LIFE_SECOND
        )

        BusinessLog.getInstance().info(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }

    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // The Long factor keeps the product from overflowing Int; 3600 gives 3,600,000 ms.
        return 1000L * cacheExpireTimeSecond
    }
}
