/*
 * Exposes LocationService as a zero-argument function; invoke() forwards to getLocationService(),
 * which calls LocationService.getInstance() on each use.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

object PushLocationServiceProvider : () -> LocationService {

    override fun invoke(): LocationService {
        return getLocationService()
    }

    fun getLocationService(): LocationService {
        return LocationService.getInstance()
    }
}
