/*
 * Checks that BroadCacheApollo reads its cache-expiry and cache-fix settings from two Apollo
 * toggles and follows each refresh. Settings are published by writing the Apollo settings file and
 * refreshing. Every IToggleChangeListener is told on each publish of the fix toggle, even when the
 * value it gets is unchanged, and a listener may unregister inside its own callback.
 */
package com.didi.sdk.business.core.broadorder.cache

import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BroadCacheApolloTest {

    /** Plays the toggle server: new settings, then the SDK's toggle request. */
    private fun publish(json: String) {
        val app = RuntimeEnvironment.getApplication()
        Apollo.init(app)
        File(app.filesDir, Apollo.SETTINGS_FILE).writeText(json)
        Apollo.refresh()
    }

    @Test
    fun cacheExpiryIsTheToggleSecondsAndFollowsChanges() {
        publish("""{"kfdriver_broadorder_cache":{"allow":true,"params":{"cache_expire_time_second":120}}}""")
        // 120 seconds in the toggle become 120 × 1000 = 120000 ms.
        assertEquals(120_000L, BroadCacheApollo.getCacheExpireTimeMs())

        publish("""{"kfdriver_broadorder_cache":{"allow":true,"params":{}}}""")
        // With the param missing, the expiry falls back to 3600000 ms.
        assertEquals("absent param: one hour", 3_600_000L, BroadCacheApollo.getCacheExpireTimeMs())
    }

    @Test
    fun fixFlagsAreOnOnlyForOneAndEveryRefreshTellsTheListeners() {
        val heard = mutableListOf<Boolean>()
        val recorder = object : BroadCacheApollo.IToggleChangeListener {
            override fun onLocationReportChanged(allow: Boolean) {
                heard += allow
            }
        }
        var selfRemovingCalls = 0
        // Unregisters inside its own callback, to show that removal during notification is allowed
        // and stops later calls.
        val selfRemoving = object : BroadCacheApollo.IToggleChangeListener {
            override fun onLocationReportChanged(allow: Boolean) {
                selfRemovingCalls++
                BroadCacheApollo.unregisterToggleChangeListener(this)
            }
        }
        BroadCacheApollo.registerToggleChangeListener(recorder)
        BroadCacheApollo.registerToggleChangeListener(selfRemoving)
        try {
            publish("""{"kfdriver_broadorder_cache_fix":{"allow":true,"params":{"allow_clear_when_global_push_result":1,
                "allow_clear_when_memory_expired":2,"allow_check_when_location_report":1}}}""")
            assertTrue(BroadCacheApollo.allowClearWhenGlobalPushResult())
            // A flag is on only for the value 1, so 2 reads as off.
            assertFalse("2 is not 1", BroadCacheApollo.allowClearWhenMemoryExpired())
            assertTrue(BroadCacheApollo.allowCheckWhenLocationReport())
            // Both listeners were called on this publish, and recorder got true.
            assertEquals(listOf(true), heard)

            // Only another flag changes: the listener is told again with the same value.
            publish("""{"kfdriver_broadorder_cache_fix":{"allow":true,"params":{"allow_clear_when_global_push_result":1,
                "allow_clear_when_memory_expired":1,"allow_check_when_location_report":1}}}""")
            assertTrue(BroadCacheApollo.allowClearWhenMemoryExpired())
            assertEquals(listOf(true, true), heard)
            assertEquals("unregistered itself in its first callback", 1, selfRemovingCalls)

            // With no params, every fix flag is off and recorder hears false.
            publish("""{"kfdriver_broadorder_cache_fix":{"allow":true}}""")
            assertFalse(BroadCacheApollo.allowClearWhenGlobalPushResult())
            assertEquals(listOf(true, true, false), heard)
        } finally {
            // Removes recorder so that refreshes in later tests do not reach this test's list.
            BroadCacheApollo.unregisterToggleChangeListener(recorder)
        }
    }
}
