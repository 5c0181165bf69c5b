package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.api.BroadOrderService
import kotlin.jvm.JvmStatic

object BroadOrderInitHelper {

    private const val TAG = "DialogInitHelper"

    @JvmStatic
    fun init(app: Application) {
        // Only the application is set; every other BroadOrderBusinessConfig option keeps the builder's
        // default.
        BroadOrderService.getInstance().init(
                BroadOrderBusinessConfig.Builder().app(app).build())
    }
}
