/*
 * This is the left-button action of the rule-check dialog for failure code 100011. It sends the
 * page back to step one through the callback's listener and tracks no click.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

class RedetectRentDialogClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    RedetectRentDialogClickListener(RuleCheckCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        // Passes 8 to backToStep1, as RedetectAppealClickListener does.
        VehicleCheckPage.backToStep1(callback.listener.outer, 8);
    }
}
