/*
 * Answers the SDK's environment queries from live sources: the context from DriverApp, package
 * data from PackageManager, the user from LoginInfoApi, position from LocationService's last fix,
 * and country and language from the default Locale. Nothing is cached, so every call reads its
 * source again.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.env.EnvironmentInfo
import com.didi.sdk.business.api.env.MsgListener
import com.didi.sdk.business.api.hundredseventytworxdjkkbm.LoadingDialogFactory
import com.didi.unifylogin.api.LoginInfoApi
import java.util.Locale

/**
 * The host environment the SDK modules read through EnvironmentInfoProxy (listed in
 * META-INF/services). The signed-in driver comes from the login SDK; this build has no device id,
 * session, channel or dialog factory, so those answer null.
 */
class DriverEnvironmentInfo : EnvironmentInfo {

    override fun getContext(): Context? = DriverApp.getInstance()

    /**
     * Infix and binds tighter than !=, so this reads (flags and FLAG_DEBUGGABLE) != 0; with no
     * context the flags count as 0 and the answer is false.
     */
    override fun isDebug(): Boolean =
        (context?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Any exception while reading the package gives null, as does a missing context.
     */
    override fun getVersionName(): String? = context?.let {
        try {
            it.packageManager.getPackageInfo(it.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }

    override fun getChannel(): String? = null

    override fun getToken(): String? = LoginInfoApi.getToken()

    override fun getDeviceId(): String? = null

    override fun getUid(): String? = LoginInfoApi.getUid()

    override fun getEnvironment(): Int = 0

    override fun getCountry(): String = Locale.getDefault().country

    override fun getActivity(): Activity? = null

    override fun getCurrentActivity(): Activity? = null

    override fun getSessionId(): String? = null

    /**
     * Without a last fix, each coordinate answers 0.0, so callers get the point 0,0 rather than
     * null.
     */
    override fun getLatitude(): Double = LocationService.getInstance().lastLocation?.lat ?: 0.0

    override fun getLongitude(): Double = LocationService.getInstance().lastLocation?.lng ?: 0.0

    override fun getCityId(): Int = 0

    override fun getLanguage(): String = Locale.getDefault().language

    /**
     * Loads the application's label through the package manager and gives null only when there is
     * no context.
     */
    override fun getAppName(): String? = context?.let { it.applicationInfo.loadLabel(it.packageManager).toString() }

    override fun getPackageName(): String? = context?.packageName

    override fun getLoadingDialogFactory(): LoadingDialogFactory? = null

    override fun getMsgListener(): MsgListener? = null
}
