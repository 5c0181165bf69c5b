/*
 * Sends the page back to step one with backToStep1; unlike the appeal and change-car buttons, it
 * neither tracks a click nor finishes the activity.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

class RetryCheckClickListener implements View.OnClickListener {
    final VehicleCheckFailureActions actions;

    RetryCheckClickListener(VehicleCheckFailureActions actions) {
        this.actions=actions;
    }

    @Override
    public void onClick(View v) {
        // Passes 6 to backToStep1, as RetryCheckDialogClickListener does.
        VehicleCheckPage.backToStep1(actions.outer, 6);
    }
}
