/*
 * Exposes ActivityService as a zero-argument function; invoke() delegates to getActivityService(),
 * which calls ActivityService.getInstance() each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

object PushActivityServiceProvider : () ->ActivityService {

    override fun invoke(): ActivityService {
        return getActivityService()
    }

    fun getActivityService(): ActivityService {
        return ActivityService.getInstance()
    }
}
