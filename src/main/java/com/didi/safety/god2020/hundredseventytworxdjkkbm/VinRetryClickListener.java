/*
 * Requests VIN regeneration for uploadResp.vin through VehicleApiManager when the retry button is
 * clicked, with a loading dialog shown meanwhile. VinRegenerateCallback then updates the step
 * button, the car info text and uploadResp through the fields held here.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.safety.god.http.UploadResp2;
import com.didi.sdk.view.dialog.LoadingDialog;
import com.didi.safety.god2020.manager.VehicleApiManager;

// 车型重新识别点击事件的处理
class VinRetryClickListener implements View.OnClickListener {
    final VehicleCheckPage outer;
    final LoadingDialog dialog;
    final UploadResp2 uploadResp;
    final Button stepButton;
    final TextView carInfoView;

    VinRetryClickListener(VehicleCheckPage outer, LoadingDialog dialog,
            UploadResp2 uploadResp, Button stepButton, TextView carInfoView) {
        this.outer=outer;
        this.dialog=dialog;
        this.uploadResp=uploadResp;
        this.stepButton=stepButton;
        this.carInfoView=carInfoView;
    }

    @Override
    public void onClick(View v) {
        dialog.show(outer.activity.getSupportFragmentManager(), "loading");
        VehicleCheckPage.trackClick(outer, "CLICKREGETVIN");
        // The page's regetVinCount goes up by one for every click before the request is sent, so
        // it counts attempts whether or not the regeneration succeeds.
        outer.regetVinCount++;
        VehicleApiManager.getInstance().regenerateVin(uploadResp.vin, new VinRegenerateCallback(this));
    }
}
