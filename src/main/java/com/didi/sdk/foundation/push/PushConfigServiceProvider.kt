/*
 * Exposes ConfigService as a zero-argument function; invoke() forwards to getConfigService(), so
 * each call goes through ConfigService.getInstance() again.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigService

object PushConfigServiceProvider : () -> ConfigService {

    override fun invoke(): ConfigService {
        return getConfigService()
    }

    fun getConfigService(): ConfigService {
        return ConfigService.getInstance()
    }
}
