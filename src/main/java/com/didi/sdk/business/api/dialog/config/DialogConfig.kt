/*
 * Holds the dialog service settings: an Application, a style number and an optional Callback that
 * receives button scheme clicks and dialog actions. Instances come from Builder, directly or
 * through the companion build block.
 */
package com.didi.sdk.business.api.dialog.config

import android.app.Activity
import android.app.Application

import com.didi.sdk.business.api.DialogServiceProvider

/**
 * 配置弹窗服务的参数
 */
class DialogConfig(
    /**
     * 需要主动设置Application
     */
    val app: Application,
    /**
     * 模板类型
     */
    val dialogStyle: Int,
    /**
     * 弹窗状态回调
     */
    val callback: Callback?
) {

    interface Callback {
        /**
         * 弹窗按钮的scheme被点击时通知业务层，由业务层处理该点击
         */
        fun handleButtonSchemeClick(
            activity: Activity,
            buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
        )

        /**
         * 通知业务层弹窗动作及其参数
         */
        fun notifyDialogAction(params: Map<String, Any?>)
    }

    class Builder {
        private lateinit var app: Application
        private var callback: Callback? = null
        /**
         * Stays 2 unless setDialogStyle is called.
         */
        private var dialogStyle: Int = 2

        fun setApp(app: Application): Builder {
            this.app = app
            return this
        }

        fun setDialogStyle(dialogStyle: Int): Builder {
            this.dialogStyle = dialogStyle
            return this
        }

        fun setCallback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        /**
         * setApp must be called first, or reading the lateinit app throws
         * UninitializedPropertyAccessException.
         */
        fun build(): DialogConfig {
            return DialogConfig(app, dialogStyle, callback)
        }
    }

    companion object {
        /**
         * Runs the block on a fresh Builder, then builds it; for example, build { setApp(app) }
         * gives style 2 and a null callback.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
