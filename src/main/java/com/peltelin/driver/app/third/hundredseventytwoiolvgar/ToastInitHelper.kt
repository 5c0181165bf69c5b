/*
 * Sets up the ToastService singleton through one static init that passes the application and a
 * fixed style.
 */
package com.peltelin.driver.app.third.hundredseventytwoiolvgar

import android.app.Application
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.widget.toast.ToastConfig
import kotlin.jvm.JvmStatic

/**
 * toast 配置
 */
object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    /**
     * 初始化
     */
    @JvmStatic
    fun init(app: Application) {
        // Only the app and style 2 are set; other options keep the builder's defaults.
        ToastService.getInstance().init(
            ToastConfig.Builder().setApp(app)
                    .setStyle(2)
                    .build())
    }
}
