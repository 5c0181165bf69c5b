/*
 * Gives the same outcome as ChangeCarClickListener, but it reaches the page through
 * RuleCheckCallback and its SubmitRuleCheckClickListener, because it is attached to the rule-check
 * dialog's left button for code 100009.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;

import com.didi.safety.god.manager.ResultManager;

// 规则检查不通过处理dialog按钮事件处理
class ChangeCarDialogClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    ChangeCarDialogClickListener(RuleCheckCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        VehicleCheckPage.trackClick(callback.listener.outer, "CHANGECAR");
        callback.listener.outer.activity.finish();
        ResultManager.getInstance().onResult(104, "车型不符合规则，换车绑定");
    }
}
