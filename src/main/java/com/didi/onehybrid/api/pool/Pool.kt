/*
 * Generic pool contract: acquire may return null, and release reports success as a Boolean.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {
    fun acquire(): T?
    fun release(any: T): Boolean

    fun size(): Int

    fun setCapacity(capacity: Int)
}
