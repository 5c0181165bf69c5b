/*
 * Serves as the SDK entry point: it stores the configuration and hands handler and render-engine
 * registration and lookup to CAHandlerFactory. An engine instance comes from looking up the class
 * registered under its name and passing that class to CARenderEngineFactory. Call
 * initSDKEnvironmentWithConfig before getCACasperConfig, because reading the unset lateinit config
 * throws.
 */
package com.didi.casper.core.hundredseventytwoeavec

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.render.CARenderEngineFactory
import com.didi.casper.core.render.CARenderEngineProtocol

object CACasperSDKEngine {
    private lateinit var config: CACasperConfig


    fun initSDKEnvironmentWithConfig(cfg: CACasperConfig) {
        //将config配置初始化
        config = cfg
    }
    //绑定引擎名字和引擎类
    fun registerRenderEngine(engineName: String, renderEngineClazz: Class<out CARenderEngineProtocol>) {
        // Only the class is stored here, and no instance is created at registration.
        CAHandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }
    //获取引擎名字对应的引擎实例
    fun getRenderEngineInstance(engineName: String):CARenderEngineProtocol? {
        // The class is null when the name was never registered; it is still passed to the factory.
        return CARenderEngineFactory.newRenderEngineInstance(CAHandlerFactory.classForEngineName(engineName))
    }

    //注册和获取代理
    fun registerHandler(handler: Any, protocol: Class<*>) {
        CAHandlerFactory.registerHandler(handler, protocol)
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return CAHandlerFactory.handlerForProtocol(protocol)
    }

    fun getCACasperConfig(): CACasperConfig {
        return config
    }

}
