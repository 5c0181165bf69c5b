/*
 * Adapts the casper app-state protocol to AppStateTracker by wrapping each boolean callback in an
 * AppStateListener that forwards only the foreground flag. The map is keyed by callback, so
 * unregistering can find the listener that was built for it.
 */
package com.lorretro.libdynamic.casper

import android.util.SparseArray
import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.appstate.AppStateListener
import com.lorretro.libdynamic.appstate.AppStateTracker

internal class QUCasperAppStateChangedHandlerImpl(private val config: KfDynamicConfig) :
    CACasperAppStateChangedHandlerProtocol {
    private val listeners = mutableMapOf<(Boolean) -> Unit, AppStateListener>()

    /**
     * Nothing is observed when config has no application. Unregistering removes the listener
     * made for that same callback.
     */
    override fun registerAppStateChangedListener(changed: (Boolean) -> Unit) {
        config.application?.let {
            val listener = object : AppStateListener {
                override fun onActivityChanged(stack: SparseArray<String>, isForeground: Boolean) =
                    changed(isForeground)
            }
            // Registering the same callback again replaces its map entry and unregisters the old
            // listener first, so that callback never has two listeners registered at once.
            listeners.put(changed, listener)?.let { old -> AppStateTracker.monitor.unregister(it, old) }
            AppStateTracker.monitor.register(it, listener)
        }
    }

    override fun unRegisterAppStateChangedListener(changed: (Boolean) -> Unit) {
        config.application?.let {
            listeners.remove(changed)?.let { listener -> AppStateTracker.monitor.unregister(it, listener) }
        }
    }
}
