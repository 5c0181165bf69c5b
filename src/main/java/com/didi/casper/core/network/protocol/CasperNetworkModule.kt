package com.didi.casper.core.network.protocol

/**
 * Host network handler.
 */
interface CasperNetworkModule {
    /** The body of a GET of [url], or null on failure. */
    fun get(url: String): String?
}
