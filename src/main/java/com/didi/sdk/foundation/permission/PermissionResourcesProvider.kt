/*
 * Supplies the application context's Resources as a zero-argument function, fetched through
 * ContextProviderService on every call; invoke() just delegates.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.ContextProviderService

object PermissionResourcesProvider : () -> Resources {

    override fun invoke(): Resources {
        return getResources()
    }

    fun getResources(): Resources {
        return ContextProviderService.getInstance().appContext.resources
    }
}
