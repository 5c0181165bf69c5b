/*
 * Receives the reply to the rule-check request sent by SubmitRuleCheckClickListener, fills in the
 * outcome in the shared resultMap and sends that map to ApiTracker. Success closes the loading
 * dialog and restarts the check. Failure closes the dialog, then, for codes 100009, 100010 and
 * 100011, rewrites the listener's title, body and two buttons, wiring each button to a listener
 * that holds this callback so it can reach the page and the result.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.text.Html;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ApiTracker;
import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.util.LogUtils;

import java.util.Map;

// 规则检查实现
class RuleCheckCallback extends ResponseCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> {
    /**
     * Supplies the page, the loading dialog and the dialog views that the failure branches
     * rewrite.
     */
    final SubmitRuleCheckClickListener listener ;
    /**
     * Tracking map built fresh for each submit click and already holding cmd and collectType; this
     * callback adds the outcome keys before tracking it.
     */
    final Map resultMap;

    RuleCheckCallback(SubmitRuleCheckClickListener listener, Map resultMap) {
        this.listener=listener;
        this.resultMap=resultMap;
    }

    @Override
    public void onSuccess(X1RuleCheckResp2 data) {
        // PASS is not declared in this class, so it comes from the ResponseCallback type
        // hierarchy; code 1 marks success in the tracked map.
        resultMap.put("apiCode", PASS);
        resultMap.put("code", 1);
        ApiTracker.track(resultMap);

        listener.dialog.dismiss();
        listener.outer.restartCheck();
    }

    @Override
    public void onFailed(int code, String msg) {
        LogUtils.log("x1RuleCheck onFailed, code===" + code + ", msg=" + msg);
        // Universal error codes are tracked as code 3 with no apiCode entry; any other failure
        // keeps its own code as apiCode with code 2, so 100009 is tracked as apiCode 100009 and
        // code 2.
        if (isUniversalErrorCode(code)) {
            resultMap.put("code", 3);
        } else {
            resultMap.put("apiCode", code);
            resultMap.put("code", 2);
        }
        resultMap.put("errMsg", msg);
        ApiTracker.track(resultMap);

        listener.dialog.dismiss();
        // Title and body stay as empty strings when the inherited result is null, so none of the
        // branches below reads a field of a null result.
        String title = "";
        String body = "";
        if (result != null) {
            title = result.title;
            body = result.body;
        }
        LogUtils.log("x1RuleCheck, title===" + title + ", body=" + body);
        // Codes 100009, 100010 and 100011 reuse the same dialog views with different buttons,
        // 100008 goes to showRestartFailure, and any other code only dismisses the loading dialog.
        if (code == 100009) {
            listener.titleView.setText(title);
            // The body is parsed as HTML, so any markup in result.body is shown formatted instead
            // of as literal tags.
            listener.bodyView.setText(Html.fromHtml(body));
            listener.leftButton.setText("换车绑定");
            listener.leftButton.setOnClickListener(new ChangeCarDialogClickListener(this));
            listener.rightButton.setText(R.string.safety_god_redetect_btn_text);
            listener.rightButton.setOnClickListener(new RetryCheckDialogClickListener(this));
        } else if (code == 100010) {
            listener.titleView.setText(title);
            listener.bodyView.setText(Html.fromHtml(body));
            listener.leftButton.setText(R.string.safety_god_redetect_btn_text);
            listener.leftButton.setOnClickListener(new RedetectDialogClickListener(this));
            listener.rightButton.setText("继续提交");
            listener.rightButton.setOnClickListener(new ContinueSubmitClickListener(this));
        } else if (code == 100011) {
            listener.titleView.setText(title);
            listener.bodyView.setText(Html.fromHtml(body));
            listener.leftButton.setText(R.string.safety_god_redetect_btn_text);
            listener.leftButton.setOnClickListener(new RedetectRentDialogClickListener(this));
            listener.rightButton.setText("租车/购车加盟");
            listener.rightButton.setOnClickListener(new RentCarDialogClickListener(this));
        } else if (code == 100008) {
            // For 100008 the dialog views are left unchanged, and the page shows its own restart
            // failure using the same title and body.
            VehicleCheckPage.showRestartFailure(listener.outer, title, body);
        }
    }
}
