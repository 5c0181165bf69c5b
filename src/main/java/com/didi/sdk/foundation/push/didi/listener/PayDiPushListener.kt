/*
 * Fixes the three type hooks of AbsNormalDiPushListener to app push messages whose payload is a
 * DriverMsgPayReq, so a subclass only implements onReceived. The hooks are final, so a subclass
 * cannot route other message types through this base.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Base of the pay push listeners: app push messages carrying a [DriverMsgPayReq].
 */
abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {
    override final fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    override final fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverMsgPayReq
    }

    override final fun getPayloadMsgTypeClazz(): Class<DriverMsgPayReq> {
        return DriverMsgPayReq::class.java
    }
}
