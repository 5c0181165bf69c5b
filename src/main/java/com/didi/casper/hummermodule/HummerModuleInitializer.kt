package com.didi.casper.hummermodule

import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine

class HummerModuleInitializer {
    /** Registers the Hummer render engine under the name cards use, "hummer". */
    fun initialize() {
        CACasperSDKEngine.registerRenderEngine("hummer", CAHummerRenderEngine::class.java)
    }
}
