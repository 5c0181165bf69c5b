package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Wire
import java.io.IOException

/**
 * SPI contract of a protobuf DiPush listener: the message and payload types it takes, and the
 * entry that gets a payload's raw bytes. Found through ServiceRegistry (META-INF/services).
 */
interface DiPushListener {
    fun getMsgTypeEnum(): MsgType

    fun getPayloadTypeEnum(): PushMessageType

    @Throws(IOException::class)
    fun onPayload(wire: Wire, payload: ByteArray)
}
