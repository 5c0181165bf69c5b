/*
 * Exposes ContextProviderService as a zero-argument function; invoke() forwards to
 * getContextProviderService(), which calls ContextProviderService.getInstance() each time, so
 * nothing is held here.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

object PushContextProviderServiceProvider : () -> ContextProviderService {

    override fun invoke(): ContextProviderService {
        return getContextProviderService()
    }

    fun getContextProviderService(): ContextProviderService {
        return ContextProviderService.getInstance()
    }
}
