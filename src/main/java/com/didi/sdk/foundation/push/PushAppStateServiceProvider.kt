/*
 * Exposes AppStateService as a zero-argument function; invoke() forwards to getAppStateService(),
 * which asks AppStateService.getInstance() on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

object PushAppStateServiceProvider : () -> AppStateService {

    override fun invoke(): AppStateService {
        return getAppStateService()
    }

    fun getAppStateService(): AppStateService {
        return AppStateService.getInstance()
    }
}
