/*
 * Configures the push service with the application, the environment's push host and a callback,
 * then registers itself for online-state changes. The callback supplies no extra parameters and a
 * notification provider whose connecting title follows the current online state. Each start-off or
 * end-off event asks the push service to refresh its notification.
 */
package com.peltelin.driver.app.third.hundredseventytwokrxvxs

import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.hundredseventytwoeavec.PushConfig
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R
import kotlin.jvm.JvmStatic

object PushInitHelper : OnlineStateBusinessServiceProvider.OnlineStateListener {

    @JvmStatic
    fun init(app: Application) {
        PushService.getInstance().init(PushConfig.Builder()
            .setApp(app)
            .setNeedHandleKickOffError(false)
            .setPushHost(RequestEnvService.getInstance().pushHost)
            .setCallback(object : PushConfig.Callback {
                override fun getParams(): MutableMap<String, Any>? {
                    // No extra parameters are supplied; null is returned rather than an empty map.
                    return null
                }

                override fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider {
                    // A new provider is built on each call; it keeps no state, so every instance
                    // gives the same titles.
                    return NotificationConfigProviderImpl()
                }
            })
            .build())
        // Registering after PushService is configured means these listener callbacks only reach it
        // once init has run.
        OnlineStateBusinessService.getInstance().addOnlineStateListener(this)
    }

    // The notification text depends on the online state, so refresh it on every change
    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        PushService.getInstance().refreshNotification()
    }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        PushService.getInstance().refreshNotification()
    }

    private class NotificationConfigProviderImpl : PushConfig.NotificationConfigProvider {
        override fun getPushConnectedTitle(): String {
            return ""
        }

        /**
         * Example: while online, this returns the online content string; after ending off, it
         * returns the end-off content string.
         */
        override fun getPushConnectingTitle(): String {
            return if (OnlineStateBusinessService.getInstance().isOnline()) {
                ResourceUtils.getString(R.string.hh_main_push_notification_online_content)
            } else {
                ResourceUtils.getString(R.string.hh_main_push_notification_end_off_content)
            }
        }

        /**
         * The connected and disconnected titles are both empty strings.
         */
        override fun getPushDisconnectedTitle(): String {
            return ""
        }
    }
}
