package com.didi.casper.core.loader.cache

import android.util.Log
import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine
import com.didi.casper.core.loader.protocol.CALoaderDiskCacheProtocol
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object CasperCacheLoader {
    /** The templates loaded by the last loadCache. */
    @Volatile
    var memoryCache: CALoaderMemoryCacheProtocol? = null
        private set

    /**
     * Unless ignoreCache is on: drops disk templates older than maxDiskAge and all but the newest maxDiskSize,
     * then loads the newest maxMemoryCount into the memory cache. Does nothing before the engine has a config.
     * One load runs at a time.
     */
    @Synchronized
    fun loadCache() {
        val cfg = try {
            CACasperSDKEngine.getCACasperConfig().cacheConfig
        } catch (e: UninitializedPropertyAccessException) {
            Log.w("Casper", "cache not loaded: engine has no config", e)
            return
        }
        if (cfg.ignoreCache) return
        val disk = cfg.diskCacheClass?.newInstance() ?: FileDiskCache(File(cfg.diskCachePath, "casper_templates"))
        val memory = cfg.memoryCacheClass?.newInstance() ?: MapMemoryCache()
        val now = System.currentTimeMillis()
        val kept = mutableListOf<String>()
        disk.keys().entries.sortedByDescending { it.value }.forEachIndexed { i, (key, time) ->
            if (now - time > cfg.maxDiskAge || i >= cfg.maxDiskSize) disk.remove(key) else kept.add(key)
        }
        kept.take(cfg.maxMemoryCount).forEach { key -> disk.get(key)?.let { memory.put(key, it) } }
        memoryCache = memory
    }

    private class MapMemoryCache : CALoaderMemoryCacheProtocol {
        private val map = ConcurrentHashMap<String, String>()
        override fun get(key: String): String? = map[key]
        override fun put(key: String, template: String) { map[key] = template }
    }

    private class FileDiskCache(private val dir: File) : CALoaderDiskCacheProtocol {
        override fun get(key: String): String? = File(dir, key).takeIf { it.isFile }?.readText()
        override fun remove(key: String) { File(dir, key).delete() }
        override fun keys(): Map<String, Long> =
            dir.listFiles()?.filter { it.isFile }?.associate { it.name to it.lastModified() } ?: emptyMap()
    }
}
