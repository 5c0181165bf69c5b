/*
 * Exposes AppInfoService as a zero-argument function; invoke() and getAppInfoService() both return
 * whatever AppInfoService.getInstance() yields on that call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

object PushAppInfoServiceProvider : () -> AppInfoService {

    override fun invoke(): AppInfoService {
        return getAppInfoService()
    }

    fun getAppInfoService(): AppInfoService {
        return AppInfoService.getInstance()
    }
}
