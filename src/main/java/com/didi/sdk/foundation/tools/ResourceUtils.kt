/*
 * Resolves string resources against the application context from SpiDepsApi.
 */
package com.didi.sdk.foundation.tools

import androidx.annotation.StringRes

object ResourceUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = SpiDepsApi.getAppContext().getString(id)
}
