/*
 * A serving controller's contract: take the screen's intent, stop, and expose the current state
 * controller.
 */
package com.peltelin.driver.order_serving.serving.servingcontroller;

import android.content.Intent;

import com.peltelin.driver.order_serving.serving.statecontroller.OrderStateController;

public interface ServingController {

    void handleIntent(Intent intent);

    void stop();

    OrderStateController getStateController();
}
