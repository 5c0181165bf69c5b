/*
 * Ties one OrderServing to the activity lifecycle. onCreate creates it and dispatches the intent's
 * order, onAttachedToWindow starts serving, onStop passes the stop on, and onDestroy stops and
 * releases it before super.onDestroy.
 */
package com.peltelin.driver.order_serving;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.Logger;
import com.didi.sdk.foundation.tools.BroadcastHelper;

/**
 * The serving screen, opened by ACTION_GO_TO_SERVICE for the order its intent names. It drives one
 * OrderServing; an order that cannot be loaded finishes the screen.
 */
public class OrderServingActivity extends FragmentActivity {

    private final OrderServing orderServing = new OrderServing();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderServing.onCreate();
        try {
            orderServing.dispatchOrderFromIntent(getIntent());
        } catch (Exception e) {
            Logger.getInstance().info("OrderServingActivity " + e.getMessage());
            finish();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        orderServing.startServing(getIntent(), this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        orderServing.onStop();
    }

    @Override
    protected void onDestroy() {
        orderServing.stopServing();
        orderServing.onDestroy();
        // Only a real finish broadcasts action_order_serving_activity_finished; a destroy for a
        // configuration change sends nothing.
        if (isFinishing()) {
            BroadcastHelper.sendBroadcast("action_order_serving_activity_finished", intent -> intent);
        }
        super.onDestroy();
    }
}
