/*
 * Robolectric tests of the template cache loader. Templates older than maxDiskAge or past
 * maxDiskSize are deleted, the newest survive, and up to maxMemoryCount go into the configured
 * memory cache. ignoreCache skips all of it.
 */
package com.didi.casper.core.loader.cache

import android.content.pm.ApplicationInfo
import com.didi.casper.core.config.CACasperCacheConfig
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.io.File
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class CasperCacheLoaderTest {
    /**
     * The config names this class as the memory cache. It writes into the shared companion map the
     * assertions read.
     */
    class RecordingMemoryCache : CALoaderMemoryCacheProtocol {
        override fun get(key: String): String? = loaded[key]
        override fun put(key: String, template: String) { loaded[key] = template }
    }

    companion object {
        val loaded = ConcurrentHashMap<String, String>()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val dir = File(app.cacheDir, "casper_templates")

    private fun template(name: String, ageMs: Long) = File(dir, name).apply {
        writeText("tpl-$name")
        // Backdating each file gives it a known age relative to now.
        setLastModified(System.currentTimeMillis() - ageMs)
    }

    /** Holds the loader's lock so the load DriverApp started cannot run in between. */
    private fun withLoader(block: () -> Unit) = synchronized(CasperCacheLoader) {
        loaded.clear()
        dir.mkdirs()
        // Allows one template in memory, two on disk, and one day of age.
        CACasperSDKEngine.initSDKEnvironmentWithConfig(CACasperConfig(app, cacheConfig = CACasperCacheConfig(
            app.cacheDir.absolutePath, maxMemoryCount = 1, maxDiskSize = 2, maxDiskAge = 86_400_000L,
            memoryCacheClass = RecordingMemoryCache::class.java)))
        block()
    }

    @Test
    fun dropsOldAndSurplusTemplatesAndLoadsNewestIntoMemory() = withLoader {
        val old = template("old", 2 * 86_400_000L)
        val n1 = template("n1", 30_000)
        val n2 = template("n2", 20_000)
        val n3 = template("n3", 10_000)

        CasperCacheLoader.loadCache()
        // old, at two days, is dropped. Of n1 to n3 the two newest stay, and only n3, the newest,
        // fits the memory limit of one.
        assertEquals(listOf(false, false, true, true), listOf(old, n1, n2, n3).map { it.exists() })
        assertEquals(mapOf("n3" to "tpl-n3"), loaded)
    }

    @Test
    fun ignoreCacheLoadsAndDropsNothing() = withLoader {
        val old = template("old", 2 * 86_400_000L)
        // ignoreCache is honoured only on a debuggable app, as the config test shows, so the flag
        // is set before it.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        CACasperSDKEngine.getCACasperConfig().cacheConfig.ignoreCache = true

        CasperCacheLoader.loadCache()
        assertTrue(old.exists())
        assertTrue(loaded.isEmpty())
        CACasperSDKEngine.getCACasperConfig().cacheConfig.ignoreCache = false
    }
}
