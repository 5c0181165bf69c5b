package com.didi.sdk.business.api.hundredseventytwoeavec

import com.didi.sdk.business.api.push.message.MessageWrapper
import com.didichuxing.foundation.hundredseventytwoeavec.hundredseventytwojlkiekcw.hundredseventytwoeavec_2

// 支持多个消息类型的推送监听
@hundredseventytwoeavec_2
interface DmcDiPushListener<T> : MessageListener<T> {
    // 声明支持的消息类型
    fun getTargetMsgTypes(): IntArray
    // 收到消息
    @Throws(Throwable::class)
    fun onReceived(dmcMsg: MessageWrapper<T>)
}
