/*
 * Holds the template cache settings: the disk path, the memory count limit, the disk size and age
 * limits, and optional custom memory or disk cache classes. Unless passed in, each limit is read
 * from the "casper_sdk_config" remote config group when the instance is created. The disk age
 * comes in days and becomes milliseconds, so 30 gives 2,592,000,000 ms. The ignore-cache flag is
 * worked out again on every read.
 */
package com.didi.casper.core.config

import com.didi.casper.core.base.protocol.CasperConfigProtocol
import com.didi.casper.core.base.util.CasperBaseUtil
import com.didi.casper.core.loader.protocol.CALoaderDiskCacheProtocol
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import com.didi.casper.core.util.sp.CasperSp

/**
 * Casper业务缓存配置
 */
class CACasperCacheConfig(
    /**
     * 硬盘模板缓存路径
     */
    val diskCachePath: String,
    /**
     * 内存缓存模板的最大数量
     * 默认: 200 个
     */
    val maxMemoryCount: Int = CasperConfigProtocol.get("casper_sdk_config", "cache_max_memory_cost", 200),
    /**
     * 硬盘缓存模板的最大数
     * 默认: 200个
     */
    val maxDiskSize: Int = CasperConfigProtocol.get("casper_sdk_config", "cache_max_disk_size", 200),
    /**
     * 磁盘模板保留的最大时长, 单位: 毫秒
     * 默认: 30 天
     */
    val maxDiskAge: Long = CasperConfigProtocol.get("casper_sdk_config", "cache_disk_age", 30) * 24 * 60 * 60 * 1000L,
    /**
     * 内存缓存类
     * 如自定义内容缓存, 可实现[CALoaderMemoryCacheProtocol]定制
     */
    val memoryCacheClass: Class<out CALoaderMemoryCacheProtocol>? = null,
    /**
     * 硬盘缓存类
     * 如自定义内容缓存, 可实现[CALoaderDiskCacheProtocol]定制
     */
    val diskCacheClass: Class<out CALoaderDiskCacheProtocol>? = null
) {

    /**
     * 忽略本地缓存
     *
     * 仅用于调试使用
     */
    var ignoreCache: Boolean
        get() {
            // Debug builds read the locally stored flag; other builds use the remote config value
            // instead.
            return if (CasperBaseUtil.isDebug(CasperBaseUtil.getContext()))
                CasperSp.get().getBoolean(KEY_IGNORE_CACHE, false)
            else CasperConfigProtocol.get("casper_sdk_config", "cache_ignore_cache", false)
        }
        set(value) {
            // Writes always go to local preferences, so setting the flag only changes what debug
            // builds read.
            CasperSp.get().putBoolean(KEY_IGNORE_CACHE, value)
        }

    companion object {
        private const val KEY_IGNORE_CACHE = "ca_debug_ignore_cache"
    }
}
