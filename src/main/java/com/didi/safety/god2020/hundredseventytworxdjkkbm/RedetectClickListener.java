package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

class RedetectClickListener implements View.OnClickListener {
    final VehicleCheckFailureActions actions;

    RedetectClickListener(VehicleCheckFailureActions actions) {
        this.actions=actions;
    }

    @Override
    public void onClick(View v) {
        // Passes 7 to access$14200, as RedetectDialogClickListener does.
        VehicleCheckPage.access$14200(actions.outer, 7);
    }
}
