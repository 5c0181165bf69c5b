package com.didi.casper.core.config

import android.content.pm.ApplicationInfo
import com.didi.casper.core.base.protocol.CasperConfigProtocol
import com.didi.casper.core.base.util.CasperBaseUtil
import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class CACasperConfigTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun remote(values: Map<String, String>) = CACasperSDKEngine.registerHandler(object : CasperConfigProtocol {
        override fun getConfig(namespace: String, key: String) = values[key].takeIf { namespace == "casper_sdk_config" }
    }, CasperConfigProtocol::class.java)

    @After
    fun noRemoteConfig() = remote(emptyMap())

    @Test
    fun defaultsHoldWithoutRemoteConfig() {
        val cfg = CACasperConfig(app)
        assertEquals(30_000L, cfg.netConfig.previewInterval)
        assertEquals("https://ct.example", cfg.netConfig.casperHost)
        assertEquals(app.cacheDir.absolutePath, cfg.cacheConfig.diskCachePath)
        assertEquals(200, cfg.cacheConfig.maxMemoryCount)
        assertEquals(200, cfg.cacheConfig.maxDiskSize)
        assertEquals(2_592_000_000L, cfg.cacheConfig.maxDiskAge)
        assertSame(app, CasperBaseUtil.getContext())
    }

    @Test
    fun remoteConfigValuesAreUsedAndUnreadableOnesFallBack() {
        remote(mapOf("net_preview_interval" to "5", "cache_max_memory_cost" to "7", "cache_disk_age" to "1",
            "cache_max_disk_size" to "many"))
        val cfg = CACasperConfig(app)
        assertEquals(5_000L, cfg.netConfig.previewInterval)
        assertEquals(7, cfg.cacheConfig.maxMemoryCount)
        assertEquals(86_400_000L, cfg.cacheConfig.maxDiskAge)
        assertEquals(200, cfg.cacheConfig.maxDiskSize)
    }

    @Test
    fun debugSwitchesReadLocalStoreOnDebugAppAndRemoteValueOtherwise() {
        val cache = CACasperConfig(app).cacheConfig
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        cache.ignoreCache = true
        showViewTag = true
        assertTrue(CACasperConfig(app).cacheConfig.ignoreCache)
        assertTrue(showViewTag)

        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertFalse(cache.ignoreCache)
        remote(mapOf("cache_ignore_cache" to "true"))
        assertTrue(cache.ignoreCache)
        showViewTag = false
    }
}
