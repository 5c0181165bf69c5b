package com.didi.sdk.business.core.broadorder.api

import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * DESC：播单业务模型
 */
class BroadOrderModels {

    /**
     * The order a location report carries: its id and status.
     */
    data class ReportOrder(val orderId: String?, val status: Int)

    object OrderConverter {
        @JvmStatic
        fun convert(order: NOrderInfo): ReportOrder = ReportOrder(order.mOrderId, order.mStatus)
    }
}
