package com.peltelin.driver.order_serving;

/**
 * Callbacks of the order flows that OrderServing starts.
 */
public interface IOrderServingCallbacks {

    interface IOrderFlowCallback {
        void onFlowStarted(String orderId);

        void onFlowFailed(String orderId, String reason);
    }

    interface ITripEndCallback {
        void onTripEnd(String orderId, boolean success);
    }
}
