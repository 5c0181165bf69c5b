/*
 * This is the right-button action of the rule-check dialog for failure code 100011 and follows
 * RentCarClickListener's steps. It takes rentCarUrl from the callback's inherited result field,
 * which onFailed has already read to fill in the dialog's title and body.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

import com.didi.safety.god.manager.ResultManager;
import com.didi.safety.god.manager.WebLauncher;

class RentCarDialogClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    RentCarDialogClickListener(RuleCheckCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        VehicleCheckPage.trackClick(callback.listener.outer, "RENTCAR");
        // The URL opens before the activity finishes and result 106 is reported.
        WebLauncher.openUrl(callback.result.rentCarUrl);
        callback.listener.outer.activity.finish();
        ResultManager.getInstance().onResult(106, "暂不支持公司车辆");
    }
}
