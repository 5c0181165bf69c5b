package com.didi.casper.core.loader.protocol

/**
 * Memory cache of card templates by key; implementations need a public no-arg constructor.
 */
interface CALoaderMemoryCacheProtocol {
    fun get(key: String): String?
    fun put(key: String, template: String)
}
