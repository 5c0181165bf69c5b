package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the pay-status listeners that a pay push notifies.
 */
object PayServiceProviderImpl {

    interface PayStatusListener {
        fun onPayStatusChanged(oid: String, isPaid: Boolean, msg: String)
    }

    @JvmStatic
    val listeners: MutableSet<PayStatusListener> = CopyOnWriteArraySet()
}
