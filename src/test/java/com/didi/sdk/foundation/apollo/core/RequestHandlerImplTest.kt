/*
 * Checks that the request handler overwrites a request's own params with the getter's values and
 * asks the getter again for every request.
 */
package com.didi.sdk.foundation.apollo.core

import com.didichuxing.apollo.sdk.net.RequestParams
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestHandlerImplTest {
    @Test
    fun globalParamsOverwriteAndGetterAskedEachRequest() {
        var calls = 0
        val handler = RequestHandlerImpl { calls++; mapOf("a" to 2, "b" to 3) }
        // Apollo's part: a request with its own params, handed to the handler.
        val params = RequestParams()
        params.hundredseventytwojlkiekcw()["a"] = 1
        handler.handleRequestParams(params)
        assertEquals(mapOf<String, Any>("a" to 2, "b" to 3), params.hundredseventytwojlkiekcw())
        handler.handleRequestParams(RequestParams())
        // There is one getter call per handleRequestParams call, so its result is not cached
        // between requests.
        assertEquals(2, calls)
    }
}
