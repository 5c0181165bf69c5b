/*
 * Holds the Application for the broad-order business core, built directly, through
 * Builder.app(...).build(), or through the companion build block that configures a fresh Builder.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

/**
 * DESC：播单核心业务配置
 *
 */
public class BroadOrderBusinessConfig(public val app: Application) {

    /**
     * 构建播单核心业务配置
     */
    public class Builder {
        private lateinit var app: Application

        public fun app(app: Application): Builder {
            this.app = app
            return this
        }

        /**
         * Calling this before app(...) throws, since the lateinit app is still unset.
         */
        public fun build(): BroadOrderBusinessConfig {
            return BroadOrderBusinessConfig(app)
        }
    }

    public companion object {
        /**
         * 使用属性配置的方式构建
         */
        public inline fun build(block: Builder.() -> Unit): BroadOrderBusinessConfig {
            return Builder().apply(block).build()
        }
    }
}
