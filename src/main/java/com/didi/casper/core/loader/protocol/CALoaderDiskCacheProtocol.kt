package com.didi.casper.core.loader.protocol

/**
 * Disk cache of card templates by key; implementations need a public no-arg constructor.
 */
interface CALoaderDiskCacheProtocol {
    fun get(key: String): String?
    fun remove(key: String)

    /** Every key with the time (ms) it was written. */
    fun keys(): Map<String, Long>
}
