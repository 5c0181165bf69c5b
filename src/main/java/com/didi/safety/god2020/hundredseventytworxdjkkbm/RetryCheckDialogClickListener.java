/*
 * This is the right-button action of the rule-check dialog for failure code 100009. It sends the
 * page back to step one through the callback's listener and tracks no click.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

class RetryCheckDialogClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    RetryCheckDialogClickListener(RuleCheckCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        // Passes 6 to backToStep1, as RetryCheckClickListener does.
        VehicleCheckPage.backToStep1(callback.listener.outer, 6);
    }
}
