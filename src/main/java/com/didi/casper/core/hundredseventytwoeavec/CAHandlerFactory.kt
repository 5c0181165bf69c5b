/*
 * Holds handlers keyed by protocol class and engine classes keyed by name in one shared map, and
 * registering a key again replaces its value.
 */
package com.didi.casper.core.hundredseventytwoeavec

import com.didi.casper.core.render.CARenderEngineProtocol

object CAHandlerFactory {
    private val handlers: MutableMap<Any, Any> = mutableMapOf()

    fun registerHandler(handler: Any, protocol: Class<*>) {
        handlers[protocol] = handler
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return handlers[protocol]
    }


    fun registerRenderEngine(engine: String, clazz: Class<out CARenderEngineProtocol>) {
        handlers[engine] = clazz
    }

    fun classForEngineName(engine: String): Class<*>? {
        // Yields null for an unknown name or for a value that is not a Class.
        return handlers[engine] as? Class<*>
    }
}
