/*
 * Exposes RequestEnvService as a zero-argument function; invoke() forwards to
 * getRequestEnvService(), which returns RequestEnvService.getInstance() afresh on each call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService

object PushRequestEnvServiceProvider : () -> RequestEnvService {

    override fun invoke(): RequestEnvService {
        return getRequestEnvService()
    }

    fun getRequestEnvService(): RequestEnvService {
        return RequestEnvService.getInstance()
    }
}
