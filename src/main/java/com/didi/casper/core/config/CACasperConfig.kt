/*
 * Bundles the Android context, network settings, cache settings and an app id for the container,
 * and initializes the base utility when built.
 */
package com.didi.casper.core.config

import android.content.Context
import com.didi.casper.core.base.util.CasperBaseUtil

/**
 * 容器配置
 */
class CACasperConfig(
    val context: Context,
    /** 网路配置, 如未使用时, 可不需要实例化 */
    val netConfig: CACasperNetConfig = CACasperNetConfig(),
    /** 缓存配置, 如未使用时, 可不需要实例化 */
    val cacheConfig: CACasperCacheConfig = CACasperCacheConfig(context.cacheDir.absolutePath),
    val appId: String = ""
) {
    init {
        // Default arguments are evaluated before this block runs, including the cache config's
        // remote config reads.
        CasperBaseUtil.init(context.applicationContext)
    }
}
