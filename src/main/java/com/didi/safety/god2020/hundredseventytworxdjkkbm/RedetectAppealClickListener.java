/*
 * Sends the page back to step one through VehicleCheckPage.backToStep1, reaching the page through
 * its VehicleCheckFailureActions; it tracks no click and does not finish the activity.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

class RedetectAppealClickListener implements View.OnClickListener {
    final VehicleCheckFailureActions actions;

    RedetectAppealClickListener(VehicleCheckFailureActions actions) {
        this.actions=actions;
    }

    @Override
    public void onClick(View v) {
        // Passes 8 to backToStep1, as RedetectRentDialogClickListener does.
        VehicleCheckPage.backToStep1(actions.outer, 8);
    }
}
