/*
 * Exposes ToggleService as a zero-argument function; invoke() forwards to getToggleService(),
 * which calls ToggleService.getInstance() on every use.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleService

object PushToggleServiceProvider : () -> ToggleService {

    override fun invoke(): ToggleService {
        return getToggleService()
    }

    fun getToggleService(): ToggleService {
        return ToggleService.getInstance()
    }
}
