/*
 * Contract for a push consumer: it declares one target message type through getTargetMsgType, and
 * onReceived takes a nullable string payload and may throw.
 */
package com.didi.sdk.business.api.hundredseventytwoeavec

import com.didichuxing.foundation.hundredseventytwoeavec.hundredseventytwojlkiekcw.hundredseventytwoeavec_2

@hundredseventytwoeavec_2
interface CommonPushListener {
    /**
     * 获取业务方需要消息类型
     */
    fun getTargetMsgType(): Int

    /**
     * 接收推送消息的回调
     */
    @Throws(Throwable::class)
    fun onReceived(msg: String?)
}
