package com.lorretro.libdynamic

import android.app.Application
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.runtime.RuntimeInfo

/**
 * What the host gives KfDynamic.initialize; only the application is needed for Casper to start.
 */
class KfDynamicConfig @JvmOverloads constructor(
    val application: Application? = null,
    val logDelegate: DynamicLogger.LogDelegate? = null,
    val bridgeDelegate: DynamicBridge.BridgeDelegate? = null,
    val casperConfig: CasperSetting? = null,
    val hummerConfig: HummerSetting? = null
) {
    /** The Casper parameters are the Casper setting. */
    val casperParams: CasperSetting? get() = casperConfig

    class CasperSetting(val id: String? = null, val casperInfo: RuntimeInfo.Info? = null)

    class HummerSetting(val hummerInfo: RuntimeInfo.Info? = null)
}
