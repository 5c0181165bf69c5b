package com.didi.casper.core.base.protocol

/**
 * App foreground (true) / background (false) callbacks.
 */
interface CACasperAppStateChangedHandlerProtocol {
    fun registerAppStateChangedListener(changed: (Boolean) -> Unit)
    fun unRegisterAppStateChangedListener(changed: (Boolean) -> Unit)
}
