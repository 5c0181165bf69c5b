/*
 * Ties the generic push listener base to app pushes that carry an OspreyOrderStriveFailReq
 * payload. The class stays abstract, so concrete subclasses provide the rest of the handling.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderStriveFailDiPushListener : AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {
    override final fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    override final fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq
    }

    /**
     * The returned class matches the generic type argument. Because the method is final, a
     * subclass cannot declare a different payload class while keeping this payload enum.
     */
    override final fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> {
        return OspreyOrderStriveFailReq::class.java
    }
}
