/*
 * Logs any throwable with its stack trace at error level under the Casper tag.
 */
package com.didi.casper.core.base.protocol

import android.util.Log

object ExceptionReporter {
    fun report(throwable: Throwable) {
        Log.e("Casper", "exception", throwable)
    }
}
