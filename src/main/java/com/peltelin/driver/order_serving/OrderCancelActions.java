/*
 * String keys that name the ways an order can be cancelled or ended early: by the driver, by the
 * passenger, by a bottom click, or as a serial order.
 */
package com.peltelin.driver.order_serving;

public interface OrderCancelActions {
    String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
    String ACTION_ORDER_BOTTOM_CLICK = "action_order_bottom_click";
    String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
    String ACTION_SERIAL_ORDER_CANCELED = "action_serial_order_canceled";
}
