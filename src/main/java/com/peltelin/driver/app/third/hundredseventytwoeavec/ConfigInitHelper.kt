/*
 * Initialises the ConfigService singleton with the application and a request target made of the
 * environment's driver API base URL and the dGetConfig/index path.
 */
package com.peltelin.driver.app.third.hundredseventytwoeavec

import android.app.Application
import com.didi.sdk.business.api.ConfigParams
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.RequestEnvService
import kotlin.jvm.JvmStatic

object ConfigInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // The base URL is read from RequestEnvService when init runs.
        ConfigService.getInstance().init(
            ConfigParams.Builder()
               .setApp(app)
               .setBaseUrl(RequestEnvService.getInstance().apiV1DriverUrl)
               .setPath("dGetConfig/index")
               .build()
        )
    }
}
