/*
 * Holds push settings: the Application, a push host, a kick-off-error flag, and an optional
 * Callback that supplies notification titles and extra parameters. The Builder collects values
 * through chained setters, build() passes them to the constructor, and init copies them into
 * read-only fields.
 */
package com.didi.sdk.business.api.hundredseventytwoeavec

import android.app.Application

/**
 * 推送需要的配置
 */
class PushConfig(
    app: Application,
    pushHost: String,
    needHandleKickOffError: Boolean,
    callback: Callback?,
) {
    private val app: Application

    /**
     * 推送host
     */
    val pushHost: String
    private val needHandleKickOffError: Boolean
    private val callback: Callback?

    fun getApp(): Application {
        return app
    }

    fun getNeedHandleKickOffError(): Boolean {
        return needHandleKickOffError
    }

    fun getCallback(): Callback? {
        return callback
    }

    class Builder {
        /**
         * This is lateinit, so if setApp is never called, build() throws
         * UninitializedPropertyAccessException when it reads app.
         */
        private lateinit var app: Application
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        /**
         * This stays null unless setCallback is called, so getCallback() on the built config can
         * return null.
         */
        private var callback: Callback? = null

        fun setApp(app: Application): Builder {
            this.app = app
            return this
        }

        fun setPushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        fun setNeedHandleKickOffError(needHandleKickOffError: Boolean): Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun setCallback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): PushConfig {
            return PushConfig(app, pushHost, needHandleKickOffError, callback)
        }
    }

    /**
     * 推送获取额外参数的接口
     */
    interface Callback {
        // 获取通知栏title
        fun getNotificationConfigProvider(): NotificationConfigProvider?

        fun getParams(): Map<String, Any?>?
    }

    interface NotificationConfigProvider {
        // push连接成功的title
        fun getPushConnectedTitle(): String?

        // push连接中的title
        fun getPushConnectingTitle(): String?

        // push连接断开的title
        fun getPushDisconnectedTitle(): String?
    }

    companion object {
        /**
         * Runs block on a fresh Builder and then builds it. For example, build { setApp(a);
         * setPushHost(h) } gives a config with needHandleKickOffError false and callback null.
         */
        inline fun build(block: Builder.() -> Unit): PushConfig {
            return Builder().apply(block).build()
        }
    }

    /**
     * The fields are declared without initializers, so this block must assign every one of them,
     * because Kotlin rejects a val that is left unassigned.
     */
    init {
        this.app = app
        this.pushHost = pushHost
        this.needHandleKickOffError = needHandleKickOffError
        this.callback = callback
    }
}
