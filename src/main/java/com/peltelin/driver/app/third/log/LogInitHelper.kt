/*
 * Initializes the crash reporter once. It prefers the configuration that the crash service returns
 * for the app, and otherwise builds one from app, driver and phone details, with a message
 * provider that formats each crash.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.CrashConfig
import com.didi.sdk.business.api.CrashReporter
import com.didi.sdk.business.api.CrashService
import com.didi.sdk.business.api.DriverInfoService
import com.peltelin.driver.util.AppUtil

object LogInitHelper {
    @JvmStatic
    fun init(app: Application) {
        val crashConfig = CrashService.getInstance().getCrashConfig(app)
        // A null config from the crash service is the only case that leads to the fallback
        // builder.
        if (crashConfig != null) {
            CrashReporter.getInstance().init(crashConfig)
        } else {
            CrashReporter.getInstance().init(
                CrashConfig.Builder().setApplication(app)
                    .setAppId(AppInfoService.getInstance().appId)
                    .setUrl("https://catchdata.example/")
                    .setDriverId(DriverInfoService.getInstance().driverId ?: "")
                    .setPhone(DriverInfoService.getInstance().phone ?: "")
                    .setCrashMessageProvider {
                        // The reporter calls this lambda with its crash argument as it, and
                        // AppUtil builds the message from it and the app.
                        AppUtil.createCrashMessage(app, it)
                    }
                    .build()
            )
        }
    }
}
