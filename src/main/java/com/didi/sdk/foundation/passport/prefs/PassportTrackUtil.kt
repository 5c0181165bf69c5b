/*
 * Reports logout-related analytics through the shared EventTracker: a kickoff event with scene and
 * optional params, and a parameterless simple event.
 */
package com.didi.sdk.foundation.passport.prefs

import com.didi.sdk.business.api.EventTracker

class PassportTrackUtil {
    companion object {
        @JvmStatic
        fun trackLogoutEvent(scene: Int, params: String? = null) {
            // params goes into the map even when null, so the event always carries both keys.
            EventTracker.getInstance().trackEvent(
                    "tech_kickoff_report", mapOf("scene" to scene, "params" to params)
            )
        }

        @JvmStatic
        fun trackLogoutSucceedEvent() {
            EventTracker.getInstance().trackSimpleEvent("hh_driver_login_en")
        }
    }
}
