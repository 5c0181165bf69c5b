package com.didi.sdk.business.core.home.util;

/**
 * Holds the action strings for order cancellation by the passenger or the driver and for a bottom
 * click; OrderParamKeys inherits them.
 */
public interface OrderCancelActions {
    String cancelByPassengerAction = "action_order_cancel_by_passenger";
    String canceledByDriverAction = "action_order_canceled_by_driver";
    String bottomClickAction = "action_order_bottom_click";
}
