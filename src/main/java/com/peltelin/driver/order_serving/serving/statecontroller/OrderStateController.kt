package com.peltelin.driver.order_serving.serving.statecontroller

import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * Holds the order being served.
 */
class OrderStateController(val order: NOrderInfo)
