/*
 * Starts the rule check for the recognised car brand and series when submit is clicked, showing a
 * loading dialog and passing RuleCheckCallback both this listener and a new tracking map. The
 * callback later dismisses that dialog and, on failure, rewrites the title, body and button views
 * held here.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god2020.manager.VehicleApiManager;
import com.didi.sdk.view.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

class SubmitRuleCheckClickListener implements View.OnClickListener {
    final VehicleCheckPage outer;
    final LoadingDialog dialog;
    final UploadResp2 uploadResp;
    final TextView titleView;
    final TextView bodyView;
    final Button leftButton;
    final Button rightButton;

    SubmitRuleCheckClickListener(VehicleCheckPage outer, LoadingDialog dialog, UploadResp2 uploadResp,
            TextView titleView, TextView bodyView, Button leftButton, Button rightButton) {
        this.outer=outer;
        this.dialog=dialog;
        this.uploadResp=uploadResp;
        this.titleView=titleView;
        this.bodyView=bodyView;
        this.leftButton=leftButton;
        this.rightButton=rightButton;
    }

    @Override
    public void onClick(View v) {
        // The loading dialog opens before the request is sent, and RuleCheckCallback dismisses it
        // on both success and failure.
        dialog.show(outer.activity.getSupportFragmentManager(), "loading");
        VehicleCheckPage.trackClick(outer, "SUBMIT");
        Map resultMap = new HashMap();
        resultMap.put("cmd","X1RuleCheck");
        // collectType is read from the page's uploadResp, while brandId and seriesId are read from
        // this listener's uploadResp at click time, so values written into that object after
        // construction are the ones sent.
        resultMap.put("collectType", outer.uploadResp.getCardName());
        VehicleApiManager.getInstance().checkRule(uploadResp.brandId, uploadResp.seriesId, new RuleCheckCallback(this, resultMap));
    }
}
