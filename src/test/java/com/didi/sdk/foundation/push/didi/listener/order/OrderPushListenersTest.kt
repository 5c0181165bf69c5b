/*
 * Checks that a striven-order push, dispatched by its type, reaches a subclass of the striven
 * listener already decoded into its message. The service loader creates StrivenListener, so it
 * records into a companion list that the test can read.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.*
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
        // The list is static and outlives a single test, so it is cleared before dispatching.
        StrivenListener.received.clear()
        DiPushDispatcher.dispatch(
            MsgType.kMsgTypeAppPushMessageReq.value,
            PushMessageType.kPushMessageTypeOspreyOrderStrivedReq.value,
            OspreyOrderStrivedReq("o9").toByteArray()
        )
        assertEquals(listOf(OspreyOrderStrivedReq("o9")), StrivenListener.received)
    }
}
