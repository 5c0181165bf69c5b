/*
 * Returns the application context held by ContextProviderService's shared instance.
 */
package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

object SpiDepsApi {
    @JvmStatic
    fun getAppContext(): Context = ContextProviderService.getInstance().appContext
}
