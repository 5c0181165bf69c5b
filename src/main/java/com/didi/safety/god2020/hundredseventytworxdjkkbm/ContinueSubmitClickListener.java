/*
 * This is the right-button action of the rule-check dialog for failure code 100010. It records a
 * CARAPPEALING click, finishes the page's activity and reports result 105, the same outcome as
 * AppealCarClickListener.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

import com.didi.safety.god.manager.ResultManager;

class ContinueSubmitClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    ContinueSubmitClickListener(RuleCheckCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        VehicleCheckPage.trackClick(callback.listener.outer, "CARAPPEALING");
        callback.listener.outer.activity.finish();
        ResultManager.getInstance().onResult(105, "车型申诉中");
    }
}
