/*
 * Turns the raw-bytes DiPushListener entry into a typed one. Subclasses name the message type, the
 * payload type and the Wire class, then get the decoded message. Any exception Wire throws while
 * parsing leaves onPayload, and onReceived is not called.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Parses a payload into [getPayloadMsgTypeClazz] with Wire and hands the message to [onReceived].
 */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener {
    abstract override fun getMsgTypeEnum(): MsgType

    abstract override fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    final override fun onPayload(wire: Wire, payload: ByteArray) {
        onReceived(wire, wire.parseFrom(payload, getPayloadMsgTypeClazz()))
    }
}
