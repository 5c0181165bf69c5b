package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.lifecycle.AppStateNotifier

internal class QUCasperAppStateChangedHandlerImpl(private val config: KfDynamicConfig) :
    CACasperAppStateChangedHandlerProtocol {
    /**
     * Nothing is observed when config has no application. Unregistering passes the same
     * application to unobserve.
     */
    override fun registerAppStateChangedListener(changed: (Boolean) -> Unit) {
        config.application?.let {
            AppStateNotifier.observe(it)
        }
    }

    override fun unRegisterAppStateChangedListener(changed: (Boolean) -> Unit) {
        config.application?.let {
            AppStateNotifier.unobserve(it)
        }
    }
}
