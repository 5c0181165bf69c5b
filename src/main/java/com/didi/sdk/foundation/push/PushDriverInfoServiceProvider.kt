/*
 * Exposes DriverInfoService as a zero-argument function; invoke() forwards to
 * getDriverInfoService(), which returns DriverInfoService.getInstance() on each call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService

object PushDriverInfoServiceProvider : () -> DriverInfoService {

    override fun invoke(): DriverInfoService {
        return getDriverInfoService()
    }

    fun getDriverInfoService(): DriverInfoService {
        return DriverInfoService.getInstance()
    }
}
