/*
 * Builds its state from OrderCache's current order when it receives an intent, and clears it on
 * stop.
 */
package com.peltelin.driver.order_serving.serving.servingcontroller.impl;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.servingcontroller.ServingController;
import com.peltelin.driver.order_serving.serving.statecontroller.OrderStateController;

/**
 * Serves the current order on one serving screen: the state controller follows that order until
 * stop releases it.
 */
public class ServingControllerImpl implements ServingController {

    private OrderStateController stateController;

    public ServingControllerImpl(FragmentActivity activity) {
    }

    @Override
    public void handleIntent(Intent intent) {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        // The intent is not read; the state follows the cache's current order at call time. With
        // no current order, getStateController returns null, as it also does before handleIntent
        // and after stop.
        stateController = order != null ? new OrderStateController(order) : null;
    }

    @Override
    public void stop() {
        stateController = null;
    }

    @Override
    public OrderStateController getStateController() {
        return stateController;
    }
}
