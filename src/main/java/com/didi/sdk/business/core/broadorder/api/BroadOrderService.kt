package com.didi.sdk.business.core.broadorder.api

/**
 * DESC：播单核心业务服务，保存初始化时给出的配置
 */
class BroadOrderService private constructor() {

    /**
     * The configuration given to init; null until init runs.
     */
    var config: BroadOrderBusinessConfig? = null
        private set

    fun init(config: BroadOrderBusinessConfig) {
        this.config = config
    }

    companion object {
        private val INSTANCE by lazy { BroadOrderService() }

        @JvmStatic
        fun getInstance(): BroadOrderService = INSTANCE
    }
}
