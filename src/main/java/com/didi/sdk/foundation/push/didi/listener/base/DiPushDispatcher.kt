package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.business.api.Logger
import com.didichuxing.foundation.service.ServiceRegistry
import com.squareup.wire.Wire
import java.io.IOException

/**
 * Hands one binary push to every registered [DiPushListener] whose message and payload types
 * match; a payload that does not parse, or a listener that throws, is logged and skipped. The
 * push SDK's delivery calls it for each binary push.
 */
object DiPushDispatcher {
    private const val TAG = "DiPushDispatcher"

    private val wire = Wire()

    @JvmStatic
    fun dispatch(msgType: Int, payloadType: Int, payload: ByteArray) {
        for (listener in ServiceRegistry.load(DiPushListener::class.java)) {
            if (listener.getMsgTypeEnum().value != msgType || listener.getPayloadTypeEnum().value != payloadType) {
                continue
            }
            try {
                listener.onPayload(wire, payload)
            } catch (e: IOException) {
                Logger.getInstance().info(TAG, "bad payload for ${listener.javaClass.name}: $e")
            } catch (e: RuntimeException) {
                // Wire reports a truncated payload with a runtime exception; one failing listener
                // must not keep the push from the others.
                Logger.getInstance().info(TAG, "${listener.javaClass.name} failed: $e")
            }
        }
    }
}
