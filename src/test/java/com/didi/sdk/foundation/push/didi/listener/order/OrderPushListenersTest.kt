package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.*
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushDispatcher
import com.squareup.wire.Wire
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderPushListenersTest {

    /** Registered in the test META-INF/services file, as a module's listener would be. */
    class StrivenListener : OrderStrivenDiPushListener() {
        override fun onReceived(wire: Wire, msg: OspreyOrderStrivedReq) {
            received += msg
        }

        companion object {
            val received = mutableListOf<OspreyOrderStrivedReq>()
        }
    }

    @Test
    fun strivenPushReachesSubclassDecoded() {
        StrivenListener.received.clear()
        val taken = DiPushDispatcher.dispatch(
            MsgType.kMsgTypeAppPushMessageReq.value,
            PushMessageType.kPushMessageTypeOspreyOrderStrivedReq.value,
            OspreyOrderStrivedReq("o9").toByteArray()
        )
        assertEquals(1, taken)
        assertEquals(listOf(OspreyOrderStrivedReq("o9")), StrivenListener.received)
    }

    @Test
    fun eachBaseFixesItsTypesAndClass() {
        val bases: List<Pair<AbsNormalDiPushListener<*>, Pair<PushMessageType, Class<*>>>> = listOf(
            object : BroadOrderDiPushListener() { override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) {} } to
                (PushMessageType.kPushMessageTypeDriverNewOrderComingReq to DriverNewOrderComingReq::class.java),
            object : DriverOrderCancelledDiPushListener() { override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) {} } to
                (PushMessageType.kPushMessageTypeDriverOrderCancelledReq to DriverOrderCancelledReq::class.java),
            object : OrderStriveFailDiPushListener() { override fun onReceived(wire: Wire, msg: OspreyOrderStriveFailReq) {} } to
                (PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq to OspreyOrderStriveFailReq::class.java),
            object : OrderStriveSucceedDiPushListener() { override fun onReceived(wire: Wire, msg: OspreyOrderStriveSuccReq) {} } to
                (PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq to OspreyOrderStriveSuccReq::class.java),
            StrivenListener() to (PushMessageType.kPushMessageTypeOspreyOrderStrivedReq to OspreyOrderStrivedReq::class.java)
        )
        for ((listener, expected) in bases) {
            assertEquals(MsgType.kMsgTypeAppPushMessageReq, listener.getMsgTypeEnum())
            assertEquals(expected.first, listener.getPayloadTypeEnum())
            assertEquals(expected.second, listener.getPayloadMsgTypeClazz())
        }
    }
}
