/*
 * Exposes WebService as a zero-argument function; invoke() forwards to getWebService(), which
 * calls WebService.getInstance() each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.WebService

object PushWebServiceProvider : () -> WebService {

    override fun invoke(): WebService {
        return getWebService()
    }

    fun getWebService(): WebService {
        return WebService.getInstance()
    }
}
