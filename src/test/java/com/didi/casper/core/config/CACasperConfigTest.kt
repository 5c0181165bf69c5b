/*
 * Robolectric tests of the SDK config. They cover the defaults, remote toggle parameters that
 * override them (falling back for unreadable values), and debug switches that come from local
 * settings on a debuggable app and from the remote value otherwise.
 */
package com.didi.casper.core.config

import android.content.pm.ApplicationInfo
import com.didi.casper.core.base.util.CasperBaseUtil
import com.didi.casper.core.business.model.CardModelParser
import com.didi.casper.core.util.CardRenderUtils
import com.peltelin.driver.TestEnv
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class CACasperConfigTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The app's remote values: the casper_sdk_config toggle's parameters. */
    private fun remote(params: String) = TestEnv.toggles("""{"casper_sdk_config":{"allow":true,"params":$params}}""")

    @Test
    fun defaultsHoldWithoutRemoteConfig() {
        val (net, cache) = CACasperConfig(app).let { it.netConfig to it.cacheConfig }
        // Defaults include a 30,000 ms preview interval and the app's cache dir. Both counts are
        // 200, and disk age is 2,592,000,000 ms, thirty days.
        assertEquals(listOf(30_000L, "https://ct.example", app.cacheDir.absolutePath, 200, 200, 2_592_000_000L),
            listOf(net.previewInterval, net.casperHost, cache.diskCachePath, cache.maxMemoryCount, cache.maxDiskSize,
                cache.maxDiskAge))
        assertSame(app, CasperBaseUtil.getContext())
    }

    @Test
    fun remoteConfigValuesAreUsedAndUnreadableOnesFallBack() {
        // 5 seconds becomes 5,000 ms and 1 day becomes 86,400,000 ms. The text "7" parses, but
        // "many" falls back to 200.
        remote("""{"net_preview_interval":5,"cache_max_memory_cost":"7","cache_disk_age":1,"cache_max_disk_size":"many"}""")
        assertEquals(5_000L, CACasperNetConfig().previewInterval)
        val cache = CACasperConfig(app).cacheConfig
        assertEquals(listOf<Any>(7, 86_400_000L, 200), listOf(cache.maxMemoryCount, cache.maxDiskAge, cache.maxDiskSize))
    }

    @Test
    fun debugSwitchesReadLocalStoreOnDebugAppAndRemoteValueOtherwise() {
        val card = CardModelParser.parse(JSONArray("""[{"id":"t"}]""")).single()
        val cache = CACasperConfig(app).cacheConfig
        // While the app is debuggable, ignoreCache and showViewTag come from the local store. So a
        // fresh config sees true, and the rendered view's tag is the card id.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        cache.ignoreCache = true
        showViewTag = true
        assertTrue(CACasperConfig(app).cacheConfig.ignoreCache)
        assertEquals("t", CardRenderUtils.renderCard(app, card)?.tag)

        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        // With the flag cleared, the locally stored true is ignored and the remote toggle decides.
        assertFalse(cache.ignoreCache)
        remote("""{"cache_ignore_cache":true}""")
        assertTrue(cache.ignoreCache)
        showViewTag = false
        assertNull(CardRenderUtils.renderCard(app, card)?.tag)
    }
}
