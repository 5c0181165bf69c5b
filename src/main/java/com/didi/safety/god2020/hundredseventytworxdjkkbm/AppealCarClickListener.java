/*
 * Handles a button on the vehicle-check failure screen: it records a CARAPPEALING click, closes
 * the page's activity and reports result 105 with its appeal message.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

import com.didi.safety.god.manager.ResultManager;

class AppealCarClickListener implements View.OnClickListener {
    final VehicleCheckFailureActions actions;

    AppealCarClickListener(VehicleCheckFailureActions actions) {
        this.actions=actions;
    }

    @Override
    public void onClick(View v) {
        VehicleCheckPage.trackClick(actions.outer, "CARAPPEALING");
        actions.outer.activity.finish();
        ResultManager.getInstance().onResult(105, "车型申诉中");
    }
}
