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
        val (net, cache) = CACasperConfig(app).let { it.netConfig to it.cacheConfig }
        assertEquals(listOf(30_000L, "https://ct.example", app.cacheDir.absolutePath, 200, 200, 2_592_000_000L),
            listOf(net.previewInterval, net.casperHost, cache.diskCachePath, cache.maxMemoryCount, cache.maxDiskSize,
                cache.maxDiskAge))
        assertSame(app, CasperBaseUtil.getContext())
    }

    @Test
    fun remoteConfigValuesAreUsedAndUnreadableOnesFallBack() {
        remote(mapOf("net_preview_interval" to "5", "cache_max_memory_cost" to "7", "cache_disk_age" to "1",
            "cache_max_disk_size" to "many"))
        val (net, cache) = CACasperConfig(app).let { it.netConfig to it.cacheConfig }
        assertEquals(listOf<Any>(5_000L, 7, 86_400_000L, 200),
            listOf(net.previewInterval, cache.maxMemoryCount, cache.maxDiskAge, cache.maxDiskSize))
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
