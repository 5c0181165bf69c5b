/*
 * Records a RENTCAR click, opens the rentCarUrl found in the failure actions' result, then
 * finishes the page's activity and reports result 106. actions.result must be non-null when the
 * click happens, because its field is read directly.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

import com.didi.safety.god.manager.ResultManager;
import com.didi.safety.god.manager.WebLauncher;

class RentCarClickListener implements View.OnClickListener {
    final VehicleCheckFailureActions actions;

    RentCarClickListener(VehicleCheckFailureActions actions) {
        this.actions=actions;
    }

    @Override
    public void onClick(View v) {
        VehicleCheckPage.trackClick(actions.outer, "RENTCAR");
        // The URL opens before the activity finishes and result 106 is reported.
        WebLauncher.openUrl(actions.result.rentCarUrl);
        actions.outer.activity.finish();
        ResultManager.getInstance().onResult(106, "暂不支持公司车辆");
    }
}
