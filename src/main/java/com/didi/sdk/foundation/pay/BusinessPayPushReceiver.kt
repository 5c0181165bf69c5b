/*
 * Turns pay push messages into paid notifications: a message passes only if its order id is
 * non-empty and differs from the last remembered one, then it goes to the pay message service and
 * to every registered pay listener.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PayMsgService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didichuxing.foundation.service.annotation.IListener
import com.squareup.wire.Wire

/**
 * This [DiPushListener] gets pay messages from the push service.
 */
@IListener(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {

    override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        // A missing oid becomes empty, which validOrderId rejects.
        val oid = Wire.get(msg.oid, "")
        if (validOrderId(oid)) {
            // Remembered before dispatch, so a repeated push for the same serving order is
            // dropped; ids of unknown orders are not remembered and can pass again.
            refreshLatestOid(oid)
            PayMsgService.getInstance().onPayMsgReceived(msg)
            dispatchGotPaied(oid)
        }
    }

	companion object {
        private var sLastPushPayMsgOid:String = ""

        private fun validOrderId(oid: String?) : Boolean {
            return !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid)
        }

        // Only remember the oid if the order is known to the serving service
        private fun refreshLatestOid(oid: String) {
            if (OrderServingService.getInstance().getServingOrders().findOrder(oid) != null) {
                sLastPushPayMsgOid = oid
            }
        }

        private fun dispatchGotPaied(oid: String) {
            val hasPaidMessage = ResourceUtils.getString(R.string.has_paied)
            // Each listener gets the same localized has_paied text with paid status true.
            for (listener in PayServiceProviderImpl.listeners) {
                listener.onPayStatusChanged(oid, true, hasPaidMessage)
            }
        }

	}

}
