package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperInitHelper
import com.lorretro.libdynamic.hummer.init.HummerInit
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.runtime.RuntimeInfo

object KfDynamic {

    /**
     * Delegates and runtime info are set before HummerInit and CasperInitHelper run. A missing casper or
     * hummer config stores null info.
     */
    fun initialize(config: KfDynamicConfig) {
        DynamicLogger.logDelegate = config.logDelegate
        DynamicBridge.bridgeDelegate = config.bridgeDelegate
        RuntimeInfo.setCasperInfo(config.casperConfig?.casperInfo)
        RuntimeInfo.setHummerInfo(config.hummerConfig?.hummerInfo)
        HummerInit.init(config)
        CasperInitHelper.init(config)
    }
}
