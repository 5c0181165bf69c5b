/*
 * Creates a render engine through the class's newInstance; a null class, a non-engine type or a
 * thrown exception (which is reported) gives null.
 */
package com.didi.casper.core.render

import com.didi.casper.core.base.protocol.ExceptionReporter

object CARenderEngineFactory {
fun newRenderEngineInstance(clazz: Class<*>?): CARenderEngineProtocol? {
    return runCatching {
        clazz?.newInstance() as? CARenderEngineProtocol
    }.onFailure {
        ExceptionReporter.report(it)
    }.getOrNull()
}
}
