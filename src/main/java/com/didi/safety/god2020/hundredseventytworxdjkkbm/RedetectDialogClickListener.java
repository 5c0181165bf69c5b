/*
 * This is the left-button action of the rule-check dialog for failure code 100010. It returns the
 * page to step one through the callback's listener and tracks no click.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

class RedetectDialogClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    RedetectDialogClickListener(RuleCheckCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        // Passes 7 to backToStep1, as RedetectClickListener does.
        VehicleCheckPage.backToStep1(callback.listener.outer, 7);
    }
}
