/*
 * Returns the page to step one through backToStep1 on the page held by VehicleCheckFailureActions,
 * without tracking a click or reporting any result.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

class RedetectClickListener implements View.OnClickListener {
    final VehicleCheckFailureActions actions;

    RedetectClickListener(VehicleCheckFailureActions actions) {
        this.actions=actions;
    }

    @Override
    public void onClick(View v) {
        // Passes 7 to backToStep1, as RedetectDialogClickListener does.
        VehicleCheckPage.backToStep1(actions.outer, 7);
    }
}
