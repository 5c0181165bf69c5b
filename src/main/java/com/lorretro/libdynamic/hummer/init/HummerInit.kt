package com.lorretro.libdynamic.hummer.init

import com.didi.hummer.HummerSDK
import com.lorretro.libdynamic.KfDynamicConfig

object HummerInit {
    /** Starts the Hummer engine for the application; nothing without a Hummer setting or application. */
    fun init(config: KfDynamicConfig) {
        if (config.hummerConfig == null) return
        config.application?.let { HummerSDK.init(it) }
    }
}
