/*
 * Records a CHANGECAR click, finishes the check page's activity and then reports result 104 with
 * its change-car message to the shared ResultManager instance.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

import com.didi.safety.god.manager.ResultManager;

// 规则检查不通过处理按钮事件处理
class ChangeCarClickListener implements View.OnClickListener {
    final VehicleCheckFailureActions actions;

    ChangeCarClickListener(VehicleCheckFailureActions actions) {
        this.actions=actions;
    }

    @Override
    public void onClick(View v) {
        VehicleCheckPage.trackClick(actions.outer, "CHANGECAR");
        actions.outer.activity.finish();
        ResultManager.getInstance().onResult(104, "车型不符合规则，换车绑定");
    }
}
