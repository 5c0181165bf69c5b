/*
 * Restarts the vehicle check by calling restartCheck on the page held by the failure actions, the
 * same call a successful rule check makes.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

class RestartCheckClickListener implements View.OnClickListener {
    final VehicleCheckFailureActions actions;

    RestartCheckClickListener(VehicleCheckFailureActions actions) {
        this.actions=actions;
    }

    @Override
    public void onClick(View v) {
        actions.outer.restartCheck();
    }
}
