/*
 * Extends RequestHandler so each handleRequestParams call copies whatever the supplied getter
 * returns into the map from hundredseventytwojlkiekcw.
 */
package com.didi.sdk.foundation.apollo.core

import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

class RequestHandlerImpl constructor(
        private val globalParamsGetter: () -> Map<String, Any>
) : RequestHandler() {

    override fun handleRequestParams(requestParams: RequestParams) {
        requestParams.apply {
            // The getter is called anew on every request, and putAll replaces values for keys
            // already present.
            hundredseventytwojlkiekcw().putAll(globalParamsGetter())
        }
    }
}
