/*
 * Ties the generic push listener base to app pushes that carry a DriverOrderCancelledReq payload.
 * The payload's handling is left to a concrete subclass, because this class is abstract.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class DriverOrderCancelledDiPushListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {
    override final fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * All three overrides are final. A subclass can therefore never report a payload enum that
     * differs from the DriverOrderCancelledReq class returned below.
     */
    override final fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    }

    override final fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> {
        return DriverOrderCancelledReq::class.java
    }
}
