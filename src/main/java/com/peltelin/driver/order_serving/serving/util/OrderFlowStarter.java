/*
 * Sends ACTION_GO_TO_SERVICE with the order id under PARAM_OID and tells the optional callback
 * whether an activity accepted it.
 */
package com.peltelin.driver.order_serving.serving.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.order_serving.IOrderServingCallbacks;
import com.peltelin.driver.order_serving.OrderServingParams;
import com.peltelin.driver.util.Constants;

/**
 * Opens the serving screen of this app for one order.
 */
public class OrderFlowStarter {

    private final FragmentActivity activity;
    private final IOrderServingCallbacks.IOrderFlowCallback callback;

    public OrderFlowStarter(FragmentActivity activity, IOrderServingCallbacks.IOrderFlowCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void start(String orderId) {
        // setPackage restricts the intent to this app, so only its own activities can receive it.
        Intent intent = new Intent(OrderServingParams.ACTION_GO_TO_SERVICE)
                .setPackage(activity.getPackageName())
                .putExtra(Constants.PARAM_OID, orderId);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onFlowFailed(orderId, e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onFlowStarted(orderId);
        }
    }
}
