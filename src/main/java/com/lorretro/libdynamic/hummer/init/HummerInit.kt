package com.lorretro.libdynamic.hummer.init

import com.didi.hummer.HummerSDK
import com.lorretro.libdynamic.KfDynamicConfig

object HummerInit {
    /** Starts the Hummer engine for the application; nothing without an application. */
    fun init(config: KfDynamicConfig) {
        config.application?.let { HummerSDK.init(it) }
    }
}
