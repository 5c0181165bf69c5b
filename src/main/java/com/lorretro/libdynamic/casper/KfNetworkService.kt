/*
 * Performs a blocking GET with 10-second connect and read timeouts and returns the body as text. A
 * failure gives null instead of throwing, and DynamicLogger records why.
 */
package com.lorretro.libdynamic.casper

import com.didi.casper.core.network.protocol.CasperNetworkModule
import com.lorretro.libdynamic.log.DynamicLogger
import java.net.HttpURLConnection
import java.net.URL

/**
 * Casper's network requests over HttpURLConnection; call it off the main thread.
 */
class KfNetworkService : CasperNetworkModule {
    override fun get(url: String): String? {
        var conn: HttpURLConnection? = null
        return try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            // Only a 2xx status returns a body; a 404 or 500 is logged with its code and gives
            // null.
            if (conn.responseCode !in 200..299) {
                DynamicLogger.w("GET $url: HTTP ${conn.responseCode}")
                null
            } else conn.inputStream.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            DynamicLogger.e("GET $url failed", e)
            null
        } finally {
            // Runs on every path, so the connection is released after a read, a bad status or an
            // exception.
            conn?.disconnect()
        }
    }
}
