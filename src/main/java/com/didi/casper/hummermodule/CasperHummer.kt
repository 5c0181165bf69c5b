/*
 * Holds the Hummer module's shared constants. getTracker builds a new PTracker on each call,
 * tagged with the Hummer system name and the Casper product, business and version fields.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineInfo

internal const val CASPER_MODULE_NAME = "Casper"
internal const val CASPER_MODULE_VERSION = "1.0.0"

internal const val HUMMER_SDK_VERSION = "0.4.4"

internal const val CASPER_HUMMER_CONFIG_NAMESPACE = "CasperNamespace"

internal fun getTracker(): PTracker {
    val engineInfo = EngineInfo().apply {
        hummerVersion = HUMMER_SDK_VERSION
        systemName = "Hummer"
        productName = CASPER_MODULE_NAME
        CasperName = CASPER_MODULE_NAME
        CasperVersion = CASPER_MODULE_VERSION
        businessName = CASPER_MODULE_NAME
        businessVersion = CASPER_MODULE_VERSION
    }
    return PTracker(engineInfo)
}
