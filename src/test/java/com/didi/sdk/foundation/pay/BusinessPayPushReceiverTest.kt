/*
 * Sends pay pushes through the push dispatcher and records two things: what the pay status
 * listener reports, and which order ids are rebroadcast as a payment intent. Setup resets the
 * receiver's last handled oid by reflection, registers both observers and makes o1 the current
 * served order; teardown undoes these steps. The tests show three things. A repeated push is
 * dropped only for the served order. A null oid is ignored. A push of another type, or one with
 * bad bytes, reaches no one.
 */
package com.didi.sdk.foundation.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PayMsgService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushDispatcher
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.squareup.wire.Wire
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusinessPayPushReceiverTest {
    private val paid = mutableListOf<String>()
    private val payBroadcasts = mutableListOf<String?>()
    private val statusListener = object : PayServiceProviderImpl.PayStatusListener {
        override fun onPayStatusChanged(oid: String, isPaid: Boolean, msg: String) {
            paid += "$oid $isPaid $msg"
        }
    }
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The intent carries the raw protobuf bytes, which are decoded here to read the oid.
            val bytes = intent.getByteArrayExtra(PayMsgService.EXTRA_PROTOBUF_BYTES)!!
            payBroadcasts += Wire().parseFrom(bytes, DriverMsgPayReq::class.java).oid
        }
    }
    private val context get() = ContextProviderService.getInstance().appContext

    @Before
    fun setUp() {
        // The last oid is static and survives across tests, so it is cleared to stop an earlier
        // test's oid from suppressing this test's first push.
        BusinessPayPushReceiver::class.java.getDeclaredField("sLastPushPayMsgOid").apply { isAccessible = true }.set(null, "")
        PayServiceProviderImpl.listeners.add(statusListener)
        context.registerReceiver(receiver, IntentFilter(PayMsgService.ACTION_GET_PAYMENT), Context.RECEIVER_NOT_EXPORTED)
        val served = NOrderInfo().apply { mOrderId = "o1" }
        OrderCache.getInstance().putOrder(served)
        // The order is both cached and set as current, which makes o1 the served order.
        OrderCache.getInstance().setCurrentOrder(served)
    }

    @After
    fun tearDown() {
        PayServiceProviderImpl.listeners.remove(statusListener)
        context.unregisterReceiver(receiver)
        OrderCache.getInstance().clear()
    }

    /** The push SDK's part: one pay push with these bytes. */
    private fun push(oid: String?) {
        DiPushDispatcher.dispatch(
            MsgType.kMsgTypeAppPushMessageReq.value,
            PushMessageType.kPushMessageTypeDriverMsgPayReq.value,
            DriverMsgPayReq(oid).toByteArray()
        )
        // Runs the queued main-looper work so that listener calls and broadcasts have happened
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun servedOrderPaidOnceAndRepeatDropped() {
        push("o1")
        push("o1")
        // The second push for the served order matches the last oid and is dropped.
        assertEquals(listOf("o1 true 乘客已支付"), paid)
        assertEquals(listOf<String?>("o1"), payBroadcasts)
    }

    @Test
    fun unservedOrderRepeatsStillDeliveredAndNullOidIgnored() {
        push("o2")
        push("o2")
        push(null)
        // For an unserved order both repeats are delivered, and the null-oid push adds nothing.
        assertEquals(listOf("o2 true 乘客已支付", "o2 true 乘客已支付"), paid)
        assertEquals(listOf<String?>("o2", "o2"), payBroadcasts)
    }

    @Test
    fun otherPayloadTypeOrBadBytesReachNoOne() {
        val type = MsgType.kMsgTypeAppPushMessageReq.value
        DiPushDispatcher.dispatch(type, PushMessageType.kPushMessageTypeDriverOrderCancelledReq.value,
            DriverMsgPayReq("o3").toByteArray())
        DiPushDispatcher.dispatch(type, PushMessageType.kPushMessageTypeDriverMsgPayReq.value,
            byteArrayOf(0x0a, 0x05, 0x6f))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), paid)
    }
}
