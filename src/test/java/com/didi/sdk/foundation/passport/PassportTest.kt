/*
 * Checks that logout tracking sends the expected event ids and attributes to the event tracker,
 * and that law URLs reach the login SDK's config. Each tracking assertion reads the most recent
 * event, so it must come straight after its own tracking call.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.foundation.passport.prefs.PassportTrackUtil
import com.didi.sdk.foundation.passport.sdk.login.FlavorPassportAction
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginApiHolder
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PassportTest {
    @Test
    fun logoutEventsReachTracker() {
        PassportTrackUtil.trackLogoutEvent(3, "x")
        val kick = OmegaSDK.getRecentEvents().last()
        assertEquals("tech_kickoff_report", kick.eventId)
        // Scene and params pass through unchanged as attributes under these keys.
        assertEquals(mapOf("scene" to 3, "params" to "x"), kick.attrs)
        PassportTrackUtil.trackLogoutSucceedEvent()
        val done = OmegaSDK.getRecentEvents().last()
        assertEquals("hh_driver_login_en", done.eventId)
        assertNull(done.label)
    }

    @Test
    fun lawsHandedToLoginSdk() {
        val laws = listOf(ILoginConfigApi.Law("terms", "https://t"), ILoginConfigApi.Law("privacy", "https://p"))
        FlavorPassportAction.refreshLawUrls(laws)
        // The login config must hold this very list instance, not an equal copy.
        assertSame(laws, LoginApiHolder.getConfigApi().laws)
    }
}
