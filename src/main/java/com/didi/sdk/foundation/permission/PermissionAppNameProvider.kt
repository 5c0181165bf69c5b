/*
 * Supplies the app name as a zero-argument function; each call reads appName from
 * AppInfoService.getInstance() without caching.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

object PermissionAppNameProvider: () -> String {

    override fun invoke(): String {
        return getAppName()
    }

    fun getAppName(): String {
        return AppInfoService.getInstance().appName
    }
}
