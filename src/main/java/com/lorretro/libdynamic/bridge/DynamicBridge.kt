package com.lorretro.libdynamic.bridge

/**
 * Holds the host's bridge for dynamic pages.
 */
object DynamicBridge {
    interface BridgeDelegate

    var bridgeDelegate: BridgeDelegate? = null
}
