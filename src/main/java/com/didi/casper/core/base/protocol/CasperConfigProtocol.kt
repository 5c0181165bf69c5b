package com.didi.casper.core.base.protocol

import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine

/**
 * Remote config source; the host registers one with CACasperSDKEngine.registerHandler(h, CasperConfigProtocol).
 */
interface CasperConfigProtocol {
    /** The value of [key] in [namespace], or null when it has none. */
    fun getConfig(namespace: String, key: String): String?

    companion object {
        private fun value(namespace: String, key: String): String? =
            (CACasperSDKEngine.handlerForProtocol(CasperConfigProtocol::class.java) as? CasperConfigProtocol)
                ?.getConfig(namespace, key)

        fun get(namespace: String, key: String, default: Int): Int =
            value(namespace, key)?.toIntOrNull() ?: default

        fun get(namespace: String, key: String, default: Boolean): Boolean =
            value(namespace, key)?.toBooleanStrictOrNull() ?: default
    }
}
