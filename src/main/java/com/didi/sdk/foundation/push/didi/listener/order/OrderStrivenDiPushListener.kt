/*
 * Ties the generic push listener base to app pushes that carry an OspreyOrderStrivedReq payload.
 * The class is left abstract, so concrete subclasses must complete the handling.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderStrivenDiPushListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {
    override final fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    override final fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStrivedReq
    }

    /**
     * This returns the same class as the generic type argument. Being final, it keeps the payload
     * type fixed for every subclass.
     */
    override final fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> {
        return OspreyOrderStrivedReq::class.java
    }
}
