/*
 * Turns the answer to a page rule check into the page's next state. deliver stores the envelope's
 * data in result before it calls onFailed, so a refusal shows the server's own title and body. A
 * transport failure arrives through fail and leaves result untouched. Each button listener
 * receives this callback and reaches the page through outer.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.manager.ResultManager;
import com.didi.sdk.view.dialog.LoadingDialog;

/**
 * Answer of the page's own rule check (restartCheck): a pass closes the page with the pass
 * result, a failure fills the failure panel with the buttons for its code.
 */
class VehicleCheckFailureActions extends ResponseCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> {
    /**
     * This code goes to the opener on a pass; it differs from the server's pass code in
     * ResponseCallback.
     */
    static final int RESULT_PASS = 100;

    final VehicleCheckPage outer;
    private final LoadingDialog dialog;

    VehicleCheckFailureActions(VehicleCheckPage outer, LoadingDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(X1RuleCheckResp2 data) {
        dialog.dismiss();
        outer.activity.finish();
        ResultManager.getInstance().onResult(RESULT_PASS, "车型检测通过");
    }

    @Override
    public void onFailed(int code, String msg) {
        dialog.dismiss();
        // result is null after a transport failure that had no earlier answer, so empty text is
        // used instead.
        String title = result != null ? result.title : "";
        String body = result != null ? result.body : "";
        String redetect = outer.activity.getString(R.string.safety_god_redetect_btn_text);
        // Each of these three server codes gets its own pair of buttons. Every other code,
        // including the negative transport codes, gets a single check-again button.
        if (code == 100009) {
            outer.showFailure(title, body, "换车绑定", new ChangeCarClickListener(this),
                    redetect, new RetryCheckClickListener(this));
        } else if (code == 100010) {
            outer.showFailure(title, body, redetect, new RedetectClickListener(this),
                    "继续提交", new AppealCarClickListener(this));
        } else if (code == 100011) {
            outer.showFailure(title, body, redetect, new RedetectAppealClickListener(this),
                    "租车/购车加盟", new RentCarClickListener(this));
        } else {
            outer.showFailure(title, body, redetect, new RestartCheckClickListener(this), null, null);
        }
    }
}
