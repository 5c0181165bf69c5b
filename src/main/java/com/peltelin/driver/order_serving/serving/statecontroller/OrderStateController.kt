package com.peltelin.driver.order_serving.serving.statecontroller

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.DistanceUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor

/**
 * Holds the status of the order being served.
 */
class OrderStateController(val order: NOrderInfo) {

    /**
     * A new status is saved in the order cache and broadcast with the order id. Entering the trip
     * (status 4) starts the end-charge monitor for the driver's distance to the destination.
     */
    fun changeStatus(newStatus: Int) {
        if (newStatus == order.mStatus) {
            return
        }
        order.mStatus = newStatus
        OrderCache.getInstance().putOrder(order)
        BroadcastHelper.sendBroadcast("action_order_status_changed") { intent ->
            intent.putExtra("parameter_order_change_oid", order.mOrderId)
                .putExtra("parameter_order_change_status", newStatus)
        }
        if (newStatus == NOrderInfo.STATUS_IN_TRIP) {
            val location = LocationService.getInstance().lastLocation
            val distance = if (location == null) 0
            else DistanceUtil.getDistance(order.mToLat, order.mToLng, location.lat, location.lng).toInt()
            EndChargeDelayBehaviorMonitor.newInstance(order, distance)?.start()
        }
    }
}
