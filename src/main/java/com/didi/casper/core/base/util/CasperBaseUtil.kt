/*
 * Keeps one process-wide context, which is null until init runs; isDebug reads the debuggable flag
 * of the context it is given, not the stored one.
 */
package com.didi.casper.core.base.util

import android.content.Context
import android.content.pm.ApplicationInfo

object CasperBaseUtil {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context
    }

    fun getContext(): Context? = context

    /** True for a debuggable app; false without a context. */
    fun isDebug(context: Context?): Boolean =
        context != null && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
